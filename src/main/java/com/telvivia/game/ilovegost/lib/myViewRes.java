/*
 * Base for drawable resources, holding kind, id and last animation frame; constructors narrow
 * ints, so values beyond the short or byte range wrap.
 */
package com.telvivia.game.ilovegost.lib;

public class myViewRes {
	public byte res_kind; /* リソースの種別 */
	public short id; /* スプライト固有のID */
	public short end_frame; /* アニメ用の最終フレーム */
	
	public myViewRes() {
	}
	public myViewRes(int _id, int rk, int end) {
		id = (short)_id;
		res_kind = (byte)rk;
		end_frame = (short)end;
	}
	
	public myViewRes(int _id, int rk) {
		id = (short)_id;
		res_kind = (byte)rk;
		end_frame = 0;
	}
}
