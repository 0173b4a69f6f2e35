package com.telvivia.game.ilovegost.canvas;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.host.GameHost;
import java.util.function.BooleanSupplier;

/**
 * The mode tests' shared steps: to the mode hub, a hand to the player's first turn and its end as the play
 * screen ends a hand (the full turn play is not what these tests are about), and a finger drag.
 */
final class ModeFlow {
	/**
	 * Parameters of the hub's mode buttons, all under key 16.
	 */
	static final int COLLEGE = 0, CAREER = 1, STRIP = 2;	// the hub's (61) mode buttons: key 16, param

	static Canvas_PlayGame play() {
		return (Canvas_PlayGame) Applet.canvas_play;
	}

	/** Main menu -> game start -> mode hub (61). */
	static GameHost toHub(GameHost host) {
		return host.toMainMenu().tapButton(16, 0).await(61);
	}

	/** Lets the game run until done, at most 1500 steps of 20 ms (counted in steps: the host may be paused a while). */
	static void until(GameHost host, String what, BooleanSupplier done) {
		// Counted in steps, not in clock time: 1500 steps of 20 ms give at most 30 s of game time.
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 1500)
				fail("waited in vain for " + what + " (screen " + Applet.getActiveCanvasId() + ")");
			host.run(20);
		}
	}

	/** From the play screen's stage card (a tap skips it) through the deal to the player's first turn. */
	static void toFirstTurn(GameHost host) {
		host.await(50);
		// Passes once the stage card has been up more than 5 ticks, or has already gone.
		until(host, "the stage card", () -> play().m_CurrentPro != 40 || play().m_pro_tick > 5);
		// Taps only while the card is still shown.
		if (play().m_CurrentPro == 40)
			host.tap(240, 400);
		until(host, "the player's turn", () -> play().m_CurrentPro == 50 && play().m_PlayState == 15 && play().m_CurPlayer == 0);
	}

	/** Ends the hand at the player's turn with the given winner through the end-of-hand play state (45), then "next" on the result. */
	static void endHand(GameHost host, int winner) {
		Canvas_PlayGame g = play();
		// Setting the winner and play state 45 skips the rest of the hand. The play screen then
		// ends it the usual way.
		g.m_CurPlayer = winner;
		g.m_PlayState = 45;
		// Waits until the result has run more than 12 ticks before tapping next.
		until(host, "the result screen", () -> g.m_CurrentPro == 51 && g.m_pro_tick > 12);
		host.tapButton(15, 0);
	}

	/** A hand won against an opponent who has gone broke. */
	static void winHandOpponentBroke(GameHost host) {
		toFirstTurn(host);
		// The opponent is set to zero money before the forced win.
		CharacterManager.pChar_enemy.charInfo.SetMoneyCount_Game(0L);
		endHand(host, 0);
	}

	/** A finger pressed at (x0, y0), moved to (x1, y1) and lifted. */
	static void drag(GameHost host, int x0, int y0, int x1, int y1) {
		touch(host, MotionEvent.ACTION_DOWN, x0, y0);
		// Five moves, two frames apart, in even steps. From 100 to 400 that is 160, 220, 280, 340,
		// 400.
		for (int i = 1; i <= 5; i++) {
			host.frames(2);
			touch(host, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
		}
		host.frames(5);
		touch(host, MotionEvent.ACTION_UP, x1, y1);
		host.frames(3);
	}

	private static void touch(GameHost host, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Game coordinates are divided by the screen ratios to give view pixels for the event.
		MotionEvent e = MotionEvent.obtain(t, t, action, x / Applet.screen_ratio_x, y / Applet.screen_ratio_y, 0);
		host.activity.dispatchTouchEvent(e);
		// MotionEvent.obtain takes the event from a pool, and recycle returns it once it has been
		// dispatched.
		e.recycle();
	}
}
