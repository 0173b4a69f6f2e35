package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;

import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void logoThenTitleThenMainMenuByTaps() {
		try (GameHost host = new GameHost()) {
			host.run(1500);
			assertEquals(Applet.SCREEN_2_COMPANY, Applet.getActiveCanvasId());
			host.tap(240, 400).run(1500);
			assertEquals(Applet.SCREEN_3_TITLE, Applet.getActiveCanvasId());
			host.tap(240, 400).run(1500);
			assertEquals(Applet.SCREEN_4_MAINMENU, Applet.getActiveCanvasId());
		}
	}
}
