/*
 * Nine ints stored flat in one array, with static helpers that zero every element or copy all of
 * them from another matrix.
 */
package com.telvivia.game.ilovegost.lib;

public class stMatrix33
{
	
	public int mat[] = new int[9];
	
	public static void init(stMatrix33 data) {
		for(int kuuk = 0; kuuk < 9; kuuk++) {
			data.mat[kuuk] = 0;
		}
	}
	
	public static void copy(stMatrix33 dst, stMatrix33 src) {
		int[] srcMat = src.mat;
		for(int kuuk = 0; kuuk < 9; kuuk++) {
			dst.mat[kuuk] = srcMat[kuuk];
		}
	}
}
