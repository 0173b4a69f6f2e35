package com.telvivia.game.ilovegost.canvas;

import static com.telvivia.game.ilovegost.canvas.ModeFlow.*;
import static org.junit.Assert.assertEquals;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mode hub (61): the locks on career and strip battle, and the refund of a broke hero. */
@RunWith(RobolectricTestRunner.class)
public class ModeHubTest {

	/**
	 * warnKind tells which popup is showing.
	 */
	static int popupKind() {
		return ((Canvas_Popup) Applet.canvas_popup).warnKind;
	}

	@Test
	public void careerAndStripBattleStayLockedWithoutTheirFlagsWhenThePurchaseIsUnpaid() {
		try (GameHost host = new GameHost()) {
			toHub(host).tapButton(16, CAREER).await(40);
			assertEquals(23, popupKind());	// "clear the college story, or open it for 2900 won"
			host.tapButton(16, 0).await(61);	// buy: the billing stand-in answers unpaid
			// An unpaid purchase leaves the career flag (index 22) at 0.
			assertEquals(0, Applet.GetCDataIndex_Game(22));
			host.tapButton(16, CAREER).await(40);
			assertEquals(23, popupKind());
			// Key 17 with parameter 1 closes the popup back to the hub, where strip battle shows
			// the same lock.
			host.tapButton(17, 1).await(61).tapButton(16, STRIP).await(40);
			assertEquals(23, popupKind());
			host.tapButton(17, 1).await(61);

			Applet.SetCDataIndex_Game(22, 1);	// career open, but no career page cleared and no strip battle bought
			host.tapButton(16, STRIP).await(40);
			// With career open, the strip lock shows a different popup, 24.
			assertEquals(24, popupKind());
			host.tapButton(16, 0).await(61);
			// The unpaid strip purchase leaves index 23 at 0.
			assertEquals(0, Applet.GetCDataIndex_Game(23));
		}
	}

	@Test
	public void aHeroWhoLostHisLastMoneyIsRefundedOnTheHub() {
		try (GameHost host = new GameHost()) {
			toHub(host).tapButton(16, COLLEGE).await(62).tapButton(16, 0);
			host.await(65).tapButton(16, 0);
			toFirstTurn(host);
			CharacterManager.defaultHeroData.SetMoneyCount_Game(0L);	// the hero's last money is gone
			endHand(host, 1);	// the opponent wins; the all-in scene (68) leads back to the hub
			host.await(41);
			assertEquals(5, popupKind());	// "the hero went all-in: 10000 refunded"
			// From zero money to exactly 10000.
			assertEquals(10000L, CharacterManager.defaultHeroData.GetMoneyCount_Game());
			host.tapButton(16, 0).await(61);
		}
		try (GameHost host = new GameHost()) {	// next start: the hero's file has the refund
			assertEquals(10000L, CharacterManager.defaultHeroData.GetMoneyCount_Game());
		}
	}
}
