package com.telvivia.game.ilovegost.lib;

public class AniLinkBase {
	public short ani_offset;			//动画偏移量 
	public short time_start;			//链接开始时间
	public short time_len;				//链接宽度时间
	/**
	 * AniUnLink casts to the subclass that matches this value before it reads any identifying
	 * field.
	 */
	public byte link_kind;				//链接类型 0:动画包链接 1:自由动画列表链接 2:帧包链接

}
