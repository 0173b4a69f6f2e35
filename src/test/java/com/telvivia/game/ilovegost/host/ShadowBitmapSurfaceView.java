package com.telvivia.game.ilovegost.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's screen: Robolectric's SurfaceView holder gives no canvas, this one gives a
 * canvas on a bitmap of the surface's (fixed) size and keeps the last posted frame.
 */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
	/**
	 * One holder per view; GameHost reaches the game's through Applet.surfaceView.
	 */
	private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static class BitmapSurfaceHolder implements SurfaceHolder {
		/**
		 * A set, so adding a callback twice has no effect; copy-on-write, so a callback may add or
		 * remove callbacks while they are being called.
		 */
		private final Set<Callback> callbacks = new CopyOnWriteArraySet<>();
		private int width, height;
		private Bitmap back, front;
		private boolean frontTaken;
		private List<String> texts = new ArrayList<>(), frontTexts = new ArrayList<>();

		@Override public void addCallback(Callback c) { callbacks.add(c); }
		@Override public void removeCallback(Callback c) { callbacks.remove(c); }

		/** What a device does when the window gets its surface. */
		public void create(int w, int h) {
			setFixedSize(w, h);
			// Every callback gets surfaceCreated before any gets surfaceChanged, which carries the
			// fixed size.
			for (Callback c : callbacks) c.surfaceCreated(this);
			for (Callback c : callbacks) c.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
		}

		public void destroy() {
			for (Callback c : callbacks) c.surfaceDestroyed(this);
		}

		@Override public synchronized void setFixedSize(int w, int h) {
			// The bitmap is kept when the size is unchanged, so each frame is drawn over the
			// pixels of the one before; nothing here clears it.
			if (back == null || w != width || h != height) back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			width = w;
			height = h;
		}
		@Override public synchronized Canvas lockCanvas() {
			// A new list for each lock: a canvas adds to its own frame's list only, and the list
			// becomes the posted texts only at unlockCanvasAndPost.
			final List<String> frame = texts = new ArrayList<>();
			return new Canvas(back) {
				@Override public void drawText(String text, float x, float y, Paint paint) {
					frame.add(text);
					super.drawText(text, x, y, paint);
				}
			};
		}
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public Canvas lockHardwareCanvas() { return lockCanvas(); }
		@Override public synchronized void unlockCanvasAndPost(Canvas canvas) {
			if (front != null && !frontTaken) front.recycle();	// frees its native pixels now: the heap's GC does not see them pile up
			// Copied, so drawing the next frame into back leaves the posted one unchanged.
			front = back.copy(Bitmap.Config.ARGB_8888, false);
			frontTaken = false;
			frontTexts = texts;
		}
		/** The last frame the game posted (null before the first). */
		public synchronized Bitmap getPostedFrame() { frontTaken = true; return front; }
		/** The texts drawn (Canvas.drawText) in the last posted frame. */
		public synchronized List<String> getPostedTexts() { return new ArrayList<>(frontTexts); }

		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) {}
		@Override public void setSizeFromLayout() {}
		@Override public void setFormat(int format) {}
		@Override public void setKeepScreenOn(boolean screenOn) {}
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, width, height); }
		@Override public Surface getSurface() { return null; }
	}
}
