/*
 * Link to a whole animation pack; kind 0.
 */
package com.telvivia.game.ilovegost.lib;

public class AniPackLink extends AniLinkBase {
	public AniListPack aniListPack;	//动画包句柄
	
	public AniPackLink(){
		link_kind=0;
	}
}
