/*
 * Supplies the integer hash for a key and the cleanup run when an entry is deleted.
 */
package com.telvivia.game.ilovegost.lib;

public interface ClbHash_Delegate 
{
	public int  HASH_FUNC(Object data);
	public void HASH_DELETE(Object data, ClbHash hashtable);
}
