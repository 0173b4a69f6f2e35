// Stand-in for Unity Ads 3.x UnityAds: every placement is ready once initialised; a shown ad starts and then
// finishes COMPLETED from the main looper, after the caller's show() returned, as a watched ad would.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { }

	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
		UnityAds.listener = listener;
	}

	public static boolean isReady(String placementId) {
		return listener != null;
	}

	public static void show(Activity activity, String placementId) {
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
		});
	}
}
