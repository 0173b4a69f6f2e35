/*
 * A mutable integer vector. The no-argument constructor and both init forms zero it or set it in
 * place. The static init zeroes another vector, and copy copies src's three fields into data.
 */
package com.telvivia.game.ilovegost.lib;

public class stVector3
{
	public int x, y, z;

	public stVector3(){
		init();
	}

	public stVector3(int _x, int _y, int _z){
		x = _x;
		y = _y;
		z = _z;
	}

	public void init() {
		x = 0;
		y = 0;
		z = 0;
	}

	public void init(int _x, int _y, int _z) {
		x = _x;
		y = _y;
		z = _z;
	}

	public static void init(stVector3 data) {
		data.x = 0;
		data.y = 0;
		data.z = 0;
	}

	/**
	 * ベクトルの複写
	 */
	public static void copy(stVector3 data, stVector3 src) {
		data.x = src.x;
		data.y = src.y;
		data.z = src.z;
	}
}
