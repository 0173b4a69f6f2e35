/*
 * Plain record of a clicked card: category, index, parameter and x, y.
 */
package com.telvivia.game.ilovegost.data;

public class CLICKCARD {

	public int cardCat;
	public int cardIdx;
	public int param;
	public int x, y;
	
}
