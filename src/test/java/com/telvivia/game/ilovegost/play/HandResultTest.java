package com.telvivia.game.ilovegost.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameCharInfo;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.data.GameScript;
import com.telvivia.game.ilovegost.fbrconfig;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.host.HandPlayer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen of a hand (Canvas_PlayGame process 51) and where it leads: next hand, stop, detail, push, story, all-in, ads. */
@RunWith(RobolectricTestRunner.class)
public class HandResultTest {
	/**
	 * Keys of the result screen's buttons for host.tapButton; OK also closes the detail view and
	 * each popup.
	 */
	static final int NEXT = 15, PUSH = 12, STOP = 14, DETAIL = 11, SEXY_BET = 10, OK = 16;

	// 한 판을 정해 둔다: 한쪽(강)은 다섯 광과 그 월의 패, 바닥에는 광의 월만, 다른 쪽(약)은 4월, 6월 전부와 2월 피 둘.
	// 뒤집는 패는 같은 월 둘씩, 약한 쪽이 먼저 뒤집어 깔고 강한 쪽이 뒤집어 가져간다. 약한 쪽은 점수가 나지 않고,
	// 강한 쪽은 다섯 번째 차례까지 광 다섯(15점)을 먹는다.
	static final int[] STRONG = {0, 8, 28, 40, 44, 2, 10, 30, 42, 46}, WEAK = {6, 7, 16, 17, 18, 19, 24, 25, 26, 27};
	/**
	 * Only as many of these are laid as the deal left room for; deal cuts the array to the board's
	 * length.
	 */
	static final int[] BOARD = {1, 9, 29, 41, 45, 3, 11, 31};
	static final int[] PAIRS = {12, 13, 20, 21, 32, 33, 36, 37, 14, 15, 22, 23, 34, 35, 38, 39};

	static GameCharInfo hero() {
		return CharacterManager.defaultHeroData;
	}

	static GameCharInfo enemy() {
		return CharacterManager.pChar_enemy.charInfo;
	}

	/** From a new game to the player's first turn of a college-mode hand, with the money the case needs. */
	static Canvas_PlayGame start(GameHost host, long heroMoney, long enemyMoney) {
		Canvas_PlayGame g = HandPlayer.enterHand(host);
		HandPlayer.waitFor(host, () -> HandPlayer.myTurn(g), 10_000);
		hero().SetMoneyCount_Game(heroMoney);
		enemy().SetMoneyCount_Game(enemyMoney);
		return g;
	}

	/**
	 * Deals the hand so that the player (heroWins) or the computer holds the five brights and takes them from the
	 * board, and plays it to its result screen. The board is as long as the deal left it (a bonus card taken at the deal).
	 */
	static void playDealt(GameHost host, Canvas_PlayGame g, boolean heroWins) {
		deal(host, g, heroWins);
		playToResult(host, g);
		// m_Winner 0 is the player and 1 the computer, as assertPaid reads it when it picks the
		// loser.
		assertEquals(heroWins ? 0 : 1, g.m_Winner);
	}

	/**
	 * Lets the game deal and reach the player's turn, then rearranges the hands, board and
	 * turn-ups into the fixed hand.
	 */
	static void deal(GameHost host, Canvas_PlayGame g, boolean heroWins) {
		HandPlayer.playUntil(host, () -> HandPlayer.myTurn(g), 0, 20_000);
		int taken = 0;
		for (GamePlayer py : g.m_Player) {
			for (byte[] pile : new byte[][] {py.m_GetCard_gwang, py.m_GetCard_10, py.m_GetCard_tti, py.m_GetCard_pee}) {
				// 100 marks an empty slot; any other value is a card already taken, such as a
				// bonus card at the deal, which leaves the board one card short.
				for (byte c : pile) if (c != 100) taken++;
			}
		}
		// 플레이어가 먼저 뒤집는다: 강하면 바닥의 10월 피(41)를 43으로 먹고 시작해 짝을 맞춘다.
		int[] turnUps = PAIRS;
		if (heroWins) {
			turnUps = new int[PAIRS.length + 1];
			turnUps[0] = 43;
			System.arraycopy(PAIRS, 0, turnUps, 1, PAIRS.length);
		}
		// The board's length is m_CardCur less the two hands of ten and the taken cards: 28 - 20 -
		// 1 = 7, the first 7 of BOARD.
		HandPlayer.arrange(host, heroWins ? STRONG : WEAK, heroWins ? WEAK : STRONG,
				Arrays.copyOf(BOARD, g.m_CardCur - 20 - taken), turnUps);
	}

	static void playToResult(GameHost host, Canvas_PlayGame g) {
		HandPlayer.playUntil(host, () -> g.m_CurrentPro == 51, 0, 60_000);
		// 결과 화면이 키를 받을 때까지 (전면 광고의 보상 상자가 위에 뜨면 그 화면이 먼저다)
		HandPlayer.waitFor(host, () -> g.m_pro_tick > 10 && g.m_Pro_runState != 2 || Applet.getActiveCanvasId() != Applet.SCREEN_50_PLAY, 5000);
	}

	/**
	 * The winner is paid score x stake from the loser, or all the loser has (PY_SubtractMoney, m_TurnMoney);
	 * money only moves between the two (the small turn-up payments of the hand included).
	 */
	static void assertPaid(Canvas_PlayGame g, long hero0, long enemy0) {
		long stake = g.m_Player[g.m_Winner].m_TotalScore * g.m_DefMoney;
		long loser = g.m_Winner == 0 ? enemy().GetMoneyCount_Game() : hero().GetMoneyCount_Game();
		assertTrue(g.m_TurnMoney > 0);
		// A loser left with money paid the full stake, e.g. 15 points x 100 = 1,500; one left at 0
		// paid all it had, which can be less.
		if (loser > 0) assertEquals(stake, g.m_TurnMoney);
		else assertTrue(g.m_TurnMoney <= stake);
		// No money is created or lost: the two purses' total is unchanged.
		assertEquals(hero0 + enemy0, hero().GetMoneyCount_Game() + enemy().GetMoneyCount_Game());
	}

	static Canvas_Popup popup() {
		return (Canvas_Popup) Applet.canvas_popup;
	}

	static void awaitScreen(GameHost host, int id) {
		assertTrue("screen " + id + ", at " + Applet.getActiveCanvasId(), HandPlayer.waitFor(host, () -> Applet.getActiveCanvasId() == id, 5000));
		host.run(200);
	}

	@Test
	public void resultPaysTheWinnerShowsTheDetailDealsTheNextHandAndStops() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame g = start(host, 10_000, 1_000_000);
			playDealt(host, g, true);
			assertPaid(g, 10_000, 1_000_000);
			// 이 빌드(bander_kind 3)는 섹시베팅(하이로우) 버튼을 두지 않는다.
			assertEquals(3, GameNetConnect.bander_kind);
			for (int i = 0; i < TouchScreen.button_count; i++) assertFalse(TouchScreen.mButton[i].mRet == SEXY_BET);

			host.tapButton(DETAIL, 0).run(100);
			assertEquals(1, g.gameResult_ex);
			host.tapButton(OK, 0).run(100);
			assertEquals(0, g.gameResult_ex);

			// The second hand is checked against the money after the first, not against the
			// starting amounts.
			long hero1 = hero().GetMoneyCount_Game(), enemy1 = enemy().GetMoneyCount_Game();
			host.tapButton(NEXT, 0);
			// NEXT deals a new hand without counting a push, so m_PushCnt stays 0.
			assertTrue(HandPlayer.waitFor(host, () -> g.m_CurrentPro == 40 || g.m_CurrentPro == 50, 3000));
			assertEquals(0, g.m_PushCnt);
			playDealt(host, g, true);
			assertPaid(g, hero1, enemy1);

			// STOP leaves through popup 1 on the map screen; only its OK ends play and returns to
			// the main menu.
			host.tapButton(STOP, 0);
			awaitScreen(host, Applet.SCREEN_40_MAP);
			assertEquals(1, popup().warnKind);
			host.tapButton(OK, 0);
			awaitScreen(host, Applet.SCREEN_4_MAINMENU);
			assertFalse(Applet.bPlaying);
		}
	}

	@Test
	public void brokeOpponentLeadsToTheAfterGameStory() {
		try (GameHost host = new GameHost()) {
			// The computer's 1,000 is below the stake of this win, so it is left with nothing.
			Canvas_PlayGame g = start(host, 10_000, 1_000);
			// Read before the hand: breaking the opponent raises the level and the story step
			// (data index 5) by one each.
			int level = hero().m_Level, step = Applet.GetCDataIndex_Game(5);
			playDealt(host, g, true);
			assertPaid(g, 10_000, 1_000);
			assertEquals(0, enemy().GetMoneyCount_Game());
			assertEquals(level + 1, hero().m_Level);
			assertEquals(step + 1, Applet.GetCDataIndex_Game(5));
			host.tapButton(NEXT, 0);
			awaitScreen(host, 60);
		}
	}

	@Test
	public void brokeHeroGoesAllInAndIsRefunded() {
		try (GameHost host = new GameHost()) {
			// 100 cannot cover the loss, so the player ends at 0, which leads to the all-in scene.
			Canvas_PlayGame g = start(host, 100, 1_000_000);
			playDealt(host, g, false);
			assertPaid(g, 100, 1_000_000);
			assertEquals(1, g.m_Winner);
			assertEquals(0, hero().GetMoneyCount_Game());
			host.tapButton(NEXT, 0);
			// 올인 장면(68, 스크립트 10)이 끝나면 모드 선택(61)에서 10000을 채워 주고 팝업 41/5
			for (int n = 0; n < 30 && Applet.getActiveCanvasId() != Applet.SCREEN_41_GAME_MAIN; n++) HandPlayer.tap(host, HandPlayer.CONFIRM);
			assertEquals(GameScript.STORYMODE_SCRIPT_HERO_ALLIN, Applet.gameScript.script_kind);
			assertEquals(5, popup().warnKind);
			assertEquals(10_000, hero().GetMoneyCount_Game());
		}
	}

	@Test
	public void pushGivesTheWinningsBackAndDoublesTheStakesThenUsesABoughtPushItem() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame g = start(host, 1_000_000, 1_000_000);
			playDealt(host, g, true);
			// 이긴 판: 밀기 3번까지는 팝업 9
			host.tapButton(PUSH, 0);
			awaitScreen(host, Applet.SCREEN_40_MAP);
			assertEquals(9, popup().warnKind);
			// Read while the push popup is open, because the money moves only on its OK.
			long hero1 = hero().GetMoneyCount_Game(), enemy1 = enemy().GetMoneyCount_Game(), turn = g.m_TurnMoney;
			host.tapButton(OK, 0);
			awaitScreen(host, Applet.SCREEN_50_PLAY);
			// A push on a won hand hands this hand's winnings back to the computer.
			assertEquals(hero1 - turn, hero().GetMoneyCount_Game());
			assertEquals(enemy1 + turn, enemy().GetMoneyCount_Game());
			assertEquals(1, g.m_PushCnt);
			host.tapButton(OK, 0);
			assertTrue(HandPlayer.waitFor(host, () -> g.m_CurrentPro == 40, 3000));
			assertEquals(2, g.m_calcStraightWin);	// 판 아이템 '승리연승'(새 데이터)의 연승 배율
			// The push doubles the stakes, times the straight-win factor: 2 x 2.
			assertEquals(2 * 2, g.stageMulty);

			// 진 판: 밀기 아이템이 없으니 사는 창. 2개 팩("203")을 사고(이 테스트가 결제), 하나를 쓴다: 팝업 10
			playDealt(host, g, false);
			host.tapButton(PUSH, 0).run(100);
			// With no push item, PUSH opens the buying view (gameResult_ex 3) instead of a popup.
			assertEquals(3, g.gameResult_ex);
			BillingClient.setPaidForTest("203");
			host.tapButton(10, 2);	// 밀기 2개 팩 (사는 창의 버튼은 키 10)
			awaitScreen(host, Applet.SCREEN_40_MAP);
			assertEquals(11, popup().warnKind);
			host.tapButton(OK, 0);
			awaitScreen(host, Applet.SCREEN_50_PLAY);
			// The pack adds two push items.
			assertEquals(2, Applet.skillBox.GetPushItem_Game());
			hero1 = hero().GetMoneyCount_Game();
			enemy1 = enemy().GetMoneyCount_Game();
			turn = g.m_TurnMoney;
			host.tapButton(PUSH, 0);
			awaitScreen(host, Applet.SCREEN_40_MAP);
			assertEquals(10, popup().warnKind);
			host.tapButton(OK, 0);
			awaitScreen(host, Applet.SCREEN_50_PLAY);
			assertEquals(1, Applet.skillBox.GetPushItem_Game());
			// A push on a lost hand takes back what the player paid.
			assertEquals(hero1 + turn, hero().GetMoneyCount_Game());
			assertEquals(enemy1 - turn, enemy().GetMoneyCount_Game());
			assertEquals(2, g.m_PushCnt);
			assertEquals(0, g.m_Winner);
			Applet.LoadFile(5, 0, 0);	// 저장된 개수
			assertEquals(1, Applet.skillBox.GetPushItem_Game());
			host.tapButton(OK, 0);
			assertTrue(HandPlayer.waitFor(host, () -> g.m_CurrentPro == 40, 3000));
			assertEquals(4, g.stageMulty);	// 밀기 두 번: 2 x 2 (진 판이라 연승 배율은 1)
		}
	}

	@Test
	public void fullAdAtTheThirdWinOfEverySevenGivesAnItem() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame g = start(host, 10_000, 1_000_000);
			// Full ads are counted over seven plays; the first two wins must show none and stay on
			// the play screen.
			assertEquals(7, fbrconfig.getFULL_ADS_RATE_CNT());
			for (int win = 1; win <= 2; win++) {
				playDealt(host, g, true);
				// The wait gives a due ad time to appear, so its absence is real.
				host.run(300);
				assertEquals(win, g.playCnt);
				assertEquals(Applet.SCREEN_50_PLAY, Applet.getActiveCanvasId());
				host.tapButton(NEXT, 0);
			}
			int items = Applet.skillBox.GetSkillCntAll_Game();
			playDealt(host, g, true);
			assertEquals(3, g.playCnt);
			// 보상형 전면 광고 -> AdControl.ApplyFullAd: 스킬 아이템 하나 -> 보상 상자(20)
			awaitScreen(host, Applet.SCREEN_20_COMPBOX);
			host.tapButton(OK, 0);
			awaitScreen(host, Applet.SCREEN_50_PLAY);
			assertEquals(items + 1, Applet.skillBox.GetSkillCntAll_Game());
		}
	}
}
