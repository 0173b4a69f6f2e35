/*
 * Holds one set of deformation values: rotation, horizontal and vertical perspective, shear, flip,
 * percentage scale and anchors, with deform marking whether any was set. set changes one value
 * chosen by its modifier constant, init restores the defaults and copy takes every value from
 * another instance.
 */
package com.telvivia.game.ilovegost.lib;

public class Deform_RSP
{
	private static final int M_DEFORM_ROTATE = 1;
	private static final int M_DEFORM_SHEAR_X = 2;
	private static final int M_DEFORM_SHEAR_Y = 4;
	private static final int M_DEFORM_PERSPECT_H = 8;
	private static final int M_DEFORM_PERSPECT_V = 16;
	private static final int M_DEFORM_SCALE_X = 32;
	private static final int M_DEFORM_SCALE_Y = 64;
	private static final int M_DEFORM_FLIP = 128;
	private static final int M_DEFORM_ANCHOR_X = 256;
	private static final int M_DEFORM_ANCHOR_Y = 512;

	public short	deform; 
						//0 = not set
						//1 = set

	//rotate
	public int		rotate;

	//perspect
	public int		perspect_h;
	public int		perspect_v;

	//shear
	public int		shear_x;
	public int		shear_y;

	//flip
	public byte		flip;

	//scale
	public int		scale_x = 100; //100 : default
	public int		scale_y = 100; //100 : default
	public short	anchor_x; 
	public short	anchor_y;
	
	public void init()
	{
		deform = 0;

		rotate = 0;

		perspect_v = 0;
		perspect_h = 0;

		shear_y = 0;
		shear_x = 0;

		flip = 0;
		
		scale_x = 100;
		scale_y = 100;
			
		// init sets both anchors to 1, while the fields themselves start at 0.
		anchor_x = 1;
		anchor_y = 1;
	}
	

	//modifier macro
	public void set(int modfier, int val)
	{
		// The modifier is matched by equality, so combined bits such as 3 match no branch yet
		// still reach deform = 1. Neutral values (0, or 100 for scale) return early without
		// marking deform, so set cannot put a value back to neutral; init does. Example: set(32,
		// 150) makes scale_x 150 and deform 1, while set(32, 100) changes nothing.
		if(modfier == M_DEFORM_ROTATE)
		{
			if(val == 0) return;
			rotate = val;
		}
		else if(modfier == M_DEFORM_PERSPECT_H)
		{
			if(val == 0) return;
			perspect_h = val;
		}
		else if(modfier == M_DEFORM_PERSPECT_V)
		{
			if(val == 0) return;
			perspect_v = val;
		}
		else if(modfier == M_DEFORM_SHEAR_X)
		{
			if(val == 0) return;
			shear_x = val;
		}
		else if(modfier == M_DEFORM_SHEAR_Y)
		{
			if(val == 0) return;
			shear_y = val;
		}
		else if(modfier == M_DEFORM_FLIP)
		{
			if(val == 0) return;
			flip = (byte)val;
		}
		else if(modfier == M_DEFORM_SCALE_X)
		{
			if(val == 100) return; //100 is scale 1:1
			scale_x = val;
		}
		else if(modfier == M_DEFORM_SCALE_Y)
		{
			if(val == 100) return; //100 is scale 1:1
			scale_y = val;
		}
		else if(modfier == M_DEFORM_ANCHOR_X)
		{
			anchor_x = (short)val;
		}
		else if(modfier == M_DEFORM_ANCHOR_Y)
		{
			anchor_y = (short)val;
		}
		
		deform = 1;
	}

	public void copy(Deform_RSP rsp)
	{
		deform = rsp.deform;

		rotate = rsp.rotate;

		perspect_h = rsp.perspect_h;
		perspect_v = rsp.perspect_v;

		shear_x = rsp.shear_x;
		shear_y = rsp.shear_y;

		flip = rsp.flip;
		
		scale_x = rsp.scale_x;
		scale_y = rsp.scale_y;
			
		anchor_x = rsp.anchor_x;
		anchor_y = rsp.anchor_y;
	}

}
