/*
 * Holds four integer components w, x, y and z, with no behaviour of its own.
 */
package com.telvivia.game.ilovegost.lib;

public class stQuaternion
{
	public int w, x, y, z;
}
