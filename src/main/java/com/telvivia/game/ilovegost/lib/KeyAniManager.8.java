package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager {

	static int b;
	static int link_data_count;
	static PixelOp staticPixelOp = new PixelOp();
	static PixelOp staticPixelOp_2 = new PixelOp();
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	static byte[] link_data_attr_list = new byte[30];
	static int[] link_data_value_list = new int[30];

	public static void Paint_OP_Poly_Base(AniKeyObj_Poly_Base aniObj_bas , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObj_bas.key_start )return;
		if ( cur_key >= aniObj_bas.key_end && aniObj_bas.key_end  > 0)return;
		byte polygon_vert_count = aniObj_bas.vertex_num;
		int x_offset = aniObj_bas.pos_x;
		int y_offset = aniObj_bas.pos_y;
		if (poly_pixelop_kind == 0)
		{
			staticPixelOp.kind = aniObj_bas.pixelop_kind;
			staticPixelOp.value = aniObj_bas.pixelop_value;
			 staticPixelOp.color = aniObj_bas.pixelop_color;
		}
		else
		{
			staticPixelOp.kind = poly_pixelop_kind;
			staticPixelOp.value = poly_pixelop_value;
			 staticPixelOp.color = aniObj_bas.pixelop_color ;
		}
		
		for( int i = 0 ; i < polygon_vert_count ;i++)
		{
			screenVert[i].x = aniObj_bas.vertex[i>>1];
			screenVert[i].y = aniObj_bas.vertex[( i>>1 )+ 1]; 
		}
		
		if ( aniObj_bas.aniLinkCount > 0 )
		{
			int ret;
			ret = AniLinkApply(aniObj_bas, cur_key);
			if ( ret== 1)
			{
				for( int i = 0 ;i< link_data_count;i++)
				{
					if (link_data_attr_list[i]== 0 ) { // xy offset
						x_offset += link_data_value_list[i] & 0xff;
						y_offset += (link_data_value_list[i] >> 16) & 0xff;
						continue;
					} else if (link_data_attr_list[i]== 1) { // xy scale
						scale_x =   scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y =   scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
						continue;
					} else if (link_data_attr_list[i]== 2) { // rotation
						rotate_z += link_data_value_list[i] ;
						continue;
					} else if (link_data_attr_list[i]== 10) { // z offset
						screen_offset_z +=  link_data_value_list[i] ;
						continue;
					} else if (link_data_attr_list[i]== 28) { // vertex 0 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
						continue;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
						continue;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
						continue;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
						continue;
					} else if (link_data_attr_list[i]== 6) { // color
						staticPixelOp.color = link_data_value_list[i];
						continue;
					} else if (link_data_attr_list[i]== 4) { // pixel op kind
						if (poly_pixelop_kind ==0)staticPixelOp.kind = link_data_value_list[i];
						continue;
					} else if (link_data_attr_list[i]== 5) { // pixel op value
						staticPixelOp.value = link_data_value_list[i];
						continue;
					} else if (link_data_attr_list[i]== 9) { // flip
						flip = FlipToFlipChange(flip , link_data_value_list[i]);
						continue;
					}
				}
			}
		}

		if (x_offset !=0 ) x_offset = ( x_offset*scale_x ) /100 ;
		if (y_offset !=0 ) y_offset = ( y_offset*scale_y ) /100 ;

		int offset_x = 0 ;
		int offset_y = 0 ;

		if (flip == 0)
		{
			offset_x = x_offset + screen_offset_x ;
			offset_y = y_offset + screen_offset_y ;
		}
		else
		{
			FlipMoveApply(screen_offset_x, screen_offset_y, x_offset, y_offset , flip);
			offset_x = cons.wrapInt_x;
			offset_y = cons.wrapInt_y;

			ClbMath.FlipVertex(screenVert ,polygon_vert_count, flip);
		}

		if (Applet.curCameraView.visible>0)
		{
			int Cameraz = screen_offset_z + aniObj_bas.pos_z;
			Applet.curCameraView.CameraFrustum( offset_x ,	offset_y , scale_x ,	scale_y ,Cameraz );
			offset_x = Applet.curCameraView.last_frustum_x ;
			offset_y = Applet.curCameraView.last_frustum_y ;
		}
		staticPixelOp.color |= 0xff000000;

		staticPixelOp_2.color |= 0xff000000;
		
		if ((rotate_z%360)==0) //회전안할때. 
		{
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x = (( screenVert[i].x * scale_x) / 100) ;
				screenVert[i].y = (( screenVert[i].y * scale_y) / 100) ;

				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
				
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert ,polygon_vert_count,scale_x,scale_y, rotate_z);
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
			}
		}
		if (aniObj_bas.poly_kind == 0)
		{
			Graph.FillPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
		else if (aniObj_bas.poly_kind == 1)
		{
			Graph.DrawPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
	}
	public static void Paint_OP_Poly_Simple(AniKeyObj_Poly_Simp aniObjPoly , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObjPoly.key_start )return;
		if ( cur_key >= aniObjPoly.key_end && aniObjPoly.key_end  > 0)return;
		byte polygon_vert_count = aniObjPoly.vertex_num;
		int x_offset = getValue_KeyValueAttr(aniObjPoly,cur_key, 0  );
		int y_offset = getValue_KeyValueAttr(aniObjPoly,cur_key, 0  + 1);

		if (poly_pixelop_kind == 0)
		{
			staticPixelOp.kind = getValue_KeyValueAttr(aniObjPoly,cur_key,8 );
			staticPixelOp.value = getValue_KeyValueAttr(aniObjPoly,cur_key,9    );
			 staticPixelOp.color = getValue_KeyValueAttr(aniObjPoly,cur_key,10);
		}
		else
		{
			staticPixelOp.kind = poly_pixelop_kind;
			staticPixelOp.value = poly_pixelop_value;
			 staticPixelOp.color = getValue_KeyValueAttr( aniObjPoly, cur_key, 10 );
		}
		
		// vertex coordinates are stored as x,y attribute pairs starting at 34
		for( int i = 0 ; i < polygon_vert_count ;i++)
		{
			screenVert[i].x = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+(i<<1) );
			screenVert[i].y = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+(i<<1) + 1);
		}
		
		if ( aniObjPoly.aniLinkCount > 0 )
		{
			int ret;
			ret = AniLinkApply(aniObjPoly, cur_key);
			if ( ret== 1)
			{
				for( int i = 0 ;i< link_data_count;i++)
				{
					if (link_data_attr_list[i]== 0 ) { // xy offset
						x_offset += link_data_value_list[i] & 0xff;
						y_offset += (link_data_value_list[i] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 1) { // xy scale
						scale_x =   scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y =   scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					} else if (link_data_attr_list[i]== 2) { // rotation
						rotate_z += link_data_value_list[i] ;
					} else if (link_data_attr_list[i]== 10) { // z offset
						screen_offset_z +=  link_data_value_list[i] ;
					} else if (link_data_attr_list[i]== 28) { // vertex 0 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 6) { // color
						staticPixelOp.color = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 4) { // pixel op kind
						if (poly_pixelop_kind ==0)staticPixelOp.kind = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 5) { // pixel op value
						staticPixelOp.value = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 9) { // flip
						flip = FlipToFlipChange(flip , link_data_value_list[i]);
					}
				}
			}
		}

		if (x_offset !=0 ) x_offset = ( x_offset*scale_x ) /100 ;
		if (y_offset !=0 ) y_offset = ( y_offset*scale_y ) /100 ;

		int offset_x = 0 ;
		int offset_y = 0 ;

		if (flip == 0)
		{
			offset_x = x_offset + screen_offset_x ;
			offset_y = y_offset + screen_offset_y ;
		}
		else
		{
			FlipMoveApply(screen_offset_x, screen_offset_y, x_offset, y_offset , flip);
			offset_x = cons.wrapInt_x;
			offset_y = cons.wrapInt_y;

			ClbMath.FlipVertex(screenVert ,polygon_vert_count, flip);
		}

		if (Applet.curCameraView.visible>0)
		{
			int Cameraz = screen_offset_z + aniObjPoly.pos_z;
			Applet.curCameraView.CameraFrustum( offset_x ,	offset_y , scale_x ,	scale_y ,Cameraz );
			offset_x = Applet.curCameraView.last_frustum_x ;
			offset_y = Applet.curCameraView.last_frustum_y ;
		}
		
		if ((rotate_z%360)==0) //회전안할때. 
		{
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x = ( screenVert[i].x * scale_x) / 100 ;
				screenVert[i].y = ( screenVert[i].y * scale_y) / 100 ;

				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
				
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert ,polygon_vert_count,scale_x,scale_y, rotate_z);
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
			}
		}
		staticPixelOp.color |= 0xff000000;
		if ( aniObjPoly.poly_kind  == 0)
		{
			Graph.FillPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
		else if (aniObjPoly.poly_kind == 1)
		{
			Graph.DrawPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
	}
	public static void Paint_OP_Poly(AniKeyObj aniObj_bas , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObj_bas.key_start )return;
		if ( cur_key >= aniObj_bas.key_end && aniObj_bas.key_end  > 0)return;

		if (getValue_KeyValueAttr(aniObj_bas,cur_key, 7  ) == 0)return;

		int x_offset = (aniObj_bas.aniCalcBit & 1) == 0 ? aniObj_bas.pos_x :getValue_KeyValueAttr(aniObj_bas,cur_key, 0  );
		int y_offset = (aniObj_bas.aniCalcBit & 1) == 0 ? aniObj_bas.pos_y :getValue_KeyValueAttr(aniObj_bas,cur_key, 0  + 1);

		rotate_z += (aniObj_bas.aniCalcBit & 2) == 0 ? (int)aniObj_bas.rotate : getValue_KeyValueAttr(aniObj_bas,cur_key, 6 );

		if ((aniObj_bas.aniCalcBit & 4) == 0)
		{
			scale_x = (scale_x * aniObj_bas.scale_x ) /100  ;
			scale_y = (scale_y * aniObj_bas.scale_y ) /100 ;
		}
		else
		{
			scale_x =  scale_x * ((getValue_KeyValueAttr(aniObj_bas,cur_key, 3 )) ) / 100;
			scale_y =  scale_y * ((getValue_KeyValueAttr(aniObj_bas,cur_key, 3 + 1)) ) / 100;
		}
		
		
		if (( aniObj_bas.aniCalcBit & 32) == 0)
		{
			if (poly_pixelop_kind == 0)
			{
				staticPixelOp.kind = aniObj_bas.pixelop_kind;
				staticPixelOp.value = aniObj_bas.pixelop_value;
			}
			else 
			{
				staticPixelOp.kind = poly_pixelop_kind;
				staticPixelOp.value = poly_pixelop_value;
			}
			 staticPixelOp.color = aniObj_bas.pixelop_color;
		}
		else
		{
			if (poly_pixelop_kind == 0)
			{
				staticPixelOp.kind = getValue_KeyValueAttr(aniObj_bas,cur_key,8 );
				staticPixelOp.value = getValue_KeyValueAttr(aniObj_bas,cur_key,9    );
			}
			else 
			{
				staticPixelOp.kind = poly_pixelop_kind;
				staticPixelOp.value = poly_pixelop_value;
			}
			 staticPixelOp.color = getValue_KeyValueAttr(aniObj_bas,cur_key,10);
		}
		// res_kind 2 draws a frame on top of the filled polygon
		if ( aniObj_bas.res_kind == 2)
		{
			if (poly_pixelop_kind == 0)
			{
				staticPixelOp_2.kind = getValue_KeyValueAttr(aniObj_bas,cur_key,27 );
				staticPixelOp_2.value = getValue_KeyValueAttr(aniObj_bas,cur_key,27   + 1 );
			}
			else 
			{
				staticPixelOp_2.kind = poly_pixelop_kind;
				staticPixelOp_2.value = poly_pixelop_value;
			}
			 staticPixelOp_2.color = getValue_KeyValueAttr(aniObj_bas,cur_key,27   + 2 );
		}

		byte polygon_vert_count = 0;
		byte poly_kind = 0;

		if ( aniObj_bas.obj_kind  == 30 )
		{
			AniKeyObj_Poly aniObjPoly = (AniKeyObj_Poly)aniObj_bas;

			polygon_vert_count = (byte)aniObjPoly.vertex_num;
			poly_kind = aniObjPoly.res_kind;
			
			for( int i = 0 ; i < polygon_vert_count ;i++)
			{
				screenVert[i].x = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+(i<<1) );
				screenVert[i].y = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+(i<<1) + 1);
			}
		}
		else if ( aniObj_bas.obj_kind  == 31 )
		{
			AniKeyObj_Poly_Ex aniObjPoly = (AniKeyObj_Poly_Ex)aniObj_bas;

			polygon_vert_count = (byte)aniObjPoly.vertex_num;
			poly_kind = aniObjPoly.res_kind;
			flip = FlipToFlipChange(flip , getValue_KeyValueAttr( aniObjPoly, cur_key, 5 ));
			
			for( int i = 0 ; i < polygon_vert_count ;i++)
			{
				screenVert[i].x = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+ (i<<1) );
				screenVert[i].y = getValue_KeyValueAttr( aniObjPoly, cur_key, 34+ (i<<1) + 1 );
			}
		}
		
		if ( aniObj_bas.aniLinkCount > 0 )
		{
			int ret;
			ret = AniLinkApply(aniObj_bas, cur_key);
			if ( ret== 1)
			{
				for( int i = 0 ;i< link_data_count;i++)
				{
					if (link_data_attr_list[i]== 0 ) { // xy offset
						x_offset += link_data_value_list[i] & 0xff;
						y_offset += (link_data_value_list[i] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 1) { // xy scale
						scale_x =   scale_x * (link_data_value_list[i] & 0xff) / 100;
						scale_y =   scale_y * ((link_data_value_list[i] >> 16) & 0xff) / 100;
					} else if (link_data_attr_list[i]== 2) { // rotation
						rotate_z += link_data_value_list[i] ;
					} else if (link_data_attr_list[i]== 10) { // z offset
						screen_offset_z +=  link_data_value_list[i] ;
					} else if (link_data_attr_list[i]== 28) { // vertex 0 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[(link_data_attr_list[i] - 28)] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[(link_data_attr_list[i] - 28)] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 6) { // color
						staticPixelOp.color = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 4) { // pixel op kind
						if (poly_pixelop_kind ==0)staticPixelOp.kind = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 5) { // pixel op value
						staticPixelOp.value = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 9) { // flip
						flip = FlipToFlipChange(flip , link_data_value_list[i]);
					} else if (link_data_attr_list[i]== 23) { // frame pixel op kind
						staticPixelOp_2.kind = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 24) { // frame pixel op value
						staticPixelOp_2.value = link_data_value_list[i];
					} else if (link_data_attr_list[i]== 25) { // frame color
						staticPixelOp_2.color = link_data_value_list[i];
					}
				}
			}
		}

		if (x_offset !=0 ) x_offset = ( x_offset*scale_x ) /100 ;
		if (y_offset !=0 ) y_offset = ( y_offset*scale_y ) /100 ;

		int offset_x = 0 ;
		int offset_y = 0 ;

		if (flip == 0)
		{
			offset_x = x_offset + screen_offset_x ;
			offset_y = y_offset + screen_offset_y ;
		}
		else
		{
			FlipMoveApply(screen_offset_x, screen_offset_y, x_offset, y_offset , flip);
			offset_x = cons.wrapInt_x;
			offset_y = cons.wrapInt_y;

			ClbMath.FlipVertex(screenVert ,polygon_vert_count, flip);
		}

		if (Applet.curCameraView.visible>0)
		{
			int Cameraz = screen_offset_z + getValue_KeyValueAttr(aniObj_bas,cur_key, 2 );
			Applet.curCameraView.CameraFrustum( offset_x ,	offset_y , scale_x ,	scale_y ,Cameraz );
			offset_x = Applet.curCameraView.last_frustum_x ;
			offset_y = Applet.curCameraView.last_frustum_y ;
		}
		
		if ((rotate_z%360)==0) //회전안할때. 
		{
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x = ( screenVert[i].x * scale_x) / 100 ;
				screenVert[i].y = ( screenVert[i].y * scale_y) / 100 ;

				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
				
			}
		}
		else
		{
			ClbMath.RotateVertex(screenVert ,polygon_vert_count,scale_x,scale_y, rotate_z);
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
			}
		}
		staticPixelOp.color |= 0xff000000;
		staticPixelOp_2.color |= 0xff000000;
		if ( poly_kind   == 0)
		{
			Graph.FillPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
		else if (poly_kind  == 1)
		{
			Graph.DrawPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
		else if (poly_kind  == 2)
		{
			Graph.FillPoly(screenVert, polygon_vert_count,staticPixelOp);
			Graph.DrawPoly(screenVert, polygon_vert_count,staticPixelOp_2);
		}
	}
}
