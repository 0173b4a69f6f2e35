/*
 * Integer x, y point; the no-argument constructor starts at the origin.
 */
package com.telvivia.game.ilovegost.lib;

public class stPoint
{
	public int	x, y;

	public stPoint(){
		x = 0;
		y = 0;
	}
	
	public stPoint(int _x, int _y){
		x = _x;
		y = _y;
	}
}
