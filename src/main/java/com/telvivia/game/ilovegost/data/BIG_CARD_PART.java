/*
 * Holds one card part's state as public int fields for view, start, destination and current
 * coordinates, tick, scale, index and flag values, plus an Object3d_Quad. copy overwrites this
 * record with another record's values.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.Object3d_Quad;

public class BIG_CARD_PART {
	public int mCount;
	public int mMaxTick;
	public int mView_x;
	public int mView_y;
	public int mStart_x;
	public int mStart_y;
	public int mDest_x;
	public int mDest_y;
	public int mCur_x;
	public int mCur_y;
	public int mCard_index;
	public int mBackLay_index;
	public int mEffect;
	public int mDelete;
	public int mCnt_index;
	public int mUser;
	public int mStartFlg;
	public int mScaleTick;
	public int mTemp;
	public int mCurScale;
	public int mIndex;
	public Object3d_Quad quadObj = new Object3d_Quad();

	/**
	 * Each int is copied by value, but quadObj is assigned by reference. After the call both
	 * records share one Object3d_Quad, and the quad this instance created is no longer held here.
	 */
	public void copy(BIG_CARD_PART temp) {
		mCount = temp.mCount;
		mMaxTick = temp.mMaxTick;
		mView_x = temp.mView_x;
		mView_y = temp.mView_y;
		mStart_x = temp.mStart_x;
		mStart_y = temp.mStart_y;
		mDest_x = temp.mDest_x;
		mDest_y = temp.mDest_y;
		mCur_x = temp.mCur_x;
		mCur_y = temp.mCur_y;
		mCard_index = temp.mCard_index;
		mBackLay_index = temp.mBackLay_index;
		mEffect = temp.mEffect;
		mDelete = temp.mDelete;
		mCnt_index = temp.mCnt_index;
		mUser = temp.mUser;
		mStartFlg = temp.mStartFlg;
		mScaleTick = temp.mScaleTick;
		mTemp = temp.mTemp;
		mCurScale = temp.mCurScale;
		mIndex = temp.mIndex;
		quadObj = temp.quadObj;

	}
}
