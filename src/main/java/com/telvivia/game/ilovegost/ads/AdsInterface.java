/*
 * Abstract base that each ad-network wrapper extends, holding the state flags callers and
 * subclasses share. Its abstract methods fall into activity lifecycle, banner, fullscreen ad and
 * reward video groups.
 */
package com.telvivia.game.ilovegost.ads;

import android.app.Activity;
import android.os.Bundle;

public abstract class AdsInterface {
	public boolean bLoad_adView = false;
	/**
	 * Set by subclasses while a fullscreen or reward ad is on screen and read back through
	 * CheckFullAdVisible.
	 */
	public boolean bShowFullAd = false;

	public boolean showLoad_full;
	/**
	 * An int flag; in AdUnity a value of 1 means the full-ad reward is applied when the ad ends.
	 */
	public int bRewardFullAd;

	public abstract void Initialize(Activity parentActivity);
	public abstract void OnPause();
	public abstract void OnResume();
	public abstract void Update();
	public abstract void OnStart();
	public abstract void OnStop();
	public abstract void OnDestroy();

	public abstract void OnSaveInstanceState(Bundle outState);
	public abstract void OnRestoreInstanceState(Bundle savedInstanceState);

	public abstract void init();

	public abstract boolean CheckBannerVisible();
	public abstract int GetHeightBannerAd();
	public abstract void LoadBannerAd();
	public abstract void ShowBannerAd();
	public abstract void HideBannerAd();

	public abstract boolean CheckFullAdVisible();
	public abstract boolean CheckShowFullAd();
	public abstract void LoadFullAd(boolean showLoad_full);
	public abstract void ShowFullAd(int bRewardFullAd);
	public abstract void DeleteFullAd();

	public abstract void RV_Load();
	public abstract void RV_Show();
	public abstract boolean RV_CheckShow();
}
