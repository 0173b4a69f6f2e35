package com.telvivia.game.ilovegost.lib;

/** 단말기 색으로 변환된 팔레트 */
public class PaletteCvt {
	/**
	 * Holds one packed ARGB int per color.
	 */
	public int[] data_memid;	// ARGB
	public short colorNum;
}
