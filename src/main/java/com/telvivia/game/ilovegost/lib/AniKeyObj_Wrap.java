/*
 * Groups part key objects under one shared flip, with a position list for sound and a scalar list
 * for flip; kind 22.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Wrap extends AniKeyObj {
	public byte 		partListCount;		//部件数量
	public AniKeyObj_Base[]			partList;			//部件列表
	public byte			flip;				//翻转
	//----------------------------------------
	public AniList_Pos		list_sound;
	
	public AniList_Scalar	list_flip;			//翻转列表

	public AniKeyObj_Wrap(){
		obj_kind=22;
	}

}
