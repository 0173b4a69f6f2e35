/*
 * Creates a scalar animation list with every node allocated, count stored as a byte.
 */
package com.telvivia.game.ilovegost.lib;

public class AniList_Scalar extends AniList{
	
	public AniList_Scalar(int _listCount)
	{
		list = new AniBase_Scalar[_listCount];
		for(int i=0;i<_listCount;i++)
		{
			list[i]=new AniBase_Scalar();
		}
		listCount=(byte)_listCount;
	}
	
}
