/*
 * Creates a position animation list with every node already allocated.
 */
package com.telvivia.game.ilovegost.lib;

public class AniList_Pos extends AniList{

	public AniList_Pos(int _listCount)
	{
		list = new AniBase_Pos[_listCount];
		for(int i=0;i<_listCount;i++)
		{
			list[i]=new AniBase_Pos();
		}
		listCount=(byte)_listCount;
	}
	
}
