/*
 * Drives the game under Robolectric through a GameHost: taps carry it from the logo past the
 * company and title screens to the main menu. It also checks that the main menu's first posted
 * frames draw the background and its two large buttons in three different colours.
 */
package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoThenTitleThenMainMenuByTaps() {
		try (GameHost host = new GameHost()) {
			// run takes milliseconds of game time, so each 1500 ms wait lets the current screen
			// settle before the next check or tap.
			host.run(1500);
			assertEquals(Applet.SCREEN_2_COMPANY, Applet.getActiveCanvasId());
			host.tap(240, 400).run(1500);
			assertEquals(Applet.SCREEN_3_TITLE, Applet.getActiveCanvasId());
			host.tap(240, 400).run(1500);
			assertEquals(Applet.SCREEN_4_MAINMENU, Applet.getActiveCanvasId());
		}
	}

	/** The main menu's two large buttons show by their image alone: the stand-in art draws them, each in its own colour. */
	@Test
	public void mainMenuImageButtonsShow() {
		try (GameHost host = new GameHost()) {
			Bitmap frame = host.toMainMenu().frames(10).holder.getPostedFrame();
			// The background is sampled above the buttons, and the start and shop points sit
			// inside each button, so all three colours must differ pairwise.
			int back = frame.getPixel(240, 200), start = frame.getPixel(25, 470), shop = frame.getPixel(75, 580);
			assertNotEquals(back, start);
			assertNotEquals(back, shop);
			assertNotEquals(start, shop);
		}
	}
}
