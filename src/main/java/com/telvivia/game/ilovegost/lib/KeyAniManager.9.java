package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager {

	static int b;

	static stScreenVertex[] screenVert = new stScreenVertex[4];

	static int link_data_count;
	static byte[] link_data_attr_list = new byte[30];
	static int[] link_data_value_list = new int[30];

	static PixelOp staticPixelOp = new PixelOp();
	
	
	// BASE===============================================
	public static void Paint_OP_Line_Base(AniKeyObj_Line_Base _base, int key_index, int _fx, int _fy, int _z, int _sx, int _sy, int _r, int _flipmode, int _mop_k, int _mop_v, long _mop_cZ)
	{
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		int opX = _base.pos_x, opY = _base.pos_y;

		if(_mop_k == 0){
			staticPixelOp.kind = _base.pixelop_kind;
			staticPixelOp.value = _base.pixelop_value;
			staticPixelOp.color = _base.pixelop_color;
		} else {
			staticPixelOp.kind = _mop_k;
			staticPixelOp.value = _mop_v;
			staticPixelOp.color = _base.pixelop_color;
		}

		screenVert[0].x = _base.sx;
		screenVert[0].y = _base.sy;
		screenVert[1].x = _base.ex;
		screenVert[1].y = _base.ey;

		if(_base.aniLinkCount > 0 && AniLinkApply(_base, key_index) == 1)
		{
			for(int _l=0;_l<link_data_count;_l++)
			{
				switch(link_data_attr_list[_l])
				{
					case 0: // position offset
						opX += link_data_value_list[_l]&0xff;
						opY += (link_data_value_list[_l]>>16)&0xff;
						break;
					case 1: // scale
						_sx = _sx * (link_data_value_list[_l]&0xff) / 100;
						_sy = _sy * (link_data_value_list[_l]>>16&0xff) / 100;
						break;
					case 2: // rotation
						_r += link_data_value_list[_l];
						break;
					case 6: // color
						staticPixelOp.color = link_data_value_list[_l];
						break;
					case 5: // pixel-op value
						staticPixelOp.value = link_data_value_list[_l];
						break;
					case 4: // pixel-op kind
						if(_mop_k == 0)staticPixelOp.kind = link_data_value_list[_l]; 
						break;
					case 26: // screen vertex offsets
					case 27:
						screenVert[link_data_attr_list[_l]-26].x += link_data_value_list[link_data_attr_list[_l]-26]&0xff;
						screenVert[link_data_attr_list[_l]-26].y += link_data_value_list[link_data_attr_list[_l]-26]>>16&0xff;
						break;
					case 10: // depth
						_z += link_data_value_list[_l];
						break;
				}
			}
		}

		if(opX != 0)opX = opX * _sx / 100;
		if(opY != 0)opY = opY * _sy / 100;		

		int ax,ay;
		if(_flipmode == 0){			
			ax = _fx+opX;
			ay = _fy+opY;
		} else {
			FlipMoveApply(_fx, _fy, opX ,opY, _flipmode);
			ax = cons.wrapInt_x;
			ay = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert,2,_flipmode);
		}

		if(Applet.curCameraView.visible > 0){
			_z += _base.pos_z;
			Applet.curCameraView.CameraFrustum(ax, ay, _sx, _sy, _z);
			ax = Applet.curCameraView.last_frustum_x;
			ay = Applet.curCameraView.last_frustum_y;
		}

		if(_r%360 == 0)
		{
			if(_sx != 100) {
				screenVert[0].x = screenVert[0].x * _sx / 100;
				screenVert[1].x = screenVert[1].x * _sx / 100;
			}
			if(_sy != 100) {
				screenVert[0].y = screenVert[0].y * _sy / 100;
				screenVert[1].y = screenVert[1].y * _sy / 100;
			}
		} else {
			ClbMath.RotateVertex(screenVert,2,_sx,_sy,_r);
		}

		staticPixelOp.color |= 0xffffffffff000000L;
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(ax + screenVert[0].x, ay + screenVert[0].y, ax + screenVert[1].x, ay + screenVert[1].y);
		Graph.UnsetImagePixel();
	}	

	
	// SIMPLE===============================================
	public static void Paint_OP_Line_Simple(AniKeyObj_Line_Simp _base, int key_index, int _fx, int _fy, int _z, int _sx, int _sy, int _r, int _flipmode, int _mop_k, int _mop_v, long _mop_cZ)
	{
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		int opX = getValue_KeyValueAttr(_base, key_index, 0), opY = getValue_KeyValueAttr(_base, key_index, 1);

		if(_mop_k == 0){
			staticPixelOp.kind = getValue_KeyValueAttr(_base, key_index, 8);
			staticPixelOp.value = getValue_KeyValueAttr(_base, key_index, 9);
			staticPixelOp.color = getValue_KeyValueAttr(_base, key_index, 10);
		} else {
			staticPixelOp.kind = _mop_k;
			staticPixelOp.value = _mop_v;
			staticPixelOp.color = getValue_KeyValueAttr(_base, key_index, 10);
		}

		screenVert[0].x = getValue_KeyValueAttr(_base, key_index, 30);
		screenVert[0].y = getValue_KeyValueAttr(_base, key_index, 31);
		screenVert[1].x = getValue_KeyValueAttr(_base, key_index, 32);
		screenVert[1].y = getValue_KeyValueAttr(_base, key_index, 33);

		if(_base.aniLinkCount > 0 && AniLinkApply(_base, key_index) == 1)
		{
			for(int _l=0;_l<link_data_count;_l++)
			{
				switch(link_data_attr_list[_l])
				{
					case 0: // position offset
						opX += link_data_value_list[_l]&0xff;
						opY += (link_data_value_list[_l]>>16)&0xff;
						break;
					case 1: // scale
						_sx = _sx * (link_data_value_list[_l]&0xff) / 100;
						_sy = _sy * (link_data_value_list[_l]>>16&0xff) / 100;
						break;
					case 2: // rotation
						_r += link_data_value_list[_l];
						break;
					case 6: // color
						staticPixelOp.color = link_data_value_list[_l];
						break;
					case 5: // pixel-op value
						staticPixelOp.value = link_data_value_list[_l];
						break;
					case 4: // pixel-op kind
						if(_mop_k == 0)staticPixelOp.kind = link_data_value_list[_l];
						break;
					case 26: // screen vertex offsets
					case 27:
						screenVert[link_data_attr_list[_l]-26].x += link_data_value_list[link_data_attr_list[_l]-26]&0xff;
						screenVert[link_data_attr_list[_l]-26].y += link_data_value_list[link_data_attr_list[_l]-26]>>16&0xff;
						break;					
					case 10: // depth
						_z += link_data_value_list[_l];
						break;
				}
			}
		}

		if(opX != 0)opX = opX * _sx / 100;
		if(opY != 0)opY = opY * _sy / 100;		

		int ax,ay;
		if(_flipmode == 0){			
			ax = _fx+opX;
			ay = _fy+opY;
		} else {
			FlipMoveApply(_fx, _fy, opX ,opY, _flipmode);
			ax = cons.wrapInt_x;
			ay = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert,2,_flipmode);
		}

		if(Applet.curCameraView.visible > 0){
			_z += _base.pos_z;
			Applet.curCameraView.CameraFrustum(ax, ay, _sx, _sy, _z);
			ax = Applet.curCameraView.last_frustum_x;
			ay = Applet.curCameraView.last_frustum_y;
		}
		
		if(_r%360 == 0)
		{
			if(_sx != 100) {
				screenVert[0].x = screenVert[0].x * _sx / 100;
				screenVert[1].x = screenVert[1].x * _sx / 100;
			}
			if(_sy != 100) {
				screenVert[0].y = screenVert[0].y * _sy / 100;
				screenVert[1].y = screenVert[1].y * _sy / 100;
			}
		} else {
			ClbMath.RotateVertex(screenVert,2,_sx,_sy,_r);
		}

		staticPixelOp.color |= 0xffffffffff000000L;
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(ax + screenVert[0].x, ay + screenVert[0].y, ax + screenVert[1].x, ay + screenVert[1].y);
		Graph.UnsetImagePixel();
	}

	
	
	// ORIGIN===============================================
	public static void Paint_OP_Line(AniKeyObj_Line _base, int key_index, int _fx, int _fy, int _z, int _sx, int _sy, int _r, int _flipmode, int _mop_k, int _mop_v, long _mop_cZ)
	{
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		if(getValue_KeyValueAttr(_base, key_index, 7) == 0)return;
		
		int opX, opY, len_x,len_y;

		// 위치
		if((_base.aniCalcBit&1) == 0){
			opX = _base.pos_x; opY = _base.pos_y;
		} else {
			opX = getValue_KeyValueAttr(_base, key_index, 0);
			opY = getValue_KeyValueAttr(_base, key_index, 1);
		}

		if((_base.aniCalcBit&0x20) == 0)
		{
			if(_mop_k == 0){
				staticPixelOp.kind = _base.pixelop_kind;
				staticPixelOp.value = _base.pixelop_value;
				staticPixelOp.color = _base.pixelop_color;
			} else {
				staticPixelOp.kind = _mop_k;
				staticPixelOp.value = _mop_v;
				staticPixelOp.color = _base.pixelop_color;
			}
		} else {
			if(_mop_k == 0){
				staticPixelOp.kind = getValue_KeyValueAttr(_base, key_index, 8);
				staticPixelOp.value = getValue_KeyValueAttr(_base, key_index, 9);
				staticPixelOp.color = getValue_KeyValueAttr(_base, key_index, 10);
			} else {
				staticPixelOp.kind = _mop_k;
				staticPixelOp.value = _mop_v;
				staticPixelOp.color = getValue_KeyValueAttr(_base, key_index, 10);
			}
		}
		if((_base.aniCalcBit&2) != 0){
			_r += getValue_KeyValueAttr(_base, key_index, 6);
		} else {
			_r += (int) _base.rotate;
		}

		// 스케일받어...(확대축소는 넓이와 직접 연관된다.)
		if((_base.aniCalcBit&4) == 0){
			len_x = _base.scale_x * _sx / 100;
			len_y = _base.scale_y * _sy / 100;
		} else {
			len_x = getValue_KeyValueAttr(_base, key_index, 3) * _sx / 100;
			len_y = getValue_KeyValueAttr(_base, key_index, 4) * _sy / 100;
		}

		screenVert[0].x = getValue_KeyValueAttr(_base, key_index, 30);
		screenVert[0].y = getValue_KeyValueAttr(_base, key_index, 31);
		screenVert[1].x = getValue_KeyValueAttr(_base, key_index, 32);
		screenVert[1].y = getValue_KeyValueAttr(_base, key_index, 33);

		if(_base.aniLinkCount > 0 && AniLinkApply(_base, key_index) == 1)
		{
			for(int _l=0;_l<link_data_count;_l++)
			{
				switch(link_data_attr_list[_l])
				{
					case 0: // position offset
						opX += link_data_value_list[_l]&0xff;
						opY += (link_data_value_list[_l]>>16)&0xff;
						break;
					case 1: // scale
						len_x = len_x * (link_data_value_list[_l]&0xff) / 100;
						len_y = len_y * (link_data_value_list[_l]>>16&0xff) / 100;
						break;
					case 2: // rotation
						_r += link_data_value_list[_l];
						break;
					case 6: // color
						staticPixelOp.color = link_data_value_list[_l];
						break;
					case 5: // pixel-op value
						staticPixelOp.value = link_data_value_list[_l];
						break;
					case 4: // pixel-op kind
						if(_mop_k == 0)staticPixelOp.kind = link_data_value_list[_l]; 
						break;
					case 26: // screen vertex offsets
					case 27:
						screenVert[link_data_attr_list[_l]-26].x += link_data_value_list[link_data_attr_list[_l]-26]&0xff;
						screenVert[link_data_attr_list[_l]-26].y += link_data_value_list[link_data_attr_list[_l]-26]>>16&0xff;
						break;
					case 10: // depth
						_z += link_data_value_list[_l];
						break;
				}
			}
		}

		if(opX != 0)opX = opX * len_x / 100;
		if(opY != 0)opY = opY * len_y / 100;

		int ax,ay;
		if(_flipmode == 0){			
			ax = _fx+opX;
			ay = _fy+opY;
		} else {
			FlipMoveApply(_fx, _fy, opX ,opY, _flipmode);
			ax = cons.wrapInt_x;
			ay = cons.wrapInt_y;
			ClbMath.FlipVertex(screenVert,2,_flipmode);
		}

		if(Applet.curCameraView.visible > 0){
			_z += getValue_KeyValueAttr(_base, key_index, 2);
			Applet.curCameraView.CameraFrustum(ax, ay, len_x, len_y, _z);
			ax = Applet.curCameraView.last_frustum_x;
			ay = Applet.curCameraView.last_frustum_y;
		}
		
		if(_r%360 == 0)
		{
			if(len_x != 100) {
				screenVert[0].x = screenVert[0].x * len_x / 100;
				screenVert[1].x = screenVert[1].x * len_x / 100;
			}
			if(len_y != 100) {
				screenVert[0].y = screenVert[0].y * len_y / 100;
				screenVert[1].y = screenVert[1].y * len_y / 100;
			}
		} else {
			ClbMath.RotateVertex(screenVert,2,len_x,len_y,_r);
		}

		staticPixelOp.color |= 0xffffffffff000000L;
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(ax + screenVert[0].x, ay + screenVert[0].y, ax + screenVert[1].x, ay + screenVert[1].y);
		Graph.UnsetImagePixel();
	}
}
