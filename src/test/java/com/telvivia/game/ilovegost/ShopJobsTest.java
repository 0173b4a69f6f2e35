package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.BillingClient;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Item shop (screen 6) and costume room (screen 67): a choice goes through GameNetConnect to
 * mainActivity.IAP_popPurchaseDlg and the billing stand-in; only a paid answer grants.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

	/**
	 * Main menu -> shop -> cash tab, first pack ("001": CNT_BUY_SITEM_PACK[0] of each of the 8 skills) -> buy;
	 * gives the count of the last skill before the purchase.
	 */
	private static int buySkillPack(GameHost host) {
		host.toMainMenu().tapButton(16, 1).await(Applet.SCREEN_6_ITEMSHOP).frames(20);	// the box slides in
		// Read before buying so the grant can be measured.
		int before = Applet.skillBox.GetSkillCnt_Game(7);
		host.tapButton(1, 0).tapButton(16, 0);
		return before;
	}

	@Test
	public void unpaidPurchaseGrantsNothing() {
		try (GameHost host = new GameHost()) {
			int before = buySkillPack(host);
			assertEquals("001", Applet.gameNet.payCodeId);
			// Without payment, the purchase is requested but buyResult stays 0 and nothing is
			// granted.
			assertEquals(0, Applet.gameNet.buyResult);
			assertEquals(before, Applet.skillBox.GetSkillCnt_Game(7));
		}
	}

	@Test
	public void paidPurchaseGrantsTheItemsAndSavesThem() {
		// Set before GameHost so the purchase of 001 answers as paid.
		BillingClient.setPaidForTest("001");
		int after;
		try (GameHost host = new GameHost()) {
			int before = buySkillPack(host);
			// Each of the 8 skills gains CNT_BUY_SITEM_PACK[0]; only skill 7 is checked.
			after = before + SkillBox.CNT_BUY_SITEM_PACK[0];
			assertEquals(1, Applet.gameNet.buyResult);
			assertEquals(after, Applet.skillBox.GetSkillCnt_Game(7));
		}
		try (GameHost host = new GameHost()) {			// next start: file 5 has them
			assertEquals(after, Applet.skillBox.GetSkillCnt_Game(7));
		}
	}

	@Test
	public void costumeIsBoughtThenEquippedAndSavedWithTheHero() {
		BillingClient.setPaidForTest("305");				// costume slot 1 = PAYMENT_ID_CLOTH[1 + 3]
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(16, 0).await(Applet.SCREEN_61_GAMEMENU).tapButton(11, 0).await(67);
			host.tapButton(16, 1).tapButton(16, 1);			// select slot 1, again: not owned -> popup 30
			host.await(Applet.SCREEN_40_MAP).tapButton(16, 0).await(67);
			// Paid means owned in slot 1. Wearing it waits until the room is left.
			assertEquals(1, CharacterManager.defaultHeroData.GetClothSkill_Game(1));
			host.tapButton(17, 0).await(Applet.SCREEN_61_GAMEMENU);	// leaving the room puts it on and saves the hero
			assertEquals(1, CharacterManager.defaultHeroData.GetSpecialCloth_Game());
		}
		try (GameHost host = new GameHost()) {			// next start: file 3 of the hero has it
			assertEquals(1, CharacterManager.defaultHeroData.GetClothSkill_Game(1));
			assertEquals(1, CharacterManager.defaultHeroData.GetSpecialCloth_Game());
		}
	}
}
