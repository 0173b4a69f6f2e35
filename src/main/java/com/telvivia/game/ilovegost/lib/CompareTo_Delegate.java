/*
 * Lets a comparison of two objects that returns an int be passed around as an object.
 */
package com.telvivia.game.ilovegost.lib;

public interface CompareTo_Delegate
{
	public int compareTo(Object a, Object b);
}
