/*
 * Wraps the Google Mobile Ads SDK behind the AdsInterface contract, driving a bottom banner, an
 * interstitial, a rewarded ad and a rewarded interstitial. Public methods post numbered messages
 * to mUiHandler, which runs the matching underscore method later on the handler's thread, so load
 * and show steps run in the order they were queued. Each format loads through a waterfall: a
 * load_order index from 0 to 5 picks a unit ID string resource, and a failed load or a too-short
 * ID bumps the index and retries after 200 ms until the index passes 5. Loaded full-screen ads
 * wait in fields until shown; their dismiss callbacks clear the field and start a fresh load, and
 * rewards are reported to Applet.netManager.adControl. init() must run first, since it creates the
 * banner view and starts the first loads, and Update() counts down the ticks that throttle reloads
 * from the Check methods.
 */
package com.telvivia.game.ilovegost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;
import com.telvivia.game.ilovegost.mainActivity;

/**
 * Holds one reference per full-screen format; a non-null reference means that ad is loaded and not
 * yet shown, and the Check methods read exactly that.
 */
public class AdAdmob extends AdsInterface {
	
	
	private static final String LOG_TAG = "AdAdmobListener";

	/**
	 * Replaced by a fresh AdView whenever the banner needs a different unit ID, so other code must
	 * read this field each time rather than keep the old view.
	 */
	private AdView adView;
	private AdRequest adRequest_banner;
	
	/**
	 * Full-screen wrapper with bottom gravity that keeps the banner pinned to the bottom of
	 * mainActivity.gameView; the view swap in LoadBannerAd_ needs it to put the new view in place.
	 */
	private RelativeLayout bannerLayout;
  	private RelativeLayout.LayoutParams bannerParams;	
	
  	private InterstitialAd interstitialAd;
	private RewardedAd rewardAd;
	private RewardedInterstitialAd rewardedInterstitialAd = null;
	
	/**
	 * Countdown ticks, decremented once per Update call; while above zero, RV_CheckShow and
	 * CheckShowFullAd do not start another load of that format.
	 */
	private int rvLoadDelayTick = 0;
	private int intertitialLoadDelayTick = 0;

	private int rewardIntertitialLoadDelayTick = 0;
    /**
     * Chooses which reward callback a rewarded interstitial fires: 0 reports a full ad
     * (ApplyFullAd), 1 reports a reward video (ApplyRewardVideo).
     */
    private int rewardFullType = 0;

	/**
	 * Waterfall positions 0 to 5 into each format's list of unit ID resources; any value above 5
	 * makes the load method return without requesting, ending the cycle until a public Load call
	 * resets it to 0.
	 */
	public int load_order_banner = 0;
	public int load_order_reward = 0;
	public int load_order_intertitial = 0;
	public int load_order_rewardintertitial = 0;
	
	/**
	 * The lifecycle hooks from here to OnSaveInstanceState do nothing; all setup happens through
	 * init().
	 */
	@Override
	public void Initialize(Activity activity) {
    }

	@Override
	public void OnStart() {
	}

	@Override
	public void OnStop() {
	} 
	
	@Override
	public void OnRestoreInstanceState(Bundle savedInstanceState) {
		
	}

	@Override
	public void OnSaveInstanceState(Bundle outState) {
		
	}
	
	/**
	 * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
	 * this object, and every SDK and view call made from here runs on that thread.
	 */
	private Handler mUiHandler = new Handler() {  
		@Override
		public void handleMessage(Message msg) {

			// Codes: 1 setup, 2 banner redraw, 100 to 102 banner load/show/hide, 200 to 202
			// interstitial load/show/drop, 300 and 301 rewarded load/show, 400 and 401 rewarded
			// interstitial load/show.
			switch (msg.what)
			{

				case 1:
					init_();
					break;
					
				// Redraws a banner that is already visible; a hidden or gone banner is left alone,
				// so this never reveals one.
				case 2:
					if(adView != null)
					if(adView.getVisibility()==View.VISIBLE)
					{
						adView.invalidate();
						adView.setVisibility(AdView.VISIBLE);	
					}						
					break;					
					
				case 100:
					LoadBannerAd_();
					break;
					
				case 101:	
					ShowBannerAd_();
					break;
				case 102:				
					HideBannerAd_();
					break;	
				case 200:
					LoadFullAd_();
					break;
				case 201:
					ShowFullAd_();
					break;	
				case 202:
					DeleteFullAd_();
					break;	
					
				case 300:
					RV_Load_();
					break;
				case 301:
					RV_Show_();
					break;		
					
				case 400:
					LoadRewardFullAd_();
					break;
				case 401:
					ShowRewardFullAd_();
					break;		
			}		
	    }
	};
	
	/**
	 * Runs once through message 1: starts the SDK, builds the banner view and its layout, then
	 * queues the first load of each full-screen format.
	 */
	private void init_() {
		try
		{
			MobileAds.initialize(Applet.mainApp, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});	
			
			// Google banner ad
			adView = new AdView(Applet.mainApp);
			if(adView != null){
				LoadBannerAd_();
				
				// The layout and params are created after LoadBannerAd_ has already been called;
				// that is harmless, because on a fresh view LoadBannerAd_ only sets the unit ID
				// and starts loading, and the view swap that needs bannerLayout does not happen on
				// that first call.
				bannerLayout = new RelativeLayout (Applet.mainApp);
				bannerLayout.setGravity(Gravity.BOTTOM);
			
				bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				bannerParams.addRule (RelativeLayout.ALIGN_PARENT_BOTTOM);
				bannerParams.addRule (RelativeLayout.CENTER_HORIZONTAL);
				
				bannerLayout.addView(adView);
				
				// Params fill the parent and align bottom-centre, so with the bottom gravity the
				// banner sits at the bottom of the game view.
				mainActivity.gameView.addView(bannerLayout, bannerParams);
				
				// Queues message 102, so the banner is hidden right after this setup finishes and
				// shows only on a later ShowBannerAd call.
				this.HideBannerAd();
				
				adView.setAdListener(new AdListener() {
					@Override
		            public void onAdLoaded() {				
						// Marks the banner ready; ShowBannerAd_, CheckBannerVisible and
						// GetHeightBannerAd all check this before they treat the banner as
						// present.
						bLoad_adView = true;			
						
						// A banner that loads while already visible is invalidated now and once
						// more through message 2, forcing a redraw of the new creative.
						if(adView.getVisibility()==View.VISIBLE){
							adView.invalidate();
							adView.setVisibility(AdView.VISIBLE);
							
							mUiHandler.obtainMessage(2, "").sendToTarget();								
						}
					}			 

					@Override
		            public void onAdFailedToLoad(LoadAdError errorCode) {
						// A failed load moves the banner to the next unit ID in the waterfall;
						// after position 5 fails, retries stop until LoadBannerAd resets the
						// order.
						bLoad_adView = false;	
						
						Next_LoadBannerAd_();
					}

		            public void onAdOpened() {
					}

		            public void onAdClosed() {
					}

				});				
				
			}
			
			// Full-screen loads start only after the banner setup, each through its public method
			// so that its waterfall and throttle tick are reset.
			LoadFullAd(false);
			LoadRewardFullAd();
			RV_Load();
		}
		catch(Exception ex)
		{
			String str = ex.toString();
		}
	}		

	/**
	 * Returns an anchored adaptive size for the current orientation, using the screen width
	 * converted from pixels to dp.
	 */
	private AdSize GetAdSize(){
		Display display;
		AdSize adSize = null;
				
		display = Applet.mainApp.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		display.getMetrics(outMetrics);
				
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		        
		// Example: a 1080-pixel-wide screen at density 2.625 gives 1080 / 2.625 = 411.4, cut to
		// 411 dp.
		int adWidth = (int) (widthPixels / density);        
		
		// Adaptive banner sized to the screen width in dp
		adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Applet.mainApp, adWidth);
		 
		return adSize;		
	}
	
	/**
	 * Picks the unit ID for load_order_banner and starts a request on adView; a failed request
	 * moves the waterfall on through the listener's onAdFailedToLoad.
	 */
	private void LoadBannerAd_(){
		
		try
		{
			if(adView != null)
			{
				String unit_id = null;
				
				if(load_order_banner == 0){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_high);
				}
				else if(load_order_banner == 1){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_second_high);
				}
				else if(load_order_banner == 2){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_3_high);
				}	
				else if(load_order_banner == 3){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_4_high);
				}		
				else if(load_order_banner == 4){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_all);
				}
				else if(load_order_banner == 5){
					unit_id = Applet.mainApp.getString(R.string.admob_id_banner_second_middle);
				}	
				else
				{
					// A position beyond 5 ends the waterfall without a request.
					return;
				}
				// IDs shorter than 5 characters count as unset and are skipped straight to the
				// next position.
				if((unit_id != null) && (unit_id.length() >= 5)){
					String cur_id = adView.getAdUnitId();
					// The view is swapped only when the ID differs from the one already set, so a
					// retry with the same ID reuses the current view.
					if(!unit_id.equals(cur_id)){
						if((cur_id != null) && (cur_id.length() > 0)){
							// Unit ID can be set only once per view, so use a new view
							AdView oldView = adView;
							adView = new AdView(Applet.mainApp);
							// The listener and visibility move to the new view so that load
							// callbacks and the current hidden or shown state carry over.
							adView.setAdListener(oldView.getAdListener());
							adView.setVisibility(oldView.getVisibility());
							if(bannerLayout != null){
								bannerLayout.removeView(oldView);
								bannerLayout.addView(adView);
							}
							oldView.destroy();
						}
						adView.setAdUnitId(unit_id);				
					}
				
			        // One request object is built once and reused for every banner load.
			        if(adRequest_banner == null)
			        	adRequest_banner = new AdRequest.Builder().build();
					
			        AdSize adSize = GetAdSize();
		            // A failed size change is ignored and the load goes ahead with the view as it
		            // is.
		            try
		            {
		            	adView.setAdSize(adSize);
		            }
		            catch(Exception ex)
		            {
		            	
		            }  
		            
					adView.loadAd(adRequest_banner);

				}
				else
				{
					Next_LoadBannerAd_();
				}
				
			}
		}
		catch(Exception ex)
		{
			String str = ex.toString();
		}	
	}
	
	/**
	 * Advances the banner waterfall and retries through message 100 after 200 ms, so failures
	 * never recurse directly; e.g. a failure at position 2 schedules position 3.
	 */
	private void Next_LoadBannerAd_(){
		load_order_banner++;
		mUiHandler.sendEmptyMessageDelayed(100, 200);			
	}	
	
	/**
	 * An unloaded banner is not revealed; a new waterfall starts instead, and a later ShowBannerAd
	 * is needed once loading succeeds.
	 */
	private void ShowBannerAd_(){
		
		try
		{
			if(adView != null){	
				
				if(bLoad_adView==false){
					this.LoadBannerAd();
				}
				else
				{
					adView.setVisibility(View.VISIBLE);
				}
				
			}			
		}
		catch(Exception ex)
		{
			String str = ex.toString();
		}		
	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden banner takes no space in bannerLayout.
	 */
	private void HideBannerAd_(){
	
		try
		{	
			if(adView != null){
				adView.setVisibility(View.GONE);		
			}
		}
		catch(Exception ex)
		{
			String str = ex.toString();
		}		
	}	
	
	/**
	 * Same waterfall as the banner, but each attempt builds a new request and the loaded ad is
	 * stored in interstitialAd through the load callback.
	 */
	private void LoadFullAd_() {
		
		try
		{
			String unit_id = null;	
			 
			if(load_order_intertitial == 0){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_high);
			}
			else if(load_order_intertitial == 1){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_second_high);
			}
			else if(load_order_intertitial == 2){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_3_high);
			}
			else if(load_order_intertitial == 3){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_4_high);
			}
			else if(load_order_intertitial == 4){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_all);
			}
			else if(load_order_intertitial == 5){
				unit_id = Applet.mainApp.getString(R.string.admob_id_insert_second_all);
			}	
			else
			{
				return;
			}			
			
			if((unit_id != null) && (unit_id.length() >= 5)){
				
				AdRequest adRequest = new AdRequest.Builder().build();

				InterstitialAd.load(Applet.mainApp, unit_id, adRequest, new InterstitialAdLoadCallback() {
		            @Override
		            public void onAdLoaded(InterstitialAd ad) {
		                // The interstitialAd reference will be null until
		                // an ad is loaded.
		        		Log.i(LOG_TAG, "onAdLoaded InterstitialAd");	
		        		
		                interstitialAd = ad;
		        		if(interstitialAd != null){
		        			interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
		        	            @Override
		        	            public void onAdDismissedFullScreenContent() {
		        	                // Called when fullscreen content is dismissed.
		        	                // Make sure to set your reference to null so you don't
		        	                // show it a second time.
		        	                Log.d("TAG", "The ad was dismissed.");
		        	                
		        	                // Clearing the field makes CheckShowFullAd report nothing
		        	                // ready until the reload that follows succeeds.
		        	                interstitialAd = null;
		        	                
		        	                bShowFullAd = false;
		        	                
		        	                LoadFullAd(false);
		        	                
		        	                // bRewardFullAd is set by ShowFullAd; a positive value grants
		        	                // the full-ad reward once, on dismissal, and is reset to 0
		        	                // first so a second dismissal cannot grant it again.
		        	                if(bRewardFullAd > 0){
		        	                	bRewardFullAd = 0;
		        	                	Applet.netManager.adControl.ApplyFullAd();
		        	                }
		        	            }

		        	            @Override
		        	            public void onAdFailedToShowFullScreenContent(AdError adError) {
		        	                // Called when fullscreen content failed to show.
		        	                // Make sure to set your reference to null so you don't
		        	                // show it a second time.
		        	                Log.d("TAG", "The ad failed to show.");
		        	                
		        	                // Unlike dismissal, a failed show does not start a reload
		        	                // here; a later CheckShowFullAd or ShowFullAd call triggers
		        	                // it.
		        	                interstitialAd = null;
		        	            }

		        	            @Override
		        	            public void onAdShowedFullScreenContent() {
		        	                // Called when fullscreen content is shown.
		        	                Log.d("TAG", "The ad was shown.");
		        	            }
		        	        });
		        		}
		        		else {
		        			Next_LoadFullAd_();
		        		}
		            }

		            @Override
		            public void onAdFailedToLoad(LoadAdError loadAdError) {
		                // Handle the error
		                if (loadAdError != null)
		        			Log.i(LOG_TAG, loadAdError.getMessage());
		        		
		        		interstitialAd = null;
		        		Next_LoadFullAd_();
		            }
		        });	

				} else {
					Next_LoadFullAd_();  
				}
			
		}
		catch(Exception ex){
			String str = ex.toString();
		}	
		
	}

	/**
	 * Advances the interstitial waterfall and retries through message 200 after 200 ms.
	 */
	private void Next_LoadFullAd_(){
		load_order_intertitial++;
		mUiHandler.sendEmptyMessageDelayed(200, 200);			
	}		
	
	/**
	 * Under fullAdsType 0 a loaded rewarded interstitial takes priority, with rewardFullType 0 so
	 * its reward is reported as a full ad; otherwise the interstitial is shown, or, if none is
	 * loaded, a load is started with showLoad_full set to true.
	 */
	private void ShowFullAd_(){
		if(Applet.netManager.adControl.fullAdsType == 0)
		{
			if(rewardedInterstitialAd != null)
			{
				this.rewardFullType = 0;
				ShowRewardFullAd_();
			}
			else
			{
		        if(interstitialAd != null){
					interstitialAd.show(Applet.mainApp);
					
					// Set right after show is requested and cleared only by the dismiss callback
					// or DeleteFullAd_, so CheckFullAdVisible reports true from here until then.
					bShowFullAd = true;
				} else {
					this.LoadFullAd(true);
				}				
			}			
		}
		else
		{
			if(interstitialAd != null){
				interstitialAd.show(Applet.mainApp);
				
				bShowFullAd = true;
			} else {
				this.LoadFullAd(true);
			}
		}
	}		
	
	/**
	 * Drops a loaded interstitial without showing it; bShowFullAd is cleared only when there was
	 * one to drop.
	 */
	private void DeleteFullAd_(){
		if(interstitialAd != null){
			interstitialAd = null;	
			
			bShowFullAd = false;
		}
	}	
	
	/**
	 * Rewarded waterfall; the loaded ad lands in rewardAd, and a dismissal starts a new cycle
	 * through RV_Load, which waits 1 s before loading.
	 */
	private void RV_Load_(){
		try {
           String unitId = null;
           
           if(load_order_reward == 0){
   			unitId = Applet.mainApp.getString(R.string.admob_id_reward_high);
   		    }
           else if(load_order_reward == 1){
      			unitId = Applet.mainApp.getString(R.string.admob_id_reward_second_high);
      		}
           else if(load_order_reward == 2){
      			unitId = Applet.mainApp.getString(R.string.admob_id_reward_3_high);
          	}
           else if(load_order_reward == 3){
      			unitId = Applet.mainApp.getString(R.string.admob_id_reward_4_high);
      		}
           else if(load_order_reward == 4){
      			unitId = Applet.mainApp.getString(R.string.admob_id_reward_all);
      		}
           else if(load_order_reward == 5){
      			unitId = Applet.mainApp.getString(R.string.admob_id_reward_second_all);
      		}
           else
           {
        	   return;
           }
           
           // As with the other formats, an ID under 5 characters skips to the next position.
           if((unitId != null) && (unitId.length() >= 5)){
        	
               AdRequest adRequest;
               adRequest = new AdRequest.Builder().build();
        	
               RewardedAd.load(Applet.mainApp, unitId,
                   adRequest, new RewardedAdLoadCallback() {
                       @Override
                       public void onAdLoaded(RewardedAd ad1) {
                           super.onAdLoaded(ad1);

   	            		Log.i(LOG_TAG, "onAdLoaded RewardedAd");	                        	
                           
                           rewardAd = ad1;
                   		if(rewardAd != null){
                   			rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                   	            @Override
                   	            public void onAdDismissedFullScreenContent() {
                   	                // Called when fullscreen content is dismissed.
                   	                // Make sure to set your reference to null so you don't
                   	                // show it a second time.
                   	                Log.d("TAG", "The ad was dismissed.");
                   	                
                   	                rewardAd = null;
                   	                
                   	                // RV_Load also resets load_order_reward to 0, so every reload
                   	                // after dismissal starts from the top of the list.
                   	                RV_Load();
                   	            }

                   	            @Override
                   	            public void onAdFailedToShowFullScreenContent(AdError adError) {
                   	                // Called when fullscreen content failed to show.
                   	                // Make sure to set your reference to null so you don't
                   	                // show it a second time.
                   	                Log.d("TAG", "The ad failed to show.");
                   	             
                   	                // A failed show leaves the ad slot empty without reloading;
                   	                // RV_CheckShow starts the next load once rvLoadDelayTick has
                   	                // run down.
                   	                rewardAd = null;
                   	            }

                   	            @Override
                   	            public void onAdShowedFullScreenContent() {
                   	                // Called when fullscreen content is shown.
                   	                Log.d("TAG", "The ad was shown.");
                   	            }
                   	        });		
		        		}
		        		else {
		        			Next_RV_Load_();
		        		}                          
                       }

                       @Override
                       public void onAdFailedToLoad(LoadAdError adError) {
                           super.onAdFailedToLoad(adError);
                           
                           if (adError != null)
   	            		Log.i(LOG_TAG, adError.getMessage());
   	        		
   	        			rewardAd = null;
   	        			
   	        			Next_RV_Load_();
                       }
                   }
               );
               
           } else {
        	   Next_RV_Load_();
           }
		}
		catch(Exception ex){
			String str = ex.toString();
		}	
	}	
	
	/**
	 * Advances the rewarded waterfall and retries through message 300 after 200 ms.
	 */
	private void Next_RV_Load_(){
		load_order_reward++;
		mUiHandler.sendEmptyMessageDelayed(300, 200);			
	}		
	
	/**
	 * Falls back to a loaded rewarded interstitial, with rewardFullType 1 so its reward counts as
	 * a reward video; with neither loaded, nothing happens.
	 */
	private void RV_Show_(){
		if(rewardAd != null){
			
			rewardAd.show(Applet.mainApp, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                   // Handle the reward.
                    if(rewardItem.getAmount() > 0){                       
                    	Applet.netManager.adControl.ApplyRewardVideo();
                    }
                }
            });
			
		}
		else if(rewardedInterstitialAd != null){
			this.rewardFullType = 1;
			ShowRewardFullAd_();
		}
	}		    	
	
	/**
	 * Rewarded interstitial waterfall; the loaded ad lands in rewardedInterstitialAd, which both
	 * ShowFullAd_ and RV_Show_ may use.
	 */
	private void LoadRewardFullAd_() {
		
		String unit_id = null;	
		 
		if(load_order_rewardintertitial == 0){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_high);
		}
		else if(load_order_rewardintertitial == 1){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_second_high);
		}
		else if(load_order_rewardintertitial == 2){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_3_high);
		}
		else if(load_order_rewardintertitial == 3){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_4_high);
		}
		else if(load_order_rewardintertitial == 4){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_all);
		}
		else if(load_order_rewardintertitial == 5){
			unit_id = Applet.mainApp.getString(R.string.admob_id_reward_insert_second_all);
		}	
		else
		{
			return;
		}			
		
		// IDs under 5 characters move straight to the next position.
		if((unit_id != null) && (unit_id.length() >= 5)){
			
			AdRequest adRequest = new AdRequest.Builder().build();
			
	        RewardedInterstitialAd.load(Applet.mainApp, unit_id,
	                adRequest, new RewardedInterstitialAdLoadCallback() {
	                    @Override
	                    public void onAdLoaded(RewardedInterstitialAd ad) {
	                        rewardedInterstitialAd = ad;
	                		if(rewardedInterstitialAd != null){
	                			rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
	                				@Override
	                                public void onAdDismissedFullScreenContent() {
	                                    // Called when fullscreen content is dismissed.
	                					
	                	           		Log.i(LOG_TAG, "onAdDismissedFullScreenContent");		                					

	                	           		// Reloading through the public method resets the waterfall
	                	           		// to position 0 and sets the throttle tick.
	                	           		rewardedInterstitialAd = null;
	                					LoadRewardFullAd();
	                                }

	                                @Override
	                                public void onAdFailedToShowFullScreenContent(AdError adError) {
	                                    // Called when fullscreen content failed to show.

	                	           		Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent");		                					
	                					
	                	           		// A failed show empties the slot without reloading;
	                	           		// CheckShowFullAd reloads once
	                	           		// rewardIntertitialLoadDelayTick reaches zero.
	                	           		rewardedInterstitialAd = null;
	                				}

	                                @Override
	                                public void onAdShowedFullScreenContent() {
	                                    // Called when fullscreen content is shown.

	                	           		Log.i(LOG_TAG, "onAdShowedFullScreenContent");		                					
	                				}
	                				
	                            });		                			
	                			
	        				} else {		        					
	        					Next_LoadRewardFullAd_();    
	        				}	                        
	                    }

	                    @Override
	                    public void onAdFailedToLoad(LoadAdError adError) {
	                        // Handle the error.
	                		
	                        if (adError != null)
	                			Log.i(LOG_TAG, adError.getMessage());
	                		
	                		rewardedInterstitialAd = null;
	                		Next_LoadRewardFullAd_();
	                    }
	                }
	        );				
			
			
		}
		else {
			Next_LoadRewardFullAd_();
		}
	}	
	
	/**
	 * Advances the rewarded interstitial waterfall and retries through message 400 after 200 ms.
	 */
	private void Next_LoadRewardFullAd_(){
		load_order_rewardintertitial++;
		mUiHandler.sendEmptyMessageDelayed(400, 200);			
	}	
	
	/**
	 * Does nothing when no rewarded interstitial is loaded; the caller sets rewardFullType
	 * beforehand to choose which reward is applied.
	 */
	private void ShowRewardFullAd_(){
		if(rewardedInterstitialAd != null){
			rewardedInterstitialAd.show(Applet.mainApp, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
        			
                    if(rewardItem.getAmount() > 0){                       
                    	if(rewardFullType==1)
                    		Applet.netManager.adControl.ApplyRewardVideo();
                    	else
                    		Applet.netManager.adControl.ApplyFullAd();
	                }
                }
            });
		}
	}		

	@Override
	public void init() {
		// Setup is queued rather than run here, so it executes on the handler's thread after the
		// current call returns.
		mUiHandler.obtainMessage(1, "").sendToTarget();
	}

	/**
	 * Meant to be called once per frame or tick; each counter stops at zero rather than going
	 * negative.
	 */
	@Override
	public void Update() {
		
		if(rvLoadDelayTick > 0)
			rvLoadDelayTick--;
		if(intertitialLoadDelayTick > 0)
			intertitialLoadDelayTick--;
		if(rewardIntertitialLoadDelayTick > 0)
			rewardIntertitialLoadDelayTick--;
	}

	@Override
	public boolean CheckBannerVisible() {
		
		// A banner counts as visible only once it has loaded and its view is VISIBLE.
		if(bLoad_adView==false)
			return false;		
		
		return (adView.getVisibility()==View.VISIBLE);
	}

	@Override
	public boolean CheckFullAdVisible() {
		
		return bShowFullAd;
	}

	@Override
	public int GetHeightBannerAd() {
		int i_result = 0;
		
		if(adView != null){
			
			if(bLoad_adView == true){
				if(adView.getVisibility()==View.VISIBLE){
					i_result = (int)((int)(adView.getHeight() - AdControl.BANNER_OFFSET_Y)*Applet.screen_ratio_y); 	
					
					// When the scaled height comes out at 1 or less, a fixed 120 scaled by the
					// same ratio is used instead; e.g. a ratio of 0.5 gives 60.
					if(i_result <= 1){
						i_result = (int)(120*Applet.screen_ratio_y);
					}
				}					
			}
		}	
				
		return i_result;
	}

	@Override
	public void LoadBannerAd() {
		mUiHandler.obtainMessage(100, "").sendToTarget();
		// The reset runs after the message is posted; when called on the handler's own thread, the
		// message runs only after this method returns, so it still sees position 0.
		this.load_order_banner = 0;
	}

	@Override
	public void ShowBannerAd() {
		mUiHandler.obtainMessage(101, "").sendToTarget();		
	}

	@Override
	public void HideBannerAd() {
		mUiHandler.obtainMessage(102, "").sendToTarget();				
	}

	/**
	 * Returns true when any full-screen ad usable by ShowFullAd is loaded; as a side effect, it
	 * starts loads for empty slots whose throttle tick has run down.
	 */
	@Override
	public boolean CheckShowFullAd() {
		try{
			
			// Under fullAdsType 0 a loaded rewarded interstitial is enough, matching the priority
			// in ShowFullAd_.
			if(Applet.netManager.adControl.fullAdsType==0)
			{
				if(rewardedInterstitialAd != null){	
					return true;		
				}
				else
				{
					if(this.rewardIntertitialLoadDelayTick<=0)
						this.LoadRewardFullAd();
				}
			}
			
	        if(interstitialAd != null){	
	        	return true;		
	        } else {   
	        	
	        	if(this.intertitialLoadDelayTick<=0)
	        		this.LoadFullAd(false);
	        }
		}
		catch(Exception ex){
			String str = ex.toString();
		}		
        return false;
	}

	@Override
	public void LoadFullAd(boolean showLoad_full) {
		mUiHandler.obtainMessage(200, "").sendToTarget();
		this.showLoad_full = showLoad_full;
		// Blocks further loads from CheckShowFullAd for 500 Update calls while this waterfall is
		// running.
		this.intertitialLoadDelayTick = 500;
		
		this.load_order_intertitial = 0;
	}

	@Override
	public void ShowFullAd(int bRewardFullAd) {
		// Stored for the interstitial dismiss callback, which applies the full-ad reward when this
		// value is positive.
		this.bRewardFullAd = bRewardFullAd;
		mUiHandler.obtainMessage(201, "").sendToTarget();
	}

	@Override
	public void DeleteFullAd() {
		mUiHandler.obtainMessage(202, "").sendToTarget();
	}

	@Override
	public void RV_Load() {
		// Unlike the other loads, this one waits 1 s, and further loads from RV_CheckShow are held
		// off for 5000 Update calls.
		mUiHandler.sendEmptyMessageDelayed(300, 1000);
		this.rvLoadDelayTick = 5000;
		this.load_order_reward = 0;
	}

	@Override
	public void RV_Show() {
		mUiHandler.obtainMessage(301, "").sendToTarget();
	}

	/**
	 * Same pattern as CheckShowFullAd: a loaded rewarded ad, or failing that a loaded rewarded
	 * interstitial, counts as showable, and an empty rewarded slot is reloaded once its tick is
	 * zero.
	 */
	@Override
	public boolean RV_CheckShow() {
        if(rewardAd != null){	
        	return true;		
        } else {   
        	
        	if(this.rvLoadDelayTick<=0)
        		this.RV_Load();
        }
        if(this.rewardedInterstitialAd != null)
			return true;

        return false;
	}

	/**
	 * Forwards the activity lifecycle to the banner view so it pauses, resumes and is destroyed
	 * along with the activity.
	 */
	@Override
	public void OnResume() {
		if(adView != null)
			adView.resume();		
	}

	@Override
	public void OnPause() {
		if(adView != null)
			adView.pause();
	}
	
	@Override
	public void OnDestroy() {
        if(adView != null)
			adView.destroy();
	}	
	
	// Admob error code
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        // Maps the four listed request error codes to text; any other code yields an empty string.
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
    
    /**
     * Starts the rewarded interstitial waterfall from position 0 and holds off reloads from
     * CheckShowFullAd for 500 Update calls.
     */
    public void LoadRewardFullAd(){
		mUiHandler.obtainMessage(400, "").sendToTarget();	
		this.rewardIntertitialLoadDelayTick = 500;
		this.load_order_rewardintertitial = 0;
    }

	/**
	 * Shows whatever rewarded interstitial is loaded, with the reward type left as the last caller
	 * set it in rewardFullType.
	 */
	public void ShowRewardFullAd(){
		mUiHandler.obtainMessage(401, "").sendToTarget();		
	}    

}
