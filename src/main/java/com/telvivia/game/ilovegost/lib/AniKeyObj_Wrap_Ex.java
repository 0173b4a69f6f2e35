/*
 * Part group keyframe that adds sound, speech and script position lists to the flip list, and
 * keeps a script instance.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Wrap_Ex extends AniKeyObj
{
	public byte 		partListCount;		//部件数量
	public AniKeyObj_Base[]			partList;			//部件列表
	public byte			flip;				//翻转
	//----------------------------------------
	public AniList_Pos		list_sound;			//声音列表
	public AniList_Scalar	list_flip;			//翻转列表
	public AniList_Pos		list_speech;		//演讲列表
	public AniList_Pos		list_script;		//剧本列表

	public ScriptInstance	scriptInst;
	
	public AniKeyObj_Wrap_Ex(){
		obj_kind=23;
		// No script instance exists until one is attached later.
		scriptInst=null;
	}

}
