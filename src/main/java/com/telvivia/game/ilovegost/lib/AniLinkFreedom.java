/*
 * Link to one animation list; kind 1, with an attribute byte.
 */
package com.telvivia.game.ilovegost.lib;

public class AniLinkFreedom extends AniLinkBase {
	
	public AniList		aniSrc;		//动画源
	public byte 		attr;		//属性
	
	public AniLinkFreedom(){
		link_kind=1;
	}

}
