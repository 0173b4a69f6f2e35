package com.telvivia.game.ilovegost.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.host.HandPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a player does inside a hand before its result: skill items, the pause menu; and the fine for a hand left unfinished. */
@RunWith(RobolectricTestRunner.class)
public class HandMenusTest {
	/**
	 * Item and menu buttons of the play screen, in game space.
	 */
	static final int[] ITEM_BUTTON = {435, 655}, MENU_BUTTON = {435, 760};

	static Canvas_PlayGame myTurn(GameHost host) {
		Canvas_PlayGame g = HandPlayer.enterHand(host);
		// enterHand may return on the computer's turn; this waits for the player's.
		HandPlayer.await(host, () -> HandPlayer.myTurn(g), 20000, "the player's first turn");
		return g;
	}

	@Test
	public void skillItemIsUsedAndSavedThenOfferedForSale() {
		try (GameHost host = new GameHost()) {
			// 상점의 의상 탭을 본 뒤에도 판 안의 구매는 스킬 상품을 산다
			host.toMainMenu().tapButton(16, 1).await(Applet.SCREEN_6_ITEMSHOP).frames(20);
			host.tapButton(10, SkillBox.CASH_TAP_CLOTH).tapButton(17, 0).await(Applet.SCREEN_4_MAINMENU);
			Canvas_PlayGame g = myTurn(host);
			// 판 아이템은 판을 시작할 때 하나씩 쓴다 (새 데이터: 각 5개)
			for (int i = 0; i < 4; i++) {
				// Each stage item has one used at the hand's start, leaving 4.
				assertEquals(4, Applet.skillBox.GetStageCnt_Game(i));
				assertEquals(1, g.stageSkillUse[i]);
			}
			// 아이템 버튼 -> 스킬 상자, 몰래보기(5): 1개를 써서 0개
			HandPlayer.tap(host, ITEM_BUTTON);
			// Checked right after the tap's own frames, with no wait.
			assertEquals(4, g.m_GameFocus);
			HandPlayer.waitFor(host, () -> Applet.skillBox.runState == SkillBox.STATE_SKILL, 3000);
			host.tapButton(1, SkillBox.SKILL_KIND_VIEW_SECRET).run(200);
			assertEquals(0, Applet.skillBox.GetSkillCnt_Game(SkillBox.SKILL_KIND_VIEW_SECRET));
			// Reloading from save 5 proves the count was stored, not only held in memory.
			Applet.LoadFile(5, 0, 0);	// 저장된 개수
			assertEquals(0, Applet.skillBox.GetSkillCnt_Game(SkillBox.SKILL_KIND_VIEW_SECRET));

			// 다 쓴 스킬: 구매를 묻고, 결제하면 몰래보기팩("009")을 산다. 결제 대역은 미결제로 답한다.
			HandPlayer.waitFor(host, () -> HandPlayer.myTurn(g) && g.m_GameFocus == 0, 5000);
			HandPlayer.tap(host, ITEM_BUTTON);
			HandPlayer.waitFor(host, () -> Applet.skillBox.runState == SkillBox.STATE_SKILL, 3000);
			host.tapButton(1, SkillBox.SKILL_KIND_VIEW_SECRET).run(100);
			// With none left, the same tap asks about buying instead of using.
			assertEquals(SkillBox.STATE_MESSAGE, Applet.skillBox.runState);
			assertEquals(SkillBox.SKILL_WARN_BUY_SKILL_ITEM, Applet.skillBox.mError);
			host.tapButton(16, 0).run(200);
			assertEquals("009", Applet.gameNet.payCodeId);
			// Unpaid: back to the skill list, with the count still 0.
			assertEquals(SkillBox.STATE_SKILL, Applet.skillBox.runState);
			assertEquals(0, Applet.skillBox.GetSkillCnt_Game(SkillBox.SKILL_KIND_VIEW_SECRET));
		}
	}

	@Test
	public void pauseMenuContinuesShowsOptionsAndHelpAndQuits() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame g = myTurn(host);
			int[][] items = {{240, 275}, {240, 355}, {240, 435}, {240, 515}};	// 계속, 옵션, 도움말, 그만두기
			HandPlayer.tap(host, MENU_BUTTON);
			host.await(Applet.SCREEN_5_GAMEMENU);
			HandPlayer.tap(host, items[1]);
			host.await(Applet.SCREEN_7_OPTIONMENU);
			host.tapButton(17, 0).await(Applet.SCREEN_5_GAMEMENU);
			HandPlayer.tap(host, items[2]);
			host.await(Applet.SCREEN_8_EXPLAIN);
			host.tapButton(17, 0).await(Applet.SCREEN_5_GAMEMENU);
			HandPlayer.tap(host, items[0]);
			// The result is not checked; the assert below waits for the turn itself.
			HandPlayer.waitFor(host, () -> Applet.getActiveCanvasId() == Applet.SCREEN_50_PLAY, 3000);
			assertTrue(HandPlayer.waitFor(host, () -> HandPlayer.myTurn(g), 3000));

			// 그만두기 -> 팝업 1 -> 확인: 메인 메뉴. 끝나지 않은 판이므로 벌금 팝업(41/6)이 뜬다.
			HandPlayer.tap(host, MENU_BUTTON);
			host.await(Applet.SCREEN_5_GAMEMENU);
			HandPlayer.tap(host, items[3]);
			host.await(Applet.SCREEN_40_MAP);
			assertEquals(1, ((Canvas_Popup) Applet.canvas_popup).warnKind);
			host.tapButton(16, 0).await(Applet.SCREEN_41_GAME_MAIN);
			assertFalse(Applet.bPlaying);
			assertEquals(6, ((Canvas_Popup) Applet.canvas_popup).warnKind);
			host.tapButton(16, 0).await(Applet.SCREEN_4_MAINMENU);
		}
	}

	@Test
	public void handLeftUnfinishedIsFinedAtTheNextStart() {
		try (GameHost host = new GameHost()) {
			// Closed mid-hand: the next host in this sandbox starts from the saved state.
			myTurn(host);	// 판 도중에 게임을 닫는다
		}
		try (GameHost host = new GameHost()) {
			// 로고, 타이틀을 지나 메인 메뉴에 닿으면 벌금 팝업(41/6)
			for (int n = 0; n < 30 && Applet.getActiveCanvasId() != Applet.SCREEN_4_MAINMENU; n++) host.tap(240, 400).frames(5);
			host.await(Applet.SCREEN_41_GAME_MAIN);
			Canvas_PlayGame g = (Canvas_PlayGame) Applet.canvas_play;
			assertEquals(6, ((Canvas_Popup) Applet.canvas_popup).warnKind);
			long money = CharacterManager.defaultHeroData.GetMoneyCount_Game();
			long fine = g.GetPenaltyMoney();
			// Integer percent: the money here is 10,000, so the fine is 3,000, leaving the 7,000
			// asserted at the third start.
			assertEquals(money * 30 / 100, fine);	// 새 데이터에서는 돈의 30% 상한
			CharacterManager.defaultHeroData.SetMoneyCount_Game(1_000_000_000_000L);	// 경력 모드 구매("403")로 가진 돈
			long richFine = g.GetPenaltyMoney();
			// Even at 10^12 the fine stays within 30%; money * 30 is 3 * 10^13 and fits in a long.
			assertTrue(richFine > 0 && richFine <= 300_000_000_000L);
			// Restored before paying, so the third start sees 10,000 - 3,000.
			CharacterManager.defaultHeroData.SetMoneyCount_Game(money);
			host.tapButton(16, 0).await(Applet.SCREEN_4_MAINMENU);
			assertEquals(money - fine, CharacterManager.defaultHeroData.GetMoneyCount_Game());
			// Cleared once paid, so the next start asks nothing.
			assertEquals(0, g.m_GameForceStop);
		}
		try (GameHost host = new GameHost()) {	// 낸 벌금은 저장되고, 다시 묻지 않는다
			host.toMainMenu().frames(20);
			assertEquals(Applet.SCREEN_4_MAINMENU, Applet.getActiveCanvasId());
			assertEquals(7000, CharacterManager.defaultHeroData.GetMoneyCount_Game());
		}
	}
}
