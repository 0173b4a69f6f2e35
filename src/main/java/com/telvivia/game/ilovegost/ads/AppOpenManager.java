/*
 * Loads an AdMob app-open ad as soon as it is constructed. When a load succeeds and
 * Applet.GetCDataIndex_Game(0) is above 1, the ad is stored and shown at once. Dismissal clears
 * the ad, increments showCnt and calls ApplyFullAd, and fetchAd then refuses further loads.
 */
package com.telvivia.game.ilovegost.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;

public class AppOpenManager {

	private static final String LOG_TAG = "AppOpenManager";
	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private boolean isShowingAd = false;

	private int showCnt = 0;

	public AppOpenManager() {
        fetchAd();
	}

	public void fetchAd() {
		// Once showCnt is above 0 no further load is started, and an ad already held is not loaded
		// twice.
		if (showCnt > 0) {
			return;
		}
		if (isAdAvailable()) {
			return;
		}

		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd ad) {

						// With a value of 1 or less the loaded ad is dropped and appOpenAd stays
						// null, so a later fetchAd can load again.
						if (Applet.GetCDataIndex_Game(0) > 1) {
							appOpenAd = ad;

							showAdIfAvailable();
						}
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
					}
				};

		AdRequest request = getAdRequest();
		AppOpenAd.load(
				Applet.mainApp, Applet.mainApp.getString(R.string.admob_id_appopen_middle), request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
	}

	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	public boolean isAdAvailable() {
		return appOpenAd != null;
	}

	public void showAdIfAvailable() {
		if (!isShowingAd && isAdAvailable()) {
			Log.d(LOG_TAG, "Will show ad.");

			FullScreenContentCallback fullScreenContentCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Clearing the ad and the showing flag before counting makes this
							// dismissal the point after which fetchAd stops.
							appOpenAd = null;
							isShowingAd = false;

							showCnt++;

							Applet.netManager.adControl.ApplyFullAd();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
						}

						@Override
						public void onAdShowedFullScreenContent() {
							isShowingAd = true;
						}
					};

			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(Applet.mainApp);

		} else {
			Log.d(LOG_TAG, "Can not show ad.");

			// Falls back to loading, which returns at once if an ad was already dismissed or one
			// is held.
			fetchAd();
		}
	}

}
