package com.telvivia.game.ilovegost.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.host.HandPlayer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Go-Stop hand (screen 50) played by taps from the start, scored by the rules of the code. */
@RunWith(RobolectricTestRunner.class)
public class PlayHandTest {

	@Test
	public void handPlayedByTapsEndsOnResultWithTheScoredMoney() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame p = HandPlayer.enterHand(host);
			assertEquals(50, p.m_CurrentPro);
			long[] atStop = new long[3];	// money when the hand stops, before the result (a first-turn ppuk pays during the hand)
			assertTrue(where(p), HandPlayer.playUntil(host, () -> {
				// Catches states 81 and 82 on the first frame that reaches them, before the result
				// pays out.
				if (p.m_PlayState != 81 && p.m_PlayState != 82) return false;
				atStop[0] = p.m_CurrentPro;
				atStop[1] = heroMoney();
				atStop[2] = enemyMoney();
				return true;
			}, 1, 300_000));
			// Had the hand already reached the result, the saved money would include the payout.
			assertEquals("stopped before the result", 50, atStop[0]);
			long hero = atStop[1], enemy = atStop[2];
			HandPlayer.playToResult(host, 1);

			assertEquals(51, p.m_CurrentPro);
			assertTrue(p.m_PlayCount > 1);
			int w = p.m_Winner;
			GamePlayer win = p.m_Player[w], lose = p.m_Player[1 - w];
			// End flags 1 and 2 end the hand with a fixed 7 or 20 points. Otherwise the score is
			// counted from the cards taken.
			assertEquals(p.g_EndFlag == 1 ? 7 : p.g_EndFlag == 2 ? 20 : cardScore(win), win.m_VScore);
			if (p.g_EndFlag == 0 && !(w == 1 && has(lose.m_GetCard_pee, 32)))	// the loser's September card turned pee at the result
				assertEquals(cardScore(lose), lose.m_VScore);
			long total = expectedTotal(p, w);
			assertEquals(total, win.m_TotalScore);
			// The stake is read from the college table (mode 0) at the college progress, data
			// index 0.
			long stake = CharacterManager.scoreMoney[0][Applet.GetCDataIndex_Game(0)];
			assertEquals(stake, p.m_DefMoney);
			// The loser pays total x stake, but never more than they have. For example, 13 x 100 =
			// 1300 against 800 moves 800.
			long moved = Math.min(total * stake, w == 0 ? enemy : hero);
			assertEquals(hero + (w == 0 ? moved : -moved), heroMoney());
			assertEquals(enemy + (w == 0 ? -moved : moved), enemyMoney());
		}
	}

	/** Turn 1: the thrown card and the turn-up each take a board card. Turn 2: a ppuk. Turn 3: the player takes the own ppuk and two pee. */
	@Test
	public void turnUpThatMatchesPpukAndTakingTheOwnPpuk() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame p = HandPlayer.enterHand(host);
			// The player's ten cards, the computer's ten, the eight on the board, then the
			// turn-ups in order.
			HandPlayer.arrange(host,
					new int[] {0, 4, 7, 12, 13, 24, 25, 32, 33, 40},
					new int[] {21, 23, 26, 27, 29, 31, 37, 39, 45, 47},
					new int[] {1, 5, 9, 18, 22, 30, 35, 38},
					new int[] {8, 19, 6, 14, 2});	// turn-ups: mine, the computer's, mine, the computer's, mine
			GamePlayer me = p.m_Player[0], com = p.m_Player[1];

			HandPlayer.playCard(host, 0);	// January light on the January ribbon; the March light turned up takes the March ribbon
			untilMyTurn(host, p);
			// Four cards taken: the thrown 0 with board card 1, and turn-up 8 with board card 9.
			assertTrue(taken(me, 0) && taken(me, 1) && taken(me, 8) && taken(me, 9));
			assertEquals(-1, boardPlace(p, 0));
			assertEquals(-1, boardPlace(p, 8));
			assertTrue(taken(com, 18) && taken(com, 19));	// the computer's turn-up took the May pee

			HandPlayer.playCard(host, 4);	// February on February, and February turns up: ppuk
			untilMyTurn(host, p);
			// m_PeeCnt counts ppuks, not pee cards.
			assertEquals(1, me.m_PeeCnt);
			int place = boardPlace(p, 4);
			// All three February cards stay stacked on one board place, in any order.
			assertEquals(set(4, 5, 6), set(p.m_BCard[place].backCard[0].card, p.m_BCard[place].backCard[1].card, p.m_BCard[place].backCard[2].card));
			assertTrue(!taken(me, 4) && !taken(me, 5) && !taken(me, 6));

			// Both counts are read before the capture. The computer needs at least two pee to hand
			// over.
			int myPee = me.GetCardCount(8), comPee = com.GetCardCount(8);
			assertTrue(comPee >= 2);
			HandPlayer.playCard(host, 7);	// the fourth February card takes the own ppuk: two pee from the computer
			// turnPassed stops as the computer's turn starts, so its own captures do not change
			// the counts.
			turnPassed(host, p);
			assertTrue(taken(me, 4) && taken(me, 5) && taken(me, 6) && taken(me, 7));
			assertEquals(-1, boardPlace(p, 4));
			assertEquals(myPee + 2 + 2, me.GetCardCount(8));	// pee 6 and 7, and two taken from the computer
			assertEquals(comPee - 2, com.GetCardCount(8));
		}
	}

	/** The player reaches 11 points and goes; one more light raises the score and the player stops. */
	@Test
	public void goThenStop() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu();
			for (int i = 0; i < 4; i++) Applet.skillBox.SubStageItem_Game(i, 99);	// a player without stage items (a new game has 5 each)
			Canvas_PlayGame p = HandPlayer.enterHand(host);
			HandPlayer.arrange(host,
					new int[] {0, 4, 12, 40, 16, 17, 20, 24, 32, 36},
					new int[] {19, 21, 22, 25, 27, 33, 34, 37, 38, 45},
					new int[] {1, 5, 9, 13, 29, 41, 18, 26},
					new int[] {8, 23, 28, 35, 2, 46, 10});	// turn-ups: mine, the computer's, ...; 2 and 10 match nothing
			// mission 2 (April, May, July ribbons): nobody completes it
			p.m_Mission[0] = 13;
			p.m_Mission[1] = 17;
			p.m_Mission[2] = 25;
			// m_Mission[4] is the multiplier expectedTotal applies for a completed mission.
			p.m_Mission[4] = 2;
			p.m_Mission[6] = 2;
			long hero = heroMoney(), enemy = enemyMoney();
			GamePlayer me = p.m_Player[0];

			HandPlayer.playCard(host, 0);	// Jan light + Jan ribbon, Mar light turned up + Mar ribbon
			HandPlayer.playCard(host, 4);	// Feb bird + Feb ribbon (red ribbons: 3), Aug light turned up + Aug bird (3 lights)
			HandPlayer.playCard(host, 12);	// Apr bird + Apr ribbon: godori, 11 points
			assertTrue(where(p), HandPlayer.waitFor(host, () -> HandPlayer.goStopAsked(p), 20_000));
			assertEquals(11, me.m_VScore);
			HandPlayer.goOrStop(host, true);
			untilMyTurn(host, p);
			// One go recorded.
			assertEquals(1, me.m_GoCnt);

			HandPlayer.playCard(host, 40);	// Nov light: 4 lights, 12 points, asked again
			assertTrue(where(p), HandPlayer.waitFor(host, () -> HandPlayer.goStopAsked(p), 20_000));
			assertEquals(12, me.m_VScore);
			HandPlayer.goOrStop(host, false);
			HandPlayer.playToResult(host, 1);

			assertEquals(51, p.m_CurrentPro);
			assertEquals(0, p.m_Winner);
			assertEquals(1, me.m_GoCnt);
			assertEquals(cardScore(me), me.m_VScore);
			assertEquals(13L * 2, me.m_TotalScore);	// (12 + 1 go) x 2: the computer has no light
			assertEquals(expectedTotal(p, 0), me.m_TotalScore);
			// Capped at the computer's money.
			long moved = Math.min(13L * 2 * p.m_DefMoney, enemy);
			assertEquals(hero + moved, heroMoney());
			assertEquals(enemy - moved, enemyMoney());
		}
	}

	// ---- the rules, as the cards taken give them ----

	private static final int[][] DAN = {{1, 5, 9}, {21, 33, 37}, {13, 17, 25}};	// red, blue, plain ribbons

	/** The events still shown when the next hand is set up (GOSTOP_StageInit) are all freed. */
	@Test
	public void allEventsOfTheHandAreFreed() {
		try (GameHost host = new GameHost()) {
			Canvas_PlayGame p = HandPlayer.enterHand(host);
			// Two events are set so that FreeAll has more than one to free.
			p.gameEvent.Set(p, 0, GameEvtAction.EVEACT_MISSION, 0, 0, 0);
			p.gameEvent.Set(p, 0, GameEvtAction.EVEACT_NAGARY, 0, 0, 0);
			assertEquals(2, p.gameEvent.eventCnt);
			p.gameEvent.FreeAll();
			assertEquals(0, p.gameEvent.eventCnt);
			// No event action is left running after FreeAll.
			assertFalse(p.gameEvent.bAction);
		}
	}

	/** Points of the cards taken: lights, animals (godori), ribbons (three of a kind), pee (double pee count two). */
	static int cardScore(GamePlayer py) {
		int score = 0;
		int lights = count(py.m_GetCard_gwang);
		// Three lights that include card 44 score 2 instead of 3.
		boolean rain = has(py.m_GetCard_gwang, 44);
		// 5 lights give 15, 4 give 4, 3 give 3 (or 2 with card 44), fewer give nothing.
		score += lights == 5 ? 15 : lights == 4 ? 4 : lights == 3 ? (rain ? 2 : 3) : 0;
		int animals = count(py.m_GetCard_10);
		// Cards 4, 12 and 29 together (godori) add 5.
		if (has(py.m_GetCard_10, 4) && has(py.m_GetCard_10, 12) && has(py.m_GetCard_10, 29)) score += 5;
		// From five animals on, each adds one: 7 animals give 3.
		if (animals >= 5) score += animals - 4;
		int ribbons = count(py.m_GetCard_tti);
		if (ribbons >= 5) score += ribbons - 4;
		for (int[] dan : DAN) {
			if (has(py.m_GetCard_tti, dan[0]) && has(py.m_GetCard_tti, dan[1]) && has(py.m_GetCard_tti, dan[2])) score += 3;
		}
		int pee = pee(py);
		// Ten pee give 1 and each further pee adds one: 12 pee give 3.
		if (pee >= 10) score += pee - 9;
		return score + py.m_itemScore;
	}

	/** (score + go count) x the multipliers of SetScore for the winner w. */
	static long expectedTotal(Canvas_PlayGame p, int w) {
		GamePlayer win = p.m_Player[w], lose = p.m_Player[1 - w];
		// Three ppuks end the hand at the card score, with no go bonus or multipliers.
		if (win.m_PeeCnt >= 3) return win.m_VScore;
		int score = win.m_VScore + win.m_GoCnt;
		long mult = 1;
		// Go 3 doubles and each further go doubles again: 4 goes give x4.
		for (int g = 3; g <= win.m_GoCnt; g++) mult *= 2;
		// Each shake doubles: two shakes give x4.
		mult <<= win.m_ShakeCnt;
		if (count(win.m_GetCard_10) >= 7) mult *= 2;
		// Pee double only when the loser holds some pee but fewer than 8. A loser with none does
		// not double.
		if (pee(win) >= 10 && pee(lose) > 0 && pee(lose) < 8) mult *= 2;
		if (count(win.m_GetCard_gwang) >= 3 && count(lose.m_GetCard_gwang) == 0) mult *= 2;
		if (lose.m_GoCnt != 0) mult *= 2;
		// These multipliers apply only when score plus goes is over 1.
		if (score > 1) mult *= (1L << p.m_NogameCnt) * win.m_itemMulty * win.itemMulty_cloth * p.m_sexyBatMulty;
		if (taken(win, p.m_Mission[0]) && taken(win, p.m_Mission[1]) && taken(win, p.m_Mission[2])) mult *= p.m_Mission[4];
		// The chance mission counts only for the player (w == 0), and only while bChanceSuccess is
		// not negative.
		if (w == 0 && p.bChanceSuccess >= 0) mult *= p.chanceMissionMulty;
		// In goThenStop: (12 + 1 go) x 2 = 26.
		return score * mult;
	}

	static int pee(GamePlayer py) {
		int n = 0;
		for (byte c : py.m_GetCard_pee) {
			// 100 marks an empty slot. Cards 32, 41, 47, 48 and 49 count two pee; 50 and 51 count
			// three.
			if (c != 100) n += c == 32 || c == 41 || c == 47 || c == 48 || c == 49 ? 2 : c == 50 || c == 51 ? 3 : 1;
		}
		return n;
	}

	static boolean taken(GamePlayer py, int card) {
		return has(py.m_GetCard_gwang, card) || has(py.m_GetCard_10, card) || has(py.m_GetCard_tti, card) || has(py.m_GetCard_pee, card);
	}

	static boolean has(byte[] pile, int card) {
		for (byte c : pile) if (c == card) return true;
		return false;
	}

	static int count(byte[] pile) {
		int n = 0;
		for (byte c : pile) if (c != 100) n++;
		return n;
	}

	/** The board place holding a card of the month of card, or -1. */
	static int boardPlace(Canvas_PlayGame p, int card) {
		for (int b = 0; b < 12; b++) {
			int c = p.m_BCard[b].backCard[0].card;
			// card >> 2 groups four cards per month, so 5 and 6 match. Only values below 48 are
			// matched.
			if (c < 48 && c >> 2 == card >> 2) return b;
		}
		return -1;
	}

	static String set(int... cards) {
		// Sorted so the board stack compares the same in any order.
		int[] s = cards.clone();
		Arrays.sort(s);
		return Arrays.toString(s);
	}

	/** Runs frame by frame to the computer's turn, before its first capture. */
	static void turnPassed(GameHost host, Canvas_PlayGame p) {
		// Steps one frame at a time for at most 2000 frames, so the check lands before the
		// computer captures.
		for (int n = 0; n < 2000 && p.m_CurPlayer != 1; n++) host.frames(1);
		assertEquals(1, p.m_CurPlayer);
	}

	static void untilMyTurn(GameHost host, Canvas_PlayGame p) {
		// First waits for the computer's turn, so a stale "my turn" cannot end the wait at once.
		assertTrue(HandPlayer.waitFor(host, () -> p.m_CurPlayer == 1, 10_000));
		assertTrue(where(p), HandPlayer.playUntil(host, () -> HandPlayer.myTurn(p), 0, 60_000));
	}

	static String where(Canvas_PlayGame p) {
		return "process " + p.m_CurrentPro + " state " + p.m_PlayState + " player " + p.m_CurPlayer + " turn " + p.m_PlayCount
				+ " event " + p.gameEvent.bAction + " focus " + p.m_GameFocus + " screen " + Applet.getActiveCanvasId();
	}

	static long heroMoney() {
		return CharacterManager.defaultHeroData.GetMoneyCount_Game();
	}

	static long enemyMoney() {
		return CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game();
	}
}
