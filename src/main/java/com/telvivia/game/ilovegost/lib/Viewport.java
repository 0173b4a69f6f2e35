/*
 * Keeps the viewport size and fixed-point camera distance factors derived from a field of view.
 * init stores the size, then computes the horizontal and vertical factors. The vertical one reads
 * width, so width must be set before setfov_virt runs.
 */
package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.cons;

public class Viewport {
	public stMatrix44 frustumMatrix; /* 射影行列 */
	public int view_vdf, view_hdf;
	public int view_vFov, view_hFov;
	
	int width;			/* ビューポートの横幅(px) */
	int height;			/* ビューポートの縦幅(px) */
	
	public Viewport() {
		frustumMatrix = new stMatrix44();
	}
	
	public void init(int screen_width, int screen_height) {
		width = screen_width;
		height = screen_height;
		view_hFov = ClbMath.FIELD_OF_VIEW;
		view_vFov = ClbMath.FIELD_OF_VIEW;
		setfov_horz(ClbMath.FIELD_OF_VIEW, screen_width);
		setfov_virt(ClbMath.FIELD_OF_VIEW, screen_height);
	}
	
	public void setfov_horz(int fov, int buff_width)
	{
		view_hdf = ComputeDistanceCamFactor(fov / 2, buff_width);
	}
	
	public void setfov_virt(int fov, int buff_height)
	{
		int hdf = ComputeDistanceCamFactor(fov / 2, buff_height);
		// width over buff_height in fixed point; view_vdf scales the height-based factor by this
		// ratio.
		int fixed_ar = cons.FIX(width) / buff_height;	/* アスペクト比 */
		view_vdf = cons.FIXMULT(fixed_ar, hdf);
	}
	
	/* fovとdr辺の長さから, dr側の焦点距離をビューポートのピクセルに倍率した数値を計算 */
	private int ComputeDistanceCamFactor(int fov, int dr)
	{
		int iFocalLength;
		/* カメラ座標系での{焦点距離、ドローエリア横幅}が、ビューポート上ではfovとDrawerAreaWidth の比率に拡大される */
		iFocalLength = cons.FIX(dr >> 1);
		// fov arrives as a half-angle; the table index is fov*3.141592/10 truncated, e.g. 30 gives
		// index 9.
		return cons.FIXDIV(iFocalLength, ClbMath.Tan[(int)((double)fov * 3.141592 / 10.0) ]);
	}
}
