/*
 * Twelve-int flat matrix; init zeroes every element, and copy overwrites all twelve from src.
 */
package com.telvivia.game.ilovegost.lib;

public class stMatrix43
{
	
	public int mat[] = new int[12];
	
	public static void init(stMatrix43 data) {
		for(int kuuk = 0; kuuk < 12; kuuk++) {
			data.mat[kuuk] = 0;
		}
	}
	
	public static void copy(stMatrix43 dst, stMatrix43 src) {
		int[] srcMat = src.mat;
		for(int kuuk = 0; kuuk < 12; kuuk++) {
			dst.mat[kuuk] = srcMat[kuuk];
		}
	}
}
