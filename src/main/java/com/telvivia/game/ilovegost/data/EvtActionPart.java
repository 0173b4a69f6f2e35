/*
 * Holds one event's kind, user, three params, tick counters, run state and pause flag, along with
 * five image slots and two animation containers. copy makes this record match another.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.myImage;

public class EvtActionPart {
	public int mEventKind;
	public int mEventUser;
	public int mEventParam;
	public int mEventParam_2;
	public int mEventParam_3;
	public int mTick;
	public int runState;
	public myImage[] ppImg = new myImage[5];
	public AniContainer[] aniContainer = new AniContainer[2];
	public boolean bGamePause;
	public int maxTick;
	public int skipOutTick;

	public void copy(EvtActionPart source) {
		this.mEventKind = source.mEventKind;
		this.mEventUser = source.mEventUser;
		this.mEventParam = source.mEventParam;
		this.mEventParam_2 = source.mEventParam_2;
		this.mEventParam_3 = source.mEventParam_3;
		this.mTick = source.mTick;
		this.runState = source.runState;
		this.bGamePause = source.bGamePause;
		this.maxTick = source.maxTick;
		this.skipOutTick = source.skipOutTick;

		// Scalars are copied by value, but the slots receive the source's references. Both records
		// then point at the same myImage and AniContainer objects while keeping their own arrays.
		this.aniContainer[0] = source.aniContainer[0];
		this.aniContainer[1] = source.aniContainer[1];
		for (int i = 0; i < 5; i++) {
			this.ppImg[i] = source.ppImg[i];
		}
	}
}
