/*
 * Creates a vector animation list with every node allocated, count stored as a byte.
 */
package com.telvivia.game.ilovegost.lib;

public class AniList_Vector extends AniList{
	
	public AniList_Vector(int _listCount)
	{
		list = new AniBase_Vector[_listCount];
		for(int i=0;i<_listCount;i++)
		{
			list[i]=new AniBase_Vector();
		}
		listCount=(byte)_listCount;
	}
	
}
