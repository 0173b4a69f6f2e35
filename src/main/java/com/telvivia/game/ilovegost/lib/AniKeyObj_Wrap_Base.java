/*
 * Bare part group with count, part list and flip; kind 0.
 */
package com.telvivia.game.ilovegost.lib;

public class AniKeyObj_Wrap_Base extends AniKeyObj_Base
{
	public byte 		partListCount;		//部件数量
	public AniKeyObj_Base[]			partList;			//部件列表
	public byte			flip;				//翻转
	
	public AniKeyObj_Wrap_Base(){
		obj_kind=0;
	}

}
