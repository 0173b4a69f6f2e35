/*
 * Holds one table record: its hash, reference count and stored value.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbHashEntry 
{
	public int key;
	public int count;
	public Object data;
	
	public ClbHashEntry(int newkey, Object d) {
		count = 0;
		key = newkey;
		data = d;
	}

}
