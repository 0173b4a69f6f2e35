/*
 * Sixteen-int flat matrix, the type Viewport holds for its frustum; init zeroes it, and copy
 * overwrites every element from src.
 */
package com.telvivia.game.ilovegost.lib;

public class stMatrix44
{
	
	/**
	 * (0-3  4-7  8-11  12-15)
	 */
	public int mat[] = new int[16];
	
	public static void init(stMatrix44 data) {
		for(int kuuk = 0; kuuk < 16; kuuk++) {
			data.mat[kuuk] = 0;
		}
	}
	
	public static void copy(stMatrix44 dst, stMatrix44 src) {
		int[] srcMat = src.mat;
		for(int kuuk = 0; kuuk < 16; kuuk++) {
			dst.mat[kuuk] = srcMat[kuuk];
		}
	}
}
