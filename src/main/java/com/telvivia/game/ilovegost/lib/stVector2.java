/*
 * Integer 2D vector offering both instance and static forms of init and copy; the no-argument
 * constructor calls init, so it starts at zero.
 */
package com.telvivia.game.ilovegost.lib;

public class stVector2
{
	public int x, y;
	
	public stVector2(){
		init();
	}
	
	public stVector2(int _x, int _y){
		x = _x;
		y = _y;
	}
	
	public void init() {
		x = 0;
		y = 0;
	}
	
	public static void init(stVector2 data) {
		data.x = 0;
		data.y = 0;
	}
	
	public void copy(stVector2 src) {
		this.x = src.x;
		this.y = src.y;
	}
	
	/**
	 * ベクトルの複写
	 */
	public static void copy(stVector2 data, stVector2 src) {
		data.x = src.x;
		data.y = src.y;
	}
	
}
