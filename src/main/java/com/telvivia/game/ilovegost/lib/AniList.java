package com.telvivia.game.ilovegost.lib;

public class AniList {

	public byte endState;			//动作结束状态
	public byte endDelayTime;		//动作结束延迟时间
	public byte aniKind;			//动画类型
	/**
	 * Subclass constructors narrow their size to this byte, so 200 entries would read as -56.
	 */
	public byte listCount;			//节点列表大小
	public  AniBase[] list;		//节点列表
	
}
