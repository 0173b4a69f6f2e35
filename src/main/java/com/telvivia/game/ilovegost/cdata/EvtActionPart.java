/*
 * Holds one event action's settings: its kind, user, seven integer parameters, tick counters, run
 * state, a pause flag, tick limits, and fixed-size slots for animation containers and images. copy
 * overwrites every one of these fields from another instance.
 */
package com.telvivia.game.ilovegost.cdata;

import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.myImage;

public class EvtActionPart {

	/**
	 * These two sizes set the lengths of both slot arrays and bound the loops in copy.
	 */
	public static int EVEACT_ANI_MAXNUM			= 2;
	public static int EVEACT_IMG_MAXNUM			= 8;

	// 이벤트 종류
	public int mEventKind;
	public int mEventUser;
	public int mEventParam;
	public int mEventParam_2;
	public int mEventParam_3;
	public int mEventParam_4;
	public int mEventParam_5;
	public int mEventParam_6;
	public int mEventParam_7;
	public int mTick;
	public int mStackTick;
	
	public int runState;
	public boolean bGamePause;

	// 에니메이션 컨테이너
	public AniContainer[] aniContainer = new AniContainer[EVEACT_ANI_MAXNUM];

	public int maxTick;			// 최대 진행 틱
	public int skipOutTick;		// 이 틱이 지나면 스킵 가능하다.
	
	public myImage[] ppImg = new myImage[EVEACT_IMG_MAXNUM];
	
	/**
	 * Slots are copied by reference, so afterwards both parts point at the same AniContainer and
	 * myImage objects. This part keeps its own arrays, so later storing a new object into a slot
	 * of one part does not change the other.
	 */
	public void copy(EvtActionPart actionPart) {
		int i;
		mEventKind = actionPart.mEventKind;
		mEventUser = actionPart.mEventUser;
		mEventParam = actionPart.mEventParam;
		mEventParam_2 = actionPart.mEventParam_2;
		mEventParam_3 = actionPart.mEventParam_3;
		mEventParam_4 = actionPart.mEventParam_4;
		mEventParam_5 = actionPart.mEventParam_5;
		mEventParam_6 = actionPart.mEventParam_6;
		mEventParam_7 = actionPart.mEventParam_7;
		
		mTick = actionPart.mTick;
		mStackTick = actionPart.mStackTick;
		runState = actionPart.runState;
		bGamePause = actionPart.bGamePause;
		maxTick = actionPart.maxTick;
		skipOutTick = actionPart.skipOutTick;
		
		for(i=0 ; i<EVEACT_ANI_MAXNUM ; i++) {
			aniContainer[i] = actionPart.aniContainer[i];
		}
		for(i=0 ; i<EVEACT_IMG_MAXNUM ; i++) {
			ppImg[i] = actionPart.ppImg[i];
		}
	}

}
