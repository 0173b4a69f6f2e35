/*
 * Counts the reward videos the player has watched, both in total and toward a daily bonus cycle,
 * and turns a reward kind into the M_Compensation that AdControl shows. Control passes through
 * CheckAvailRvBtn, which records the button's screen and kind, then SetRvCompScreen when a video
 * starts, then IncreaseVideoRewardCnt and SetVideoCompData on reward, then ResetRvCompScreen. Both
 * counters are stored packed through PackValueCipher with Applet.testValue, so they must only be
 * read and written through their Get and Set methods.
 */
package com.telvivia.game.ilovegost.ads;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.data.View_RewardBox;
import com.telvivia.game.ilovegost.data.M_Compensation;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

public class AdGame {
	public static final int RV_SCREEN_NONE       = 0;
	public static final int RV_SCREEN_REWARD_BOX	 = 1;
	public static final int RV_SCREEN_ITEM        = 2;
	public static final int RV_SCREEN_MAX 		  = 3;

	public static final int COMP_TYPE_REWARD_BOX = 0;
	public static final int COMP_TYPE_ITEM 	   = 1;
	public static final int COMP_TYPE_MAX 	   = 2;	
	
	public static final int VIDEO_DAY_BONUS_CNT = 20;
	
	private int videoRewardTotalCnt;						// 모든 보상 합산 카운트
	private int videoDayRewardCnt;						// 박스 광고 보상 카운트
	
	public static final short[] compCnt = {				// 광고 아이템 보상 카운트
		1, 1,
	};		
	
	
	public int curCompKind;					// 광고에서 사용하는 보상(보상박스, 아이템 등)
	public int curScreen;					// 광고에서 사용하는 스크린
	/**
	 * Copy of curCompKind taken by SetRvCompScreen; set to -1 by ResetRvCompScreen.
	 */
	public int applyCompKind;		
	public int applyScreen;					
	
	public int limit_stagePlayCnt;
	
	public M_Compensation compensation = new M_Compensation();	
	
	public void Initialize()
	{
		SetVideoRewardTotalCnt(0);
		SetVideoDayRewardCnt(0);
	}
	
	public void Init()
	{
		// -1 means no screen or kind is selected, so the DrawRvBtn overload without a kind draws
		// nothing until CheckAvailRvBtn runs.
		curScreen = -1;
		curCompKind = -1;
		limit_stagePlayCnt = 0;
	}
	
	
	
	public void IncreaseVideoRewardCnt(int add)
	{
		AddVideoRewardTotalCnt(add);
		
		// The daily count grows only for the reward-box kind, judged by curCompKind rather than by
		// the recorded copy.
		if ( curCompKind == COMP_TYPE_REWARD_BOX )
			AddVideoDayRewardCnt(add);			
		
		Applet.SaveFile(8, 0, 0);	
	}	
	
	
    public void SaveData()
    {
    	// Written in the stored packed form. LoadData must read in the same order: total, then
    	// daily.
    	ClbRms.writeInt(videoRewardTotalCnt);
		ClbRms.writeInt(videoDayRewardCnt);   
    }

    public void LoadData()
    {
       	videoRewardTotalCnt		= ClbRms.readInt();
		videoDayRewardCnt		= ClbRms.readInt();  
    }    
    
	public boolean SetVideoCompData()
	{
		if ( applyCompKind < 0 || applyCompKind >= COMP_TYPE_MAX )
			return false;
		
		if ( applyScreen < 0 || applyScreen >= RV_SCREEN_MAX )
			return false;
		
		return SetVideoCompData(applyCompKind);
	}
	
	public boolean SetVideoCompData(int compKind)
	{
		if ( compKind < 0 || compKind >= COMP_TYPE_MAX )
			return false;
		
		switch (compKind) {
		case COMP_TYPE_REWARD_BOX: {
			// Each reward uses three consecutive table entries. A daily count of 1 gives entries 0
			// to 2, 20 gives 57 to 59, and 21 wraps back to 0 to 2.
			int comIdx = (GetVideoDayRewardCnt()-1)%VIDEO_DAY_BONUS_CNT;
			compensation.Set(View_RewardBox.compensationVideo[comIdx*3], 
					 View_RewardBox.compensationVideo[comIdx*3+1],
					 View_RewardBox.compensationVideo[comIdx*3+2]);
		}			
			break;
		case COMP_TYPE_ITEM:
			// compCnt is indexed by compKind, so items use its second entry.
			compensation.Set(1, ClbUtil.Rand(8), compCnt[compKind]);			
			break;
		}
		
		return true;	
	}	
	
	
	public void SetRvCompScreen()
	{
		applyCompKind = curCompKind;
		applyScreen = curScreen;
	}	
	
	
	public void ResetRvCompScreen()
	{		
		// When the daily count reaches 20 it restarts at 0. Clearing the record makes the
		// no-argument SetVideoCompData return false until the next SetRvCompScreen.
		if ( GetVideoDayRewardCnt() >= VIDEO_DAY_BONUS_CNT )
			SetVideoDayRewardCnt(0);
		
		applyScreen = -1;
		applyCompKind = -1;
	}
	
	public boolean CheckPlay_StagePlay()
	{
		// Returns true once the count reaches 3 and resets it, so the next true needs three more
		// counts.
		if ( limit_stagePlayCnt >= 3 )
		{
			limit_stagePlayCnt = 0;
			return true;
		}
		else
			return false;
	}
	
	public boolean CheckAvailRvBtn(int nScreen, int xx, int yy)
	{
		curCompKind = -1;
		curScreen = nScreen;
		
		switch (nScreen) 
		{
		case RV_SCREEN_REWARD_BOX: 	curCompKind = COMP_TYPE_REWARD_BOX; return true;
		case RV_SCREEN_ITEM: curCompKind = COMP_TYPE_ITEM; return true;
		default:
			return false;
		}
	}	

	
	public void DrawRvBtn(final int x, 
						  final int y, 
						  final int actFlag, 
						  final int actRow, 
						  final int row,
						  final PixelOp pop)
	{
		DrawRvBtn(x, y, actFlag, actRow, row, curCompKind, pop);
	}

	public void DrawRvBtn(final int x, 
						  final int y, 
						  final int actFlag, 
						  final int actRow, 
						  final int row,
						  final int kind,
						  final PixelOp pop)
	{
		int DRAW_EXT = 0;
		// While the matching button is pressed, move_tick is negative and is doubled into a y
		// offset. For example, move_tick -2 draws the button 4 pixels higher.
		if ( Applet.move_tick < 0 && Applet.moveValue == actFlag && actRow == row )
		{
			DRAW_EXT = (Applet.move_tick<<1);
		}			
		
		int proc = 0, cnt = 1;
		int spriteType = 0;
					

		// 알 수 없는 종류는 그리지 않는다
		switch ( kind )
		{
		case COMP_TYPE_REWARD_BOX:
	        proc = 0;
	        cnt = 1;    	        	 	        
	        spriteType = 0;
	        break;
		case COMP_TYPE_ITEM:
	        proc = 0;
	        cnt = 1;    	        	 	        
	        spriteType = 0;
	        break;			
		default:
			return;
		}
		
		Graph.DrawImage(Applet.imgBtnReward, 
				x, y + DRAW_EXT, 
				0, 						// srcIdx 
				1, 						// maxFrame 
				proc, 
				cnt, 
				1,     
				spriteType, 
				pop);    	
	}	
	

	
	public int GetVideoRewardTotalCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoRewardTotalCnt);
	};

	public void SetVideoRewardTotalCnt(int val){
		this.videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, val);;
	}

	public void AddVideoRewardTotalCnt(int val){		
		// The field holds a packed value, so adding goes through Get and Set rather than raw
		// arithmetic.
		SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + val);
	}

	public int GetVideoDayRewardCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoDayRewardCnt);
	};

	public void SetVideoDayRewardCnt(int val){
		this.videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, val);;
	}

	public void AddVideoDayRewardCnt(int val){		
		SetVideoDayRewardCnt(GetVideoDayRewardCnt() + val);
	}

	public void ResetDay()
	{
		// videoDayRewardCnt 처리는 리워드 및 리셋 바로전에 한다.
	}
	
	/** 스테이지 시작 이벤트 */
    public void StageStart()
    {
    } 
    
    
    /** 스테이지 클리어 이벤트 */
    public void StageClear()
    {
    }    
    
	
	public void Update()
	{
	}
}
