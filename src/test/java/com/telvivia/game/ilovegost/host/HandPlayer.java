package com.telvivia.game.ilovegost.host;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.GamePlayer;
import java.util.function.BooleanSupplier;

/**
 * Plays Go-Stop hands by taps, as a player would: from the start into a college-mode hand
 * (4 -> 61 -> 62 -> 65 -> 60 -> 50), then card taps, the Go/Stop buttons, the two-card choice and the
 * message confirm until the result (process 51). Tap positions are those of Canvas_PlayGame.TouchSetting.
 * Waits that run out throw IllegalStateException.
 */
public final class HandPlayer {
	/** Go / Stop buttons of play state 50; left / right of the choices 51-53; a full-screen confirm. */
	public static final int[] GO = {120, 310}, STOP = {360, 310}, LEFT = {120, 350}, RIGHT = {360, 350}, CONFIRM = {240, 400};
	/** Frame period the game runs at here: Applet.refreshTime, which the options set from cons.refreshRate (20 ms at best). */
	public static final int FRAME_MS = 5;

	private HandPlayer() {
	}

	public static Canvas_PlayGame play() {
		return (Canvas_PlayGame) Applet.canvas_play;
	}

	/** Centre of hand card i (0-9): two rows of five from (hasCardPosX, hasCardPosY). */
	public static int[] cardPos(int i) {
		Canvas_PlayGame p = play();
		// 3 px between cards. Example: i = 7 is column 2 of row 1, so x = hasCardPosX + half a
		// width + 2 * (bigCard_width + 3).
		return new int[] {p.hasCardPosX + cons.bigCard_width_half + (i % 5) * (cons.bigCard_width + 3),
				p.hasCardPosY + cons.bigCard_height_half + (i / 5) * (cons.bigCard_height + 3)};
	}

	public static void tap(GameHost host, int[] xy) {
		host.tap(xy[0], xy[1]);
	}

	/** Lets the game run until cond holds (checked every 20 ms); false after ms. */
	public static boolean waitFor(GameHost host, BooleanSupplier cond, long ms) {
		// Wall-clock ms; cond is checked before each 20 ms of game time, and true at once returns
		// without running a frame.
		long end = System.currentTimeMillis() + ms;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			host.run(20);
		}
		return true;
	}

	/** waitFor that throws when ms run out. */
	public static void await(GameHost host, BooleanSupplier cond, long ms, String what) {
		if (!waitFor(host, cond, ms)) throw new IllegalStateException("timed out waiting for " + what + " (screen " + Applet.getActiveCanvasId() + ")");
	}

	/** Taps xy until done holds (a tap may fall between two frames of a slow machine). */
	public static void tapUntil(GameHost host, int[] xy, BooleanSupplier done, long ms, String what) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new IllegalStateException("timed out tapping for " + what + " (screen " + Applet.getActiveCanvasId() + ")");
			tap(host, xy);
			// done is checked again before each tap, so no extra tap follows once it holds; each
			// retry waits up to 300 ms.
			waitFor(host, done, 300);
		}
	}

	/**
	 * From the start or the main menu: game start, the mode hub (61), college story (62), its current stage,
	 * the intro (65) and the script (60) to the play screen, the game then running at FRAME_MS a frame; taps
	 * through the stage info and waits until the deal is done and the first turn is under way (the player's
	 * card awaited, or the computer playing).
	 */
	public static Canvas_PlayGame enterHand(GameHost host) {
		host.toMainMenu().tapButton(16, 0).await(61);	// main menu: game start
		host.tapButton(16, 0).await(62);	// mode hub: college story
		host.tapButton(16, 0).await(65);	// play the current stage
		// From here each frame is FRAME_MS of game time; the screens before ran at the options'
		// period.
		Applet.refreshTime = FRAME_MS;
		tapUntil(host, CONFIRM, () -> Applet.getActiveCanvasId() == 50 && play().m_CurrentPro == 50, 60_000, "the deal");	// intro, script, stage info
		Canvas_PlayGame p = play();
		// Either side may open the hand, so the computer's turn or a process change also ends the
		// wait.
		await(host, () -> myTurn(p) || p.m_CurPlayer == 1 || p.m_CurrentPro != 50, 20_000, "the first turn");
		return p;
	}

	/**
	 * At the player's first turn (call after enterHand), lays out the deal as the code could have dealt it:
	 * the player's ten cards, the computer's ten, the board cards (cards of one month share a place; as many
	 * as the deal left, 8 unless a bonus card was taken from it) and the head of the deck (the next turn-ups,
	 * in order); the cards not named follow in the deck in ascending order. Cards taken at the deal may not be named.
	 */
	public static void arrange(GameHost host, int[] mine, int[] com, int[] board, int[] deckHead) {
		Canvas_PlayGame p = play();
		await(host, () -> myTurn(p), 20_000, "the player's first turn");
		// Cards are 0-51; the four cards of a month share c >> 2, e.g. 8-11.
		boolean[] used = new boolean[52];
		for (GamePlayer py : p.m_Player) {
			for (byte[] pile : new byte[][] {py.m_GetCard_gwang, py.m_GetCard_10, py.m_GetCard_tti, py.m_GetCard_pee}) {
				// 100 marks an empty slot in a pile.
				for (byte c : pile) if (c != 100) used[c] = true;
			}
		}
		// The first m_CardCur deck cards have been dealt: with 28 dealt and none taken, 28 - 20 -
		// 0 = 8 board cards.
		int onBoard = p.m_CardCur - 20 - count(used);
		if (mine.length != 10 || com.length != 10 || p.m_PlayCount != 0 || board.length != onBoard)
			throw new IllegalStateException("not the first turn, or not 10 + 10 + " + onBoard + " board cards");
		// deckHead has no length check; a card in two lists, or one already taken, fails here.
		for (int[] part : new int[][] {mine, com, board, deckHead}) {
			for (int c : part) {
				if (used[c]) throw new IllegalStateException("card " + c + " named twice or already taken");
				used[c] = true;
			}
		}
		for (int i = 0; i < 10; i++) {
			p.m_Player[0].m_MyCard[i] = (byte) mine[i];
			p.m_Player[1].m_MyCard[i] = (byte) com[i];
		}
		// Only the player's hand is sorted; the computer's keeps the order given.
		p.m_Player[0].MyCardSort();
		for (int b = 0; b < 12; b++) {
			// Every slot of all 12 places is emptied before the board is laid.
			for (int k = 0; k < 8; k++) p.m_BCard[b].backCard[k].card = 100;
		}
		int places = 0;
		for (int c : board) {
			int b = 0;
			while (b < places && p.m_BCard[b].backCard[0].card >> 2 != c >> 2) b++;
			int k = 0;
			while (p.m_BCard[b].backCard[k].card != 100) k++;
			p.m_BCard[b].backCard[k].card = c;
			if (b == places) places++;
		}
		// The deck resumes at m_CardCur: deckHead first, then every card not yet used in ascending
		// order, which fills the array exactly to index 51.
		int at = p.m_CardCur;
		for (int c : deckHead) p.m_GameCard[at++] = (byte) c;
		for (int c = 0; c < 52; c++) if (!used[c]) p.m_GameCard[at++] = (byte) c;
	}

	private static int count(boolean[] used) {
		int n = 0;
		for (boolean u : used) if (u) n++;
		return n;
	}

	/** True when the player's turn waits for a card tap. */
	public static boolean myTurn(Canvas_PlayGame p) {
		return p.m_CurrentPro == 50 && p.m_GameFocus == 0 && p.m_PlayState == 15 && p.m_CurPlayer == 0
				&& p.bCardSelectPrepareOk && !p.gameEvent.bAction;
	}

	/** True when the Go/Stop question (play state 50) waits for its answer. */
	public static boolean goStopAsked(Canvas_PlayGame p) {
		return p.m_CurrentPro == 50 && p.m_GameFocus == 0 && p.m_PlayState == 50 && !p.bTwoSelect && p.m_delay_state_out == 0
				&& !p.gameEvent.bAction;
	}

	/** At the player's turn, taps the hand card with the given card number. */
	public static void playCard(GameHost host, int card) {
		Canvas_PlayGame p = play();
		await(host, () -> myTurn(p), 20_000, "the player's turn");
		GamePlayer me = p.m_Player[0];
		int i = 0;
		while (i < me.m_CardCount && me.m_MyCard[i] != card) i++;
		if (i == me.m_CardCount) throw new IllegalStateException("card " + card + " is not in the hand");
		// Retapped until the turn is over, in case a tap is lost between frames.
		tapUntil(host, cardPos(i), () -> !myTurn(p), 20_000, "card " + card);
	}

	/** Answers the Go/Stop question by its button. */
	public static void goOrStop(GameHost host, boolean go) {
		Canvas_PlayGame p = play();
		await(host, () -> goStopAsked(p), 20_000, "the Go/Stop question");
		// Done once the two-card choice opens or play state 50 is left.
		tapUntil(host, go ? GO : STOP, () -> p.bTwoSelect || p.m_PlayState != 50, 20_000, go ? "Go" : "Stop");
	}

	/** The card the player taps in playUntil: the first one whose month lies on the board, else the first. */
	public static int chooseCard(Canvas_PlayGame p) {
		GamePlayer me = p.m_Player[0];
		for (int i = 0; i < me.m_CardCount; i++) {
			for (int b = 0; b < 12; b++) {
				int c = p.m_BCard[b].backCard[0].card;
				// Empty places (100) and cards 48 and up never match by month.
				if (c < 48 && me.m_MyCard[i] < 48 && c >> 2 == me.m_MyCard[i] >> 2) return i;
			}
		}
		return 0;
	}

	/**
	 * Answers by taps whatever the hand waits for, until stop holds: the player's card (chooseCard),
	 * Go while the player's go count is below goes and then Stop, the left card of a two-card choice,
	 * keeping the September animal, the stage info and the chance mission.
	 * Returns false if stop did not hold within ms.
	 */
	public static boolean playUntil(GameHost host, BooleanSupplier stop, int goes, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!stop.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			Canvas_PlayGame p = play();
			int pro = p.m_CurrentPro;
			// Off the play screen or at the result, there is nothing to tap.
			if (Applet.getActiveCanvasId() != 50 || pro == 51) {
				host.run(20);
			} else if (pro == 40 || pro == 30) {
				tap(host, CONFIRM);
			} else if (pro != 50 || p.m_GameFocus != 0 || p.gameEvent.bAction) {
				host.run(20);	// events end by themselves; a confirm tap could land on the next turn's card choice
			} else if (myTurn(p)) {
				tap(host, cardPos(chooseCard(p)));
			} else if (goStopAsked(p)) {
				// goes 0 answers Stop at the first question.
				tap(host, p.m_Player[0].m_GoCnt < goes ? GO : STOP);
			} else if (p.m_PlayState >= 51 && p.m_PlayState <= 53 && !p.bTwoSelect) {
				tap(host, LEFT);
			} else if (p.m_PlayState == 54) {
				tap(host, CONFIRM);
			} else {
				host.run(20);
			}
		}
		return true;
	}

	/** Plays the hand by taps (Go goes times, then Stop) until its result (process 51). */
	public static Canvas_PlayGame playToResult(GameHost host, int goes) {
		if (!playUntil(host, () -> Applet.getActiveCanvasId() == 50 && play().m_CurrentPro == 51, goes, 300_000))
			throw new IllegalStateException("the hand did not reach its result");
		host.frames(2);	// the game thread sets process 51 before it scores the hand
		return play();
	}
}
