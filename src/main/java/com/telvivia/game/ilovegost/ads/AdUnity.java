/*
 * Wraps Unity Ads behind the AdsInterface contract, with one placement for fullscreen pictures and
 * one for reward videos. init posts to mUiHandler, which initializes the SDK with this object as
 * its listener. CheckShowFullAd and RV_CheckShow ask the SDK whether a placement is ready and, if
 * not, request a load throttled by tick counters that Update counts down. The show methods post to
 * the handler, which shows the placement and sets bShowFullAd. onUnityAdsFinish then applies
 * rewards through Applet.netManager.adControl and resets the shared flags.
 */
package com.telvivia.game.ilovegost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdUnity extends AdsInterface implements IUnityAdsListener {
	private static final String TAG = "AdUnityListener";

	/**
	 * CheckBannerVisible, ShowBannerAd_ and HideBannerAd_ all decide by whether this is null.
	 */
	private View bannerView = null;

	/**
	 * Each counter is set to 2000 when a load is requested and lowered by one per Update call, so
	 * at most one load request is made per 2000 updates.
	 */
	private int loadFullTick = 0;
	private int loadRewardTick = 0;

	private Handler mUiHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				init_();
			} else if (msg.what == 2) {

			} else if (msg.what == 100) {
				LoadBannerAd_();
			} else if (msg.what == 101) {
				ShowBannerAd_();
			} else if (msg.what == 102) {
				HideBannerAd_();
			} else if (msg.what == 200) {
				LoadFullAd_();
			} else if (msg.what == 201) {
				ShowFullAd_();
			} else if (msg.what == 202) {
				DeleteFullAd_();
			} else if (msg.what == 300) {
				RV_Load_();
			} else if (msg.what == 301) {
				RV_Show_();
			}
		}
	};

	public void onUnityAdsReady (String placementId) {
		Log.d(TAG, "onUnityAdsReady placementId: " + placementId);
	}

	public void onUnityAdsStart (String placementId) {
	}

	public void onUnityAdsFinish (String placementId, UnityAds.FinishState finishState) {
		// COMPLETED on the reward placement gives the reward video; COMPLETED on the picture
		// placement gives the full-ad reward only when bRewardFullAd is 1; SKIPPED on the reward
		// placement with bRewardFullAd 1 also gives the full-ad reward; ERROR gives nothing.
		if (finishState == UnityAds.FinishState.COMPLETED) {
			if (placementId.equals(Applet.mainApp.getString(R.string.unity_zone_reward))) {
				Applet.netManager.adControl.ApplyRewardVideo();
			} else if (placementId.equals(Applet.mainApp.getString(R.string.unity_zone_picture))) {
				if (bRewardFullAd == 1) {
					Applet.netManager.adControl.ApplyFullAd();
				}
			}
		} else if (finishState == UnityAds.FinishState.SKIPPED) {
			if (placementId.equals(Applet.mainApp.getString(R.string.unity_zone_reward))) {
				if (bRewardFullAd == 1) {
					Applet.netManager.adControl.ApplyFullAd();
				}
			}
		} else if (finishState == UnityAds.FinishState.ERROR) {
		}

		// Every finish state clears the visible flag and the reward request, whichever branch ran.
		bShowFullAd = false;
		bRewardFullAd = 0;
	}

	// Implement the error handler callback functions
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		// Only the visible flag is cleared here; bRewardFullAd keeps its value until a finish or
		// the next ShowFullAd.
		bShowFullAd = false;
	}

	@Override
	public void init() {
		mUiHandler.obtainMessage(1, "").sendToTarget();
	}

	private void init_() {
		// The last argument turns off the SDK's test mode.
		UnityAds.initialize(Applet.mainApp, Applet.mainApp.getString(R.string.unity_appid), this, false);
	}

	@Override
	public void Update() {
		// Counters stop at 0 and never go below it.
		if (loadFullTick > 0) {
			loadFullTick--;
		}
		if (loadRewardTick > 0) {
			loadRewardTick--;
		}
	}

	/*
	 * AdsInterface
	 */
	@Override
	public void Initialize(Activity parentActivity) {
	}

	@Override
	public void OnPause() {
	}

	@Override
	public void OnResume() {
	}

	@Override
	public void OnStart() {
	}

	@Override
	public void OnStop() {
	}

	@Override
	public void OnDestroy() {
	}

	@Override
	public void OnSaveInstanceState(Bundle outState) {
	}

	@Override
	public void OnRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public boolean CheckBannerVisible() {
		return (bannerView != null);
	}

	@Override
	public int GetHeightBannerAd() {
		return 0;
	}

	private void LoadBannerAd_() {
	}

	@Override
	public void LoadBannerAd() {
		mUiHandler.obtainMessage(100, "").sendToTarget();
	}

	private void ShowBannerAd_() {
		if (bannerView != null) {
			bannerView.setVisibility(View.VISIBLE);
		} else {
			LoadBannerAd();
		}
	}

	@Override
	public void ShowBannerAd() {
		mUiHandler.obtainMessage(101, "").sendToTarget();
	}

	private void HideBannerAd_() {
		if (bannerView != null) {
			bannerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void HideBannerAd() {
		mUiHandler.obtainMessage(102, "").sendToTarget();
	}

	@Override
	public boolean CheckFullAdVisible() {
		return bShowFullAd;
	}

	@Override
	public boolean CheckShowFullAd() {
		if (UnityAds.isReady(Applet.mainApp.getString(R.string.unity_zone_picture))) {
			return true;
		} else {
			// Example: not ready with loadFullTick at 0 calls LoadFullAd(false) and sets the tick
			// to 2000, so the next 2000 Update calls bring only false without another load.
			if (loadFullTick <= 0) {
				LoadFullAd(false);

				loadFullTick = 2000;
			}
		}
		return false;
	}

	private void LoadFullAd_() {

	}

	@Override
	public void LoadFullAd(boolean showLoad) {
		mUiHandler.obtainMessage(200, "").sendToTarget();

		showLoad_full = showLoad;
	}

	private void ShowFullAd_() {
		// Readiness is checked again on the handler thread; bShowFullAd is set only when show is
		// actually called.
		if (CheckShowFullAd() == true) {
			UnityAds.show(Applet.mainApp, Applet.mainApp.getString(R.string.unity_zone_picture));

			bShowFullAd = true;
		}
	}

	@Override
	public void ShowFullAd(int bReward) {
		// Stored before posting so onUnityAdsFinish can read it when the ad ends.
		bRewardFullAd = bReward;

		mUiHandler.obtainMessage(201, "").sendToTarget();
	}

	private void DeleteFullAd_() {
	}

	@Override
	public void DeleteFullAd() {
	}

	private void RV_Load_() {
	}

	@Override
	public void RV_Load() {
		mUiHandler.obtainMessage(300, "").sendToTarget();
	}

	private void RV_Show_() {
		if (RV_CheckShow() == true) {
			UnityAds.show(Applet.mainApp, Applet.mainApp.getString(R.string.unity_zone_reward));

			// Reward videos share bShowFullAd with fullscreen ads, so CheckFullAdVisible reports
			// either one.
			bShowFullAd = true;
		}
	}

	@Override
	public void RV_Show() {
		mUiHandler.obtainMessage(301, "").sendToTarget();
	}

	@Override
	public boolean RV_CheckShow() {
		if (UnityAds.isReady(Applet.mainApp.getString(R.string.unity_zone_reward))) {
			return true;
		} else {
			// Same 2000-update throttle as CheckShowFullAd, using loadRewardTick.
			if (loadRewardTick <= 0) {
				RV_Load();

				loadRewardTick = 2000;
			}
		}
		return false;
	}

}
