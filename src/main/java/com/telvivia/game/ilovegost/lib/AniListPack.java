/*
 * Numbered group of animation lists.
 */
package com.telvivia.game.ilovegost.lib;

public class AniListPack {

	public short id;					//动画列表包ID号
	public byte listCount;				//包中动画数量
	public AniList[] aniList;			//动画列表数组
}
