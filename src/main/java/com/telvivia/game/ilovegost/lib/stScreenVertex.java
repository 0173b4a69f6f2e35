/*
 * Screen-space integer x, y position, with static helpers that zero it or copy another vertex into
 * it.
 */
package com.telvivia.game.ilovegost.lib;

/**
 * 画面座標系
 */
public class stScreenVertex
{
	public int x;			/* 描画に必要な情報以外は排除 */
	public int y;
	
	public static void init(stScreenVertex data) {
		data.x = 0;
		data.y = 0;
	}
	
	/**
	 * 画面描画用座標の複写
	 */
	public static void copy(stScreenVertex data, stScreenVertex src) {
		data.x = src.x;
		data.y = src.y;
	}
	
}
