package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.PlayGames;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Save and load from the options screen: popup 43 saves SavedGameData to the preferences and,
 * signed in, to the cloud stand-in; popups 44 (cloud) and 45 (device) put it back.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadJobsTest {

	/** Money, college progress, a skill count and each opponent's money (1-17): what a session of play changes. */
	private static void play(long money, int stage, int skills, long npcMoney) {
		CharacterManager.defaultHeroData.SetMoneyCount_Game(money);
		Applet.SetCDataIndex_Game(0, stage);
		Applet.skillBox.SetSkillCnt_Game(0, skills);
		// Each opponent gets npcMoney + j, so a swapped or shifted entry fails the check.
		for (int j = 1; j < 18; j++) CharacterManager.character[j].charInfo.SetMoneyCount_Game(npcMoney + j);
	}

	private static void assertState(long money, int stage, int skills, long npcMoney) {
		assertEquals(money, CharacterManager.defaultHeroData.GetMoneyCount_Game());
		assertEquals(stage, Applet.GetCDataIndex_Game(0));
		assertEquals(skills, Applet.skillBox.GetSkillCnt_Game(0));
		for (int j = 1; j < 18; j++) assertEquals(npcMoney + j, CharacterManager.character[j].charInfo.GetMoneyCount_Game());
	}

	/** Options key 7 (param 0 save, 1 cloud load, 2 device restore) -> popup -> OK -> back on the options. */
	private static void saveOrLoad(GameHost host, int param) {
		// The popup comes up as SCREEN_40_MAP, and 16,0 is its OK.
		host.tapButton(7, param).await(Applet.SCREEN_40_MAP).tapButton(16, 0).await(Applet.SCREEN_7_OPTIONMENU);
	}

	@Test
	public void savedGameIsRestoredFromTheDevice() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(11, 0).await(Applet.SCREEN_7_OPTIONMENU);
			play(123456L, 3, 7, 98765L);
			saveOrLoad(host, 0);
			// The device copy is text under the key SavedGame and carries version 1.0.
			assertTrue(host.activity.getSharedPreferences("SavedGame", 0).getString("SavedGame", "").contains("\"version\":\"1.0\""));
			// Everything is overwritten so the check proves the restore and not leftovers.
			play(1L, 0, 0, 1L);
			saveOrLoad(host, 2);
			assertState(123456L, 3, 7, 98765L);
		}
	}

	@Test
	public void savedGameIsLoadedFromTheCloudWhenSignedIn() {
		// Set before GameHost and cleared in finally so other tests start signed out.
		PlayGames.setSignedInForTest(true);
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(11, 0).await(Applet.SCREEN_7_OPTIONMENU);
			play(555555L, 2, 9, 4444L);
			saveOrLoad(host, 0);
			play(1L, 0, 0, 1L);
			saveOrLoad(host, 1);
			assertState(555555L, 2, 9, 4444L);
		} finally {
			PlayGames.setSignedInForTest(false);
		}
	}
}
