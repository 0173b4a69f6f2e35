// Stand-in for Google Mobile Ads RewardedInterstitialAd: loads at once; show() plays as FullScreenAd describes.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {
	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
		// Never fails, unlike a real load.
		loadCallback.onAdLoaded(new RewardedInterstitialAd());
	}

	public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
		play(rewardListener);
	}
}
