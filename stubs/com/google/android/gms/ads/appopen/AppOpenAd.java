// Stand-in for Google Mobile Ads AppOpenAd (20.x, with the orientation load): loads at once; show() plays as FullScreenAd describes.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

	public static abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
	}

	public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
		// Never fails, unlike a real load.
		loadCallback.onAdLoaded(new AppOpenAd());
	}

	public void show(Activity activity) {
		play(null);
	}
}
