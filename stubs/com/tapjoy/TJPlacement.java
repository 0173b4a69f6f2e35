// Stand-in for Tapjoy TJPlacement: a request gets content at once; shown content reports, from the main looper after
// the caller's showContent() returned, as a finished view would: shown, the video started and completed (if a video listener is set), dismissed.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
	private final TJPlacementListener listener;
	private TJPlacementVideoListener videoListener;
	private boolean ready = false;

	public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
		this.listener = listener;
	}

	public void setVideoListener(TJPlacementVideoListener videoListener) {
		this.videoListener = videoListener;
	}

	public void requestContent() {
		ready = true;
		listener.onRequestSuccess(this);
		listener.onContentReady(this);
	}

	public boolean isContentAvailable() {
		return ready;
	}

	public boolean isContentReady() {
		return ready;
	}

	public void showContent() {
		ready = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onContentShow(this);
			if (videoListener != null) {
				videoListener.onVideoStart(this);
				videoListener.onVideoComplete(this);
			}
			listener.onContentDismiss(this);
		});
	}
}
