package com.telvivia.game.ilovegost.lib;

import android.graphics.Bitmap;

/** 비트맵 이미지 (img_kind 0, CreateImgOrigin 은 4) */
public class ImgData extends myImage {
	public Bitmap[] imgs;		// 디코딩된 이미지 (mode 비트에 없는 것은 null)
	/**
	 * A byte, so counts above 127 do not fit.
	 */
	public byte imgCnt;
	public short width, height;
}
