/*
 * Routes the game's ad requests to one network wrapper per slot of the ads array, indexed by the
 * AD_ADMOB, AD_UNITY and AD_TAPJOY constants, and passes reward bookkeeping to an AdGame.
 * InitClass must run before init or any lifecycle or display call, because it builds the ads
 * array. When bSkip is set, the array is never built and every network-facing path returns early.
 * Interstitial, reward-video and coupon requests are posted to adHandler, so the show runs later.
 * The use_banner, use_full and use_rv arrays choose the serving networks and their order, and
 * reward videos share cooldown timestamps.
 */
package com.telvivia.game.ilovegost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.fbrconfig;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.mainActivity;

public class AdControl 
{
	public static boolean TAPJOY_DEBUGMODE = false;
	
	/**
	 * When true, InitClass leaves ads null and the network-facing methods return before touching
	 * it. AdGame calls placed before the check still run.
	 */
	public static boolean bSkip = false;
	
	public static final int ADS_HAND_INIT= 1;
	public static final int ADS_HAND_BANNER_VISIBLE= 2;
	public static final int ADS_HAND_BANNER_LOAD= 100;
	public static final int ADS_HAND_BANNER_SHOW= 101;
	public static final int ADS_HAND_BANNER_HIDE= 102;
	public static final int ADS_HAND_INTERTITIAL_LOAD= 200;
	public static final int ADS_HAND_INTERTITIAL_SHOW= 201;
	public static final int ADS_HAND_INTERTITIAL_DELETE= 202;
	public static final int ADS_HAND_REWARD_LOAD= 300;
	public static final int ADS_HAND_REWARD_SHOW= 301;
	public static final int ADS_HAND_REWARD_INTERTITIAL_LOAD= 400;
	public static final int ADS_HAND_REWARD_INTERTITIAL_SHOW= 401;
	
	public static final int HAND_IDX_LOAD_INTERTITIAL= 100;
	public static final int HAND_IDX_LOAD_REWARD= 101;
	public static final int HAND_IDX_SHOW_INTERTITIAL= 200;
	public static final int HAND_IDX_SHOW_REWARD= 201;
	public static final int HAND_IDX_COUPON= 400;
	
	public static final int BANNER_HEIGHT = 120;
	public static float BANNER_OFFSET_Y;
	
	/** 전면 정리용 */
	public static final int FULL_ADS_TYPE_NORMAL		= 0;
	public static final int FULL_ADS_TYPE_NO_REWARD	= 1;
	
	public static final int RV_TIME_ANY				= (1000 * 60 * 5); // 광고 보상 딜레이
	public static final int RV_TIME_SAME				= (1000 * 60 * 5); // 광고 보상 딜레이
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs AdControl.
	 * Messages from ShowFullAd, ShowRewardVideo and ShowCouponDialog therefore run on that thread
	 * once its queue reaches them, not inside the caller. Message codes outside this switch are
	 * dropped.
	 */
	private Handler adHandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case HAND_IDX_SHOW_INTERTITIAL:
				// arg1 carries the requested count and arg2 the logo type, as packed by
				// ShowFullAd.
				ShowFullAd_(msg.arg1, msg.arg2);
				break;
			case HAND_IDX_SHOW_REWARD:
				ShowRewardVideo_();
				break;
			case HAND_IDX_COUPON:
				ShowCouponDialog_();
				break;				
			}
		}
	};
	
	public AdsInterface[] ads;
	public AdGame adGame = new AdGame();
	/**
	 * Global reward-video cooldown in milliseconds: no network is offered while the current time
	 * is below this tick.
	 */
	public long videoRewardEnableTick;
	/**
	 * Per-network cooldown ends, indexed by the AD_* constant rather than by position in use_rv.
	 */
	public long videoRewardEnableTime[] = new long[AD_MAXNUM];
	
	public int curIdx_full;
	public int curIdx_banner;		
	/**
	 * Holds the AD_* constant of the network last asked to play a reward video; ApplyRewardVideo
	 * uses it to index videoRewardEnableTime.
	 */
	public int curIdx_rv;	
	public int curIdx_offerwall;	
	public int bannerCombineIdx;
	public int fullAdsType = FULL_ADS_TYPE_NORMAL;

	/**
	 * AD_* constant of the network whose interstitial was last started.
	 */
	public int curPlay_full;	
	
	/** 0:ADMOB,  1:UNITY,  2:TAPJOY */
	// 광고 처리 우선 순위
	public int[] use_banner = {
		AD_ADMOB,	
	};	
	
	/** 0:ADMOB,  1:UNITY,  2:TAPJOY */
	// 광고 처리 우선 순위	
	public int[] use_full = {
		AD_ADMOB,		
		AD_UNITY,		
	};	
	
	/** 0:ADMOB,  1:UNITY,  2:TAPJOY */
	// 광고 처리 우선 순위	
	public int[] use_rv = {
		AD_ADMOB,		
		AD_UNITY,		
	};	
	
	public boolean[] activeOw = {
		true,
	};
		
	
	public static final int AD_ADMOB 	= 0;	
	public static final int AD_UNITY 	= 1;
	public static final int AD_TAPJOY 	= 2;
	public static final int AD_MAXNUM	 	= 3;	
	
	public static final int OFFERWALL_TAPJOY 	= 0;	
	public static final int OFFERWALL_MAXNUM	= 1;
	
	
	public static int BANNER_MAXNUM		= 1;			// use_banner 갯수보다 이 값이 크면 문제생김
	public static int FULL_MAXNUM		= 2;			// use_full 갯수보다 이 값이 크면 문제생김
	public static final int RV_MAXNUM		= 2;			// use_rv 갯수보다 이 값이 크면 문제생김
	
    public void Initialize() 
    { 
    	adGame.Initialize();    	
    }
    
    public void InitClass(Activity curActivity)
    {
		if ( bSkip ) { return; }

		
		// Slots follow the AD_* constants, which is why the notice and push methods below can cast
		// ads[AD_TAPJOY] to AdTapjoy.
		ads = new AdsInterface[AD_MAXNUM];
		ads[AD_ADMOB]= new AdAdmob();
		ads[AD_UNITY]	= new AdUnity();
		ads[AD_TAPJOY]= new AdTapjoy();
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].Initialize(curActivity);
		}

		
		// The rotation cursors restart at the first entry of each priority array.
		curIdx_full = 0;
		curIdx_banner = 0;		
		curIdx_rv = 0;
		curIdx_offerwall = 0;
		bannerCombineIdx = 0;
    }

    public void init() 
    { 
    	adGame.Init();
    	
		if ( bSkip ) { return; }
		    	
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].init();
		}		

		// Both cooldowns are set to the current time, so a reward video can be offered right after
		// init.
		videoRewardEnableTick = ClbUtil.CurrentTimeMs();		
		ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick, (short)0, AD_MAXNUM);		
    }    
    
    public void OnSaveInstanceState(Bundle outState)    
    {   
		if ( bSkip ) { return; }
    }     
    
    public void OnRestoreInstanceState(Bundle savedInstanceState)
    {    
		if ( bSkip ) { return; }
    }     
    
    public void OnStart()
    {
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].OnStart();
		}		
    }    
    
    public void OnStop()
    {
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].OnStop();
		}	
    }
        
    public void OnResume()
    {
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].OnResume();
		}		
    }
        
    public void OnPause()
    {
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].OnPause();
		}		
    }
    
    public void OnDestroy()
    {
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].OnDestroy();
		}		
    }
    
    public boolean onBackPressed()	
    { 
		// Returns true as soon as any network reports a visible full-screen ad, so the caller can
		// treat the back press as consumed. Later networks are not polled.
		if ( bSkip ) { return false; }
		
		for ( int i = 0; i < AD_MAXNUM; i++ )
		{
			if ( ads[i] != null )
			{
				if ( ads[i].CheckFullAdVisible() )
					return true;
			}
		}
		
		return false;
    }	    
    
    public boolean CheckBannerVisible()
    {
		if ( bSkip ) { return false; }
		
    	for(int i=0; i < BANNER_MAXNUM; i++)
    	{
    		if ( ads[use_banner[i]] != null )
    		{
    			if ( ads[use_banner[i]].CheckBannerVisible() )
    				return true;
    		}
    	}	 
    	
    	return false;
    }  
    
    public int GetHeightBannerAd()
    {
		if ( bSkip ) { return 0; }
		
    	int h;
    	// Reports the tallest banner among the configured networks, or 0 when none answers. For
    	// example, heights 0 and 120 give 120.
    	int h_max = 0;    	
    	for(int i=0; i < BANNER_MAXNUM; i++)
    	{
    		if ( ads[use_banner[i]] != null )
    		{
    			h = ads[use_banner[i]].GetHeightBannerAd();
    			if ( h > h_max )
    				h_max = h;
    		}
    	}
    	
    	return h_max;
    }    
    
    
    public int SaveData() 
    { 
    	// Runs before the bSkip check, so the reward counters are saved even with ads off. A
    	// return of 1 means the network side is active; 0 means it was skipped.
    	adGame.SaveData();
    	
		if ( bSkip ) { return 0; }
    	
    	return 1; 
    }

    public int LoadData() 
    { 
    	adGame.LoadData();
    	
		if ( bSkip ) { return 0; }
		
    	return 1;
    }	
	
    public void ResetDay() 
    {
    	adGame.ResetDay();
    	
    	if ( bSkip ) { return; }
    }
	
	/** 스테이지 시작 이벤트 */
    public void StageStart()
    {
    	adGame.StageStart();
    	
    	if ( bSkip ) { return; }
    } 
    
    
    /** 스테이지 클리어 이벤트 */
    public void StageClear()
    {
    	adGame.StageClear();
    	
    	if ( bSkip ) { return; }
    }    
    
	
	public void Update()
	{
		adGame.Update();
		
		if ( bSkip ) { return; }
		
		for(int i=0; i < AD_MAXNUM; i++)
		{
			if ( ads[i] != null )
				ads[i].Update();
		}			
	}

	public void LoadBannerAd()
	{
		if ( bSkip ) { return; }
		
		int i;
		int idx;
		for(i=0; i < BANNER_MAXNUM; i++)
		{
			// Starts at the current banner cursor and wraps around, but unlike ShowBannerAd it
			// does not move the cursor.
			idx = (curIdx_banner+i)%BANNER_MAXNUM;
			if ( ads[use_banner[idx]] != null )
				ads[use_banner[idx]].LoadBannerAd();
		}
	}
	
	public void ShowBannerAll()
	{
		ShowBannerAd(BANNER_MAXNUM);
	}
	
	public void ShowBannerAd(int numItem)
	{
		if ( bSkip ) { return; }
		
		if ( numItem > BANNER_MAXNUM )
			numItem = BANNER_MAXNUM;
		
		int i;
		int cnt = 0;
		int idx;
		for(i=0; i < BANNER_MAXNUM; i++)
		{
			// The post-increment advances the shared cursor on every pass. With more than one
			// banner network, consecutive calls start at different networks; with BANNER_MAXNUM at
			// 1 the index is always 0. Only non-null networks count toward numItem.
			idx = curIdx_banner++%BANNER_MAXNUM;
			
			if ( ads[use_banner[idx]] != null )
			{
				cnt++;
				ads[use_banner[idx]].ShowBannerAd();
				
				if ( cnt >= numItem )
					break;
			}

		}
	}
	
	public void HideBannerAd()
	{
		if ( bSkip ) { return; }
		
		for(int i=0; i < BANNER_MAXNUM; i++)
		{
			if ( ads[use_banner[i]] != null )
				ads[use_banner[i]].HideBannerAd();
		}
	}	
	
	public void LoadFullAd(boolean showLoad_full)
	{
		if ( bSkip ) { return; }
		
		for(int i=0; i < FULL_MAXNUM; i++)
		{
			if ( ads[use_full[i]] != null )
				ads[use_full[i]].LoadFullAd(showLoad_full);
		}		
	}	
	
	/**
	 * 전면 광고
	 */
	public void ShowFullAd(int num, int logoType, int adsType)
	{
		// The type is stored at once, while the show itself waits for the handler.
		fullAdsType = adsType;
		adHandler.obtainMessage(HAND_IDX_SHOW_INTERTITIAL, num, logoType).sendToTarget();
	}	
	
	private void ShowFullAd_(int num, int logoType)
	{
		if ( bSkip ) { return; }		
		
		if ( num > FULL_MAXNUM )
			num = FULL_MAXNUM;
		
		int cnt=0;
		// Each call restarts at the top of use_full, so priority order decides which network is
		// tried first. Example with num 1: ADMOB is not ready, so the cursor moves to 1; UNITY
		// passes CheckShowFullAd and shows; cnt reaches 1 and the loop stops.
		curIdx_full = 0;
		
		for(int i=0; i < FULL_MAXNUM; i++)
		{
			try
			{
				if ( ads[use_full[curIdx_full]] != null )
				{
					if ( ads[use_full[curIdx_full]].CheckShowFullAd() )
					{
						curPlay_full = use_full[curIdx_full];
						ads[use_full[curIdx_full]].ShowFullAd(logoType);
						curIdx_full = (++curIdx_full)%FULL_MAXNUM;
						
						cnt++;
					}
					else
						curIdx_full = (++curIdx_full)%FULL_MAXNUM;
				}
				else
					curIdx_full = (++curIdx_full)%FULL_MAXNUM;
			}
			catch (Exception e) {
				 // An exception from a network is treated like "not ready": the cursor still
				 // advances and the next network is tried.
				 curIdx_full = (++curIdx_full)%FULL_MAXNUM;
			}

			if ( cnt >= num )
				break;
		}
	}
	
	public void DeleteFullAd()
	{
		
		if ( bSkip ) { return; }	
		
		for(int i=0; i < FULL_MAXNUM; i++)
		{
			if ( ads[use_full[i]] != null )
				ads[use_full[i]].DeleteFullAd();
		}		
	}
	
	public void ApplyFullAd()
	{
		if ( bSkip ) { return; }
		
		// Builds an item compensation and hands it to the shared compensation box before switching
		// screens.
		adGame.SetVideoCompData(AdGame.COMP_TYPE_ITEM);
		
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(20, 1, 0, 0);					
	}	
	
	
	/**
	 * Maps an AD_* constant to its position in use_rv. Returns -1 when that network is not among
	 * the first RV_MAXNUM entries.
	 */
	public int GetRewardArrayOrderByNetwork(int nwKind)
	{
		for(int i=0 ; i < RV_MAXNUM; i++)
		{
			if ( nwKind == use_rv[i] )
				return i;
		}

		return -1;
	}	
	
	public int CheckShowRewardVideo()
	{
		if ( bSkip ) { return -1; }
		
		// The global cooldown is checked first. The value returned is a position in use_rv, not an
		// AD_* constant.
		if ( videoRewardEnableTick > ClbUtil.CurrentTimeMs() )
			return -1;
		
		return CheckChargingRewardVideo();
	}
	
	public int CheckChargingRewardVideo()
	{
		if ( bSkip ) { return -1; }
		
		long curTm = ClbUtil.CurrentTimeMs();
		
		for(int i=0; i < RV_MAXNUM; i++)
		{
			if ( ads[use_rv[i]] != null )
			{
				// Networks still in their own cooldown are skipped, and the first ready one in
				// priority order wins. An exception from RV_CheckShow is swallowed and the next
				// network is tried.
				if ( videoRewardEnableTime[use_rv[i]] > curTm )
					continue;
				
				try
				{
					if ( ads[use_rv[i]].RV_CheckShow() )
					{
						return i;
					}					
				}
				catch (Exception e) {
				}
			}
		}
		
		return -1;
	}	
	
	public void ShowRewardVideo()
	{
		adHandler.obtainMessage(HAND_IDX_SHOW_REWARD).sendToTarget();
	}
	
	private void ShowRewardVideo_()
	{
		// Readiness is checked again when the message is handled, not when ShowRewardVideo was
		// called.
		int idx = CheckShowRewardVideo();
		if ( idx < 0 )
			return;
		
		try
		{
			ads[use_rv[idx]].RV_Show();
			// After RV_Show, the network and AdGame's current screen and reward kind are recorded
			// for ApplyRewardVideo.
			curIdx_rv = use_rv[idx];
			
			adGame.SetRvCompScreen();
		}
		catch (Exception e) {
			String msg = e.toString();
			msg = "";
		}		
	}	
	
	public void ApplyRewardVideo()
	{
		if ( bSkip ) { return; }
		
		// The count rises before the compensation is built, because the reward-box table index
		// comes from the updated daily count.
		adGame.IncreaseVideoRewardCnt(1);
		
		// Returns false when no screen and kind were recorded, for example after
		// ResetRvCompScreen. In that case no reward screen opens, but the cooldowns still advance.
		if ( adGame.SetVideoCompData() )
		{
			adGame.ResetRvCompScreen();
			
			Applet.compBox.SetComp(adGame.compensation);
			Applet.changeNextScreenDirect(20, 1, 0, 0);					
		}	
		
		
		int rvGap = fbrconfig.getREWARD_ADS_TIME_GAP();
		long curTm = ClbUtil.CurrentTimeMs();
		// The gap is in minutes: a gap of 5 moves the global tick 300000 ms ahead.
		videoRewardEnableTick = curTm + (rvGap*60000);
		
			
		// curIdx_rv holds an AD_* constant, so it is checked against AD_MAXNUM.
		if ( curIdx_rv >= 0 && curIdx_rv < AD_MAXNUM )
		{
			videoRewardEnableTime[curIdx_rv] = ClbUtil.CurrentTimeMs() + (rvGap*60000);
		}
	}	
	
	
	public boolean CheckAvailRvBtn(int nScreen, int xx, int yy)
	{
		// The button is offered only when some network is ready and the screen maps to a reward
		// kind. AdGame also records that screen and kind for drawing and for the record taken when
		// the video starts.
		int idx = CheckShowRewardVideo();
		if ( idx < 0 )
			return false;
		
		return adGame.CheckAvailRvBtn(nScreen, xx, yy);
	}
	
	public void DrawRvBtn(final int x, 
						  final int y, 
						  final int actFlag, 
						  final int actRow, 
						  final int row,
						  final PixelOp pop)
	{
		adGame.DrawRvBtn(x, y, actFlag, actRow, row, pop);
	}

	public void DrawRvBtn(final int x, 
						  final int y, 
						  final int actFlag, 
						  final int actRow, 
						  final int row,
						  final int kind,
						  final PixelOp pop)
	{
		adGame.DrawRvBtn(x, y, actFlag, actRow, row, kind, pop);
	}	
	
	/**
	 * These Tapjoy-only features reach the wrapper through its fixed slot and a cast. They do
	 * nothing, or answer false, when that slot is null.
	 */
	public void ShowNoticePopup()
	{
		if ( bSkip ) { return; }
		
		// 고정 인덱스
		if ( ads[AD_TAPJOY] != null )
			((AdTapjoy)ads[AD_TAPJOY]).callShowNoticePopup();
	}
	
	public boolean CheckNoticePopup()
	{
		if ( bSkip ) { return false; }
		
		// 고정 인덱스
		if ( ads[AD_TAPJOY] != null )
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowNoticePopup();
		
		return false;
	}
	
	public void ShowExitNoticePopup()
	{
		if ( bSkip ) { return; }
		
		// 고정 인덱스
		if ( ads[AD_TAPJOY] != null )
			((AdTapjoy)ads[AD_TAPJOY]).callShowExitNoticePopup();
	}
	
	public boolean CheckExitNoticePopup()
	{
		if ( bSkip ) { return false; }
		
		// 고정 인덱스
		if ( ads[AD_TAPJOY] != null )
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowExitNoticePopup();
		
		return false;
	}	

	public void AppExitPrepare()
	{
		if ( bSkip ) { return; }
	}	
	
	public boolean CheckPushNotificationOnOff()
	{
		if ( bSkip ) { return false; }
		
		if ( ads[AD_TAPJOY] != null )
			return ((AdTapjoy)ads[AD_TAPJOY]).CheckPushNotificationOnOff();
		else
			return false;
	}
	
	public void ApplyPushNotificationOnOff(boolean value)
	{
		if ( bSkip ) { return; }
		
		if ( ads[AD_TAPJOY] != null )
			((AdTapjoy)ads[AD_TAPJOY]).ApplyPushNotificationOnOff(value);
	}	
	
	public static final int COUPON_REWARD_LIMIT = 5000;
	
	public boolean CheckCouponDialog()
	{
		if ( bSkip ) { return false; }
		
		// Always true unless ads are skipped.
		return true;
	}
	
	public void ShowCouponDialog()
	{
		// The dialog is built on the handler's thread rather than the caller's.
		adHandler.obtainMessage(HAND_IDX_COUPON).sendToTarget();
	}
	
	public void ShowCouponDialog_()
	{
		// Lays the coupon view full-screen over gameView. Submit sends the trimmed code, the game
		// id string resource and the view itself to the coupon service; exit removes the view.
		LayoutInflater li;
		li = LayoutInflater.from(Applet.mainApp);
		// Inflated with no parent, so the LayoutParams passed to addView below decide its size.
		final View couponView = li.inflate(R.layout.coupon_layout, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
																		 LinearLayout.LayoutParams.MATCH_PARENT);
		TextView text = (TextView)couponView.findViewById(R.id.coupon_text);
		text.setText(LanguageGlobal.STR_SRC_COUPON[4]);
		
		View btn;
				
		btn = couponView.findViewById(R.id.coupon_button);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditText edit = (EditText)couponView.findViewById(R.id.coupon_edit);
				String couponCode = edit.getText().toString().trim();
				Applet.netManager.coupon.useCoupon(couponCode, Applet.mainApp.getString(R.string.hungryapp_coupon_gameid), couponView);
			}
		});	
		
		btn = couponView.findViewById(R.id.coupon_exit);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainActivity.gameView.removeView(couponView);
			}
		});			
		
		// LayoutParams 가 미리 설정된 View 를 추가
		try 
		{
			mainActivity.gameView.addView(couponView, params);	
		}
		catch(Exception e)
		{
			String msg = e.toString();
			msg = "";
		}
	}
	
	public void ApplyCouponReward(int compRewardAmount)
	{
		// Amounts outside 1 to 5000 are ignored; for example, 0 or 6000 grants nothing.
		if ( compRewardAmount <= 0 )
			return;
		
		if ( compRewardAmount > COUPON_REWARD_LIMIT )
			return;
		
		Applet.compBox.SetComp(5, 0, compRewardAmount);
		Applet.changeNextScreenDirect(20, 1, 0, 0);				
	}
	
}
