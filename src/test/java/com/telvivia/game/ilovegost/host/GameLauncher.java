package com.telvivia.game.ilovegost.host;

import java.io.File;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs mainActivity under Robolectric for -Dgame.seconds of game time, replays -Dgame.taps
 * ("x,y@ms;..." : a tap at x,y of the 480x800 game space, ms after the one before) and writes the
 * screen to -Dgame.screenshot. README: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	public static void main(String[] args) {
		JUnitCore core = new JUnitCore();
		core.addListener(new TextListener(System.out));
		// Exit status 0 only when play passed.
		System.exit(core.run(GameLauncher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		// Seconds may be fractional: "2.5" gives 2500 ms.
		long ms = (long) (Double.parseDouble(System.getProperty("game.seconds", "8")) * 1000);
		File png = new File(System.getProperty("game.screenshot", "target/screen.png"));
		long played = 0;
		// Seeded from the wall clock, so every launch deals differently, unlike GameHost().
		try (GameHost host = new GameHost(System.currentTimeMillis())) {
			for (String tap : System.getProperty("game.taps", "").split(";")) {
				if (tap.isBlank()) continue;
				// "120,400@500" splits into 120, 400 and 500; the 500 ms run before the tap.
				String[] t = tap.trim().split("[,@]");
				host.run(Long.parseLong(t[2]));
				played += Long.parseLong(t[2]);
				host.tap(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
				System.out.println("tap " + t[0] + "," + t[1] + " -> screen " + com.telvivia.game.ilovegost.Applet.getActiveCanvasId());
			}
			// Only the waits count toward game.seconds, not the frames each tap runs; if the waits
			// already exceed it, nothing more runs.
			host.run(Math.max(0, ms - played));
			host.screenshot(png);
			System.out.println("screen " + com.telvivia.game.ilovegost.Applet.getActiveCanvasId() + " written to " + png.getAbsolutePath());
		}
	}
}
