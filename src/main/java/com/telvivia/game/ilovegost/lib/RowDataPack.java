/*
 * Groups arrayCount RowData entries, all null until filled, with one palette list.
 */
package com.telvivia.game.ilovegost.lib;

/** 팔레트를 공유하는 RowData 묶음 (img_kind 3) */
public class RowDataPack extends myImage {
	public int arrayCount;
	public RowData[] rowData_array_mid2;
	public byte palCount;
	public PaletteCvt[] palCvt_mid2;

	public RowDataPack(int n) {
		arrayCount = n;
		rowData_array_mid2 = new RowData[n];
	}
}
