package com.telvivia.game.ilovegost.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.mainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a device, no more: starts mainActivity, hands the game a surface (the bitmap stand-in),
 * keeps the main looper in step with real time while the game thread runs, and turns taps in the
 * 480x800 game space into touches on the screen.
 */
public class GameHost implements AutoCloseable {
	public final ActivityController<mainActivity> controller;
	public final mainActivity activity;
	public final ShadowBitmapSurfaceView.BitmapSurfaceHolder holder;
	private long last = System.nanoTime();

	public GameHost() {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		holder = (ShadowBitmapSurfaceView.BitmapSurfaceHolder) Applet.surfaceView.getHolder();
		Applet.surfaceCreateCount = 0;	// statics outlive an activity in one sandbox: start the game anew
		holder.create(480, 800);
	}

	/** Lets the game run for ms real milliseconds. */
	public GameHost run(long ms) {
		long end = System.nanoTime() + ms * 1_000_000L;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			long now = System.nanoTime();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
			last = now;
		} while (System.nanoTime() < end);
		return this;
	}

	/** A tap at (x, y) of the 480x800 game space, as the finger would press and lift. */
	public GameHost tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(120);
		touch(MotionEvent.ACTION_UP, x, y);
		return run(120);
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x / Applet.screen_ratio_x, y / Applet.screen_ratio_y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void screenshot(File png) throws IOException {
		Bitmap frame = holder.getPostedFrame();
		png.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Override
	public void close() {
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
