package com.telvivia.game.ilovegost.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchButton;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.mainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a device, no more: starts mainActivity, hands the game a surface (the bitmap stand-in),
 * runs the game's frames (Applet.RefreshCB, what the game's timer thread runs) itself, one after another with
 * the main looper kept in step, so that a run takes the same course however loaded the machine is, and turns
 * taps in the 480x800 game space into touches on the screen.
 */
public class GameHost implements AutoCloseable {
	public final ActivityController<mainActivity> controller;
	public final mainActivity activity;
	public final ShadowBitmapSurfaceView.BitmapSurfaceHolder holder;
	/**
	 * Read once, when the class loads; without -Dgame.seed every GameHost() deals from seed 1.
	 */
	static final long SEED = Long.getLong("game.seed", 1);

	/** A game whose cards and chances (ClbUtil.Rand) follow from seed, as a test needs them to. */
	public GameHost() {
		this(SEED);
	}

	public GameHost(long seed) {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		holder = (ShadowBitmapSurfaceView.BitmapSurfaceHolder) Applet.surfaceView.getHolder();
		Applet.surfaceCreateCount = 0;	// statics outlive an activity in one sandbox: start the game anew
		// Must come before CancelTimer, since there is no timer to cancel until startApp has run.
		holder.create(480, 800);	// startApp starts the timer thread
		Applet.CancelTimer(0);	// the host runs the frames instead
		// The seed is set only after create: ClbUtil.init, run during startup, sets it from the
		// clock and would overwrite an earlier value.
		try {
			Field f = ClbUtil.class.getDeclaredField("seed");	// ClbUtil.init took the clock
			f.setAccessible(true);
			f.setLong(null, seed);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the game run for ms of its time: a frame each Applet.refreshTime ms. */
	public GameHost run(long ms) {
		// Rounds up to whole frames: with refreshTime 5, run(12) runs three frames (t = 0, 5, 10);
		// ms <= 0 runs none.
		for (long t = 0; t < ms; t += Applet.refreshTime) frame();
		return this;
	}

	/** Lets the game run n frames. */
	public GameHost frames(int n) {
		for (int i = 0; i < n; i++) frame();
		return this;
	}

	private void frame() {
		Applet.RefreshCB();
		// Moves the main looper's clock one frame ahead and runs what falls due then, so
		// main-thread messages keep pace with the frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Applet.refreshTime));
	}

	/**
	 * A tap at (x, y) of the 480x800 game space, as the finger would press and lift: the press is held until
	 * the game has run a frame on it, and the lift until the touch debounce (TouchScreen.touchTime) is over.
	 */
	public GameHost tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(3);
	}

	/** Logo -> title -> main menu, tapping as a player does until the menu is ready. */
	public GameHost toMainMenu() {
		// A wall-clock bound, not game time: 60 s however many frames that takes.
		long end = System.nanoTime() + 60_000_000_000L;
		while (!ready(Applet.SCREEN_4_MAINMENU)) {
			if (System.nanoTime() > end) throw new AssertionError("no main menu; at screen " + Applet.getActiveCanvasId());
			// Each round taps the centre of the game space and gives the screen 5 more frames to
			// react.
			tap(240, 400).frames(5);
		}
		return frames(3);
	}

	/** Waits (up to 30 s) until screen id is on top and takes taps (its fade-in is over). */
	public GameHost await(int id) {
		long end = System.nanoTime() + 30_000_000_000L;
		while (!ready(id)) {
			if (System.nanoTime() > end) throw new AssertionError("screen " + id + " not reached; at " + Applet.getActiveCanvasId());
			// Checks after every 20 ms of game time, within 30 s of wall-clock time.
			run(20);
		}
		return frames(3);
	}

	private static boolean ready(int id) {
		CanvasData d = (CanvasData) Applet.canvasStack.Peek();	// read once: the game thread may be popping it
		ClbCanvas c = d == null ? null : d.canvas;
		// A null top entry or a null canvas counts as not ready.
		return c != null && d.id == id && (c.canvasType == 1 ? c.runState != 2 : c.runState == 0);
	}

	/**
	 * Taps the middle of the button that TouchScreen has laid out for key with param (TouchButton.param_2);
	 * key 17 with no such button is the screen's X (clr) button.
	 */
	public GameHost tapButton(int key, int param) {
		for (int i = 0; i < TouchScreen.button_count; i++) {
			TouchButton b = TouchScreen.mButton[i];
			// Only active buttons count, and the first match in layout order wins.
			if (b.mActive != 0 && b.mRet == key && b.param_2 == param)
				return tap(b.x - anchor(b.anc_x, b.width) + b.width / 2, b.y - anchor(b.anc_y, b.height) + b.height / 2);
		}
		if (key == 17 && TouchScreen.bClrBtn > 0) return tap(TouchScreen.clrBtn_x, TouchScreen.clrBtn_y);
		throw new AssertionError("no button " + key + "/" + param + " on screen " + TouchScreen.curScreen);
	}

	private static int anchor(int anchor, int size) {
		// Anchor 0, 1 and 2 put (x, y) at the start, middle or end of the size; any other value is
		// used as the offset itself. Example: anc_x 1, width 100, x 240 gives left edge 190 and
		// centre 240.
		return anchor == 0 ? 0 : anchor == 1 ? size >> 1 : anchor == 2 ? size : anchor;
	}

	/** The texts drawn in the last frame the game posted. */
	public java.util.List<String> texts() {
		return holder.getPostedTexts();
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Down and event time are both now; the point is turned from game space into view
		// coordinates by the screen ratios.
		MotionEvent e = MotionEvent.obtain(t, t, action, x / Applet.screen_ratio_x, y / Applet.screen_ratio_y, 0);
		activity.dispatchTouchEvent(e);
		// The event goes back to the pool here and is not touched again.
		e.recycle();
	}

	public void screenshot(File png) throws IOException {
		// getPostedFrame marks the frame taken, so a post during the write below does not recycle
		// it.
		Bitmap frame = holder.getPostedFrame();
		// getAbsoluteFile gives a bare file name a parent; mkdirs does nothing if the folder
		// exists.
		png.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Override
	public void close() {
		controller.pause().stop().destroy();
		// Runs what the teardown posted, so nothing left on the queue reaches the next host.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
