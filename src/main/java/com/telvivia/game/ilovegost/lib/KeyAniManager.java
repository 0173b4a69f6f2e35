package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager
{
	static PixelOp staticPixelOp = new PixelOp();
	static PixelOp staticPixelOp_2 = new PixelOp();

	static Deform_RSP staticDeform = new Deform_RSP();

	static stVector3[] screenVec3 = new stVector3[4];
	static stVector3[] calcVec3 = new stVector3[4];
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	static stCoordinate[] coord4 = new stCoordinate[4];
	
	
	public static void initialize()
	{
		for( int i = 0; i< 4; i++ )
		{
			screenVec3[i] = new stVector3();
			calcVec3[i] = new stVector3();
			screenVert[i] = new stScreenVertex();
			coord4[i] = new stCoordinate();
			
		}
	}
	
	static int storeKeyStart;
	static int storeAttrValue;
	public static int interpolate_pos_x_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
		int sign, dx, dt;	
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick==tick )
			{
				return in[i].x;
			}
			else if( in[i].tick < tick )
			{
				if( i==(count-1) )
				{
					return in[i].x;
				}
				else 
				{
					dx = cons.FIX( in[i+1].x - in[i].x );
					dt = in[i+1].tick - in[i].tick;
					sign = dx / dt;
					return in[i].x + cons.UNFIX( (tick-in[i].tick )*sign );
				}	
			}
			else if( i==0 ) //Tick가 초기 틱보다 작음, 그 전의 최근 Attr값과, 지금의 틱값을 보간한다.
			{
				if( in[i].tick != storeKeyStart ) //Keystart 값이 실제 입력된 값이면..
				{
					dx = cons.FIX( in[i].x - storeAttrValue  );
					dt = in[i].tick - storeKeyStart;
					sign = dx / dt;
					return storeAttrValue + cons.UNFIX( (tick-storeKeyStart) *sign );
				}				
			}
		}	
		return -100;		
		
	}
	
	static int gap;
	static int temp;
	public static int interpolate_pos_y_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
	
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick==tick )
			{
				return in[i].y;
			}
			else if( in[i].tick < tick )
			{
				if( i==(count-1) )
				{
					return in[i].y;
				}
				else 
				{
					temp = in[i+1].y - in[i].y;
					gap = cons.FIX( temp ) / ( in[i+1].tick - in[i].tick );
					return in[i].y + cons.UNFIX( (tick-in[i].tick )*gap );
				}	
				
			}
			else if( i==0 ) //Tick가 초기 틱보다 작음, 그 전의 최근 Attr값과, 지금의 틱값을 보간한다.
			{
				if( in[i].tick != storeKeyStart )
				{
					temp = in[i].y - storeAttrValue;
					gap = cons.FIX( temp ) / ( in[i].tick - storeKeyStart );
					return storeAttrValue + cons.UNFIX( (tick-storeKeyStart) *gap );
				}				
			}
		}	
		return -100;		
		
	}
	
	public static int interpolate_scalar_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick==tick )
			{
				return in[i].value;
			}
			else if( in[i].tick < tick )
			{
				if( i==(count-1) )
				{
					return in[i].value;
				}
				else 
				{
					temp = in[i+1].value - in[i].value;
					gap = cons.FIX( temp ) / ( in[i+1].tick - in[i].tick );
					return in[i].value + cons.UNFIX( (tick-in[i].tick )*gap );
				}	
				
			}
			else if( i==0 ) //Tick가 초기 틱보다 작음, 그 전의 최근 Attr값과, 지금의 틱값을 보간한다.
			{
				if( in[i].tick != storeKeyStart )
				{
					temp = in[i].value - storeAttrValue;
					gap = cons.FIX( temp ) / ( in[i].tick - storeKeyStart );
					return storeAttrValue + cons.UNFIX( (tick-storeKeyStart) *gap );
				}				
			}
			
		}
		return -100;
	}
	
	static int r_gap, g_gap, b_gap;
	static int r, g, b;
	
	
	public static int interpolate_scalar_color_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick==tick )
			{
				return in[i].value;
			}
			else if( in[i].tick < tick )
			{
				if( i==(count-1) )
				{
					return in[i].value;
				}
				else 
				{
					temp = cons.FIXDIV( (tick-in[i].tick), in[i+1].tick - in[i].tick );
					
					r = ( (in[i+1].value >> 16 )&0xff ) - ( ( in[i].value >> 16 )&0xff ); 
					g = ( ( in[i+1].value >> 8 )&0xff ) - ( ( in[i].value >> 8 )&0xff );
					b  = ( ( in[i+1].value )&0xff ) - ( ( in[i].value )&0xff  );
					
					r_gap = ( ( in[i].value >> 16 ) & 0xff ) + cons.UNFIX( r * temp ); 
					g_gap = ( ( in[i].value >> 8 ) & 0xff )+ cons.UNFIX( g * temp );
					b_gap = ( ( in[i].value ) & 0xff ) + cons.UNFIX( b * temp );
					
					return (r_gap << 16 )|(g_gap << 8 )|( b_gap );
					
				}	
				
			}
			
			else if( i==0 )
			{
				temp = cons.FIXDIV( tick, in[i].tick );
				
				r = ( ( in[i].value >> 16 )&0xff ) - ( ( storeAttrValue >> 16 )&0xff ); 
				g = ( ( in[i].value >> 8 )&0xff ) - ( (storeAttrValue >> 8 )&0xff );
				b  = ( ( in[i].value )&0xff ) - ( ( storeAttrValue )&0xff  );
				
				r_gap = ( ( storeAttrValue >> 16 ) & 0xff ) + cons.UNFIX( r * temp ); 
				g_gap = ( ( storeAttrValue >> 8 ) & 0xff )+ cons.UNFIX( g * temp );
				b_gap = ( ( storeAttrValue ) & 0xff ) + cons.UNFIX( b * temp );
				
				return (r_gap << 16 )|(g_gap << 8 )|( b_gap );
			}		
		}
		return 0;		
	}

	public static int int_scalar_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i = count-1; i>= 0; i-- )
		{
			if( in[i].tick <= tick )
			{
				return in[i].value;
			}
			else if( i == 0 )
			{
				return storeAttrValue;
			}
		}
		return -100;
		
	}
	
	public static int int_scalar_precision_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick == tick )
			{
				return in[i].value;
			}
		}
		return -100;
		
	}	
	
	
	public static int int_pos_precision_x_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick == tick )
			{
				return in[i].x;
			}
		}
		return -100;
		
	}
	
	public static int int_pos_precision_y_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick == tick )
			{
				return in[i].y;
			}
		}
		return -100;
		
	}	
	public static int int_sound_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick == tick )
			{
				return in[i].x;
				
			}
		}
		return -100;
		
	}
	
	public static int int_script_tick( AniBase_Pos in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick <= tick )
			{
				if( in[i].y == 0 )
				{
					return in[i].x;
				}
				else if( in[i].y == 1 )
				{
					if( in[i].tick == tick )
					{
						return in[i].x;
					}
					else
					{
						return -1;
					}
				}
			}		
		}
		return -1;
	}
	
	public static int getValue_AniList( AniList in, int input_tick, int attr_kind )
	{
		int return_value = -100;
		int max_tick;
		int tick = input_tick;
		
		if( in.list == null )
		{
			return -100;
		}
		
		max_tick = in.list[in.listCount-1].tick;
		
		if( tick > max_tick )
		{
			int start_tick = in.list[0].tick + in.endDelayTime;
			int gap;
			switch( in.endState )
			{
				case 1:
					tick = start_tick;
					break;
					
				case 2:
					if( (tick - start_tick - 1 ) <= (max_tick - start_tick)*2 ) 
					{
						tick = max_tick - (tick - max_tick -1 );
					}
					else
					{
						tick = start_tick;
					}
					break;
					
				case 3:
					gap = max_tick - start_tick;
					tick = ((tick - start_tick - 1) % gap) + start_tick;
					break;
					
				case 4:
					gap = max_tick - start_tick;
					int div1, div2;
					
					div1 = (tick - start_tick - 1) % gap;
					div2 = (tick - start_tick - 1) / gap;
					
					if( div2 % 2 == 1 )
					{
						tick = max_tick - div1;
					}
					else
					{	
						tick = start_tick + div1;
					}
					break;
					
				default:
					break;
					
			}
		}
		
		switch( attr_kind )
		{
		// x 좌표 계열 속성
		case 0:
		case 3:
		case 21:
		case 23:
		case 30:
		case 32:
		case 34:
		case 36:
		case 38:
		case 40:
			return_value = interpolate_pos_x_tick( (AniBase_Pos[]) in.list, in.listCount, tick );
			break;
			
		// y 좌표 계열 속성
		case 1:
		case 4:
		case 22:
		case 24:
		case 31:
		case 33:
		case 35:
		case 37:
		case 39:
		case 41:
			return_value = interpolate_pos_y_tick( (AniBase_Pos[]) in.list, in.listCount, tick );
			break;
			
		// 보간되는 스칼라 속성
		case 2:
		case 6:
		case 9:
		case 13:
		case 14:
		case 15:
		case 16:
		case 26:
		case 28:
			return_value = interpolate_scalar_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
			break;
		
		// 보간 없이 마지막 키값을 쓰는 속성
		case 5:
		case 7:
		case 8:
		case 11:
		case 12:
		case 17:
		case 18:
		case 19:
		case 20:
		case 25:
		case 27:
		case 42:
			return_value = int_scalar_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
			break;
			
			
		// 색상 속성
		case 10:
		case 29:
			return_value = interpolate_scalar_color_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
			break;
			
		default:
			break;
		}
		
		return return_value;
	}
	
	public static int getValue_precision( AniList in, int tick, int attr_kind )
	{
		return int_scalar_precision_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
	}
	
	public static ScriptCode_Base getValue_ScriptCode( AniList in, int tick )
	{
		int script_id;
		script_id = int_script_tick( (AniBase_Pos[]) in.list, in.listCount, tick );
		if( script_id  <  0 )
		{
			return null;
		}
		
		return ScriptObjListManage.getScriptCodeById(script_id);	
		
	}
	
	static int link_data_count;
	static byte[] link_data_attr_list = new byte[30]; 
	static int[] link_data_value_list = new int[30]; 

	public static void FlipMoveApply( int in_x, int in_y, int in_dx, int in_dy, int in_flip )
	{
		int out_x, out_y, out_dx, out_dy;
		out_dx = in_dx;
		out_dy = in_dy;
		switch( in_flip )
		{
		case 1:
			out_dx = -in_dx;
			break;
			
		case 2:
			out_dy = -in_dy;
			break;
			
		case 6:
			out_dx = -in_dx;
			out_dy = -in_dy;
			break;		
		}
		out_x = out_dx + in_x;
		out_y = out_dy + in_y;
		
		cons.wrapInt_x = out_x;
		cons.wrapInt_y = out_y;
		
	}
	
	public static int getCheckUseFrame( AniKeyObj_Base in, int current_frame )
	{
		
		//obj_kind 9 미만인 객체는 key_start ~ key_end 구간 체크 없이 항상 사용한다.
		if( in.obj_kind < 9 )
		{
			return 1;
		}
		else 
		{
			AniKeyObj_Simp inObj = (AniKeyObj_Simp) in;
			if( inObj.key_start == inObj.key_end )
			{
				return 1;
			}
			else if( current_frame >= inObj.key_start && current_frame < inObj.key_end )
			{
				return 1;
			}
			else
	 		{
				return 0;
			}
		}
	}
	
	
	public static int getValue_BaseObject( AniKeyObj_Base in, int attr_kind )
	{
		switch( attr_kind )
		{
			case 0:
				return in.pos_x;
			
			case 1:
				return in.pos_y;
				
			case 11:
				return in.anchor_x;
				
			case 12:
				return in.anchor_y;
				
			default:
				break;
		}
			
		switch( in.obj_kind )
		{
		//Wrap Object
		case 0:
			{
				switch(attr_kind){
					case 5:
						return ((AniKeyObj_Wrap_Base)in).flip;
					
					default:
						break;
				}
				break;
			}
		//Container Object
		case 7:
			{
				switch(attr_kind)
				{
				case 42:
					return ((AniKeyObj_Container_Base)in).action_index;
					
				default:
					break;
				}
				break;
			}
		// Image Object
		case 1:
			{
				AniKeyObj_ViewRes_Base inObj = (AniKeyObj_ViewRes_Base) in;
				switch(attr_kind)
				{
					case 42:
						return inObj.action_index;
						
					case 2:
						return inObj.pos_z;
						
					case 17:
						return inObj.img_index;
					case 18:
						return inObj.partImg_index;
					case 19:
						return inObj.pal_index;
					case 5:
						return inObj.flip;
				}
				break;
			}
		case 2:
			{
				AniKeyObj_ViewRes_Base_Clip inClip = (AniKeyObj_ViewRes_Base_Clip) in;
				switch(attr_kind)
				{
					case 2:
						return inClip.pos_z;
						
					case 42:
						return inClip.action_index;
						
					case 17:
						return inClip.img_index;
					case 18:
						return inClip.partImg_index;
					case 19:
						return inClip.pal_index;
					case 21:
						return inClip.clip_x;
					case 22:
						return inClip.clip_y;
					case 23:
						return inClip.clip_width;
					case 24:
						return inClip.clip_height;
					case 5:
						return inClip.flip;
				}
				break;
			}
		case 3:
			{
				AniKeyObj_Rect_Base inRect = (AniKeyObj_Rect_Base) in;
				switch(attr_kind)
				{
					case 2:
						return inRect.pos_z;
					case 3:
						return inRect.scale_x;
					case 4:
						return ((AniKeyObj_Rect_Base)in).scale_y;
						
					case 8:
						return inRect.pixelop_kind;
						
					case 9:
						return inRect.pixelop_value;
					
					case 10:
						return inRect.pixelop_color;						
				}
				break;
			}

		case 4:
			
			{
				AniKeyObj_Poly_Base inPoly = AniKeyObj_Poly_Base.class.cast(in);
				switch(attr_kind)
				{
					case 2:
						return inPoly.pos_z;
				case 8:
					return inPoly.pixelop_kind;
					
				case 9:
					return inPoly.pixelop_value;
				
				case 10:
					return inPoly.pixelop_color;						
				}
				
				if( attr_kind >= 34 && attr_kind <= 41 )
				{
					return inPoly.vertex[ attr_kind - 34 ];
				}
				
				break;
			}
			
		case 5:
			{
				AniKeyObj_Line_Base inLine = AniKeyObj_Line_Base.class.cast(in);
				switch(attr_kind)
				{
					case 2:
						return inLine.pos_z;
					case 8:
						return inLine.pixelop_kind;
						
					case 9:
						return inLine.pixelop_value;
					
					case 10:
						return inLine.pixelop_color;			
						
					case 30:
						return inLine.sx;
					case 31:
						return inLine.sy;
					case 32:
						return inLine.ex;
					case 33:
						return inLine.ey;
						
				}				
				break;
			}
		// Text Object
		case 6:
			{
				AniKeyObj_Text_Base inText = (AniKeyObj_Text_Base) in;
				switch(attr_kind)
				{
					case 2:
						return inText.pos_z;
					case 8:
						return inText.pixelop_kind;
					case 9:
						return inText.pixelop_value;
					case 10:
						return inText.pixelop_color;
				}
				break;
			}
		case 8:
			{
				AniKeyObj_Camera_Base inCamera = AniKeyObj_Camera_Base.class.cast(in);
				switch(attr_kind)
				{
					case 2:
						return inCamera.pos_z;
					
					case 7:
						return ((AniKeyObj_Camera_Base)in).visible;
				}
				break;
			}
		default:
			break;					
		}
		
		return 0;
	}
	
	
}
