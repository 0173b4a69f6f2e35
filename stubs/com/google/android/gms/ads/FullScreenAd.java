// Stand-in helper (no such class in Google Mobile Ads): the shared show() of the full-screen ad stand-ins.
// A shown ad reports, after the caller's show() returned, as a finished view would: shown, the reward (rewarded kinds), dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
	private FullScreenContentCallback callback;

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	protected void play(OnUserEarnedRewardListener rewardListener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null)
				callback.onAdShowedFullScreenContent();
			if (rewardListener != null)
				rewardListener.onUserEarnedReward(() -> 1);
			if (callback != null)
				callback.onAdDismissedFullScreenContent();
		});
	}
}
