/*
 * Reads sizes, part counts, palettes and alpha data from an image resource. Each static helper
 * switches on img_kind and casts to the matching class, so img_kind must match the object's real
 * class. Kinds a helper does not handle return 0 or null.
 */
package com.telvivia.game.ilovegost.lib;

public class myImage extends myViewRes{
	public byte img_kind; /* 画像のフォーマット(0:ImgData 1:RowData 2:ImgDataPack 3:RowDataPack) */
	
	public static int getWidth_Image(myImage data, int idx) {
		if(data == null)
			return 0; /* とりあえず 0 にする */
		switch(data.img_kind) {
		case 0:
			// An out-of-range idx, or a null entry, falls back to imgs[0].
			return ((ImgData)(data)).imgs[(idx >= 0 && idx < ((ImgData)(data)).imgs.length && ((ImgData)(data)).imgs[idx] != null)
			                              ? idx : 0].getWidth();
		case 1:
			return ((RowData)(data)).width;
		case 3:
			{
				// idx must lie within the array; a null entry breaks out of the switch and returns
				// 0.
				RowData target = ((RowDataPack)(data)).rowData_array_mid2[idx];
				if(target != null)
					return target.width;
			}
			break;
		case 2:
			// partData holds four ints per part, with width at +2 and height at +3; e.g. idx 3
			// reads partData[14].
			return ((ImgDataPack)(data)).partData[(idx << 2) + 2]; /* 幅 */
		}
		return 0; /* とりあえず 0 にする */
	}
	
	public static int getHeight_Image(myImage data, int idx) {
		if(data == null)
			return 0; /* とりあえず 0 にする */
		switch(data.img_kind) {
		case 0:
			return ((ImgData)(data)).imgs[(idx >= 0 && idx < ((ImgData)(data)).imgs.length && ((ImgData)(data)).imgs[idx] != null)
			                              ? idx : 0].getHeight();
		case 1:
			return ((RowData)(data)).height;
		case 3:
			{
				RowData target = ((RowDataPack)(data)).rowData_array_mid2[idx];
				if(target != null)
					return target.height;
			}
			break;
		case 2:
			return ((ImgDataPack)(data)).partData[(idx << 2) + 3]; /* 高さ */
		}
		return 0; /* とりあえず 0 にする */
	}
	
	public static int getPartImgCount(myImage data) {
		// Only the pack kinds have parts; data must not be null, since it is read without a check.
		switch(data.img_kind) {
		case 3:
			return ((RowDataPack)(data)).arrayCount;
		case 2:
			return ((ImgDataPack)(data)).partCount;
		}
		return 0; /* とりあえず 0 にする */
	}
	
	public static int getPaletteCount(myImage data) {
		switch(data.img_kind) {
		case 3:
			return ((RowDataPack)(data)).palCount;
		case 1:
			return ((RowData)(data)).palCount;
		}
		return 0; /* とりあえず 0 にする */
	}
	
	/**
	 * 該当indexのパレット取得
	 * @param data
	 * @param idx
	 */
	public static int[] getPalette_cvt(myImage data, int idx) {
		// Returns null when the conversion table is missing or idx is at or past its end.
		switch(data.img_kind) {
		case 3:
			if(((RowDataPack)(data)).palCvt_mid2 == null)
				return null;
			if(idx >= ((RowDataPack)(data)).palCvt_mid2.length)
				return null;
			return ((RowDataPack)(data)).palCvt_mid2[idx].data_memid;
		case 1:
			if(((RowData)(data)).palCvt_mid2 == null)
				return null;
			if(idx >= ((RowData)(data)).palCvt_mid2.length)
				return null;
			return ((RowData)(data)).palCvt_mid2[idx].data_memid;
		}
		return null;
	}
	
	/**
	 * アルファチャンネルの要素数を取得
	 * @param data
	 */
	public static int getAlphaChannelCount(myImage data) {
		// For packs, only the first row's count is used; a null first row falls through to 0.
		switch(data.img_kind) {
		case 1:
			return ((RowData)(data)).alphaCount;
		case 3:
			if(((RowDataPack)(data)).rowData_array_mid2[0] != null)
				return ((RowDataPack)(data)).rowData_array_mid2[0].alphaCount; // とりあえず最初だけ
		}
		return 0; /* とりあえず 0 にする */
	}
	
	/**
	 * 特定の要素を取得
	 * @param data
	 */
	public static short[] getAlphaData(myImage data, int data_index, int idx) {
		// For RowData, data_index is ignored; -1 or an index at or past the end gives null.
		switch(data.img_kind) {
		case 1:
			if(((RowData)(data)).alphaCh_mid2 == null)
				return null;
			if(idx == -1 || idx >= ((RowData)(data)).alphaCh_mid2.length)
				return null;
			return ((RowData)(data)).alphaCh_mid2[idx];
		case 3:
			if(data_index == -1 || data_index >= ((RowDataPack)(data)).rowData_array_mid2.length)
				return null;
			
			if(((RowDataPack)(data)).rowData_array_mid2[data_index] == null)
				return null;
			if(((RowDataPack)(data)).rowData_array_mid2[data_index].alphaCh_mid2 == null)
				return null;
			if(idx == -1 || idx >= ((RowDataPack)(data)).rowData_array_mid2[data_index].alphaCh_mid2.length)
				return null;
			return ((RowDataPack)(data)).rowData_array_mid2[data_index].alphaCh_mid2[idx];
		}
		return null;
	}
	
}
