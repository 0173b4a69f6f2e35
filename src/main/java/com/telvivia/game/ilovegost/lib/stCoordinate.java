/*
 * Plain integer u, v pair, with static helpers to zero one or copy another into it.
 */
package com.telvivia.game.ilovegost.lib;

public class stCoordinate
{
	public int	u, v;

	public static void init(stCoordinate data) {
		data.u = 0;
		data.v = 0;
	}

	/**
	 * 座標の複写
	 */
	public static void copy(stCoordinate dst, stCoordinate src) {
		dst.u = src.u;
		dst.v = src.v;
	}
}
