/*
 * Simple-keyframe part group with flip and a sound position list; kind 9.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Wrap_Simp extends AniKeyObj_Simp {
	
	public byte 		partListCount;		//部件数量
	public AniKeyObj_Base[]			partList;			//部件列表
	public byte			flip;				//翻转
	//----------------------------------------
	public AniList_Pos		list_sound;			//声音列表
	
	public AniKeyObj_Wrap_Simp(){
		obj_kind=9;
	}


}
