/*
 * Rectangular touch region with an anchor-based alignment and a return code. SetButton fills it in
 * and activates it, and reset deactivates it. CheckButton returns mRet when a point falls inside
 * the anchored rectangle and -1 otherwise or while inactive. Draw outlines an active button in
 * red.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.Graph;

public class TouchButton {

	public int mRet;
	public byte mActive;
	public byte mCheck;
	
	public int x;
	public int y;
	public int width;
	public int height;
	public int param_1;
	public int param_2;
	public int anc_x;
	public int anc_y;
	
	public TouchButton()
	{
		init();
	}
	public void init()
	{
		mActive = 0;
		mRet = 0;
		mCheck = 0;
		
		x = 0;
		y = 0;
		width = 0;
		height = 0;
		anc_x = 0;
		anc_y = 0;
	}
	public void copy( TouchButton r )
	{
		mRet = r.mRet;
		mActive = r.mActive;
		mCheck = r.mCheck;

		x = r.x;
		y = r.y;
		width = r.width;
		height = r.height;
		anc_x = r.anc_x;
		anc_y = r.anc_y;
		param_1 = r.param_1;
		param_2 = r.param_2;
	}
	public void reset()
	{
		mActive = 0;
	}
	/**
	 * Activates the button and clears mCheck; anchor_x and anchor_y are kept raw and applied later
	 * by Graph.MoveAnchor in CheckButton and by DrawRect in Draw.
	 */
	public void SetButton( int ret,  int _x,  int _y, int w, int h, int anchor_x, int anchor_y, int p1, int p2 )
	{
		mRet = ret;
		x = _x;
		y = _y;
		width = w;
		height = h;
		param_1 = p1;
		param_2 = p2;
		
		// Set Align
		anc_x = anchor_x;
		anc_y = anchor_y;
		
		mActive = 1;
		mCheck = 0;
	}
	public int CheckButton( int px, int py )
	{
		if( mActive == 0 ) return -1;
		
		// MoveAnchor leaves the anchored top-left corner in cons.wrapInt_x and cons.wrapInt_y, so
		// these must be read right after the call, before anything else changes them.
		Graph.MoveAnchor( x, y, width, height, anc_x, anc_y );
		int rx = cons.wrapInt_x;
		int ry = cons.wrapInt_y;
		
		// The hit rectangle spans from the anchored corner by width and height; a caller can't
		// tell a hit on a button whose mRet is -1 from a miss.
		if( true == ClbMath.Collision_rect2point( rx, ry, (rx + width), (ry + height), px, py) )
		{
			return mRet;
		}
		return -1;
	}
	public void Draw()
	{
		if( mActive == 0 ) return;
		Graph.SetColor( 0xFF0000 );
		Graph.DrawRect( x, y, width, height, anc_x, anc_y );
	}

	
	
	
	
}
