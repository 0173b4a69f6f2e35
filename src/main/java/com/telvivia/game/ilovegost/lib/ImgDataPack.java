package com.telvivia.game.ilovegost.lib;

import android.graphics.Bitmap;

/** 비트맵 스프라이트 시트 (img_kind 2) */
public class ImgDataPack extends myImage {
	public Bitmap[] imgs;
	public byte imgCnt;
	public short[] partData;	// 파트마다 x, y, 폭, 높이
	public int partCount;

	public ImgDataPack(int cropCnt) {
		partCount = cropCnt;
		// Four shorts per part: 3 parts give 12 entries, and part i starts at i << 2.
		partData = new short[cropCnt << 2];
	}
}
