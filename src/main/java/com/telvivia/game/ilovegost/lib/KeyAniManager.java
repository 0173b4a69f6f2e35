/*
 * Evaluates keyframed animation objects at a tick and paints them. getValue_KeyValueAttr reads
 * each attribute from the object's field, or from a key list evaluated by getValue_AniList when
 * getAniList_KeyValueAttr finds one; that lookup also records the current value and key start in
 * static fields. Paint_OP_Container_Ani resolves a container, updates the camera and hands a wrap
 * to Paint_OP_Wrap_Ani, which dispatches each part by obj_kind to the rect, polygon, line, image
 * and text painters. Image parts that hold a container recurse back. Link data and drawing scratch
 * live in shared statics, so initialize must run first and every call overwrites the previous
 * one's state.
 */
package com.telvivia.game.ilovegost.lib;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;

public class KeyAniManager
{
	/**
	 * Scratch pixel operation shared by every painter. Each painter fills kind, value and color
	 * and then draws, so its contents are meaningful only until the next painter runs, including
	 * painters called for nested parts.
	 */
	static PixelOp staticPixelOp = new PixelOp();
	/**
	 * Second scratch pixel operation. It holds the outline drawn over a filled rect or polygon and
	 * the second end of a gradient, and it is filled only when res_kind asks for it.
	 */
	static PixelOp staticPixelOp_2 = new PixelOp();

	/**
	 * Deform parameters shared by the shear and perspective paths of Paint_OP_Rect and
	 * Paint_OP_ViewRes. Each use calls init and then sets every field it needs, so values from an
	 * earlier draw are overwritten.
	 */
	static Deform_RSP staticDeform = new Deform_RSP();

	/**
	 * Four corner vectors that ClbMath.VertexDeform_Rspc fills; each one is then multiplied by the
	 * camera matrix into the matching calcVec3 slot.
	 */
	static stVector3[] screenVec3 = new stVector3[4];
	/**
	 * Camera-transformed corners of the deformed quad, which are passed to the deform draw calls
	 * after any flip has been applied.
	 */
	static stVector3[] calcVec3 = new stVector3[4];
	/**
	 * Four screen vertices reused as rect corners, polygon vertices and line end points. Polygon
	 * painters copy vertex_num vertices into it, so a polygon can have at most four vertices.
	 */
	static stScreenVertex[] screenVert = new stScreenVertex[4];
	/**
	 * Texture coordinates for the deformed image draw; ClbMath.set_DefaultCoordinate resets them
	 * before each use.
	 */
	static stCoordinate[] coord4 = new stCoordinate[4];
	
	
	/**
	 * Creates the element objects of the four scratch arrays. Until this runs every slot is null,
	 * so painting a rect, polygon, line or deformed image needs this call first. A second call
	 * swaps in fresh objects and does not change behaviour.
	 */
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
	
	/**
	 * Key start recorded by getAniList_KeyValueAttr for the last simple object (kinds below 22) it
	 * saw. The interpolators treat it as the tick of an implicit key before the first real key.
	 * Full objects do not update it, so after a full-object lookup it still holds what the last
	 * simple object left.
	 */
	static int storeKeyStart;
	/**
	 * Current field value of the attribute last looked up by getAniList_KeyValueAttr, or -1 for
	 * sound, speech and script lists. The interpolators start from this value for ticks before the
	 * first key, and int_scalar_tick returns it there.
	 */
	static int storeAttrValue;
	/**
	 * Returns the x of a position key list at a tick. Keys are expected in ascending tick order.
	 * The loop walks from the last key backward and stops at the first key whose tick is not above
	 * the request. An exact hit returns that key and a tick past the last key holds the last x. A
	 * tick between two keys is interpolated linearly, and with count 0 the loop never runs and
	 * -100 comes back.
	 */
	public static int interpolate_pos_x_tick( AniBase_Pos in[], int count, int tick )
	{
		// sign and dx are locals here, unlike the y and scalar versions, which keep the same
		// intermediate values in the class-wide temp and gap.
		int i;
		int sign, dx, dt;	
		// Because the walk runs backward, the first key found with a tick at or below the request
		// is the left end of the segment that encloses it, and in[i+1] is the right end.
		for( i= count-1; i>= 0; i-- )
		{
			if( in[i].tick==tick )
			{
				return in[i].x;
			}
			else if( in[i].tick < tick )
			{
				// Past the final key the value is held, not extrapolated, so every tick beyond the
				// last key returns the last x.
				if( i==(count-1) )
				{
					return in[i].x;
				}
				else 
				{
					// The difference is converted with cons.FIX before the division by the tick
					// span, and the step times the elapsed ticks is converted back with
					// cons.UNFIX. The result is in[i].x plus slope times elapsed ticks. Example:
					// keys (tick 0, x 10) and (tick 10, x 30) at tick 5 give 10 + UNFIX(5 *
					// (FIX(20) / 10)), the segment midpoint.
					dx = cons.FIX( in[i+1].x - in[i].x );
					dt = in[i+1].tick - in[i].tick;
					sign = dx / dt;
					return in[i].x + cons.UNFIX( (tick-in[i].tick )*sign );
				}	
			}
			else if( i==0 ) //Tick가 초기 틱보다 작음, 그 전의 최근 Attr값과, 지금의 틱값을 보간한다.
			{
				// Runs only when the tick precedes the first key. If the first key sits exactly at
				// storeKeyStart, nothing comes before it and the loop ends with -100. Otherwise x
				// ramps from storeAttrValue at storeKeyStart up to the first key. Example:
				// storeKeyStart 0, storeAttrValue 0, first key (tick 10, x 40), tick 5 gives 0 +
				// UNFIX(5 * (FIX(40) / 10)), halfway to 40.
				if( in[i].tick != storeKeyStart ) //Keystart 값이 실제 입력된 값이면..
				{
					dx = cons.FIX( in[i].x - storeAttrValue  );
					dt = in[i].tick - storeKeyStart;
					sign = dx / dt;
					return storeAttrValue + cons.UNFIX( (tick-storeKeyStart) *sign );
				}				
			}
		}	
		// Sentinel for "no key applies". getValue_AniList passes it on unchanged, so callers
		// cannot tell it apart from a real value of -100.
		return -100;		
		
	}
	
	/**
	 * Class-wide scratch used by the y and scalar interpolators and by the camera update. Each use
	 * writes before it reads, so it carries no meaning between calls.
	 */
	static int gap;
	static int temp;
	/**
	 * Same search, hold and interpolation rules as interpolate_pos_x_tick, but reads the y half of
	 * each key. The two attributes of a shared position list therefore come from the same key
	 * ticks.
	 */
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
					// temp holds the y difference and gap the per-tick step after cons.FIX, both
					// in the shared statics. The return line uses them at once, before any other
					// code can overwrite them.
					temp = in[i+1].y - in[i].y;
					gap = cons.FIX( temp ) / ( in[i+1].tick - in[i].tick );
					return in[i].y + cons.UNFIX( (tick-in[i].tick )*gap );
				}	
				
			}
			else if( i==0 ) //Tick가 초기 틱보다 작음, 그 전의 최근 Attr값과, 지금의 틱값을 보간한다.
			{
				// The leading ramp works as in the x version: from storeAttrValue at storeKeyStart
				// to the first key's y, unless the first key starts at storeKeyStart.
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
	
	/**
	 * Interpolates a single-valued key list, as getValue_AniList routes z, rotation, shear,
	 * perspective and similar attributes here. It uses the position versions' rules: exact hit,
	 * hold past the last key, linear between keys, ramp from storeAttrValue before the first key,
	 * and -100 when nothing applies.
	 */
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
					// Example: values 90 at tick 4 and 0 at tick 8 give, at tick 6, 90 + UNFIX(2 *
					// (FIX(-90) / 4)), halfway down. A negative difference works the same way
					// because the slope keeps its sign.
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
	
	/**
	 * Scratch for the per-channel colour interpolation: r, g and b hold channel differences and
	 * r_gap, g_gap and b_gap the interpolated channels. Like temp and gap, these are class fields.
	 */
	static int r_gap, g_gap, b_gap;
	static int r, g, b;
	
	
	/**
	 * Interpolates colours packed as 0xRRGGBB one channel at a time, so each channel moves on its
	 * own from its start value to its end value. The rebuilt colour holds only the low 24 bits, so
	 * a blended result loses any high byte. When the list is empty it returns 0 instead of -100.
	 */
	public static int interpolate_scalar_color_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i= count-1; i>= 0; i-- )
		{
			// An exact key returns its packed value untouched, high byte included, unlike the
			// blended branches.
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
					// temp is the part of the segment already passed, from cons.FIXDIV of elapsed
					// ticks over the segment length. Each channel difference is multiplied by it
					// and converted with cons.UNFIX. Example: halfway from 0x102030 to 0x304050,
					// red goes from 0x10 by half of 0x20 to 0x20, which gives 0x203040.
					temp = cons.FIXDIV( (tick-in[i].tick), in[i+1].tick - in[i].tick );
					
					// Each channel is taken out with a shift and & 0xff before subtracting, so a
					// difference can be negative and a channel that falls toward its target is
					// handled like one that rises.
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
				// This leading ramp differs from the other interpolators. It does not check
				// storeKeyStart, and its fraction is tick divided by the first key's tick, so it
				// runs from storeAttrValue's colour at tick 0. Example: first key at tick 10 and
				// tick 5 give half the way from storeAttrValue's channels to the key's.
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
		// Reached only when count is 0 or less. With any keys present, one of the branches above
		// always returns.
		return 0;		
	}

	/**
	 * Step lookup for attributes that must not blend. It returns the value of the last key at or
	 * before the tick, or storeAttrValue when the tick precedes every key. Example: keys at ticks
	 * 0 and 10 with values 1 and 2 give 1 up to tick 9 and 2 from tick 10 on. Only an empty list
	 * yields -100.
	 */
	public static int int_scalar_tick( AniBase_Scalar in[], int count, int tick )
	{
		int i;
		for( i = count-1; i>= 0; i-- )
		{
			// The backward walk means the first key at or below the tick is the latest one in
			// force, so no interpolation partner is needed.
			if( in[i].tick <= tick )
			{
				return in[i].value;
			}
			else if( i == 0 )
			{
				// Before the first key the object's current field value stands in, which
				// getAniList_KeyValueAttr must have stored just before.
				return storeAttrValue;
			}
		}
		return -100;
		
	}
	
	/**
	 * Returns a key's value only when a key sits exactly on the tick, and -100 otherwise. Callers
	 * therefore treat a non-negative result as a change that happens on that tick alone. If two
	 * keys share a tick, the later one in the array wins because the walk runs backward.
	 */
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
	
	
	/**
	 * Exact-tick lookup of the x half of a position list; any tick without a key gives -100.
	 */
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
	
	/**
	 * Exact-tick lookup of the y half of a position list; any tick without a key gives -100.
	 */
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
	/**
	 * Exact-tick lookup of a sound list. It gives the x of a key on this very tick, so a sound key
	 * counts only once, on its own tick, and any other tick gives -100.
	 */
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
	
	/**
	 * Looks up the script id in force at a tick. The nearest key at or before the tick decides.
	 * With y 0 its x stays in force until a later key. With y 1 it applies only on its own tick
	 * and gives -1 afterwards. A key with any other y is skipped and the search goes on to earlier
	 * keys. Example: key (tick 5, x 3, y 1) yields 3 at tick 5 and -1 at tick 6; with y 0 it
	 * yields 3 at both. Ticks before every key give -1.
	 */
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
	
	/**
	 * Evaluates one key list at a tick for attribute kind attr_kind. A tick past the last key is
	 * first remapped by in.endState. The attribute kind then chooses the interpolator and, for
	 * shared position lists, which half of each key is read. A null list gives -100, and so does
	 * an attribute kind outside every case group.
	 */
	public static int getValue_AniList( AniList in, int input_tick, int attr_kind )
	{
		int return_value = -100;
		int max_tick;
		int tick = input_tick;
		
		// A missing list reports the same -100 sentinel the interpolators use, so callers handle
		// both alike.
		if( in.list == null )
		{
			return -100;
		}
		
		// The last key's tick ends the authored range. Only ticks beyond it are remapped; earlier
		// ticks go straight to the interpolators.
		max_tick = in.list[in.listCount-1].tick;
		
		if( tick > max_tick )
		{
			// start_tick is where repeats begin: the first key's tick moved by endDelayTime, so a
			// delay can keep the opening part of the animation out of the repeats.
			int start_tick = in.list[0].tick + in.endDelayTime;
			int gap;
			switch( in.endState )
			{
				// endState 1 jumps back to start_tick and stays there for every later tick.
				// Example: first key 0, delay 0, max 10 makes every tick above 10 read as tick 0.
				case 1:
					tick = start_tick;
					break;
					
				// endState 2 plays the range once more in reverse and then parks on start_tick.
				// Example: first key 0, delay 0, max 10. Tick 13 passes the check (12 <= 20) and
				// maps to 10 - (13 - 10 - 1) = 8. Tick 21 maps to 0, and tick 22 fails the check
				// and reads as start_tick.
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
					
				// endState 3 loops forward over start_tick to max_tick. Example: first key 0,
				// delay 0, max 10. Tick 11 gives (10 % 10) + 0 = 0, tick 13 gives 2 and tick 20
				// gives 9. gap is max_tick minus start_tick, so the last key must lie after
				// start_tick.
				case 3:
					gap = max_tick - start_tick;
					tick = ((tick - start_tick - 1) % gap) + start_tick;
					break;
					
				// endState 4 plays back and forth. div2 counts completed passes and div1 is the
				// position within the current pass; odd passes run backward from max_tick.
				// Example: first key 0, delay 0, max 10. Tick 13 gives div1 2 and div2 1, so 10 -
				// 2 = 8. Tick 23 gives div1 2 and div2 2, so 0 + 2 = 2.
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
					
				// Any other endState leaves the tick past the end, so the interpolators hold the
				// last key.
				default:
					break;
					
			}
		}
		
		// The attribute kind, not the list, decides how the keys are read, so each list must be
		// built as AniBase_Pos for the position groups and as AniBase_Scalar for the rest;
		// otherwise the casts below throw ClassCastException.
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
			// Pairs 0/1, 3/4, 21/22, 23/24, 30/31, 32/33 and 34 to 41 share one list per pair. The
			// even member reads the x half here and the odd member the y half below.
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
			// These kinds interpolate linearly between keys and ramp from storeAttrValue before
			// the first key.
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
			// These kinds change value only at key ticks; before the first key they return
			// storeAttrValue.
			return_value = int_scalar_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
			break;
			
			
		// 색상 속성
		case 10:
		case 29:
			// Kinds 10 and 29 are packed colours, so they blend channel by channel rather than as
			// one integer.
			return_value = interpolate_scalar_color_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
			break;
			
		default:
			break;
		}
		
		return return_value;
	}
	
	/**
	 * Exact-tick lookup that ignores attr_kind and always reads the list as scalar keys. No
	 * end-state remapping is done, so a tick past the last key gives -100 unless a key sits on it.
	 * The list must be non-null.
	 */
	public static int getValue_precision( AniList in, int tick, int attr_kind )
	{
		return int_scalar_precision_tick( (AniBase_Scalar[]) in.list, in.listCount, tick );
	}
	
	/**
	 * Resolves the script in force at a tick with int_script_tick. A negative result means no
	 * script applies and gives null.
	 */
	public static ScriptCode_Base getValue_ScriptCode( AniList in, int tick )
	{
		int script_id;
		script_id = int_script_tick( (AniBase_Pos[]) in.list, in.listCount, tick );
		if( script_id  <  0 )
		{
			return null;
		}
		
		// The key's x is used directly as the script id for ScriptObjListManage.getScriptCodeById.
		return ScriptObjListManage.getScriptCodeById(script_id);	
		
	}
	
	/**
	 * Number of entries AniLinkApply has gathered into the two arrays below. AniLinkApply resets
	 * it to 0 each time, and AddLinkDataList advances it by one per entry.
	 */
	static int link_data_count;
	/**
	 * Attribute id of each gathered link entry, parallel to link_data_value_list. Both arrays take
	 * at most 30 entries per AniLinkApply call.
	 */
	static byte[] link_data_attr_list = new byte[30]; 
	/**
	 * Value of each link entry. Pairs such as x and y are packed as second << 16 | first, and
	 * readers take & 0xFF and >> 16 & 0xFF, so each half is read as 0 to 255. Example: x 5 and y 3
	 * pack as 0x00030005.
	 */
	static int[] link_data_value_list = new int[30]; 

	/**
	 * Adds an offset to a base point after mirroring the offset for the flip mode. The result goes
	 * out through cons.wrapInt_x and cons.wrapInt_y, which callers copy at once because the next
	 * call overwrites them. Flip 1 negates dx, 2 negates dy and 6 negates both; any other mode, 3
	 * to 5 included, adds the offset as given. Example: base (100, 50), offset (20, 10), flip 1
	 * gives (80, 60).
	 */
	public static void FlipMoveApply( int in_x, int in_y, int in_dx, int in_dy, int in_flip )
	{
		int out_x, out_y, out_dx, out_dy;
		// Both offsets start unchanged, so a flip mode that no case names adds them as they are.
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
	
	/**
	 * Returns 1 when the object is active on current_frame and 0 otherwise. For kinds 9 and up,
	 * frames in [key_start, key_end) are active. Example: start 5 and end 10 accept frames 5 to 9.
	 */
	public static int getCheckUseFrame( AniKeyObj_Base in, int current_frame )
	{
		
		//obj_kind 9 미만인 객체는 key_start ~ key_end 구간 체크 없이 항상 사용한다.
		if( in.obj_kind < 9 )
		{
			return 1;
		}
		else 
		{
			// The cast needs the object to be an AniKeyObj_Simp instance; otherwise it throws
			// ClassCastException.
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
	
	
	/**
	 * Reads the stored value of an attribute from one of the base kinds 0 to 8, which have no key
	 * lists. Position and anchor (0, 1, 11, 12) apply to every kind, and the other attributes
	 * depend on obj_kind. An attribute the kind lacks gives 0.
	 */
	public static int getValue_BaseObject( AniKeyObj_Base in, int attr_kind )
	{
		// These four attributes live on AniKeyObj_Base itself, so they are answered before the
		// kind is examined.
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
			
		// Each block casts to its kind's class, so obj_kind must match the object's real class or
		// the cast throws ClassCastException.
		switch( in.obj_kind )
		{
		//Wrap Object
		case 0:
			{
				// Kind 0 has only a flip of its own; every other attribute falls through to the
				// final 0.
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
				// Kind 1 reads z, action, image, part, palette and flip from its fields; it has no
				// alpha index.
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
				// Kind 2 is kind 1 plus a clip rectangle on attributes 21 to 24.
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
				// Kind 3 keeps its size in scale_x and scale_y, read here as attributes 3 and 4.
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
				// Class.cast behaves like the parenthesised casts elsewhere and throws
				// ClassCastException on a mismatch.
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
					// Attributes 34 to 41 index the vertex array directly: 34 and 35 are vertex
					// 0's x and y, 36 and 37 vertex 1's, and so on up to vertex 3.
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
		
		// 0 is the answer for any attribute the kind lacks, and callers cannot tell it apart from
		// a real 0.
		return 0;
	}

	/**
	 * Central attribute read used by every painter. Base kinds below 9 go to getValue_BaseObject
	 * and ignore the time. For other kinds, getAniList_KeyValueAttr looks for a key list, and if
	 * one exists getValue_AniList evaluates it at time_span. Without a list the object's own field
	 * is returned, and an attribute the kind lacks gives 0.
	 */
	public static int getValue_KeyValueAttr(
			AniKeyObj_Base pInst, 
			int time_span, 
			int value_attr
	){
		int v=0;
		// Base kinds have no key lists, so the time is ignored for them.
		if ( pInst.obj_kind < 9 ){
			return getValue_BaseObject( pInst, value_attr);
		}
		// This lookup must come before getValue_AniList. It sets storeAttrValue and, for simple
		// objects, storeKeyStart, which the interpolators read for ticks before the first key.
		AniList pList = getAniList_KeyValueAttr( pInst, value_attr);
		if ( pList != null ) {
			// attr_kind is passed on so getValue_AniList knows whether to interpolate, step or
			// blend a colour, and which half of a shared position list to read.
			return getValue_AniList( pList, time_span, value_attr);
		}
		// Kinds 22 and up are full objects. Their common transform and pixel-op fields are read
		// through AniKeyObj, and kind-specific fields after a cast in the default branch.
		if ( pInst.obj_kind >= 22 ){
			AniKeyObj pAniObj = (AniKeyObj)pInst;
			switch( value_attr ){
			case 0: 
				v = pAniObj.pos_x;
				break;
			case 1:
				v = pAniObj.pos_y;
				break;
			case 3:
				v = pAniObj.scale_x;
				break;
			case 4:
				v = pAniObj.scale_y;
				break;
			case 11:
				v = pAniObj.anchor_x;
				break;
			case 12:
				v = pAniObj.anchor_y;
				break;
			case 6:
				v = pAniObj.rotate;
				break;
			case 7:
				v = pAniObj.visible;
				break;
			case 8:
				v = pAniObj.pixelop_kind;
				break;
			case 9:
				v = pAniObj.pixelop_value;
				break;
			case 10:
				v = pAniObj.pixelop_color;
				break;
			default:
				// attributes specific to each object kind
				switch ( pInst.obj_kind ){
				// The per-kind fallbacks mirror the lists getAniList_KeyValueAttr checks, so a
				// kind with no list for an attribute still returns its stored field.
				case 22:
					{
						AniKeyObj_Wrap pWrap = ( AniKeyObj_Wrap )pInst;
						if(value_attr == 5) v = pWrap.flip;
					}
					break;
				case 23:
					{
						AniKeyObj_Wrap_Ex pWrap = ( AniKeyObj_Wrap_Ex )pInst;
						if(value_attr == 5) v = pWrap.flip;
					}
					break;
				case 24:
					{
						AniKeyObj_ViewRes pRes = ( AniKeyObj_ViewRes )pInst;
						switch( value_attr ){
						case 2:
							v = pRes.pos_z;
							break;
						case 5:
							v = pRes.flip;
							break;
						case 42:
							v = pRes.action_index;
							break;
						case 17:
							v = pRes.img_index;
							break;
						case 18:
							v = pRes.partImg_index;
							break;
						case 19:
							v = pRes.pal_index;
							break;
						case 20:
							v = pRes.alpha_index;
							break;
						}
					}
					break;
				case 25:
					{
						AniKeyObj_ViewRes_Clip pRes = ( AniKeyObj_ViewRes_Clip )pInst;
						switch( value_attr ){
						case 2:
							v = pRes.pos_z;
							break;
						case 5:
							v = pRes.flip;
							break;
						case 42:
							v = pRes.action_index;
							break;
						case 17:
							v = pRes.img_index;
							break;
						case 18:
							v = pRes.partImg_index;
							break;
						case 19:
							v = pRes.pal_index;
							break;
						case 20:
							v = pRes.alpha_index;
							break;
						case 21:
							v = pRes.clip_x;
							break;
						case 22:
							v = pRes.clip_y;
							break;
						case 23:
							v = pRes.clip_width;
							break;
						case 24:
							v = pRes.clip_height;
							break;
						}
					}
					break;
				case 26:
					{
						AniKeyObj_ViewRes_Ex pRes = ( AniKeyObj_ViewRes_Ex )pInst;
						switch( value_attr ){
						case 2:
							v = pRes.pos_z;
							break;
						case 5:
							v = pRes.flip;
							break;
						case 42:
							v = pRes.action_index;
							break;
						case 13:
							v = pRes.shear_x;
							break;
						case 14:
							v = pRes.shear_y;
							break;
						case 15:
							v = pRes.perspect_h;
							break;
						case 16:
							v = pRes.perspect_v;
							break;
						case 17:
							v = pRes.img_index;
							break;
						case 18:
							v = pRes.partImg_index;
							break;
						case 19:
							v = pRes.pal_index;
							break;
						case 20:
							v = pRes.alpha_index;
							break;
						}
					}
					break;
				case 27:
					{
						AniKeyObj_ViewRes_Ex_Clip pRes = ( AniKeyObj_ViewRes_Ex_Clip )pInst;
						switch( value_attr ){
						case 2:
							v = pRes.pos_z;
							break;
						case 5:
							v = pRes.flip;
							break;
						case 42:
							v = pRes.action_index;
							break;
						case 13:
							v = pRes.shear_x;
							break;
						case 14:
							v = pRes.shear_y;
							break;
						case 15:
							v = pRes.perspect_h;
							break;
						case 16:
							v = pRes.perspect_v;
							break;
						case 17:
							v = pRes.img_index;
							break;
						case 18:
							v = pRes.partImg_index;
							break;
						case 19:
							v = pRes.pal_index;
							break;
						case 20:
							v = pRes.alpha_index;
							break;
						case 21:
							v = pRes.clip_x;
							break;
						case 22:
							v = pRes.clip_y;
							break;
						case 23:
							v = pRes.clip_width;
							break;
						case 24:
							v = pRes.clip_height;
							break;
						}
					}
					break;
				case 28:
					{
						AniKeyObj_Rect pRect = ( AniKeyObj_Rect )pInst;
						switch( value_attr ){
						case 2:
							v = pRect.pos_z;
							break;
						case 25:
							v = pRect.depth;
							break;
						case 26:
							v = pRect.cornerRound;
							break;
						case 27:
							v = pRect.pixel2_kind;
							break;
						case 28:
							v = pRect.pixel2_value;
							break;
						case 29:
							v = pRect.pixel2_color;
							break;
						}
					}
					break;
				case 29:
					{
						AniKeyObj_Rect_Ex pRect = ( AniKeyObj_Rect_Ex )pInst;
						switch( value_attr ){
						case 2:
							v = pRect.pos_z;
							break;
						case 5:
							v = pRect.flip;
							break;
						case 13:
							v = pRect.shear_x;
							break;
						case 14:
							v = pRect.shear_y;
							break;
						case 15:
							v = pRect.perspect_h;
							break;
						case 16:
							v = pRect.perspect_v;
							break;
						case 25:
							v = pRect.depth;
							break;
						case 26:
							v = pRect.cornerRound;
							break;
						case 27:
							v = pRect.pixel2_kind;
							break;
						case 28:
							v = pRect.pixel2_value;
							break;
						case 29:
							v = pRect.pixel2_color;
							break;
						}
					}
					break;
				case 30:
					{
						AniKeyObj_Poly pPoly = ( AniKeyObj_Poly )pInst;
						switch( value_attr ){
						case 2:
							v = pPoly.pos_z;
							break;
						case 27:
							v = pPoly.pixel2_kind;
							break;
						case 28:
							v = pPoly.pixel2_value;
							break;
						case 29:
							v = pPoly.pixel2_color;
							break;
						// Vertex attributes use the same indexing as getValue_BaseObject:
						// value_attr minus 34 selects the interleaved x or y entry.
						case 34: case 35:
						case 36: case 37:
						case 38: case 39:
						case 40: case 41:
							v = pPoly.vertex[value_attr-34];
							break;
						}
					}
					break;
				case 31:
					{
						AniKeyObj_Poly_Ex pPoly = ( AniKeyObj_Poly_Ex )pInst;
						switch( value_attr ){
						case 2:
							v = pPoly.pos_z;
							break;
						case 5:
							v = pPoly.flip;
							break;
						case 13:
							v = pPoly.shear_x;
							break;
						case 14:
							v = pPoly.shear_y;
							break;
						case 15:
							v = pPoly.perspect_h;
							break;
						case 16:
							v = pPoly.perspect_v;
							break;
						case 27:
							v = pPoly.pixel2_kind;
							break;
						case 28:
							v = pPoly.pixel2_value;
							break;
						case 29:
							v = pPoly.pixel2_color;
							break;
						case 34: case 35:
						case 36: case 37:
						case 38: case 39:
						case 40: case 41:
							v = pPoly.vertex[value_attr-34];
							break;
						}
					}
					break;
				case 32:
					{
						AniKeyObj_Line pLine = ( AniKeyObj_Line )pInst;
						switch( value_attr ){
						case 2:
							v = pLine.pos_z;
							break;
						case 25:
							v = pLine.depth;
							break;
						case 30:
							v = pLine.sx;
							break;
						case 31:
							v = pLine.sy;
							break;
						case 32:
							v = pLine.ex;
							break;
						case 33:
							v = pLine.ey;
							break;
						}
					}
					break;
				case 33:
					{
						AniKeyObj_Text pText = ( AniKeyObj_Text )pInst;
						switch( value_attr ){
						case 2:
							v = pText.pos_z;
							break;
						case 42:
							v = pText.textIndex;
							break;
						case 19:
							v = pText.fontHeight;
							break;
						case 20:
							v = pText.fontStyle;
							break;
						}
					}
					break;
				case 34:
					{
						AniKeyObj_Text_Ex pText = ( AniKeyObj_Text_Ex )pInst;
						switch( value_attr ){
						case 2:
							v = pText.pos_z;
							break;
						case 42:
							v = pText.textIndex;
							break;
						case 19:
							v = pText.fontHeight;
							break;
						case 20:
							v = pText.fontStyle;
							break;
						case 30:
							v = pText.wordStart;
							break;
						case 31:
							v = pText.wordLen;
							break;
						}
					}
					break;
				case 35:
					{
						AniKeyObj_Container pContainer = ( AniKeyObj_Container )pInst;
						if(value_attr == 42) v = pContainer.action_index;
					}
					break;
				case 36:
					{
						AniKeyObj_Container_Ex pContainer = ( AniKeyObj_Container_Ex )pInst;
						// Only the extended container answers camera_index as attribute 26; the
						// plain container kind 35 answers attribute 42 only.
						if(value_attr == 42) v = pContainer.action_index;
						else if(value_attr == 26) v = pContainer.camera_index;
					}
					break;
				case 37:
					{
						AniKeyObj_Camera pCamera = ( AniKeyObj_Camera )pInst;
						switch( value_attr ){
						case 2:
							v = pCamera.pos_z;
							break;
						case 23:
							v = pCamera.clip_width;
							break;
						case 24:
							v = pCamera.clip_height;
							break;
						}
					}
					break;
				}
				break;
			}
		} else {
			// Simple kinds 9 to 21 keep position and anchor on the base class. They are answered
			// here before the per-kind switch, and any attribute a kind lacks leaves v at 0.
			if ( value_attr == 0 ) return pInst.pos_x;
			if ( value_attr == 1 ) return pInst.pos_y;
			if ( value_attr == 11 ) return pInst.anchor_x;
			if ( value_attr == 12 ) return pInst.anchor_y;
			switch ( pInst.obj_kind ){
			case 9:
				{
					AniKeyObj_Wrap_Simp pSimp = ( AniKeyObj_Wrap_Simp )pInst;
					if(value_attr == 5) v = pSimp.flip;
				}
				break;
			case 10:
				{
					AniKeyObj_Wrap_Simp_Ex pSimp = ( AniKeyObj_Wrap_Simp_Ex )pInst;
					if(value_attr == 5) v = pSimp.flip;
				}
				break;
			case 11:
				{
					AniKeyObj_ViewRes_Simp pSimp = ( AniKeyObj_ViewRes_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 5:
						v = pSimp.flip;
						break;
					case 42:
						v = pSimp.action_index;
						break;
					case 8:
						v = pSimp.pixel_kind;
						break;
					case 9:
						v = pSimp.pixel_value;
						break;
					case 10:
						v = pSimp.pixel_color;
						break;
					case 17:
						v = pSimp.img_index;
						break;
					case 18:
						v = pSimp.partImg_index;
						break;
					case 19:
						v = pSimp.pal_index;
						break;
					case 20:
						v = pSimp.alpha_index;
						break;
					}
				}
				break;
			case 12:
				{
					AniKeyObj_ViewRes_Simp_Clip pSimp = ( AniKeyObj_ViewRes_Simp_Clip )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 5:
						v = pSimp.flip;
						break;
					case 42:
						v = pSimp.action_index;
						break;
					case 8:
						v = pSimp.pixel_kind;
						break;
					case 9:
						v = pSimp.pixel_value;
						break;
					case 10:
						v = pSimp.pixel_color;
						break;
					case 17:
						v = pSimp.img_index;
						break;
					case 18:
						v = pSimp.partImg_index;
						break;
					case 19:
						v = pSimp.pal_index;
						break;
					case 20:
						v = pSimp.alpha_index;
						break;
					case 21:
						v = pSimp.clip_x;
						break;
					case 22:
						v = pSimp.clip_y;
						break;
					case 23:
						v = pSimp.clip_width;
						break;
					case 24:
						v = pSimp.clip_height;
						break;
					}
				}
				break;
			case 13:
				{
					AniKeyObj_ViewRes_Simp_Ex pSimp = ( AniKeyObj_ViewRes_Simp_Ex )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 5:
						v = pSimp.flip;
						break;
					case 42:
						v = pSimp.action_index;
						break;
					case 8:
						v = pSimp.pixel_kind;
						break;
					case 9:
						v = pSimp.pixel_value;
						break;
					case 10:
						v = pSimp.pixel_color;
						break;
					case 17:
						v = pSimp.img_index;
						break;
					case 18:
						v = pSimp.partImg_index;
						break;
					case 19:
						v = pSimp.pal_index;
						break;
					case 20:
						v = pSimp.alpha_index;
						break;
					}
				}
				break;
			case 14:
				{
					AniKeyObj_ViewRes_Simp_Ex_Clip pSimp = ( AniKeyObj_ViewRes_Simp_Ex_Clip )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 5:
						v = pSimp.flip;
						break;
					case 42:
						v = pSimp.action_index;
						break;
					case 8:
						v = pSimp.pixel_kind;
						break;
					case 9:
						v = pSimp.pixel_value;
						break;
					case 10:
						v = pSimp.pixel_color;
						break;
					case 17:
						v = pSimp.img_index;
						break;
					case 18:
						v = pSimp.partImg_index;
						break;
					case 19:
						v = pSimp.pal_index;
						break;
					case 20:
						v = pSimp.alpha_index;
						break;
					case 21:
						v = pSimp.clip_x;
						break;
					case 22:
						v = pSimp.clip_y;
						break;
					case 23:
						v = pSimp.clip_width;
						break;
					case 24:
						v = pSimp.clip_height;
						break;
					}
				}
				break;
			case 15:
				{
					AniKeyObj_Rect_Simp pSimp = ( AniKeyObj_Rect_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 3:
						v = pSimp.scale_x;
						break;
					case 4:
						v = pSimp.scale_y;
						break;
					case 8:
						v = pSimp.pixelop_kind;
						break;
					case 9:
						v = pSimp.pixelop_value;
						break;
					case 10:
						v = pSimp.pixelop_color;
						break;
					}
				}
				break;
			case 16:
				{
					AniKeyObj_Poly_Simp pSimp = ( AniKeyObj_Poly_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 8:
						v = pSimp.pixelop_kind;
						break;
					case 9:
						v = pSimp.pixelop_value;
						break;
					case 10:
						v = pSimp.pixelop_color;
						break;
					case 34: case 35:
					case 36: case 37:
					case 38: case 39:
					case 40: case 41:
						v = pSimp.vertex[value_attr-34];
						break;
					}
				}
				break;
			case 17:
				{
					AniKeyObj_Line_Simp pSimp = ( AniKeyObj_Line_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 8:
						v = pSimp.pixelop_kind;
						break;
					case 9:
						v = pSimp.pixelop_value;
						break;
					case 10:
						v = pSimp.pixelop_color;
						break;
					case 30:
						v = pSimp.sx;
						break;
					case 31:
						v = pSimp.sy;
						break;
					case 32:
						v = pSimp.ex;
						break;
					case 33:
						v = pSimp.ey;
						break;
					}
				}
				break;
			case 18:
				{
					AniKeyObj_Text_Simp pSimp = ( AniKeyObj_Text_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 8:
						v = pSimp.pixelop_kind;
						break;
					case 9:
						v = pSimp.pixelop_value;
						break;
					case 10:
						v = pSimp.pixelop_color;
						break;
					case 42:
						v = pSimp.textIndex;
						break;
					}
				}
				break;
			case 19:
				{
					AniKeyObj_Container_Simp pSimp = ( AniKeyObj_Container_Simp )pInst;
					if(value_attr == 42) v = pSimp.action_index;
				}
				break;
			case 20:
				{
					AniKeyObj_Container_Simp_Ex pSimp = ( AniKeyObj_Container_Simp_Ex )pInst;
					if(value_attr == 42) v = pSimp.action_index;
					else if(value_attr == 26) v = pSimp.camera_index;
				}
				break;
			case 21:
				{
					AniKeyObj_Camera_Simp pSimp = ( AniKeyObj_Camera_Simp )pInst;
					switch( value_attr ){
					case 2:
						v = pSimp.pos_z;
						break;
					case 23:
						v = pSimp.clip_width;
						break;
					case 24:
						v = pSimp.clip_height;
						break;
					case 7:
						v = pSimp.visible;
						break;
					}
				}
				break;
			}
		}
		return v;
	}

	// 按对象类型与属性种类取得对应的关键帧列表，同时把属性当前值存入 storeAttrValue；
	// 没有对应列表时返回 null
	public static AniList getAniList_KeyValueAttr(AniKeyObj_Base compObj,
			int attr_kind) {
		// 简化对象
		if (compObj.obj_kind < 22) {
			// Kinds below 22 are cast to AniKeyObj_Simp. getValue_KeyValueAttr handles kinds below
			// 9 before it calls this method, so only simple kinds 9 to 21 get here from that path.
			AniKeyObj_Simp compObj_Simp = (AniKeyObj_Simp) compObj;
			// Recording key_start here lets the leading ramp in the interpolators start at the
			// object's own first active tick, not at tick 0.
			storeKeyStart = compObj_Simp.key_start;
			switch (attr_kind) {
			case 0:
				storeAttrValue = compObj_Simp.pos_x;
				// x and y share list_pos. getValue_AniList reads the x or y half of each key by
				// attribute kind, so both attributes return the same list.
				return compObj_Simp.list_pos;
			case 1:
				storeAttrValue = compObj_Simp.pos_y;
				return compObj_Simp.list_pos;
			default:
				break;
			}
			switch (compObj.obj_kind) {
			case 9:
				AniKeyObj_Wrap_Simp compObj_Wrap_Simp = (AniKeyObj_Wrap_Simp) compObj;
				switch (attr_kind) {
				case 47:
				case 48:
					// Sound, speech and script lists have no field to store as a current value, so
					// -1 is stored; int_scalar_tick would return it for ticks before their first
					// key.
					storeAttrValue = -1;
					return compObj_Wrap_Simp.list_sound;
				default:
					break;
				}
				break;
			case 10:
				AniKeyObj_Wrap_Simp_Ex compObj_Wrap_Simp_Ex = (AniKeyObj_Wrap_Simp_Ex) compObj;
				switch (attr_kind) {
				case 30:
				case 31:
					storeAttrValue = -1;
					return compObj_Wrap_Simp_Ex.list_speech;
				case 45:
				case 46:
					storeAttrValue = -1;
					return compObj_Wrap_Simp_Ex.list_script;
				case 47:
				case 48:
					storeAttrValue = -1;
					return compObj_Wrap_Simp_Ex.list_sound;
				default:
					break;
				}
				break;
			case 11:
				AniKeyObj_ViewRes_Simp compObj_ViewRes_Simp = (AniKeyObj_ViewRes_Simp) compObj;
				switch (attr_kind) {
				case 8:
					storeAttrValue = compObj_ViewRes_Simp.pixel_kind;
					return compObj_ViewRes_Simp.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_ViewRes_Simp.pixel_value;
					return compObj_ViewRes_Simp.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_ViewRes_Simp.pixel_color;
					return compObj_ViewRes_Simp.list_pixelOp_color;
				default:
					break;
				}
				break;
			case 12:
				AniKeyObj_ViewRes_Simp_Clip compObj_ViewRes_Simp_Clip = (AniKeyObj_ViewRes_Simp_Clip) compObj;
				switch (attr_kind) {
				case 8:
					storeAttrValue = compObj_ViewRes_Simp_Clip.pixel_kind;
					return compObj_ViewRes_Simp_Clip.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_ViewRes_Simp_Clip.pixel_value;
					return compObj_ViewRes_Simp_Clip.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_ViewRes_Simp_Clip.pixel_color;
					return compObj_ViewRes_Simp_Clip.list_pixelOp_color;
				default:
					break;
				}
				break;
			case 13:
				AniKeyObj_ViewRes_Simp_Ex compObj_ViewRes_Simp_Ex = (AniKeyObj_ViewRes_Simp_Ex) compObj;
				switch (attr_kind) {
				case 5:
					storeAttrValue = compObj_ViewRes_Simp_Ex.flip;
					return compObj_ViewRes_Simp_Ex.list_flip;
				case 42:
					storeAttrValue = compObj_ViewRes_Simp_Ex.action_index;
					return compObj_ViewRes_Simp_Ex.list_actionIndex;
				case 8:
					storeAttrValue = compObj_ViewRes_Simp_Ex.pixel_kind;
					return compObj_ViewRes_Simp_Ex.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_ViewRes_Simp_Ex.pixel_value;
					return compObj_ViewRes_Simp_Ex.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_ViewRes_Simp_Ex.pixel_color;
					return compObj_ViewRes_Simp_Ex.list_pixelOp_color;
				case 17:
					storeAttrValue = compObj_ViewRes_Simp_Ex.img_index;
					return compObj_ViewRes_Simp_Ex.list_imgIndex;
				case 18:
					storeAttrValue = compObj_ViewRes_Simp_Ex.partImg_index;
					return compObj_ViewRes_Simp_Ex.list_imgPartIndex;
				case 19:
					storeAttrValue = compObj_ViewRes_Simp_Ex.pal_index;
					return compObj_ViewRes_Simp_Ex.list_paletteIndex;
				case 20:
					storeAttrValue = compObj_ViewRes_Simp_Ex.alpha_index;
					return compObj_ViewRes_Simp_Ex.list_alphaIndex;
				default:
					break;
				}
				break;
			case 14:
				AniKeyObj_ViewRes_Simp_Ex_Clip compObj_ViewRes_Simp_Ex_Clip = (AniKeyObj_ViewRes_Simp_Ex_Clip) compObj;
				switch (attr_kind) {
				case 5:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.flip;
					return compObj_ViewRes_Simp_Ex_Clip.list_flip;
				case 42:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.action_index;
					return compObj_ViewRes_Simp_Ex_Clip.list_actionIndex;
				case 8:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.pixel_kind;
					return compObj_ViewRes_Simp_Ex_Clip.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.pixel_value;
					return compObj_ViewRes_Simp_Ex_Clip.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.pixel_color;
					return compObj_ViewRes_Simp_Ex_Clip.list_pixelOp_color;
				case 17:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.img_index;
					return compObj_ViewRes_Simp_Ex_Clip.list_imgIndex;
				case 18:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.partImg_index;
					return compObj_ViewRes_Simp_Ex_Clip.list_imgPartIndex;
				case 19:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.pal_index;
					return compObj_ViewRes_Simp_Ex_Clip.list_paletteIndex;
				case 20:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.alpha_index;
					return compObj_ViewRes_Simp_Ex_Clip.list_alphaIndex;
				case 21:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.clip_x;
					return compObj_ViewRes_Simp_Ex_Clip.list_clip_xy;
				case 22:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.clip_y;
					return compObj_ViewRes_Simp_Ex_Clip.list_clip_xy;
				case 23:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.clip_width;
					return compObj_ViewRes_Simp_Ex_Clip.list_clip_wh;
				case 24:
					storeAttrValue = compObj_ViewRes_Simp_Ex_Clip.clip_height;
					return compObj_ViewRes_Simp_Ex_Clip.list_clip_wh;
				default:
					break;
				}
				break;
			case 15:
				AniKeyObj_Rect_Simp compObj_Rect_Simp = (AniKeyObj_Rect_Simp) compObj;
				switch (attr_kind) {
				case 3:
					storeAttrValue = compObj_Rect_Simp.scale_x;
					return compObj_Rect_Simp.list_scale;
				case 4:
					storeAttrValue = compObj_Rect_Simp.scale_y;
					return compObj_Rect_Simp.list_scale;
				case 8:
					storeAttrValue = compObj_Rect_Simp.pixelop_kind;
					return compObj_Rect_Simp.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_Rect_Simp.pixelop_value;
					return compObj_Rect_Simp.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_Rect_Simp.pixelop_color;
					return compObj_Rect_Simp.list_pixelOp_color;
				default:
					break;
				}
				break;
			case 16:
				AniKeyObj_Poly_Simp compObj_Poly_Simp = (AniKeyObj_Poly_Simp) compObj;
				switch (attr_kind) {
				case 8:
					storeAttrValue = compObj_Poly_Simp.pixelop_kind;
					return compObj_Poly_Simp.list_pixelOp_kind;
				case 9:
					storeAttrValue = compObj_Poly_Simp.pixelop_value;
					return compObj_Poly_Simp.list_pixelOp_value;
				case 10:
					storeAttrValue = compObj_Poly_Simp.pixelop_color;
					return compObj_Poly_Simp.list_pixelOp_color;
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
					// 顶点坐标依次为 x、y，两两对应一个关键帧列表
					storeAttrValue = compObj_Poly_Simp.vertex[attr_kind - 34];
					// Example: attribute 37 stores vertex[3] and returns list_vertex[1], and
					// getValue_AniList then reads the y half of that list's keys because 37 is in
					// its y group.
					return compObj_Poly_Simp.list_vertex[(attr_kind - 34) >> 1];
				default:
					break;
				}
				break;
			case 17:
				AniKeyObj_Line_Simp compObj_Line_Simp = (AniKeyObj_Line_Simp) compObj;
				switch (attr_kind) {
				case 30:
					storeAttrValue = compObj_Line_Simp.sx;
					return compObj_Line_Simp.list_point_1;
				case 31:
					storeAttrValue = compObj_Line_Simp.sy;
					return compObj_Line_Simp.list_point_1;
				case 32:
					storeAttrValue = compObj_Line_Simp.ex;
					return compObj_Line_Simp.list_point_2;
				case 33:
					storeAttrValue = compObj_Line_Simp.ey;
					return compObj_Line_Simp.list_point_2;
				default:
					break;
				}
				break;
			case 18:
				AniKeyObj_Text_Simp compObj_Text_Simp = (AniKeyObj_Text_Simp) compObj;
				switch (attr_kind) {
				case 42:
					storeAttrValue = compObj_Text_Simp.textIndex;
					return compObj_Text_Simp.list_textIndex;
				default:
					break;
				}
				break;
			case 19:
				AniKeyObj_Container_Simp compObj_Container_Simp = (AniKeyObj_Container_Simp) compObj;
				switch (attr_kind) {
				case 42:
					storeAttrValue = compObj_Container_Simp.action_index;
					return compObj_Container_Simp.list_action;
				default:
					break;
				}
				break;
			case 20:
				AniKeyObj_Container_Simp_Ex compObj_Container_Simp_Ex = (AniKeyObj_Container_Simp_Ex) compObj;
				switch (attr_kind) {
				case 26:
					storeAttrValue = compObj_Container_Simp_Ex.camera_index;
					return compObj_Container_Simp_Ex.list_camera;
				case 42:
					storeAttrValue = compObj_Container_Simp_Ex.action_index;
					return compObj_Container_Simp_Ex.list_action;
				case 45:
					storeAttrValue = -1;
					return compObj_Container_Simp_Ex.list_script;
				default:
					break;
				}
				break;
			case 21:
				AniKeyObj_Camera_Simp compObj_Camera_Simp = (AniKeyObj_Camera_Simp) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Camera_Simp.pos_z;
					return compObj_Camera_Simp.list_zPos;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} else {
			// 完整对象：先处理所有类型共有的属性
			AniKeyObj compObj_A = (AniKeyObj) compObj;
			// These eleven attributes are answered for every full kind before the kind switch, so
			// a kind-specific case below with one of these ids would never be reached.
			switch (attr_kind) {
			case 0:
				storeAttrValue = compObj_A.pos_x;
				return compObj_A.list_pos;
			case 1:
				storeAttrValue = compObj_A.pos_y;
				return compObj_A.list_pos;
			case 3:
				storeAttrValue = compObj_A.scale_x;
				return compObj_A.list_scale;
			case 4:
				storeAttrValue = compObj_A.scale_y;
				return compObj_A.list_scale;
			case 6:
				storeAttrValue = compObj_A.rotate;
				return compObj_A.list_rotate;
			case 7:
				storeAttrValue = compObj_A.visible;
				return compObj_A.list_visible;
			case 8:
				storeAttrValue = compObj_A.pixelop_kind;
				return compObj_A.list_pixelOp_kind;
			case 9:
				storeAttrValue = compObj_A.pixelop_value;
				return compObj_A.list_pixelOp_value;
			case 10:
				storeAttrValue = compObj_A.pixelop_color;
				return compObj_A.list_pixelOp_color;
			case 11:
				storeAttrValue = compObj_A.anchor_x;
				return compObj_A.list_anchor_x;
			case 12:
				storeAttrValue = compObj_A.anchor_y;
				return compObj_A.list_anchor_y;
			default:
				break;
			}
			// 各类型特有的属性
			switch (compObj.obj_kind) {
			case 22:
				AniKeyObj_Wrap compObj_Wrap = (AniKeyObj_Wrap) compObj;
				switch (attr_kind) {
				case 5:
					storeAttrValue = compObj_Wrap.flip;
					return compObj_Wrap.list_flip;
				case 47:
				case 48:
					storeAttrValue = -1;
					return compObj_Wrap.list_sound;
				default:
					break;
				}
				break;
			case 23:
				AniKeyObj_Wrap_Ex compObj_WrapEx = (AniKeyObj_Wrap_Ex) compObj;
				switch (attr_kind) {
				case 5:
					storeAttrValue = compObj_WrapEx.flip;
					return compObj_WrapEx.list_flip;
				case 30:
				case 31:
					storeAttrValue = -1;
					return compObj_WrapEx.list_speech;
				case 45:
				case 46:
					storeAttrValue = -1;
					return compObj_WrapEx.list_script;
				case 47:
				case 48:
					storeAttrValue = -1;
					return compObj_WrapEx.list_sound;
				default:
					break;
				}
				break;
			case 24:
				AniKeyObj_ViewRes compObj_ViewRes = (AniKeyObj_ViewRes) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_ViewRes.pos_z;
					return compObj_ViewRes.list_zPos;
				case 42:
					storeAttrValue = compObj_ViewRes.action_index;
					return compObj_ViewRes.list_actionIndex;
				default:
					break;
				}
				break;
			case 25:
				AniKeyObj_ViewRes_Clip compObj_ViewRes_Clip = (AniKeyObj_ViewRes_Clip) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_ViewRes_Clip.pos_z;
					return compObj_ViewRes_Clip.list_zPos;
				case 42:
					storeAttrValue = compObj_ViewRes_Clip.action_index;
					return compObj_ViewRes_Clip.list_actionIndex;
				default:
					break;
				}
				break;
			case 26:
				AniKeyObj_ViewRes_Ex compObj_ViewRes_Ex = (AniKeyObj_ViewRes_Ex) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_ViewRes_Ex.pos_z;
					return compObj_ViewRes_Ex.list_zPos;
				case 5:
					storeAttrValue = compObj_ViewRes_Ex.flip;
					return compObj_ViewRes_Ex.list_flip;
				case 42:
					storeAttrValue = compObj_ViewRes_Ex.action_index;
					return compObj_ViewRes_Ex.list_actionIndex;
				case 13:
					storeAttrValue = compObj_ViewRes_Ex.shear_x;
					return compObj_ViewRes_Ex.list_shear_x;
				case 14:
					storeAttrValue = compObj_ViewRes_Ex.shear_y;
					return compObj_ViewRes_Ex.list_shear_y;
				case 15:
					storeAttrValue = compObj_ViewRes_Ex.perspect_h;
					return compObj_ViewRes_Ex.list_perspect_h;
				case 16:
					storeAttrValue = compObj_ViewRes_Ex.perspect_v;
					return compObj_ViewRes_Ex.list_perspect_v;
				case 17:
					storeAttrValue = compObj_ViewRes_Ex.img_index;
					return compObj_ViewRes_Ex.list_imgIndex;
				case 18:
					storeAttrValue = compObj_ViewRes_Ex.partImg_index;
					return compObj_ViewRes_Ex.list_imgPartIndex;
				case 19:
					storeAttrValue = compObj_ViewRes_Ex.pal_index;
					return compObj_ViewRes_Ex.list_paletteIndex;
				case 20:
					storeAttrValue = compObj_ViewRes_Ex.alpha_index;
					return compObj_ViewRes_Ex.list_alphaIndex;
				default:
					break;
				}
				break;
			case 27:
				AniKeyObj_ViewRes_Ex_Clip compObj_ViewRes_Ex_Clip = (AniKeyObj_ViewRes_Ex_Clip) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_ViewRes_Ex_Clip.pos_z;
					return compObj_ViewRes_Ex_Clip.list_zPos;
				case 5:
					storeAttrValue = compObj_ViewRes_Ex_Clip.flip;
					return compObj_ViewRes_Ex_Clip.list_flip;
				case 42:
					storeAttrValue = compObj_ViewRes_Ex_Clip.action_index;
					return compObj_ViewRes_Ex_Clip.list_actionIndex;
				case 13:
					storeAttrValue = compObj_ViewRes_Ex_Clip.shear_x;
					return compObj_ViewRes_Ex_Clip.list_shear_x;
				case 14:
					storeAttrValue = compObj_ViewRes_Ex_Clip.shear_y;
					return compObj_ViewRes_Ex_Clip.list_shear_y;
				case 15:
					storeAttrValue = compObj_ViewRes_Ex_Clip.perspect_h;
					return compObj_ViewRes_Ex_Clip.list_perspect_h;
				case 16:
					storeAttrValue = compObj_ViewRes_Ex_Clip.perspect_v;
					return compObj_ViewRes_Ex_Clip.list_perspect_v;
				case 17:
					storeAttrValue = compObj_ViewRes_Ex_Clip.img_index;
					return compObj_ViewRes_Ex_Clip.list_imgIndex;
				case 18:
					storeAttrValue = compObj_ViewRes_Ex_Clip.partImg_index;
					return compObj_ViewRes_Ex_Clip.list_imgPartIndex;
				case 19:
					storeAttrValue = compObj_ViewRes_Ex_Clip.pal_index;
					return compObj_ViewRes_Ex_Clip.list_paletteIndex;
				case 20:
					storeAttrValue = compObj_ViewRes_Ex_Clip.alpha_index;
					return compObj_ViewRes_Ex_Clip.list_alphaIndex;
				case 21:
					storeAttrValue = compObj_ViewRes_Ex_Clip.clip_x;
					// Clip x and y share list_clip_xy, and width and height share list_clip_wh;
					// the attribute kind picks the half, as for position.
					return compObj_ViewRes_Ex_Clip.list_clip_xy;
				case 22:
					storeAttrValue = compObj_ViewRes_Ex_Clip.clip_y;
					return compObj_ViewRes_Ex_Clip.list_clip_xy;
				case 23:
					storeAttrValue = compObj_ViewRes_Ex_Clip.clip_width;
					return compObj_ViewRes_Ex_Clip.list_clip_wh;
				case 24:
					storeAttrValue = compObj_ViewRes_Ex_Clip.clip_height;
					return compObj_ViewRes_Ex_Clip.list_clip_wh;
				default:
					break;
				}
				break;
			case 28:
				AniKeyObj_Rect compObj_Rect = (AniKeyObj_Rect) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Rect.pos_z;
					return compObj_Rect.list_zPos;
				case 25:
					storeAttrValue = compObj_Rect.depth;
					return compObj_Rect.list_depth;
				case 26:
					storeAttrValue = compObj_Rect.cornerRound;
					return compObj_Rect.list_cRound;
				default:
					break;
				}
				break;
			case 29:
				AniKeyObj_Rect_Ex compObj_Rect_Ex = (AniKeyObj_Rect_Ex) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Rect_Ex.pos_z;
					return compObj_Rect_Ex.list_zPos;
				case 5:
					storeAttrValue = compObj_Rect_Ex.flip;
					return compObj_Rect_Ex.list_flip;
				case 13:
					storeAttrValue = compObj_Rect_Ex.shear_x;
					return compObj_Rect_Ex.list_shear_x;
				case 14:
					storeAttrValue = compObj_Rect_Ex.shear_y;
					return compObj_Rect_Ex.list_shear_y;
				case 15:
					storeAttrValue = compObj_Rect_Ex.perspect_h;
					return compObj_Rect_Ex.list_perspect_h;
				case 16:
					storeAttrValue = compObj_Rect_Ex.perspect_v;
					return compObj_Rect_Ex.list_perspect_v;
				case 25:
					storeAttrValue = compObj_Rect_Ex.depth;
					return compObj_Rect_Ex.list_depth;
				case 26:
					storeAttrValue = compObj_Rect_Ex.cornerRound;
					return compObj_Rect_Ex.list_cRound;
				case 27:
					storeAttrValue = compObj_Rect_Ex.pixel2_kind;
					return compObj_Rect_Ex.list_pixel2_kind;
				case 28:
					storeAttrValue = compObj_Rect_Ex.pixel2_value;
					return compObj_Rect_Ex.list_pixel2_value;
				case 29:
					storeAttrValue = compObj_Rect_Ex.pixel2_color;
					return compObj_Rect_Ex.list_pixel2_color;
				default:
					break;
				}
				break;
			case 30:
				AniKeyObj_Poly compObj_Poly = (AniKeyObj_Poly) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Poly.pos_z;
					return compObj_Poly.list_zPos;
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
					storeAttrValue = compObj_Poly.vertex[attr_kind - 34];
					// Vertex lists pair up as in the simple polygon: attribute minus 34, shifted
					// right by one, selects the list, and even or odd selects x or y.
					return compObj_Poly.list_vertex[(attr_kind - 34) >> 1];
				default:
					break;
				}
				break;
			case 31:
				AniKeyObj_Poly_Ex compObj_Poly_Ex = (AniKeyObj_Poly_Ex) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Poly_Ex.pos_z;
					return compObj_Poly_Ex.list_zPos;
				case 5:
					storeAttrValue = compObj_Poly_Ex.flip;
					return compObj_Poly_Ex.list_flip;
				case 13:
					storeAttrValue = compObj_Poly_Ex.shear_x;
					return compObj_Poly_Ex.list_shear_x;
				case 14:
					storeAttrValue = compObj_Poly_Ex.shear_y;
					return compObj_Poly_Ex.list_shear_y;
				case 15:
					storeAttrValue = compObj_Poly_Ex.perspect_h;
					return compObj_Poly_Ex.list_perspect_h;
				case 16:
					storeAttrValue = compObj_Poly_Ex.perspect_v;
					return compObj_Poly_Ex.list_perspect_v;
				case 27:
					storeAttrValue = compObj_Poly_Ex.pixel2_kind;
					return compObj_Poly_Ex.list_pixel2_kind;
				case 28:
					storeAttrValue = compObj_Poly_Ex.pixel2_value;
					return compObj_Poly_Ex.list_pixel2_value;
				case 29:
					storeAttrValue = compObj_Poly_Ex.pixel2_color;
					return compObj_Poly_Ex.list_pixel2_color;
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
					storeAttrValue = compObj_Poly_Ex.vertex[attr_kind - 34];
					return compObj_Poly_Ex.list_vertex[(attr_kind - 34) >> 1];
				default:
					break;
				}
				break;
			case 32:
				AniKeyObj_Line compObj_Line = (AniKeyObj_Line) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Line.pos_z;
					return compObj_Line.list_zPos;
				case 25:
					storeAttrValue = compObj_Line.depth;
					return compObj_Line.list_depth;
				case 30:
					storeAttrValue = compObj_Line.sx;
					return compObj_Line.list_point_1;
				case 31:
					storeAttrValue = compObj_Line.sy;
					return compObj_Line.list_point_1;
				case 32:
					storeAttrValue = compObj_Line.ex;
					return compObj_Line.list_point_2;
				case 33:
					storeAttrValue = compObj_Line.ey;
					return compObj_Line.list_point_2;
				default:
					break;
				}
				break;
			case 33:
				AniKeyObj_Text compObj_Text = (AniKeyObj_Text) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Text.pos_z;
					return compObj_Text.list_zPos;
				case 42:
					storeAttrValue = compObj_Text.textIndex;
					return compObj_Text.list_textIndex;
				default:
					break;
				}
				break;
			case 34:
				AniKeyObj_Text_Ex compObj_Text_Ex = (AniKeyObj_Text_Ex) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Text_Ex.pos_z;
					return compObj_Text_Ex.list_zPos;
				case 42:
					storeAttrValue = compObj_Text_Ex.textIndex;
					return compObj_Text_Ex.list_textIndex;
				case 19:
					storeAttrValue = compObj_Text_Ex.fontHeight;
					return compObj_Text_Ex.list_fontHeight;
				case 20:
					storeAttrValue = compObj_Text_Ex.fontStyle;
					return compObj_Text_Ex.list_fontStyle;
				case 30:
					storeAttrValue = compObj_Text_Ex.wordStart;
					return compObj_Text_Ex.list_wordRange;
				case 31:
					storeAttrValue = compObj_Text_Ex.wordLen;
					return compObj_Text_Ex.list_wordRange;
				default:
					break;
				}
				break;
			case 35:
				AniKeyObj_Container compObj_Container = (AniKeyObj_Container) compObj;
				switch (attr_kind) {
				case 42:
					storeAttrValue = compObj_Container.action_index;
					return compObj_Container.list_action;
				default:
					break;
				}
				break;
			case 36:
				AniKeyObj_Container_Ex compObj_Container_Ex = (AniKeyObj_Container_Ex) compObj;
				switch (attr_kind) {
				case 26:
					storeAttrValue = compObj_Container_Ex.camera_index;
					return compObj_Container_Ex.list_camera;
				case 42:
					storeAttrValue = compObj_Container_Ex.action_index;
					return compObj_Container_Ex.list_action;
				case 45:
					storeAttrValue = -1;
					return compObj_Container_Ex.list_script;
				default:
					break;
				}
				break;
			case 37:
				AniKeyObj_Camera compObj_Camera = (AniKeyObj_Camera) compObj;
				switch (attr_kind) {
				case 2:
					storeAttrValue = compObj_Camera.pos_z;
					return compObj_Camera.list_zPos;
				case 23:
					storeAttrValue = compObj_Camera.clip_width;
					return compObj_Camera.list_clip_wh;
				case 24:
					storeAttrValue = compObj_Camera.clip_height;
					return compObj_Camera.list_clip_wh;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
		// null tells getValue_KeyValueAttr to fall back to the stored field. storeAttrValue is not
		// changed on this path, though a simple object has already updated storeKeyStart.
		return null;
	}

    // Stores one attribute value into an animation key object; the target field
    // depends on the object's kind and on the attribute index.
    public static void setValue_KeyValueAttr(AniKeyObj_Base kobj,int kvaAttr,int value) {
        // Position and anchor are on the base class for every kind below 22, so these four
        // attributes return straight away and skip the per-kind switch.
        if (kobj.obj_kind < 22) {
            // kinds below 22 are the base and simple objects
            switch (kvaAttr) {
                case 0: kobj.pos_x = value; return;
                case 1: kobj.pos_y = value; return;
                // Narrowing casts keep only the low bits: a short keeps 16 and a byte keeps 8.
                // Example: 300 stored into a byte field reads back as 44, and 200 as -56.
                case 11: kobj.anchor_x = (short) value; return;
                case 12: kobj.anchor_y = (short) value; return;
            }
            switch (kobj.obj_kind) {
                // Each block casts to its kind's class and ignores attributes that class lacks, so
                // writing an unknown attribute does nothing.
                case 0: {
                    AniKeyObj_Wrap_Base kvboo = (AniKeyObj_Wrap_Base) kobj;
                    switch (kvaAttr) {
                        case 5: kvboo.flip = (byte) value; break;
                    }
                }break;
                case 1: {
                    AniKeyObj_ViewRes_Base kvboo = (AniKeyObj_ViewRes_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;
                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;
                    }
                }break;
                case 2: {
                    AniKeyObj_ViewRes_Base_Clip kvboo = (AniKeyObj_ViewRes_Base_Clip) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;
                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;

                        case 21: kvboo.clip_x = (short) value; break;
                        case 22: kvboo.clip_y = (short) value; break;
                        case 23: kvboo.clip_width = (short) value; break;
                        case 24: kvboo.clip_height = (short) value; break;
                    }
                }break;
                case 3: {
                    // For kind 3, attributes 3 and 4 write the size fields that Paint_OP_Rect_Base
                    // uses as width and height.
                    AniKeyObj_Rect_Base kvboo = (AniKeyObj_Rect_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 3: kvboo.scale_x = (short) value; break;
                        case 4: kvboo.scale_y = (short) value; break;
                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;
                    }
                }break;
                case 4: {
                    AniKeyObj_Poly_Base kvboo = (AniKeyObj_Poly_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;

                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                            // The vertex index is the attribute minus 34; even attributes are x
                            // and odd ones y. Example: 39 writes vertex[5], which is vertex 2's y.
                            kvboo.vertex[kvaAttr - 34] = (short) value;
                            break;
                    }
                }break;
                case 5: {
                    AniKeyObj_Line_Base kvboo = (AniKeyObj_Line_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;

                        case 30: kvboo.sx = (short) value; break;
                        case 31: kvboo.sy = (short) value; break;
                        case 32: kvboo.ex = (short) value; break;
                        case 33: kvboo.ey = (short) value; break;
                    }
                }break;
                case 6: {
                    AniKeyObj_Text_Base kvboo = (AniKeyObj_Text_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;
                    }
                }break;
                case 7: {
                    AniKeyObj_Container_Base kvboo = (AniKeyObj_Container_Base) kobj;
                    switch (kvaAttr) {
                        // Container kinds take only the action index; attribute 42 selects the
                        // wrap the container plays.
                        case 42: kvboo.action_index = (byte) value; break;
                    }
                }break;
                case 8: {
                    AniKeyObj_Camera_Base kvboo = (AniKeyObj_Camera_Base) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 7: kvboo.visible = (byte) value; break;
                    }
                }break;
                case 9: {
                    AniKeyObj_Wrap_Simp kvboo = (AniKeyObj_Wrap_Simp) kobj;
                    switch (kvaAttr) {
                        case 5: kvboo.flip = (byte) value; break;
                    }
                }break;
                case 10: {
                    AniKeyObj_Wrap_Simp_Ex kvboo = (AniKeyObj_Wrap_Simp_Ex) kobj;
                    switch (kvaAttr) {
                        case 5: kvboo.flip = (byte) value; break;
                    }
                }break;
                case 11: {
                    AniKeyObj_ViewRes_Simp kvboo = (AniKeyObj_ViewRes_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;

                        case 8: kvboo.pixel_kind = (byte) value; break;
                        case 9: kvboo.pixel_value = (byte) value; break;
                        case 10: kvboo.pixel_color = value; break;

                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;
                        case 20: kvboo.alpha_index = (byte) value; break;
                    }
                }break;
                case 12: {
                    AniKeyObj_ViewRes_Simp_Clip kvboo = (AniKeyObj_ViewRes_Simp_Clip) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;

                        case 8: kvboo.pixel_kind = (byte) value; break;
                        case 9: kvboo.pixel_value = (byte) value; break;
                        case 10: kvboo.pixel_color = value; break;

                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;
                        case 20: kvboo.alpha_index = (byte) value; break;

                        case 21: kvboo.clip_x = (short) value; break;
                        case 22: kvboo.clip_y = (short) value; break;
                        case 23: kvboo.clip_width = (short) value; break;
                        case 24: kvboo.clip_height = (short) value; break;
                    }
                }break;
                case 13: {
                    AniKeyObj_ViewRes_Simp_Ex kvboo = (AniKeyObj_ViewRes_Simp_Ex) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;

                        case 8: kvboo.pixel_kind = (byte) value; break;
                        case 9: kvboo.pixel_value = (byte) value; break;
                        case 10: kvboo.pixel_color = value; break;

                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;
                        case 20: kvboo.alpha_index = (byte) value; break;
                    }
                }break;
                case 14: {
                    AniKeyObj_ViewRes_Simp_Ex_Clip kvboo = (AniKeyObj_ViewRes_Simp_Ex_Clip) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 5: kvboo.flip = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;

                        case 8: kvboo.pixel_kind = (byte) value; break;
                        case 9: kvboo.pixel_value = (byte) value; break;
                        case 10: kvboo.pixel_color = value; break;

                        case 17: kvboo.img_index = (byte) value; break;
                        case 18: kvboo.partImg_index = (short) value; break;
                        case 19: kvboo.pal_index = (byte) value; break;
                        case 20: kvboo.alpha_index = (byte) value; break;

                        case 21: kvboo.clip_x = (short) value; break;
                        case 22: kvboo.clip_y = (short) value; break;
                        case 23: kvboo.clip_width = (short) value; break;
                        case 24: kvboo.clip_height = (short) value; break;
                    }
                }break;
                case 15: {
                    AniKeyObj_Rect_Simp kvboo = (AniKeyObj_Rect_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 3: kvboo.scale_x = (short) value; break;
                        case 4: kvboo.scale_y = (short) value; break;

                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;
                    }
                }break;
                case 16: {
                    AniKeyObj_Poly_Simp kvboo = (AniKeyObj_Poly_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;

                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;

                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                            kvboo.vertex[kvaAttr - 34] = (short) value;
                            break;
                    }
                }break;
                case 17: {
                    AniKeyObj_Line_Simp kvboo = (AniKeyObj_Line_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;

                        case 30: kvboo.sx = (short) value; break;
                        case 31: kvboo.sy = (short) value; break;
                        case 32: kvboo.ex = (short) value; break;
                        case 33: kvboo.ey = (short) value; break;
                    }
                }break;
                case 18: {
                    AniKeyObj_Text_Simp kvboo = (AniKeyObj_Text_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 42: kvboo.textIndex = (byte) value; break;

                        case 8: kvboo.pixelop_kind = (byte) value; break;
                        case 9: kvboo.pixelop_value = (byte) value; break;
                        case 10: kvboo.pixelop_color = value; break;
                    }
                }break;
                case 19: {
                    AniKeyObj_Container_Simp kvboo = (AniKeyObj_Container_Simp) kobj;
                    switch (kvaAttr) {
                        case 42: kvboo.action_index = (byte) value; break;
                    }
                }break;
                case 20: {
                    AniKeyObj_Container_Simp_Ex kvboo = (AniKeyObj_Container_Simp_Ex) kobj;
                    switch (kvaAttr) {
                        case 26: kvboo.camera_index = (byte) value; break;
                        case 42: kvboo.action_index = (byte) value; break;
                    }
                }break;
                case 21: {
                    AniKeyObj_Camera_Simp kvboo = (AniKeyObj_Camera_Simp) kobj;
                    switch (kvaAttr) {
                        case 2: kvboo.pos_z = value; break;
                        case 7: kvboo.visible = (byte) value; break;
                        case 23: kvboo.clip_width = (short) value; break;
                        case 24: kvboo.clip_height = (short) value; break;
                    }
                }break;
            }
        } else {
            // Full objects first write the common AniKeyObj fields. Attributes missing from this
            // list, including 2 (z) and 5 (flip), go on to the per-kind switch.
            AniKeyObj kvbo = (AniKeyObj) kobj;
            switch (kvaAttr) {
                case 0: kvbo.pos_x = value; break;
                case 1: kvbo.pos_y = value; break;
                case 3: kvbo.scale_x = (short) value; break;
                case 4: kvbo.scale_y = (short) value; break;
                case 6: kvbo.rotate = (short) value; break;
                case 7: kvbo.visible = (byte) value; break;
                case 8: kvbo.pixelop_kind = (byte) value; break;
                case 9: kvbo.pixelop_value = (byte) value; break;
                case 10: kvbo.pixelop_color = value; break;
                case 11: kvbo.anchor_x = (short) value; break;
                case 12: kvbo.anchor_y = (short) value; break;
                default: {
                    switch (kobj.obj_kind) {
                        case 37: {
                            // Camera kind 37 takes z and clip size; its visibility is attribute 7,
                            // handled in the common list above.
                            AniKeyObj_Camera kvboo = (AniKeyObj_Camera) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 23: kvboo.clip_width = (short) value; break;
                                case 24: kvboo.clip_height = (short) value; break;
                            }
                        }break;
                        case 22: {
                            AniKeyObj_Wrap kvboo = (AniKeyObj_Wrap) kobj;
                            switch (kvaAttr) {
                                case 5: kvboo.flip = (byte) value; break;
                            }
                        }break;
                        case 23: {
                            AniKeyObj_Wrap_Ex kvboo = (AniKeyObj_Wrap_Ex) kobj;
                            switch (kvaAttr) {
                                case 5: kvboo.flip = (byte) value; break;
                            }
                        }break;
                        case 24: {
                            AniKeyObj_ViewRes kvboo = (AniKeyObj_ViewRes) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;
                                case 42: kvboo.action_index = (byte) value; break;
                                case 17: kvboo.img_index = (byte) value; break;
                                case 18: kvboo.partImg_index = (short) value; break;
                                case 19: kvboo.pal_index = (byte) value; break;
                                case 20: kvboo.alpha_index = (byte) value; break;
                            }
                        }break;
                        case 25: {
                            AniKeyObj_ViewRes_Clip kvboo = (AniKeyObj_ViewRes_Clip) kobj;
                            switch (kvaAttr) {
                                case 21: kvboo.clip_x = (short) value; break;
                                case 22: kvboo.clip_y = (short) value; break;
                                case 23: kvboo.clip_width = (short) value; break;
                                case 24: kvboo.clip_height = (short) value; break;

                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;
                                case 42: kvboo.action_index = (byte) value; break;
                                case 17: kvboo.img_index = (byte) value; break;
                                case 18: kvboo.partImg_index = (short) value; break;
                                case 19: kvboo.pal_index = (byte) value; break;
                                case 20: kvboo.alpha_index = (byte) value; break;
                            }
                        }break;
                        case 26: {
                            AniKeyObj_ViewRes_Ex kvboo = (AniKeyObj_ViewRes_Ex) kobj;
                            switch (kvaAttr) {
                                case 13: kvboo.shear_x = (short) value; break;
                                case 14: kvboo.shear_y = (short) value; break;
                                case 15: kvboo.perspect_h = (short) value; break;
                                case 16: kvboo.perspect_v = (short) value; break;

                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;
                                case 42: kvboo.action_index = (byte) value; break;
                                case 17: kvboo.img_index = (byte) value; break;
                                case 18: kvboo.partImg_index = (short) value; break;
                                case 19: kvboo.pal_index = (byte) value; break;
                                case 20: kvboo.alpha_index = (byte) value; break;
                            }
                        }break;
                        case 27: {
                            AniKeyObj_ViewRes_Ex_Clip kvboo = (AniKeyObj_ViewRes_Ex_Clip) kobj;
                            switch (kvaAttr) {
                                case 21: kvboo.clip_x = (short) value; break;
                                case 22: kvboo.clip_y = (short) value; break;
                                case 23: kvboo.clip_width = (short) value; break;
                                case 24: kvboo.clip_height = (short) value; break;

                                case 13: kvboo.shear_x = (short) value; break;
                                case 14: kvboo.shear_y = (short) value; break;
                                case 15: kvboo.perspect_h = (short) value; break;
                                case 16: kvboo.perspect_v = (short) value; break;

                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;
                                case 42: kvboo.action_index = (byte) value; break;
                                case 17: kvboo.img_index = (byte) value; break;
                                case 18: kvboo.partImg_index = (short) value; break;
                                case 19: kvboo.pal_index = (byte) value; break;
                                case 20: kvboo.alpha_index = (byte) value; break;
                            }
                        }break;
                        case 28: {
                            AniKeyObj_Rect kvboo = (AniKeyObj_Rect) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 25: kvboo.depth = (byte) value; break;
                                case 26: kvboo.cornerRound = (byte) value; break;
                                case 27: kvboo.pixel2_kind = (byte) value; break;
                                case 28: kvboo.pixel2_value = (byte) value; break;
                                case 29: kvboo.pixel2_color = value; break;
                            }
                        }break;
                        case 29: {
                            AniKeyObj_Rect_Ex kvboo = (AniKeyObj_Rect_Ex) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;

                                case 13: kvboo.shear_x = (short) value; break;
                                case 14: kvboo.shear_y = (short) value; break;
                                case 15: kvboo.perspect_h = (short) value; break;
                                case 16: kvboo.perspect_v = (short) value; break;

                                case 25: kvboo.depth = (byte) value; break;
                                case 26: kvboo.cornerRound = (byte) value; break;
                                case 27: kvboo.pixel2_kind = (byte) value; break;
                                case 28: kvboo.pixel2_value = (byte) value; break;
                                case 29: kvboo.pixel2_color = value; break;
                            }
                        }break;
                        case 30: {
                            AniKeyObj_Poly kvboo = (AniKeyObj_Poly) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 27: kvboo.pixel2_kind = (byte) value; break;
                                case 28: kvboo.pixel2_value = (byte) value; break;
                                case 29: kvboo.pixel2_color = value; break;

                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                    kvboo.vertex[kvaAttr - 34] = (short) value;
                                    break;
                            }
                        }break;
                        case 31: {
                            AniKeyObj_Poly_Ex kvboo = (AniKeyObj_Poly_Ex) kobj;
                            switch (kvaAttr) {
                                case 2: kvboo.pos_z = value; break;
                                case 5: kvboo.flip = (byte) value; break;

                                case 13: kvboo.shear_x = (short) value; break;
                                case 14: kvboo.shear_y = (short) value; break;
                                case 15: kvboo.perspect_h = (short) value; break;
                                case 16: kvboo.perspect_v = (short) value; break;

                                case 27: kvboo.pixel2_kind = (byte) value; break;
                                case 28: kvboo.pixel2_value = (byte) value; break;
                                case 29: kvboo.pixel2_color = value; break;

                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                    kvboo.vertex[kvaAttr - 34] = (short) value;
                                    break;
                            }
                        }break;
                        case 32: {
                            AniKeyObj_Line kvboo = (AniKeyObj_Line) kobj;
                            switch (kvaAttr) {
                                case 30: kvboo.sx = (short) value; break;
                                case 31: kvboo.sy = (short) value; break;
                                case 32: kvboo.ex = (short) value; break;
                                case 33: kvboo.ey = (short) value; break;

                                case 25: kvboo.depth = (byte) value; break;
                                case 2: kvboo.pos_z = value; break;
                            }
                        }break;
                        case 33: {
                            AniKeyObj_Text kvboo = (AniKeyObj_Text) kobj;
                            switch (kvaAttr) {
                                case 20: kvboo.fontStyle = (byte) value; break;
                                case 19: kvboo.fontHeight = (byte) value; break;

                                case 42: kvboo.textIndex = (byte) value; break;
                                case 2: kvboo.pos_z = value; break;
                            }
                        }break;
                        case 34: {
                            AniKeyObj_Text_Ex kvboo = (AniKeyObj_Text_Ex) kobj;
                            switch (kvaAttr) {
                                case 20: kvboo.fontStyle = (byte) value; break;
                                case 19: kvboo.fontHeight = (byte) value; break;
                                case 30: kvboo.wordStart = (short) value; break;
                                case 31: kvboo.wordLen = (short) value; break;

                                case 42: kvboo.textIndex = (byte) value; break;
                                case 2: kvboo.pos_z = value; break;
                            }
                        }break;
                        case 35: {
                            AniKeyObj_Container kvboo = (AniKeyObj_Container) kobj;
                            switch (kvaAttr) {
                                case 42: kvboo.action_index = (byte) value; break;
                            }
                        }break;
                        case 36: {
                            AniKeyObj_Container_Ex kvboo = (AniKeyObj_Container_Ex) kobj;
                            switch (kvaAttr) {
                                case 42: kvboo.action_index = (byte) value; break;
                                case 26: kvboo.camera_index = (byte) value; break;
                            }
                        }break;
                    }
                } break;
            }
        }
    }
	/**
	 * Releases each loaded resource among the first resCount slots through
	 * cons.SAFE_DELETE_VIEWRES and clears the slot. The image painters later see null there and
	 * load the resource again.
	 */
	static public void FreeViewResAll(myViewRes[] img_list,int resCount)	//전체 리소스 제거. 
	{
		for(int i = 0; i < resCount ; i++ )
		{
			// Empty slots are skipped, so the method can run on a partly loaded list.
			if(img_list[i] != null)
			{
				cons.SAFE_DELETE_VIEWRES(img_list[i]);
				img_list[i] = null ;
			}
		}
	}
	/**
	 * Sets tick to -1 on every loaded container resource (res_kind 1) among the first res_count
	 * slots; images, characters and empty slots are left alone. The painters run a nested
	 * container at container.tick plus the parent tick, so this moves its timeline back by one
	 * relative to the parent.
	 */
	static public void ResetTickViewResInnerAniContainer(myViewRes[] img_list,int res_count)
	{
		for(int i = 0; i < res_count ; i++ )
		{
			if(img_list[i] != null && img_list[i].res_kind == 1)
			{
				((AniContainer)img_list[i]).tick = -1 ;
			}
		}
					
	}


	/**
	 * For a wrap object of kind 0, 9, 10, 22 or 23, visits each part that shows a view resource
	 * and resets the tick of the container that part refers to. Any other kind leaves the part
	 * count at 0, so nothing happens.
	 */
	static public void ResetTickWrapInnerAniContainer(AniKeyObj_Base curAniObj,myViewRes[] img_list)
	{
		byte obj_kind = curAniObj.obj_kind ;
		byte part_list_count = 0 ;
		//초기화로 구현한다. 
		AniKeyObj_Base part_list[] = null;
		switch(obj_kind)
		{
		case 0:
			part_list_count = ((AniKeyObj_Wrap_Base)curAniObj).partListCount ;
			part_list = ((AniKeyObj_Wrap_Base)curAniObj).partList ;
			break;
		case 9:
			part_list_count = ((AniKeyObj_Wrap_Simp)curAniObj).partListCount ;
			part_list = ((AniKeyObj_Wrap_Simp)curAniObj).partList ;
			break;
		case 22:
			part_list_count = ((AniKeyObj_Wrap)curAniObj).partListCount ;
			part_list = ((AniKeyObj_Wrap)curAniObj).partList ;
			
			break;
		case 10:
			part_list_count = ((AniKeyObj_Wrap_Simp_Ex)curAniObj).partListCount ;
			part_list = ((AniKeyObj_Wrap_Simp_Ex)curAniObj).partList ;
			break;
		case 23:
			part_list_count = ((AniKeyObj_Wrap_Ex)curAniObj).partListCount ;
			part_list = ((AniKeyObj_Wrap_Ex)curAniObj).partList ;
			break;
		}
		
		for(int i = 0 ; i < part_list_count ; i++ )
		{
			AniKeyObj_Base curPart = part_list[i] ;
			byte partObjKind = curPart.obj_kind ;
			// Only image-type parts (base, simple and full, plain or clipped) can reference a
			// container. The empty case groups fall through to the same reset call.
			switch(partObjKind)
			{
			case 1:
			case 2:
				
			case 11:
			case 12:
			case 13:
			case 14:
				
			case 24:
			case 25:
			case 26:
			case 27:
				
				KeyAniManager.ResetTickViewResInnerAniContainer(curPart, img_list);
				break;
			}
		}
	}
	
	/**
	 * Finds the resource slot used by one image part and, if that slot holds a loaded container,
	 * sets its tick to -1. Other kinds return at once.
	 */
	static public void ResetTickViewResInnerAniContainer(AniKeyObj_Base curPart,myViewRes[] img_list)
	{
		int img_index = 0;
		
		switch(curPart.obj_kind)
		{
		case 1:
			img_index = ((AniKeyObj_ViewRes_Base)curPart).img_index ;
			break;
		case 2:
			img_index = ((AniKeyObj_ViewRes_Base_Clip)curPart).img_index ;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			// Simple and full kinds read attribute 17 at tick 0 through getValue_KeyValueAttr, so
			// an animated image index is taken at its tick-0 value.
			img_index = getValue_KeyValueAttr((AniKeyObj_Simp)curPart,0,17);
			break;
		case 24:
		case 25:
		case 26:
		case 27:
			img_index = getValue_KeyValueAttr((AniKeyObj)curPart,0,17);
			break;
		default:
			return ;
		}
		
		if(img_list[img_index] != null &&  img_list[img_index].res_kind == 1 )
		{
			((AniContainer)img_list[img_index]).tick = -1 ;
		}
				
			
	}
	
	
	/**
	 * Forwards to StandingChara.Paint_StandCharacter and does nothing for a null character.
	 */
	static public void paint_StandingChara(StandingChara img,
			int x,int y,
			int act_index,int frm_index,
			int nawPos,int const_base_part_index,
			int flip_type,int view_width,int view_height,
			int resize_case,long state_flag)
	{
		if(img == null) return ;
		img.Paint_StandCharacter(x, y, act_index, frm_index, 
				nawPos,const_base_part_index,
				flip_type,view_width,view_height,
				resize_case,state_flag);
	}
	
	/**
	 * Convenience overload. It unpacks a PixelOp into kind, value and color, or passes zeros when
	 * there is none; the main overload treats a kind of 0 as no override.
	 */
	static public int Paint_OP_Container_Ani(AniContainer ani,int tick,
			int x,int y,
			int pivot,int scaleX,
			int scaleY,int angle,
			int flip,
			PixelOp pixel_op)
	{
		
		if(pixel_op != null)
		{
			return Paint_OP_Container_Ani(ani,
					tick, x, y, pivot ,scaleX, scaleY,angle ,flip ,pixel_op.kind,pixel_op.value,pixel_op.color);
		}
		else
		{
			return Paint_OP_Container_Ani(ani,
					tick, x, y, pivot ,scaleX, scaleY,angle ,flip ,0,0,0L );
			
		}
	}

	
	/**
	 * Paints one frame of a container animation. It resolves the container object's wrap index,
	 * offset, scale, rotation and pixel op, updates the active camera, applies link data and
	 * paints the chosen wrap through Paint_OP_Wrap_Ani, then runs a script attached to the
	 * container. Before key_start or when hidden it returns 0, after a positive key_end it returns
	 * 1, and otherwise it returns what Paint_OP_Wrap_Ani returns. Scales are percentages, with 100
	 * meaning unchanged.
	 */
	static public int Paint_OP_Container_Ani(AniContainer curEditAniContainer,int tick,
			int x,int y,
			int pivot,int scaleX,
			int scaleY,int angle,
			int flip,
			int pixel_kind,int pixel_value,long pixel_color)
	{
		int wrapId=0,i;
		
		int pos_x = 0 ,pos_y = 0 ;
		
		// The container's current wrap index is the default. Kinds 19, 20, 35 and 36 replace it
		// with their action index, and kind 7 adds its action_index to it.
		wrapId = curEditAniContainer.curWrapIndex ;
		
		AniKeyObj_Base curAniObj = curEditAniContainer.aniObj ;
		
		AniList_Pos 		scriptCallbackList = null;
		ScriptInstance 		curScriptObj = null;
		
		// Published on Applet.script first, so script code that runs later in this call sees the
		// container being painted.
		Applet.script.curEditAniContainer  = curEditAniContainer ;
		
		switch(curAniObj.obj_kind)
		{
		case 19:
			
			AniKeyObj_Container_Simp aniContainerSimp = (AniKeyObj_Container_Simp)curAniObj ;
			
			// Before key_start nothing is drawn. A key_end of 0 or less means the container never
			// ends.
			if(tick < aniContainerSimp.key_start) return 0 ;
			if(tick >= aniContainerSimp.key_end && aniContainerSimp.key_end > 0) return 1 ;
			
			// Simple containers always evaluate their keys; they have no calc bits to choose
			// stored fields instead.
			wrapId = getValue_KeyValueAttr(aniContainerSimp, tick, 42);
			
			pos_x = getValue_KeyValueAttr(aniContainerSimp, tick, 0);
			pos_y = getValue_KeyValueAttr(aniContainerSimp, tick, 1);
			
			break;
		case 7:
			{
				AniKeyObj_Container_Base aniContainer = (AniKeyObj_Container_Base)curAniObj ;
				if(tick < aniContainer.key_start) return 0 ;
				if(tick >= aniContainer.key_end && aniContainer.key_end > 0) return 1 ;
				// The base container takes position from its fields and adds its action_index to
				// the current wrap index rather than replacing it.
				wrapId += aniContainer.action_index ;
				
				pos_x = aniContainer.pos_x ;
				pos_y = aniContainer.pos_y ;
			}
			break;
		case 20:
			{
				AniKeyObj_Container_Simp_Ex aniContainerSimpEx = (AniKeyObj_Container_Simp_Ex)curAniObj ;
				
				if(tick < aniContainerSimpEx.key_start) return 0 ;
				
				
				
				if(tick >= aniContainerSimpEx.key_end && aniContainerSimpEx.key_end > 0) return 1 ;
				
				wrapId = getValue_KeyValueAttr(aniContainerSimpEx, tick, 42);
				pos_x = getValue_KeyValueAttr(aniContainerSimpEx, tick, 0);
				pos_y = getValue_KeyValueAttr(aniContainerSimpEx, tick, 1);
				
				scriptCallbackList = aniContainerSimpEx.list_script ;
				curScriptObj       = aniContainerSimpEx.scriptInst ;
				
				
			}
			break;
		
		case 36:
			{
				AniKeyObj_Container_Ex aniContainerEx = (AniKeyObj_Container_Ex)curAniObj ;
				
				if(tick < aniContainerEx.key_start) return 0 ;
				
				if(tick >= aniContainerEx.key_end && aniContainerEx.key_end > 0) return 1 ;
				
				int base_value = getValue_KeyValueAttr(aniContainerEx, tick, 7);
				// Attribute 7 is visibility; a value of 0 returns without drawing anything.
				if(base_value == 0) return 0;
				
				int actionIndex ;
				// aniCalcBit says which attributes are animated: 0x80 action index, 1 position, 4
				// scale, 2 rotation, 0x20 pixel op. A clear bit means the stored field is used and
				// no key list is read.
				if((aniContainerEx.aniCalcBit & 0x80) == 0)
				{
					actionIndex = aniContainerEx.action_index ;
				}
				else
				{
					actionIndex = (byte)getValue_KeyValueAttr(aniContainerEx, tick, 42);
				}
				
				if((aniContainerEx.aniCalcBit & 1) == 0)
				{
					pos_x = aniContainerEx.pos_x ;
					pos_y = aniContainerEx.pos_y ;
				}
				else
				{
					pos_x = getValue_KeyValueAttr(aniContainerEx, tick, 0);
					pos_y = getValue_KeyValueAttr(aniContainerEx, tick, 1);
				}
				
				if((aniContainerEx.aniCalcBit & 4) == 0)
				{
					// The container's scale multiplies the incoming percentage. Example: stored
					// 150 with incoming 200 gives 150 * 200 / 100 = 300.
					scaleX = aniContainerEx.scale_x * scaleX / 100;
					scaleY = aniContainerEx.scale_y * scaleY / 100;
				}
				else
				{
					scaleX = getValue_KeyValueAttr(aniContainerEx, tick, 3) * scaleX / 100;
					scaleY = getValue_KeyValueAttr(aniContainerEx, tick, 4) * scaleY / 100;
				}
				
				if((aniContainerEx.aniCalcBit & 2) == 0)
				{
					// Rotation adds to the incoming angle, so nested containers add up their
					// rotations.
					angle += aniContainerEx.rotate ;
				}
				else
				{
					angle += getValue_KeyValueAttr(aniContainerEx, tick, 6);
				}
				
				if((aniContainerEx.aniCalcBit & 0x20) == 0)
				{
					// A nonzero pixel kind from the caller overrides the container's kind and
					// value, but the colour always comes from the container.
					if(pixel_kind == 0)
					{
						pixel_kind  = aniContainerEx.pixelop_kind ;
						pixel_value = aniContainerEx.pixelop_value ;
					}
					
					pixel_color = aniContainerEx.pixelop_color ;
				}
				else
				{
					if(pixel_kind == 0)
					{
						pixel_kind  = getValue_KeyValueAttr(aniContainerEx, tick, 8);
						pixel_value = getValue_KeyValueAttr(aniContainerEx, tick, 9);
					}
					pixel_color = getValue_KeyValueAttr(aniContainerEx, tick, 10);
				}
				
				wrapId   = actionIndex;
				scriptCallbackList = aniContainerEx.list_script ;
				curScriptObj       = aniContainerEx.scriptInst ;
				
				
			}
			break;
			
		case 35:
			{
				// Kind 35 is resolved like kind 36 but keeps no script list, so no script runs for
				// it after painting.
				AniKeyObj_Container aniContainerEx = (AniKeyObj_Container)curAniObj ;
				
				if(tick < aniContainerEx.key_start) return 0 ;
				
				
				if(tick >= aniContainerEx.key_end && aniContainerEx.key_end > 0) return 1 ;
				
				// A hidden container returns 0 before any wrap or camera work.
				int base_value = getValue_KeyValueAttr(aniContainerEx, tick, 7);
				if(base_value == 0) return 0;
				
				int actionIndex ;
				if((aniContainerEx.aniCalcBit & 0x80) == 0)
				{
					actionIndex = aniContainerEx.action_index ;
				}
				else
				{
					actionIndex = getValue_KeyValueAttr(aniContainerEx, tick, 42);
				}
				
				
				if((aniContainerEx.aniCalcBit & 1) == 0)
				{
					pos_x = aniContainerEx.pos_x ;
					pos_y = aniContainerEx.pos_y ;
				}
				else
				{
					pos_x = getValue_KeyValueAttr(aniContainerEx, tick, 0);
					pos_y = getValue_KeyValueAttr(aniContainerEx, tick, 1);
				}
				
				if((aniContainerEx.aniCalcBit & 4) == 0)
				{
					scaleX = aniContainerEx.scale_x * scaleX / 100;
					scaleY = aniContainerEx.scale_y * scaleY / 100;
				}
				else
				{
					scaleX = getValue_KeyValueAttr(aniContainerEx, tick, 3) * scaleX / 100;
					scaleY = getValue_KeyValueAttr(aniContainerEx, tick, 4) * scaleY / 100;
				}
				
				if((aniContainerEx.aniCalcBit & 2) == 0)
				{
					angle += aniContainerEx.rotate ;
				}
				else
				{
					angle += getValue_KeyValueAttr(aniContainerEx, tick, 6);
				}
				
				if((aniContainerEx.aniCalcBit & 0x20) == 0)
				{
					if(pixel_kind == 0)
					{
						pixel_kind  = aniContainerEx.pixelop_kind ;
						pixel_value = aniContainerEx.pixelop_value ;
					}
					
					pixel_color = aniContainerEx.pixelop_color ;
				}
				else
				{
					if(pixel_kind == 0)
					{
						pixel_kind  = getValue_KeyValueAttr(aniContainerEx, tick, 8);
						pixel_value = getValue_KeyValueAttr(aniContainerEx, tick, 9);
					}
					pixel_color = getValue_KeyValueAttr(aniContainerEx, tick, 10);
				}
				
				wrapId   = actionIndex;
				
				
				
			}
			break;
			
		}//애니메인 처리 오브젝트 
		
		// The camera index is read from attribute 26 only when the container has a camera list;
		// otherwise curCameraIndex keeps its previous value.
		if(curEditAniContainer.cameraList != null)
		{
			curEditAniContainer.curCameraIndex = (byte)getValue_KeyValueAttr(curAniObj, tick, 26);
		}
		
		
		if(curAniObj.aniLinkCount > 0 )
		{
			
			// AniLinkApply fills the shared link arrays. The loop reads them now because the wrap
			// painted below calls AniLinkApply again and overwrites them.
			int link_aniObj_tick = AniLinkApply(curAniObj,tick) ;
			
			if(link_aniObj_tick == 1)
			{
				for(i = 0 ; i < link_data_count ; i++ )
				{
					byte attrId = link_data_attr_list[i];
					switch(attrId)
					{
					case 0:
						// A position link adds the low byte to x and bits 16 to 23 to y before
						// scaling. Example: 0x00030005 moves the container 5 right and 3 down.
						pos_x += (link_data_value_list[i] & 0xFF) ;
						pos_y += ((link_data_value_list[i] >> 0x10) & 0xFF );
						break;
					case 1:
						// A scale link multiplies the current percentages. Example: 200 with a
						// link value of 50 gives 100.
						scaleX = scaleX * (link_data_value_list[i] & 0xFF) /100 ;
						scaleY = scaleY * ((link_data_value_list[i] >> 0x10) & 0xFF ) /100  ;
						break;
					case 2:
						angle += link_data_value_list[i] ;
						break;
					case 4:
						// A link pixel kind applies only when no kind is set yet, so an override
						// from outside wins over a link.
						if(pixel_kind == 0)
						{
							pixel_kind = link_data_value_list[i] ;
						}
						
						break;
					case 5:
						pixel_value = link_data_value_list[i] ;
						
						break;
					case 6:
						pixel_color = link_data_value_list[i] ;
						
						break;
					case 32:
						// Link 32 shifts the wrap index by a signed byte amount instead of
						// replacing it.
						wrapId += (byte)link_data_value_list[i] ;
						break;
					case 9:
						// Flip links are combined with the incoming flip through FlipToFlipChange
						// rather than replacing it.
						flip = FlipToFlipChange(flip,link_data_value_list[i]);
						break;
					case 22:
						if(curEditAniContainer.cameraList != null)
						{
							curEditAniContainer.curCameraIndex = (byte)link_data_value_list[i] ;
						}
						break;
					}
				}//link 값을 돌면서 
			}
			
			
			
		}//애니 체크 값 계산 안에 있는 내용들. 
		
		// The offset is scaled by the final percentage, so links that change scale also move the
		// container. Example: offset 40 at scale 50 becomes 20.
		if(pos_x != 0)
		{
			pos_x = pos_x  * scaleX / 100  ;
		}
		if(pos_y != 0)
		{
			pos_y = pos_y  * scaleY / 100  ;
		}
		
		int app_x,app_y;
		// Without a flip the offset adds directly; otherwise FlipMoveApply mirrors it and leaves
		// the result in cons.wrapInt_x and cons.wrapInt_y.
		if(flip == 0)
		{
			app_x = (x + pos_x);
			app_y = (y + pos_y);
		}
		else
		{
			//좌표 계산 식을 분석해 보내준다.  
			FlipMoveApply(x,y,pos_x,pos_y,flip);
			app_x = cons.wrapInt_x ;
			app_y = cons.wrapInt_y ;
		}
		
		// A non-negative camera index selects a camera object, whose values at this tick are
		// copied into Applet.curCameraView before the wrap is drawn. Every part painted below then
		// projects through that view.
		if(curEditAniContainer.curCameraIndex >= 0)
		{
			AniKeyObj_Base  cameraObj = curEditAniContainer.cameraList[curEditAniContainer.curCameraIndex] ;
			Update_OP_Camera_Ani(Applet.curCameraView,cameraObj,tick);
		}
		
		// The combined transform goes to the selected wrap. OR-ing 0xffffffffff000000L sets the
		// alpha byte and every higher bit of the colour.
		int rtn = Paint_OP_Wrap_Ani(curEditAniContainer.wrapList_mid2[wrapId], curEditAniContainer.resList_mid, curEditAniContainer.res_id_List, curEditAniContainer.res_use_idx, 
			tick, app_x, app_y, pivot, scaleX,scaleY ,angle, flip,pixel_kind,pixel_value, 0xffffffffff000000L | pixel_color);
		
		// Scripts run after painting and only for kinds 20 and 36, the only ones that set
		// scriptCallbackList.
		if(scriptCallbackList != null)
		{
			int aniTick = int_script_tick((AniBase_Pos[])scriptCallbackList.list,scriptCallbackList.listCount,tick);
			
			if(aniTick >= 0)
			{
				int new_aniTick = aniTick ;
				
				// A different script id, or no instance yet, makes a new instance on the
				// container. The local is cleared so the new instance first runs on the next
				// frame, while an unchanged id runs its instance now.
				if(curScriptObj == null ||  curScriptObj.scriptCode.id != new_aniTick)
				{
					ScriptCode_Base pScriptCode_Base = ScriptObjListManage.getScriptCodeById(new_aniTick);   
					
					if(curAniObj.obj_kind == 20)
					{
						((AniKeyObj_Container_Simp_Ex)curAniObj).scriptInst = 
							new ScriptInstance(pScriptCode_Base);
					}
					else if(curAniObj.obj_kind == 36)
					{
						((AniKeyObj_Container_Ex)curAniObj).scriptInst = 
							new ScriptInstance(pScriptCode_Base);
					}
					
					//새로 만든 인스턴스는 다음 틱부터 실행된다. 
					curScriptObj = null ;
				}
				
				if(curScriptObj != null)
				{
					// Proc runs before Paint, so state a script changes this frame is what it
					// paints.
					Applet.script.ScriptObjectProc(curScriptObj);
					Applet.script.ScriptObjectPaint(curScriptObj);
				}
			}
		}
		
		return rtn ;
	}
	
	
	/**
	 * Copies a camera object's values at a tick into a CameraView. A missing object hides the
	 * view, and ticks outside the object's key range leave the view untouched. Kind 21 reads
	 * animated position and z with its stored clip size. Kind 8 uses stored values and the full
	 * screen from Graph.lcd_w and lcd_h. Any other kind is treated as a full camera controlled by
	 * aniCalcBit, and link data adjusts the result at the end.
	 */
	static public void Update_OP_Camera_Ani(CameraView curCameraView,AniKeyObj_Base  curAniObj,int tick)
	{
		
		int i  = 0 ;
		
		
		// A null view has nothing to update; with a view but no camera, the view is only marked
		// invisible.
		if(curCameraView == null || curAniObj == null)
		{
			if(curCameraView != null)
			{
				curCameraView.visible = 0 ;
			}
			return ;
		}
		// Outside the key range the view keeps everything the previous update set, visibility
		// included.
		if(tick < curAniObj.key_start)
		{
			
			return ;
		}
		if(tick >= curAniObj.key_end &&  curAniObj.key_end > 0)
		{
			
			return ;
		}
		
		// Visibility is written first, so a hidden camera leaves the other view fields as the
		// previous frame set them.
		curCameraView.visible = (byte)getValue_KeyValueAttr(curAniObj, tick, 7);
		if(curCameraView.visible == 0)
		{
		
			return ;
		}
		
		switch(curAniObj.obj_kind)
		{
		// The simple camera has no calc bits; position and z always come from
		// getValue_KeyValueAttr.
		case 21:
			AniKeyObj_Camera_Simp camera_simp = (AniKeyObj_Camera_Simp)curAniObj ;
			
			curCameraView.x = getValue_KeyValueAttr(curAniObj, tick, 0);
			curCameraView.y = getValue_KeyValueAttr(curAniObj, tick, 1);
			curCameraView.z = getValue_KeyValueAttr(curAniObj, tick, 2);
			
			curCameraView.screen_width = camera_simp.clip_width ;
			curCameraView.screen_height = camera_simp.clip_height ;
			
			break;
		// The base camera has no keys and fills the screen.
		case 8:
			curCameraView.x = curAniObj.pos_x ;
			curCameraView.y = curAniObj.pos_y ;
			curCameraView.z = ((AniKeyObj_Camera_Base)curAniObj).pos_z ;
			
			curCameraView.screen_width = Graph.lcd_w;
			curCameraView.screen_height = Graph.lcd_h ;
			break;
		default:
			
			// The default branch casts to AniKeyObj_Camera, so only kind 37 can come here without
			// a ClassCastException.
			AniKeyObj_Camera aniObj_camera = (AniKeyObj_Camera)curAniObj ;
			
			if((aniObj_camera.aniCalcBit & 1) == 0)
			{
				curCameraView.x = curAniObj.pos_x ;
				curCameraView.y = curAniObj.pos_y ;
			}
			else
			{
				curCameraView.x = getValue_KeyValueAttr(curAniObj, tick, 0);
				curCameraView.y = getValue_KeyValueAttr(curAniObj, tick, 1);
			}
			
			if((aniObj_camera.aniCalcBit & 4) == 0)
			{
				curCameraView.scale_x = aniObj_camera.scale_x ;
				curCameraView.scale_y = aniObj_camera.scale_y ;
			}
			else
			{
				curCameraView.scale_x = getValue_KeyValueAttr(curAniObj, tick, 3);
				curCameraView.scale_y = getValue_KeyValueAttr(curAniObj, tick, 4);
			}
			
			if((aniObj_camera.aniCalcBit & 2) == 0)
			{
				// Rotation is added to the view's existing value, not assigned to it.
				curCameraView.rotate += aniObj_camera.rotate ;
			}
			else
			{
				
				curCameraView.rotate += getValue_KeyValueAttr(curAniObj, tick, 6);
			}
			
			if((aniObj_camera.aniCalcBit & 0x20) == 0)
			{
				curCameraView.pixel_kind = aniObj_camera.pixelop_kind ;
				curCameraView.pixel_value = aniObj_camera.pixelop_value ;
				curCameraView.pixel_color = aniObj_camera.pixelop_color ;
				
			}
			else
			{
				curCameraView.pixel_kind = (byte)getValue_KeyValueAttr(curAniObj, tick, 8);
				curCameraView.pixel_value = getValue_KeyValueAttr(curAniObj, tick, 9);
				curCameraView.pixel_color = getValue_KeyValueAttr(curAniObj, tick, 10);
			}
			
			// Bit 0x400 marks z as animated; otherwise the stored pos_z is used.
			if((aniObj_camera.aniCalcBit & 0x400) == 0)
			{
				curCameraView.z = aniObj_camera.pos_z ;
			}
			else
			{
				curCameraView.z = getValue_KeyValueAttr(curAniObj, tick, 2);
			}
			
			// A clip width of 0 or less means full screen. Example: width 0 uses Graph.lcd_w and
			// lcd_h, while width 120 uses 120 and the height from attribute 24.
			temp = getValue_KeyValueAttr(curAniObj,tick,23) ;
			if(temp <= 0)
			{
				curCameraView.screen_width = Graph.lcd_w;
				curCameraView.screen_height = Graph.lcd_h ;
			}
			else
			{
				curCameraView.screen_width = temp;
				curCameraView.screen_height = getValue_KeyValueAttr(curAniObj,tick,24) ;
			}
			break;
		}//카메라 오브젝트 
		
		
		
		// Links are applied after the base values, so they adjust the resolved camera rather than
		// the stored one.
		if(curAniObj.aniLinkCount > 0 )
		{
			
			int link_aniObj_tick = AniLinkApply(curAniObj,tick) ;
			
			if(link_aniObj_tick == 1)
			{
				for(i = 0 ; i < link_data_count ; i++ )
				{
					byte attrId = link_data_attr_list[i];
					switch(attrId)
					{
					case 0:
						curCameraView.x += (link_data_value_list[i] & 0xFF) ;
						curCameraView.y += ((link_data_value_list[i] >> 0x10) & 0xFF );
						break;
					case 1:
						curCameraView.scale_x = curCameraView.scale_x * (link_data_value_list[i] & 0xFF) /100 ;
						curCameraView.scale_y = curCameraView.scale_y * ((link_data_value_list[i] >> 0x10) & 0xFF ) /100  ;
						break;
					case 2:
						curCameraView.rotate += link_data_value_list[i] ;
						break;
					case 4:
						if(curCameraView.pixel_kind == 0)
						{
							curCameraView.pixel_kind = (byte)link_data_value_list[i] ;
						}
						
						break;
					case 5:
						curCameraView.pixel_value = link_data_value_list[i] ;
						
						break;
					case 6:
						curCameraView.pixel_color = link_data_value_list[i] ;
						
						break;
						
					case 10:
						curCameraView.z += link_data_value_list[i] ;
						break;
					case 20:
						// Link 20 sets the screen width and height from the two packed bytes, so
						// each ends up between 0 and 255.
						curCameraView.screen_width = link_data_value_list[i] & 0xFF ;
						curCameraView.screen_height = (link_data_value_list[i] >> 0x10) & 0xFF ;
					}
				}//link 값을 돌면서 
			}
		}//애니 체크 값 계산 안에 있는 내용들. 
		
		
	}

	/**
	 * Paints one wrap, a group of parts, at a frame. The wrap's offset, scale, rotation, pixel
	 * context and flip are combined with the incoming ones: kinds 22 and 23 through aniCalcBit,
	 * kinds 0, 9 and 10 with position and flip only. Link data is applied, then each part in
	 * partList is sent by obj_kind to its painter. Returns 0, or 1 once a positive key_end has
	 * passed. A kind outside the five wrap kinds leaves the part count at 0 and paints nothing.
	 */
	public static int Paint_OP_Wrap_Ani(AniKeyObj_Base input_data, myViewRes[] input_ress, short[] input_infos,short[] input_infos_frame,int frame,int x, int y,int parent_z,int scale_x_in,int scale_y_in,int rotate_in,int flip_in,int input_context_kind,int input_context_value,long input_context_color)
	{
        AniKeyObj_Base[] tmp_arr = null;

        AniKeyObj_Wrap tmp_objFile;
        AniKeyObj_Wrap_Base tmp_objFile_b;
        AniKeyObj_Wrap_Simp_Ex tmp_objFile_f;
        AniKeyObj_Wrap_Simp tmp_objFile_e;
        AniKeyObj_Wrap_Ex tmp_objFile_g;

        AniList_Pos tmp_list_sound = null;
        AniList_Pos tmp_list_script = null;
        AniList_Pos tmp_list_speech = null;



        int res_x = 0;
        int res_y = 0;

        int rot = rotate_in;
        int flip = flip_in;
        int context_kind = input_context_kind;
        int context_value = input_context_value;
        long context_color = input_context_color;

        byte partListCount = 0;
        int scale_x = scale_x_in;
        int scale_y = scale_y_in;
        ScriptInstance scriptInst = null;

        switch(input_data.obj_kind){
            case 0:
                tmp_objFile_b = (AniKeyObj_Wrap_Base)input_data;
                // Before key_start it returns 0 and draws nothing; after a positive key_end it
                // returns 1.
                if(frame < tmp_objFile_b.key_start)return 0;
                if(frame >= tmp_objFile_b.key_end && tmp_objFile_b.key_end > 0)return 1;

                res_x = tmp_objFile_b.pos_x;
                res_y = tmp_objFile_b.pos_y;
                // Base and simple wraps keep the incoming scale and rotation; only position and
                // flip are their own.
                flip = FlipToFlipChange(flip_in,tmp_objFile_b.flip);
                partListCount =  tmp_objFile_b.partListCount;
                tmp_arr =  tmp_objFile_b.partList;
                break;
            case 9:
                tmp_objFile_e = (AniKeyObj_Wrap_Simp)input_data;
                if(frame < tmp_objFile_e.key_start)return 0;
                if(frame >= tmp_objFile_e.key_end  && tmp_objFile_e.key_end > 0)return 1;

                // Simple wraps take position from their key lists through getValue_KeyValueAttr.
                res_x = getValue_KeyValueAttr(tmp_objFile_e,frame, 0);
                res_y = getValue_KeyValueAttr(tmp_objFile_e,frame, 1);
                flip = FlipToFlipChange(flip_in,tmp_objFile_e.flip);
                partListCount =  tmp_objFile_e.partListCount;
                tmp_arr =  tmp_objFile_e.partList;
                tmp_list_sound =  tmp_objFile_e.list_sound;
                break;
            case 10:
                tmp_objFile_f = (AniKeyObj_Wrap_Simp_Ex)input_data;
                if(frame < tmp_objFile_f.key_start)return 0;
                if(frame >= tmp_objFile_f.key_end  && tmp_objFile_f.key_end > 0)return 1;
                res_x = getValue_KeyValueAttr(tmp_objFile_f,frame, 0);
                res_y =  getValue_KeyValueAttr(tmp_objFile_f,frame, 1);
                flip = FlipToFlipChange(flip_in,tmp_objFile_f.flip);
                partListCount =  tmp_objFile_f.partListCount;
                tmp_arr =  tmp_objFile_f.partList;
                tmp_list_sound = tmp_objFile_f.list_sound;
                tmp_list_script = tmp_objFile_f.list_script;
                tmp_list_speech =tmp_objFile_f.list_speech;
                scriptInst = tmp_objFile_f.scriptInst;
                break;
            case 22:
                tmp_objFile = (AniKeyObj_Wrap)input_data;

                if(frame < tmp_objFile.key_start)return 0;
                if(frame >= tmp_objFile.key_end && tmp_objFile.key_end > 0)return 1;

                // Visibility 0 hides the whole wrap with all its parts.
                if(getValue_KeyValueAttr(tmp_objFile,frame, 7) == 0)
                    return 0;
                if((tmp_objFile.aniCalcBit & (1 << 0)) == 0){
                    res_x = tmp_objFile.pos_x;
                    res_y = tmp_objFile.pos_y;
                }else{
                    res_x = getValue_KeyValueAttr(input_data,frame,0);
                    res_y =  getValue_KeyValueAttr(input_data,frame,1);
                }

                if((tmp_objFile.aniCalcBit & (1 << 2)) == 0){
                    // Example: incoming 200 with a wrap scale of 50 gives 200 * 50 / 100 = 100 for
                    // every part.
                    scale_x = scale_x_in * tmp_objFile.scale_x / 100;
                    scale_y = scale_y_in * tmp_objFile.scale_y / 100;
                }else{
                    scale_x = scale_x_in *  getValue_KeyValueAttr(input_data,frame,3) / 100;
                    scale_y = scale_y_in *  getValue_KeyValueAttr(input_data,frame,4) / 100;
                }

                if((tmp_objFile.aniCalcBit & (1 << 1)) == 0){
                    rot = rotate_in +  tmp_objFile.rotate;
                }else{
                    rot = rotate_in + getValue_KeyValueAttr(input_data,frame,6);
                }
                if((tmp_objFile.aniCalcBit & (1 << 5)) == 0){
                    // An outer context kind of 0 means no override, so the wrap's own kind and
                    // value apply; the colour always comes from the wrap.
                    if(input_context_kind == 0){

                        context_kind = tmp_objFile.pixelop_kind;
                        context_value = tmp_objFile.pixelop_value;
                    }else{
                        context_kind = input_context_kind;
                        context_value = input_context_value;
                    }
                    context_color = tmp_objFile.pixelop_color;
                }else{
                    if(input_context_kind == 0){
                        context_kind = getValue_KeyValueAttr(input_data,frame,8);
                        context_value =  getValue_KeyValueAttr(input_data,frame,9);
                    }else{
                        context_kind = input_context_kind;
                        context_value = input_context_value;
                    }
                    context_color =  getValue_KeyValueAttr(input_data,frame,10);
                }

                // Flip bit 1 << 3 selects the animated flip; either way it is combined with the
                // incoming one.
                if((tmp_objFile.aniCalcBit & (1 << 3)) == 0){
                    flip = FlipToFlipChange(flip_in, tmp_objFile.flip);
                }else{
                    flip = FlipToFlipChange(flip_in, getValue_KeyValueAttr(input_data,frame, 5));
                }
                partListCount =  tmp_objFile.partListCount;

                tmp_arr =  tmp_objFile.partList;
                tmp_list_sound =  tmp_objFile.list_sound;

                break;
            case 23:
                tmp_objFile_g = (AniKeyObj_Wrap_Ex)input_data;

                if(frame < tmp_objFile_g.key_start)return 0;
                if(frame >= tmp_objFile_g.key_end && tmp_objFile_g.key_end > 0)return 1;

                if(getValue_KeyValueAttr(tmp_objFile_g,frame, 7) == 0)
                    return 0;
                if((tmp_objFile_g.aniCalcBit & (1 << 0)) == 0){
                    res_x = tmp_objFile_g.pos_x;
                    res_y = tmp_objFile_g.pos_y;
                }else{
                    res_x = getValue_KeyValueAttr(input_data,frame,0);
                    res_y =  getValue_KeyValueAttr(input_data,frame,1);
                }

                if((tmp_objFile_g.aniCalcBit & (1 << 2)) == 0){
                    scale_x = scale_x_in * tmp_objFile_g.scale_x / 100;
                    scale_y = scale_y_in * tmp_objFile_g.scale_y / 100;
                }else{
                    scale_x = scale_x_in *  getValue_KeyValueAttr(input_data,frame,3) / 100;
                    scale_y = scale_y_in *  getValue_KeyValueAttr(input_data,frame,4) / 100;
                }

                if((tmp_objFile_g.aniCalcBit & (1 << 1)) == 0){
                    rot = rotate_in +  tmp_objFile_g.rotate;
                }else{
                    rot = rotate_in + getValue_KeyValueAttr(input_data,frame,6);
                }
                if((tmp_objFile_g.aniCalcBit & (1 << 5)) == 0){
                    if(input_context_kind == 0){

                        context_kind = tmp_objFile_g.pixelop_kind;
                        context_value = tmp_objFile_g.pixelop_value;
                    }else{
                        context_kind = input_context_kind;
                        context_value = input_context_value;
                    }
                    context_color = tmp_objFile_g.pixelop_color;
                }else{
                    if(input_context_kind == 0){
                        context_kind = getValue_KeyValueAttr(input_data,frame,8);
                        context_value =  getValue_KeyValueAttr(input_data,frame,9);
                    }else{
                        context_kind = input_context_kind;
                        context_value = input_context_value;
                    }
                    context_color =  getValue_KeyValueAttr(input_data,frame,10);
                }

                if((tmp_objFile_g.aniCalcBit & (1 << 3)) == 0){
                    flip = FlipToFlipChange(flip_in, tmp_objFile_g.flip);
                }else{
                    flip = FlipToFlipChange(flip_in, getValue_KeyValueAttr(input_data,frame, 5));
                }
                partListCount =  tmp_objFile_g.partListCount;


                tmp_arr =  tmp_objFile_g.partList;
                tmp_list_sound =  tmp_objFile_g.list_sound;
                tmp_list_script = tmp_objFile_g.list_script;
                tmp_list_speech =tmp_objFile_g.list_speech;
                scriptInst = tmp_objFile_g.scriptInst;

                break;
        }

        //==================Link======================
        if(input_data.aniLinkCount > 0)
        {
            // Link values are used here before any part is painted, since each part's painter
            // calls AniLinkApply and overwrites the shared arrays.
            if(AniLinkApply(input_data,frame) == 1)
            {
                byte attr_kind = 0;
                int value = 0;
                for(int i = 0; i <link_data_count;i++)
                {
                    attr_kind = link_data_attr_list[i];
                    value = link_data_value_list[i];
                    switch(attr_kind)
                    {
                        case 9://Flip
                            flip = FlipToFlipChange(flip, value);
                            break;
                        case 0://Res POS
                            res_x += value & 0xFF;
                            res_y += (value >> 16) & 0xFF;
                            break;
                        case 1://Scale
                            scale_x = scale_x * (value & 0xFF) / 100;
                            scale_y = scale_y * ((value >> 16) & 0xFF) / 100;
                            break;
                        case 4://Context Kind
                            if(context_kind == 0)
                                context_kind = value;
                            break;
                        case 5://Context Value
                            context_value = value;
                            break;
                        case 6://Color
                            context_color = value;
                            break;
                        case 2://Rotate
                            rot += value;
                            break;
                    }
                }

            }
        }
        //====================================

        if(res_x != 0)res_x = res_x * scale_x / 100;
        if(res_y != 0)res_y = res_y * scale_y / 100;
        // The wrap's offset, already scaled, is added to the parent point or mirrored by
        // FlipMoveApply. The parts are then drawn relative to res_x and res_y.
        if(flip == 0)
        {
            res_x = x + res_x;
            res_y = y + res_y;
        }else
        {
            FlipMoveApply(x,y, res_x, res_y, flip);
            res_x = cons.wrapInt_x;
            res_y = cons.wrapInt_y;
        }

        // force full alpha
        context_color = context_color | 0xffffffffff000000L;
        // Parts are painted in array order with the same combined transform. Kinds with no case
        // here, such as containers, cameras and nested wraps, are skipped.
        for(int i = 0; i < partListCount;i++)
        {
            switch(tmp_arr[i].obj_kind)
            {
                case 1:
                    Paint_OP_ViewRes_Base((AniKeyObj_ViewRes_Base)(tmp_arr[i]),input_ress,input_infos,input_infos_frame,frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 2:
                    Paint_OP_ViewRes_Base_Clip((AniKeyObj_ViewRes_Base_Clip)(tmp_arr[i]),input_ress,input_infos,input_infos_frame,frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 3:
                    Paint_OP_Rect_Base((AniKeyObj_Rect_Base)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 4:
                    Paint_OP_Poly_Base((AniKeyObj_Poly_Base)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 5:
                    Paint_OP_Line_Base((AniKeyObj_Line_Base)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 6:
                    Paint_OP_Text_Base((AniKeyObj_Text_Base)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    Paint_OP_ViewRes_Simple((AniKeyObj_Simp)(tmp_arr[i]),input_ress,input_infos,input_infos_frame,frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 15:
                    Paint_OP_Rect_Simple((AniKeyObj_Rect_Simp)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 16:
                    Paint_OP_Poly_Simple((AniKeyObj_Poly_Simp)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 17:
                    Paint_OP_Line_Simple((AniKeyObj_Line_Simp)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 18:
                    Paint_OP_Text_Simple((AniKeyObj_Text_Simp)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 24:
                case 25:
                case 26:
                case 27:
                    Paint_OP_ViewRes((AniKeyObj)(tmp_arr[i]),input_ress,input_infos,input_infos_frame,frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 28:
                case 29:
                    Paint_OP_Rect((AniKeyObj)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 30:
                case 31:
                    Paint_OP_Poly((AniKeyObj)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 32:
                    Paint_OP_Line((AniKeyObj_Line)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
                case 33:
                case 34:
                    Paint_OP_Text((AniKeyObj)(tmp_arr[i]),frame,res_x,res_y,parent_z,scale_x,scale_y,rot,flip,context_kind,context_value,context_color);
                    break;
            }
        }

        //Sound Apply
        if(tmp_list_sound != null)
            int_sound_tick((AniBase_Pos[]) tmp_list_sound.list , tmp_list_sound.listCount , frame);

        return 0;
	}
	
	/**
	 * Draws a base rectangle object; its stored scale_x and scale_y are its width and height.
	 * rect_kind 0 fills, 1 draws the outline, and 3 and 5 draw an ellipse. Rotated rects are drawn
	 * only for kinds 0 and 1, using four corners built by ClbMath.RotateVertexRect. A nonzero
	 * context kind from the caller overrides the object's pixel-op kind and value.
	 */
	public static void Paint_OP_Rect_Base(AniKeyObj_Rect_Base input_data,int frame,int x, int y,int parent_z,int scale_x,int scale_y,int rotate_in,int flip,int context_kind,int context_value,long context_color)
	{
 		if(frame < input_data.key_start)
 			return;
 	 		if(frame >= input_data.key_end  && input_data.key_end > 0)return;
 		
 		short anchor_x,anchor_y,anchor_w,anchor_h;
 		
 		anchor_x = input_data.anchor_x;
 		anchor_y = input_data.anchor_y;
 		// anchor_w and anchor_h are the unscaled size, multiplied by the final percentages just
 		// before drawing. Example: width 40 at scale 150 draws 60 wide.
 		anchor_w = input_data.scale_x;
 		anchor_h = input_data.scale_y;
		
		int Res_POS_X = input_data.pos_x;
		int Res_POS_Y = input_data.pos_y;

 		int rotate = rotate_in;
 		int tmp_flip = flip;
		//===============Pixel Operation===========
        if(context_kind == 0){
            // No override, so the object's whole pixel op is used; with an override, only the
            // colour stays the object's.
            staticPixelOp.kind = input_data.pixelop_kind;
            staticPixelOp.value = input_data.pixelop_value;
            staticPixelOp.color = input_data.pixelop_color;
        }else{
            staticPixelOp.kind = context_kind;
            staticPixelOp.value = context_value;
            staticPixelOp.color = input_data.pixelop_color;
        }

        byte attr_kind = 0;
        int value = 0;
        //==========================调整渲染=====================================
 	    if(input_data.aniLinkCount > 0)
 	    {
 	    	if(AniLinkApply(input_data,frame) == 1)
 	    	{
 	
		 		for(int i = 0; i <link_data_count;i++)
		 		{
		 			attr_kind = link_data_attr_list[i];
		 			value = link_data_value_list[i];
		 			switch(attr_kind)
		 			{
		 				case 9://Flip
		 					tmp_flip = FlipToFlipChange(tmp_flip, value);
		 					break;
		 				case 0://Res POS
		 					Res_POS_X += (value & 0xFF);
		 					Res_POS_Y += ((value >> 16) & 0xFF);
		 					break;
		 				case 1://Scale
		 					scale_x = scale_x * (value & 0xFF) / 100;
		 					scale_y = scale_y * ((value >> 16) & 0xFF) / 100;
		 					break;
		 				case 4://Context Kind
		 					if(context_kind == 0)		 			
		 						staticPixelOp.kind = value;
		 					break;
		 				case 5://Context Value
		 					staticPixelOp.value = value;
		 					break;
		 				case 6://Color
		 					staticPixelOp.color = value;
		 					break;
		 				case 2://Rotate
		 					rotate += value;
		
		 					break;
		 				case 10://Z offset
		 					parent_z += value;
		 					break;
		 			}
		 		}
	 		
	 		}
 		}
		
		 if(Res_POS_X != 0)Res_POS_X = Res_POS_X * scale_x / 100;
		 if(Res_POS_Y != 0)Res_POS_Y = Res_POS_Y * scale_y / 100;
		int res_x,res_y;
		if(tmp_flip == 0)
		{
			res_x = x + Res_POS_X;
			res_y = y + Res_POS_Y;
		}else
		{
 			FlipMoveApply(x,y, Res_POS_X, Res_POS_Y, tmp_flip);
			res_x = cons.wrapInt_x;
			res_y = cons.wrapInt_y;
		}
		
		// With a visible camera, depth is the parent z plus the object's pos_z, and CameraFrustum
		// replaces the screen point with its projection from last_frustum_x and last_frustum_y.
		if(Applet.curCameraView.visible > 0)
		{
			parent_z += input_data.pos_z;
			Applet.curCameraView.CameraFrustum(res_x, res_y, scale_x, scale_y, parent_z);
			res_x = Applet.curCameraView.last_frustum_x;
			res_y = Applet.curCameraView.last_frustum_y;
		}
		
		//=====画矩形====
		
		// force full alpha
		staticPixelOp.color = staticPixelOp.color | 0xffffffffff000000L;
		staticPixelOp_2.color = staticPixelOp_2.color | 0xffffffffff000000L;
		// Any multiple of 360, negative ones included, counts as unrotated and takes the
		// axis-aligned calls, because Java's % gives 0 for them.
		if(rotate % 360 == 0)
		{
			int tmp_ani_w = anchor_w * scale_x / 100;
			int tmp_ani_h = anchor_h * scale_y / 100;
			switch(input_data.rect_kind)
			{
			case 0:
					Graph.FillRect_Ex(res_x, res_y, tmp_ani_w, tmp_ani_h,anchor_x,anchor_y, 0, staticPixelOp);
					break;
			case 1:
				Graph.DrawRect_Ex(res_x, res_y, tmp_ani_w,tmp_ani_h,  anchor_x,anchor_y, 0,0,staticPixelOp);
			break;case 3:
				Graph.DrawEllipse_Ex(res_x, res_y, tmp_ani_w, tmp_ani_h,anchor_x,anchor_y);
				break;
			case 5://椭圆
				Graph.DrawEllipse_Ex(res_x, res_y, tmp_ani_w, tmp_ani_h,anchor_x,anchor_y);
				break;
			}
		}else
		{
			
			// Rotated case: RotateVertexRect writes four corners into screenVert from size, scale,
			// anchor and angle, and the draw calls place them at res_x and res_y.
			ClbMath.RotateVertexRect(screenVert, anchor_w, anchor_h, scale_x, scale_y, anchor_x, anchor_y, rotate);
			if(input_data.rect_kind == 0)
			{
				 
			Graph.FillRect_Rotate_Ex(res_x, res_y, screenVert, staticPixelOp);

			}else
				if(input_data.rect_kind == 1)
	       Graph.DrawRect_Rotate_Ex(res_x, res_y, screenVert,staticPixelOp);
		}
	}
    /**
     * Draws a simple rectangle object. Size (attributes 3 and 4), position and pixel op come from
     * getValue_KeyValueAttr at key_count, while rotation, flip and any pixel override come from
     * the parent. Links can change position, scale, rotation, flip, pixel op, outline depth,
     * corner rounding and z. Drawing follows Paint_OP_Rect_Base's rect_kind rules, and corner
     * rounding and depth go to the fill and outline calls.
     */
    public static void Paint_OP_Rect_Simple(AniKeyObj_Rect_Simp clb, int key_count, int offset_x, int offset_y, int offset_z, int scale_x, int scale_y, int anichange_rotate, int copy_flip, int alpha_op, int pixop_v1, long pixop_v2)
    {
        int anchor_x, anchor_y, rotate, pos_x, pos_y, curscale_x, curscale_y, curflip, depth, cornerRound;

        //检测播放有效范围
        if(key_count< clb.key_start)return;
        if(key_count>= clb.key_end&&clb.key_end>0)return;

        // The anchor is always the stored field; simple rects have no anchor keys.
        anchor_x = clb.anchor_x; anchor_y = clb.anchor_y;

        //应用动画数据
        curscale_x = getValue_KeyValueAttr(clb, key_count, 3);
        curscale_y = getValue_KeyValueAttr(clb, key_count, 4);
        pos_x = getValue_KeyValueAttr(clb, key_count, 0);
        pos_y = getValue_KeyValueAttr(clb, key_count, 1);
        rotate = anichange_rotate;
        curflip = copy_flip;  //只赋值
        depth = 0;
        cornerRound = 0;
        {
            // With no override all three pixel-op parts come from keys. With an override, kind and
            // value come from the parent and the colour still from the object.
            if(alpha_op==0){
                staticPixelOp.kind = getValue_KeyValueAttr(clb, key_count, 8);
                staticPixelOp.value = getValue_KeyValueAttr(clb, key_count, 9);
                staticPixelOp.color = getValue_KeyValueAttr(clb, key_count, 10);
            }else{
                staticPixelOp.kind = alpha_op;
                staticPixelOp.value = pixop_v1;
                staticPixelOp.color = getValue_KeyValueAttr(clb, key_count, 10);
            }
        }

        //---应用关联动画数据---
        if(clb.aniLinkCount>0)
        {
            // Depth and corner rounding start at 0 and only links 21 and 22 can set them.
            if(AniLinkApply(clb, key_count)==1)
            {
                //获取偏移数据
                int tmpPosValue, tmpScaleValue;
                for(int idx=0;idx<link_data_count;++idx){
                    //x,y一起偏移还是分别取值？
                    switch(link_data_attr_list[idx]){
                        case 0:
                            tmpPosValue = link_data_value_list[idx] & 0xff;
                            pos_x += tmpPosValue;
                            tmpPosValue = (link_data_value_list[idx] >> 16) & 0xff;
                            pos_y += tmpPosValue;
                            break;
                        //x,y一起缩放还是单独缩放？
                        case 1:
                            tmpScaleValue = link_data_value_list[idx];
                            tmpPosValue = tmpScaleValue & 0xff;
                            scale_x = scale_x * tmpPosValue/100;
                            tmpPosValue = (tmpScaleValue>>16) & 0xff;
                            scale_y = scale_y * tmpPosValue/100;
                            break;
                        case 9:
                            curflip = FlipToFlipChange(curflip, link_data_value_list[idx]);
                            break;
                        case 2:
                            rotate += link_data_value_list[idx];
                            break;
                        case 4:
                            if(alpha_op==0)
                                staticPixelOp.kind = link_data_value_list[idx];
                            break;
                        case 5:
                            staticPixelOp.value = link_data_value_list[idx];
                            break;
                        case 6:
                            staticPixelOp.color = link_data_value_list[idx];
                            break;

                        case 21:
                            depth = link_data_value_list[idx];
                            break;
                        case 22:
                            cornerRound = link_data_value_list[idx];
                            break;

                        case 10:
                            offset_z += link_data_value_list[idx];
                            break;
                    }
                }
            }
        }

        // The offset is scaled by the parent's percentage, not by the rect's own size. Example:
        // pos_x 30 at scale 200 places the rect 60 from the parent point.
        if(pos_x!=0)pos_x = pos_x * scale_x/100;
        if(pos_y!=0)pos_y = pos_y * scale_y/100;

        if(curflip==0){
            pos_x = offset_x + pos_x;
            pos_y = offset_y + pos_y;
        }
        else{
            FlipMoveApply(offset_x, offset_y, pos_x, pos_y, curflip);
            pos_x = cons.wrapInt_x;
            pos_y = cons.wrapInt_y;
        }
        // The object's pos_z is added to the parent z only for the camera projection.
        if(Applet.curCameraView.visible>0){
            Applet.curCameraView.CameraFrustum(pos_x, pos_y, scale_x, scale_y, offset_z + clb.pos_z);
            pos_x = Applet.curCameraView.last_frustum_x;
            pos_y = Applet.curCameraView.last_frustum_y;
        }
        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;

        // The size is scaled just before drawing. Example: width 40 at scale 50 draws 20 wide.
        if(rotate%360==0){
            curscale_x = curscale_x*scale_x/100;
            curscale_y = curscale_y*scale_y/100;
            switch(clb.rect_kind){
                //图元实体矩形
                case 0:
                    Graph.FillRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, staticPixelOp);
                    break;
                //矩形框
                case 1:
                    Graph.DrawRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                    break;
                //椭圆
                case 3:
                case 5:
                    Graph.DrawEllipse_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y);
                    break;
            }
        }
        else{
            ClbMath.RotateVertexRect(screenVert, curscale_x, curscale_y, scale_x, scale_y, anchor_x, anchor_y, rotate);

            if(clb.rect_kind==0){
                Graph.FillRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp);
            }
            else if(clb.rect_kind==1){
                Graph.DrawRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp);
            }
        }
    }

    //支持实时取得变换数据
    public static void Paint_OP_Rect(AniKeyObj clb, int key_count, int offset_x, int offset_y, int offset_z, int scale_x, int scale_y, int anichange_rotate, int copy_flip, int alpha_op, int pixop_v1, long pixop_v2)
    {
        // Draws a full rectangle object (kinds 28 and 29). Each transform value is either the
        // stored field or an animated value, chosen by an aniCalcBit flag: 1 position, 2 rotation,
        // 4 size, 0x40 anchor, 0x20 pixel op, 0x1000 depth and 0x2000 corner rounding. Kind 29
        // adds 0x100 shear and 0x200 perspective. Any non-zero shear or perspective draws through
        // a deformed quad instead of the axis-aligned or rotated calls.
        int anchor_x, anchor_y, rotate, pos_x, pos_y, curscale_x, curscale_y, depth, cornerRound;
        int shear_x, shear_y, perspect_h, perspect_v;
        byte res_kind;

        //检测播放有效范围
        if(key_count< clb.key_start)return;
        if(key_count>= clb.key_end&&clb.key_end>0)return;
        //visible
        if(getValue_KeyValueAttr(clb, key_count, 7)==0)
            return;

        // Position comes from the field unless bit 1 says it is animated.
        if((clb.aniCalcBit&1)==0){
            pos_x = clb.pos_x;
            pos_y = clb.pos_y;
        }
        else{
            pos_x = getValue_KeyValueAttr(clb, key_count, 0);
            pos_y = getValue_KeyValueAttr(clb, key_count, 1);
        }

        if((clb.aniCalcBit & 2)==0)
            rotate = clb.rotate;
        else
            rotate = getValue_KeyValueAttr(clb, key_count, 6);
        // The object's own rotation is added to the parent's, unlike Paint_OP_Rect_Simple, which
        // uses only the parent's.
        rotate = rotate + anichange_rotate;

        if((clb.aniCalcBit & 4)==0){
            curscale_x = clb.scale_x;
            curscale_y = clb.scale_y;
        }
        else{
            curscale_x = getValue_KeyValueAttr(clb, key_count, 3);
            curscale_y = getValue_KeyValueAttr(clb, key_count, 4);
        }

        if((clb.aniCalcBit & 0x40)==0){
            anchor_x = clb.anchor_x; anchor_y = clb.anchor_y;
        }
        else{
            anchor_x = getValue_KeyValueAttr(clb, key_count, 11);
            anchor_y = getValue_KeyValueAttr(clb, key_count, 12);
        }

        if((clb.aniCalcBit & 0x20)==0){
            if(alpha_op==0){
                staticPixelOp.kind = clb.pixelop_kind;
                staticPixelOp.value = clb.pixelop_value;
            }else{
                staticPixelOp.kind = alpha_op;
                staticPixelOp.value = pixop_v1;
            }
            staticPixelOp.color = clb.pixelop_color;
        }
        else{
            if(alpha_op==0){
                staticPixelOp.kind = getValue_KeyValueAttr(clb, key_count, 8);
                staticPixelOp.value = getValue_KeyValueAttr(clb, key_count, 9);
            }else{
                staticPixelOp.kind = alpha_op;
                staticPixelOp.value = pixop_v1;
            }
            staticPixelOp.color = getValue_KeyValueAttr(clb, key_count, 10);
        }

        // For full rects, res_kind rather than rect_kind selects the drawing style.
        if(clb.obj_kind==28){
            AniKeyObj_Rect sclb = (AniKeyObj_Rect)clb;
            res_kind = sclb.res_kind;

            //---RECT rotate anchorx,y其他角度的同样需要---
            if((clb.aniCalcBit&0x1000)==0)
                depth = sclb.depth;
            else
                depth = getValue_KeyValueAttr(clb, key_count, 25);
            if((clb.aniCalcBit&0x2000)==0)
                cornerRound = sclb.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(clb, key_count, 26);

            shear_x = shear_y = perspect_h = perspect_v = 0;
        }
        else if(clb.obj_kind==29){
            AniKeyObj_Rect_Ex sclb = (AniKeyObj_Rect_Ex)clb;
            res_kind = sclb.res_kind;

            //---RECT rotate anchorx,y其他角度的同样需要---
            if((clb.aniCalcBit&0x1000)==0)
                depth = sclb.depth;
            else
                depth = getValue_KeyValueAttr(clb, key_count, 25);
            if((clb.aniCalcBit&0x2000)==0)
                cornerRound = sclb.cornerRound;
            else
                cornerRound = getValue_KeyValueAttr(clb, key_count, 26);

            if((clb.aniCalcBit&0x100)==0){
                shear_x = sclb.shear_x;
                shear_y = sclb.shear_y;
            }
            else{
                shear_x = getValue_KeyValueAttr(clb, key_count, 13);
                shear_y = getValue_KeyValueAttr(clb, key_count, 14);
            }

            if((clb.aniCalcBit&0x200)==0){
                perspect_h = sclb.perspect_h;
                perspect_v = sclb.perspect_v;
            }
            else{
                perspect_h = getValue_KeyValueAttr(clb, key_count, 15);
                perspect_v = getValue_KeyValueAttr(clb, key_count, 16);
            }
        }
        else {
            // Other kinds get defaults that draw a plain filled rect with no depth, rounding or
            // deform.
            res_kind = 0;
            depth = 0;
            cornerRound = 0;
            shear_x = shear_y = perspect_h = perspect_v = 0;
        }

        //使用第二个pixop的类型(交替填充、渐变)
        if(res_kind==2 || (res_kind>=5 && res_kind<=7)){
            // The second pixel op comes from attributes 27 to 29 (kind, value, colour). An
            // override from the parent replaces kind and value but never the colour.
            if(alpha_op==0){
                staticPixelOp_2.kind = getValue_KeyValueAttr(clb, key_count, 27);
                staticPixelOp_2.value = getValue_KeyValueAttr(clb, key_count, 28);
            }else{
                staticPixelOp_2.kind = alpha_op;
                staticPixelOp_2.value = pixop_v1;
            }
            staticPixelOp_2.color = getValue_KeyValueAttr(clb, key_count, 29);
        }


        //---应用关联动画数据---
        if(clb.aniLinkCount>0)
        {
            int tmpPosValue, tmpScaleValue;
            if(AniLinkApply(clb, key_count)==1)
            {
                //获取偏移数据
                for(int idx=0;idx<link_data_count;++idx){
                    //x,y一起偏移还是分别取值？
                    switch(link_data_attr_list[idx]){
                        case 0:
                            tmpPosValue = link_data_value_list[idx] & 0xff;
                            pos_x += tmpPosValue;
                            tmpPosValue = (link_data_value_list[idx] >> 16) & 0xff;
                            pos_y += tmpPosValue;
                            break;
                        //x,y一起缩放还是单独缩放？
                        case 1:
                            tmpScaleValue = link_data_value_list[idx];
                            tmpPosValue = tmpScaleValue & 0xff;
                            scale_x = scale_x * tmpPosValue/100;
                            tmpPosValue = (tmpScaleValue>>16) & 0xff;
                            scale_y = scale_y * tmpPosValue/100;
                            break;
                        case 9:
                            copy_flip = FlipToFlipChange(copy_flip, link_data_value_list[idx]);
                            break;
                        case 2:
                            rotate += link_data_value_list[idx];
                            break;
                        case 4:
                            if(alpha_op==0)
                                staticPixelOp.kind = link_data_value_list[idx];
                            break;
                        case 5:
                            staticPixelOp.value = link_data_value_list[idx];
                            break;
                        case 6:
                            staticPixelOp.color = link_data_value_list[idx];
                            break;

                        case 21:
                            depth = link_data_value_list[idx];
                            break;
                        case 22:
                            cornerRound = link_data_value_list[idx];
                            break;

                        case 10:
                            offset_z += link_data_value_list[idx];
                            break;

                        // Links 23 to 25 set the second pixel op directly, even when the parent
                        // overrides the first.
                        case 23:
                            staticPixelOp_2.kind = link_data_value_list[idx];
                            break;
                        case 24:
                            staticPixelOp_2.value = link_data_value_list[idx];
                            break;
                        case 25:
                            staticPixelOp_2.color = link_data_value_list[idx];
                            break;
                    }
                }
            }
        }

        if(pos_x!=0)pos_x = pos_x * scale_x/100;
        if(pos_y!=0)pos_y = pos_y * scale_y/100;

        if(copy_flip == 0){
            pos_x = offset_x + pos_x;
            pos_y = offset_y + pos_y;
        }
        else{
            FlipMoveApply(offset_x, offset_y, pos_x, pos_y, copy_flip);
            pos_x = cons.wrapInt_x;
            pos_y = cons.wrapInt_y;
        }
        if(Applet.curCameraView.visible>0){
            Applet.curCameraView.CameraFrustum(pos_x, pos_y, scale_x, scale_y, offset_z + getValue_KeyValueAttr(clb, key_count, 2));
            pos_x = Applet.curCameraView.last_frustum_x;
            pos_y = Applet.curCameraView.last_frustum_y;
        }
        staticPixelOp.color |= 0xffffffffff000000L;//drawpiece默认使用alpha
        staticPixelOp_2.color |= 0xffffffffff000000L;

        // The deform path is used whenever a shear or perspective value is non-zero; rotation
        // alone stays on the cheaper vertex path.
        if(shear_x==0 && shear_y==0 && perspect_h==0 && perspect_v==0){
            if(rotate%360==0){
                curscale_x = curscale_x * scale_x/100;
                curscale_y = curscale_y * scale_y/100;
                // res_kind 2 fills with the first op and outlines with the second; values with no
                // case here draw nothing on this path.
                switch(res_kind){
                    //图元实体矩形
                    case 0:
                        Graph.FillRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, staticPixelOp);
                        break;
                    //矩形框
                    case 1:
                        Graph.DrawRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, depth, staticPixelOp);
                        break;
                    //实体矩形加第二pixop的矩形框
                    case 2:
                        Graph.FillRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, staticPixelOp);
                        Graph.DrawRect_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, cornerRound, depth, staticPixelOp_2);
                        break;
                    //椭圆
                    case 4:
                    case 5:
                        Graph.DrawEllipse_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y);
                        break;

                    // res_kind 6 and 7 draw horizontal and vertical gradients between the two
                    // pixel ops.
                    case 6:
                        Graph.DrawGradient_Horz_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                        break;
                    case 7:
                        Graph.DrawGradient_Virt_Ex(pos_x, pos_y, curscale_x, curscale_y, anchor_x, anchor_y, staticPixelOp, staticPixelOp_2);
                        break;
                }
            }
            else{
                ClbMath.RotateVertexRect(screenVert, curscale_x, curscale_y, scale_x, scale_y, anchor_x, anchor_y, rotate);

                // The flip is applied to the rotated corners, so it mirrors the shape after
                // rotation.
                if(copy_flip!=0)
                    ClbMath.FlipVertex(screenVert, screenVert.length, copy_flip);

                if(res_kind==0){
                    Graph.FillRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp);
                }
                else if(res_kind==1){
                    Graph.DrawRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp);
                }
                else if(res_kind==2){
                    Graph.FillRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp);
                    Graph.DrawRect_Rotate_Ex(0, 0, screenVert, staticPixelOp_2);
                }
            }
        }
        else{
            // staticDeform is shared with Paint_OP_ViewRes, so every field this draw depends on is
            // set again after init on each call.
            staticDeform.init();
            staticDeform.shear_x = shear_x;
            staticDeform.shear_y = shear_y;
            staticDeform.perspect_h = perspect_h;
            staticDeform.perspect_v = perspect_v;
            staticDeform.rotate = rotate;
            staticDeform.scale_x = scale_x;
            staticDeform.scale_y = scale_y;
            staticDeform.anchor_x = (short)anchor_x;
            staticDeform.anchor_y = (short)anchor_y;
            staticDeform.deform = 1;

            // VertexDeform_Rspc builds the four corners for the given size into screenVec3. Each
            // is then multiplied by ClbMath.gCamera.matrix into calcVec3, which the deform draw
            // calls use.
            ClbMath.VertexDeform_Rspc(screenVec3, curscale_x, curscale_y, staticDeform);

            for(int idx=0;idx<calcVec3.length;++idx)
                ClbMath.MultVector3_Matrix44(calcVec3[idx], screenVec3[idx], ClbMath.gCamera.matrix.mat);

            if(copy_flip!=0)
                ClbMath.FlipVertex_vector3(calcVec3, calcVec3.length, copy_flip);

            if(res_kind==0){
                Graph.FillRect_Deform_Ex(pos_x, pos_y, calcVec3, staticPixelOp);
            }
            else if(res_kind==1){
                Graph.DrawRect_Deform_Ex(pos_x, pos_y, calcVec3, staticPixelOp);
            }
            else if(res_kind==2){
                Graph.FillRect_Deform_Ex(pos_x, pos_y, calcVec3, staticPixelOp);
                Graph.DrawRect_Deform_Ex(pos_x, pos_y, calcVec3, staticPixelOp_2);
            }
        }
    }

	/**
	 * Draws a base polygon object from its stored vertex array; vertex_num vertices are copied
	 * into screenVert, so at most four fit. Links can shift the shape, scale it, rotate it, move
	 * vertices 0 to 3 (attributes 28 to 31), and change z, pixel op and flip. Without rotation
	 * each vertex is scaled as a percentage and offset; with rotation ClbMath.RotateVertex scales
	 * and rotates them. poly_kind 0 fills and 1 outlines.
	 */
	public static void Paint_OP_Poly_Base(AniKeyObj_Poly_Base aniObj_bas , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObj_bas.key_start )return;
		if ( cur_key >= aniObj_bas.key_end && aniObj_bas.key_end  > 0)return;
		byte polygon_vert_count = aniObj_bas.vertex_num;
		int x_offset = aniObj_bas.pos_x;
		int y_offset = aniObj_bas.pos_y;
		// A parent override replaces kind and value; the colour stays the object's in both
		// branches.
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
			// vertex holds x and y interleaved: vertex[2i] is vertex i's x and vertex[2i+1] its y.
			screenVert[i].x = aniObj_bas.vertex[i<<1];
			screenVert[i].y = aniObj_bas.vertex[( i<<1 )+ 1]; 
		}
		
		// Link adjustments are applied to the copied vertices, so the stored vertex array is never
		// changed.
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
						// Attribute 28 moves vertex 0, 29 vertex 1 and so on, by the packed low
						// byte in x and bits 16 to 23 in y.
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
						continue;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
						continue;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
						continue;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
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

		// The shape's offset from the parent point scales with the parent's percentage. Example:
		// x_offset 20 at scale 150 becomes 30.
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

			// The shape is mirrored about its own origin before scaling, while FlipMoveApply
			// mirrors where it is placed.
			ClbMath.FlipVertex(screenVert ,polygon_vert_count, flip);
		}

		if (Applet.curCameraView.visible>0)
		{
			int Cameraz = screen_offset_z + aniObj_bas.pos_z;
			Applet.curCameraView.CameraFrustum( offset_x ,	offset_y , scale_x ,	scale_y ,Cameraz );
			offset_x = Applet.curCameraView.last_frustum_x ;
			offset_y = Applet.curCameraView.last_frustum_y ;
		}
		// The int literal 0xff000000 is negative, so widening it to long sets the same upper bits
		// as 0xffffffffff000000L.
		staticPixelOp.color |= 0xff000000;

		staticPixelOp_2.color |= 0xff000000;
		
		if ((rotate_z%360)==0) //회전안할때. 
		{
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				// Example: vertex (10, -4) at scales 200 and 50 becomes (20, -2), and then the
				// screen offset is added.
				screenVert[i].x = (( screenVert[i].x * scale_x) / 100) ;
				screenVert[i].y = (( screenVert[i].y * scale_y) / 100) ;

				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
				
			}
		}
		else
		{
			// RotateVertex applies scale and rotation together, so this path does not scale
			// separately.
			ClbMath.RotateVertex(screenVert ,polygon_vert_count,scale_x,scale_y, rotate_z);
			for(int i = 0 ;i< polygon_vert_count;i++)
			{
				screenVert[i].x += offset_x;
				screenVert[i].y += offset_y;
			}
		}
		// Any poly_kind other than 0 or 1 draws nothing.
		if (aniObj_bas.poly_kind == 0)
		{
			Graph.FillPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
		else if (aniObj_bas.poly_kind == 1)
		{
			Graph.DrawPoly(screenVert, polygon_vert_count,staticPixelOp);
		}
	}
	/**
	 * Simple polygon variant. Position, pixel op and every vertex coordinate come from
	 * getValue_KeyValueAttr at cur_key, so vertices animate through the list_vertex key lists.
	 * Linking, flipping, camera projection and drawing follow Paint_OP_Poly_Base.
	 */
	public static void Paint_OP_Poly_Simple(AniKeyObj_Poly_Simp aniObjPoly , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObjPoly.key_start )return;
		if ( cur_key >= aniObjPoly.key_end && aniObjPoly.key_end  > 0)return;
		byte polygon_vert_count = aniObjPoly.vertex_num;
		int x_offset = getValue_KeyValueAttr(aniObjPoly,cur_key, 0  );
		int y_offset = getValue_KeyValueAttr(aniObjPoly,cur_key, 0  + 1);

		// Without an override all three pixel-op parts come from keys; with one, only the colour
		// is still read from the object.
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
			// Example: vertex 2 reads attributes 38 and 39, which share list_vertex[1].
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
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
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

		// The offset is scaled after links so that link offsets scale too.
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
	/**
	 * Full polygon variant for kinds 30 and 31. Visibility 0 skips it, and aniCalcBit flags 1, 2,
	 * 4 and 32 choose stored or animated position, rotation, scale and pixel op; the object's
	 * scale multiplies the parent's. res_kind doubles as the polygon style: 0 fill, 1 outline, 2
	 * fill plus an outline in the second pixel op from attributes 27 to 29. Kind 31 also combines
	 * its animated flip with the parent's.
	 */
	public static void Paint_OP_Poly(AniKeyObj aniObj_bas , int cur_key, int screen_offset_x , int screen_offset_y , int screen_offset_z , int scale_x ,  int scale_y ,  int rotate_z , int flip  ,int poly_pixelop_kind , int poly_pixelop_value , long poly_pixelop_color)
	{
		if ( cur_key < aniObj_bas.key_start )return;
		if ( cur_key >= aniObj_bas.key_end && aniObj_bas.key_end  > 0)return;

		// Attribute 7 is visibility; 0 returns before any scratch state is touched.
		if (getValue_KeyValueAttr(aniObj_bas,cur_key, 7  ) == 0)return;

		int x_offset = (aniObj_bas.aniCalcBit & 1) == 0 ? aniObj_bas.pos_x :getValue_KeyValueAttr(aniObj_bas,cur_key, 0  );
		int y_offset = (aniObj_bas.aniCalcBit & 1) == 0 ? aniObj_bas.pos_y :getValue_KeyValueAttr(aniObj_bas,cur_key, 0  + 1);

		// Rotation is the parent's plus the object's stored or animated rotation.
		rotate_z += (aniObj_bas.aniCalcBit & 2) == 0 ? (int)aniObj_bas.rotate : getValue_KeyValueAttr(aniObj_bas,cur_key, 6 );

		// Example: parent 200 with object scale 50 gives 100, which both positions and vertices
		// use.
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
			// A parent override replaces the frame's kind and value as well; its colour always
			// comes from attribute 29.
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

		// Kinds other than 30 and 31 keep a vertex count of 0 and style 0, so nothing is drawn.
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
			// Only kind 31 has a flip attribute; it is combined with the parent's before links add
			// theirs.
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
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					} else if (link_data_attr_list[i]== 29) { // vertex 1 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 30) { // vertex 2 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
					}else if (link_data_attr_list[i]== 31) { // vertex 3 offset
						screenVert[(link_data_attr_list[i] - 28)].x += link_data_value_list[i] & 0xff;
						screenVert[(link_data_attr_list[i] - 28)].y += (link_data_value_list[i] >> 16) & 0xff;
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

		// The offset is scaled by the combined scale after links.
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
			// The z for the camera is the animated attribute 2 plus the parent and link z.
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
		// Style 2 draws the outline after the fill, so the outline is drawn last.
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
	
	
	// BASE===============================================
	public static void Paint_OP_Line_Base(AniKeyObj_Line_Base _base, int key_index, int _fx, int _fy, int _z, int _sx, int _sy, int _r, int _flipmode, int _mop_k, int _mop_v, long _mop_cZ)
	{
		// Line painters draw from screenVert[0] to screenVert[1] relative to a placement point.
		// This base version takes the end points, position and pixel op from stored fields. Ticks
		// before key_start, or at or after a positive key_end, draw nothing.
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		// opX and opY are the line's offset from the parent point; they are scaled by _sx and _sy
		// before being added.
		int opX = _base.pos_x, opY = _base.pos_y;

		// A parent kind of 0 leaves the object's own pixel op; otherwise kind and value come from
		// the parent and the colour from the object.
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

		// Short-circuit evaluation means AniLinkApply runs only when the object has links.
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

		// Example: opX 10 at _sx 300 becomes 30.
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
			// Flipping mirrors both end points about the placement point as well as the placement
			// offset.
			ClbMath.FlipVertex(screenVert,2,_flipmode);
		}

		// The camera projects the placement point; the end points stay relative to it.
		if(Applet.curCameraView.visible > 0){
			_z += _base.pos_z;
			Applet.curCameraView.CameraFrustum(ax, ay, _sx, _sy, _z);
			ax = Applet.curCameraView.last_frustum_x;
			ay = Applet.curCameraView.last_frustum_y;
		}

		if(_r%360 == 0)
		{
			// At exactly 100 the multiplication would change nothing, so it is skipped.
			if(_sx != 100) {
				screenVert[0].x = screenVert[0].x * _sx / 100;
				screenVert[1].x = screenVert[1].x * _sx / 100;
			}
			if(_sy != 100) {
				screenVert[0].y = screenVert[0].y * _sy / 100;
				screenVert[1].y = screenVert[1].y * _sy / 100;
			}
		} else {
			// RotateVertex scales and rotates both end points in one step.
			ClbMath.RotateVertex(screenVert,2,_sx,_sy,_r);
		}

		staticPixelOp.color |= 0xffffffffff000000L;
		// The pixel op is set just before DrawLine and unset right after, around the single draw.
		Graph.SetGeometryPixel(staticPixelOp);
		Graph.DrawLine(ax + screenVert[0].x, ay + screenVert[0].y, ax + screenVert[1].x, ay + screenVert[1].y);
		Graph.UnsetImagePixel();
	}	

	
	// SIMPLE===============================================
	public static void Paint_OP_Line_Simple(AniKeyObj_Line_Simp _base, int key_index, int _fx, int _fy, int _z, int _sx, int _sy, int _r, int _flipmode, int _mop_k, int _mop_v, long _mop_cZ)
	{
		// Simple line variant: position, pixel op and both end points come from
		// getValue_KeyValueAttr at key_index, with attributes 0 and 1, 8 to 10, and 30 to 33.
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		// Position keys are evaluated every frame; simple lines have no calc bits.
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

		// Attributes 30 and 31 share list_point_1 and 32 and 33 share list_point_2, with each pair
		// reading the x and y halves.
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
		// Full line variant for kind 32. It also checks visibility and uses aniCalcBit: 1
		// position, 0x20 pixel op, 2 rotation, 4 scale.
		if(key_index < _base.key_start)return;
		if(key_index >= _base.key_end && _base.key_end > 0)return;
		
		// Visibility 0 returns before any scratch state is touched.
		if(getValue_KeyValueAttr(_base, key_index, 7) == 0)return;
		
		int opX, opY, len_x,len_y;

		// 위치
		if((_base.aniCalcBit&1) == 0){
			opX = _base.pos_x; opY = _base.pos_y;
		} else {
			opX = getValue_KeyValueAttr(_base, key_index, 0);
			opY = getValue_KeyValueAttr(_base, key_index, 1);
		}

		// Pixel-op rules match the other painters: a parent kind overrides kind and value, never
		// the colour.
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
		// Rotation adds to the parent's.
		if((_base.aniCalcBit&2) != 0){
			_r += getValue_KeyValueAttr(_base, key_index, 6);
		} else {
			_r += (int) _base.rotate;
		}

		// 스케일받어...(확대축소는 넓이와 직접 연관된다.)
		if((_base.aniCalcBit&4) == 0){
			// len_x and len_y are the object's scale combined with the parent's. They replace _sx
			// and _sy for offset scaling, camera projection and the end points. Example: object
			// 150 with parent 200 gives 300.
			len_x = _base.scale_x * _sx / 100;
			len_y = _base.scale_y * _sy / 100;
		} else {
			len_x = getValue_KeyValueAttr(_base, key_index, 3) * _sx / 100;
			len_y = getValue_KeyValueAttr(_base, key_index, 4) * _sy / 100;
		}

		// End points are always read through getValue_KeyValueAttr; no calc bit controls them.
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

		// The offset scales with the combined scale. Example: opX 10 with len_x 300 becomes 30.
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

		// Only the camera projection uses the object's animated z.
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

    /**
     * Paints a base image part. Its img_index slot in anis holds a plain image (res_kind 0), a
     * nested container (1) or a standing character (2). Each branch applies links, scales the
     * offset by the width and height percentages, places the part with flip and camera, and draws
     * it. The return is 0, except 1 once a positive key_end has passed.
     */
    public static int Paint_OP_ViewRes_Base(AniKeyObj_ViewRes_Base aniBase,
            myViewRes[] anis, short[] imgDatalist, short[] imgSublist, int key,
            int x, int y, int z, int width, int height, int rota, int flip,
            int kind, int value, long color) {
        if (key < aniBase.key_start)
            return 0;
        if (key >= aniBase.key_end && aniBase.key_end > 0)
            return 1;
        int x_offset = aniBase.pos_x;
        int y_offset = aniBase.pos_y;
        int img_index = aniBase.img_index;
        // Resources load on first use from imgDatalist and imgSublist through
        // ClbLoader.CreateMyViewResource and stay cached in anis for later frames.
        myViewRes res = anis[img_index];
        if (res == null) {
            res = (ClbLoader.CreateMyViewResource(imgDatalist[img_index],
                    ResourceManager.imgResHashTable, imgSublist[img_index], 0));
            anis[img_index] = res;
        }
        // Branches are chosen by res_kind; any other kind returns 0 without drawing.
        if (res.res_kind == 0) {
            myImage image = (myImage) res;
            // In this branch the parent's pixel op is used as given; the object's own pixel op is
            // not read.
            staticPixelOp.kind = kind;
            staticPixelOp.value = value;
            staticPixelOp.color = color;
            int part_index = aniBase.partImg_index;
            int pal_index = aniBase.pal_index;
            // The part's flip is combined with the parent's before links add theirs.
            int view_flip = FlipToFlipChange(flip, aniBase.flip);
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                for (int k = 0; k < link_data_count; k++) {
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width
                                * (link_data_value_list[k] & 255)
                                / 100;
                        height = height
                                * (link_data_value_list[k] >> 16 & 255)
                                / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        // Link kind 4 here replaces the kind even when the parent set one, unlike
                        // the rect and polygon painters.
                        staticPixelOp.kind = link_data_value_list[k];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[k];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip = FlipToFlipChange(view_flip,
                                link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                    }
                }
            }
            // The offset scales with width and height, which are percentages. Example: x_offset 10
            // at width 200 becomes 20.
            if (x_offset != 0)
                x_offset = x_offset * width / 100;
            if (y_offset != 0)
                y_offset = y_offset * height / 100;
            if (view_flip == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            // The camera depth adds the part's pos_z to the parent and link z.
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            staticPixelOp.color |= 0xFF000000;
            // Rotation picks the rotate calls; the zoom variant is used only when neither
            // percentage is 100.
            if (rota % 360 != 0) {
                if (width == 100 || height == 100) {
                    Graph.DrawImageRotate(image, x, y, part_index, pal_index, 0,
                            aniBase.anchor_x, aniBase.anchor_y, rota,
                            view_flip, 0, staticPixelOp);
                    return 0;
                }
                Graph.DrawImageRotateZoom(image, x, y, part_index, pal_index, 0,
                        width, height, aniBase.anchor_x, aniBase.anchor_y, rota,
                        view_flip, 0, staticPixelOp);
                return 0;
            }
            // Unrotated images use DrawImage when either percentage is 100 and DrawImageScale
            // otherwise.
            if (width == 100 || height == 100) {
                Graph.DrawImage(image, x, y, part_index, pal_index, 0,
                        aniBase.anchor_x, aniBase.anchor_y, view_flip,
                        staticPixelOp);
                return 0;
            }
            Graph.DrawImageScale(image, x, y, part_index, pal_index, 0, width,
                    height, aniBase.anchor_x, aniBase.anchor_y, view_flip,
                    0, staticPixelOp);
            return 0;
        }
        // For a nested container, pixel values are kept in locals and handed to
        // Paint_OP_Container_Ani instead of going through staticPixelOp.
        if (res.res_kind == 1) {
            AniContainer container = (AniContainer) res;
            // AniContainer.Update runs on the container before this part sets its wrap index and
            // paints it.
            AniContainer.Update(container);
            int view_flip = FlipToFlipChange(flip, aniBase.flip);
            long cur_color = color;
            int cur_kind = kind;
            int cur_value = value;
            // The part's action_index selects the nested wrap unless link 32 replaces it.
            container.curWrapIndex = aniBase.action_index;
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                for (int k = 0; k < link_data_count; k++)
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width
                                * (link_data_value_list[k] & 255)
                                / 100;
                        height = height
                                * (link_data_value_list[k] >> 16 & 255)
                                / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        cur_kind = link_data_value_list[k];
                        break;
                    case 5:
                        cur_value = link_data_value_list[k];
                        break;
                    case 6:
                        cur_color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip = FlipToFlipChange(view_flip,
                                link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                        break;
                    case 32:
                        container.curWrapIndex = (byte) link_data_value_list[k];
                        break;
                    }
            }
            if (x_offset != 0)
                x_offset = x_offset * width / 100;
            if (y_offset != 0)
                y_offset = y_offset * height / 100;
            if (view_flip == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            cur_color |= 0xFF000000;
            // The nested container runs on its own timeline offset by its tick, which the
            // ResetTick methods set to -1. Link values were copied into locals before this call,
            // which rewrites the shared link arrays.
            Paint_OP_Container_Ani(container, container.tick + key, x,
                    y, z, width, height, rota, view_flip, cur_kind, cur_value,
                    cur_color);
            return 0;
        } else if (res.res_kind == 2) {
            StandingChara chara = (StandingChara) res;
            int view_flip = FlipToFlipChange(flip, aniBase.flip);
            long cur_color = color;
            int cur_kind = kind;
            int cur_value = value;
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                for (int k = 0; k < link_data_count; k++) {
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width
                                * (link_data_value_list[k] & 255)
                                / 100;
                        height = height
                                * (link_data_value_list[k] >> 16 & 255)
                                / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        cur_kind = link_data_value_list[k];
                        break;
                    case 5:
                        cur_value = link_data_value_list[k];
                        break;
                    case 6:
                        cur_color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip = FlipToFlipChange(view_flip,
                                link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                        break;
                    }
                }
            }
            if (x_offset != 0)
                x_offset = x_offset * width / 100;
            if (y_offset != 0)
                y_offset = y_offset * height / 100;
            if (view_flip == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            // The character's motion is set from action_index only on the part's first frame, so
            // it can change afterwards; a negative index leaves it as it is.
            if (key == aniBase.key_start) {
                if (aniBase.action_index >= 0)
                    chara.curMotion = aniBase.action_index;
            }
            cur_color |= 0xFF000000;
            chara.Paint_StandCharacter(chara.tick, x, y, z, width,
                    height, rota, view_flip, cur_kind, cur_value, cur_color);
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Clipped version of Paint_OP_ViewRes_Base. For plain images the stored clip rectangle chooses
     * the drawn region, and links 19 and 20 shift its origin and grow its size by packed byte
     * pairs. A resource that cannot be created makes the part return 0 without drawing.
     */
    public static int Paint_OP_ViewRes_Base_Clip(AniKeyObj_ViewRes_Base_Clip aniBase, myViewRes[] anis, short[] imgDatalist, short[] imgSublist, int key, int x, int y, int z, int width, int height, int rota, int flip, int kind, int value, long color) {
        if (key < aniBase.key_start) {
            return 0;
        }
        if (key >= aniBase.key_end && aniBase.key_end > 0) {
            return 1;
        }
        int x_offset = aniBase.pos_x;
        int y_offset = aniBase.pos_y;
        int img_index = aniBase.img_index;
        myViewRes res = anis[img_index];
        if (res == null) {
            res = ClbLoader.CreateMyViewResource(imgDatalist[img_index], ResourceManager.imgResHashTable, imgSublist[img_index], 0);
            anis[img_index] = res;
            // A failed load leaves the slot null, so the next frame tries again.
            if (res == null) {
                return 0;
            }
        }
        // The clip rectangle is used only for plain images; containers and characters ignore it.
        if (res.res_kind == 0) {
            myImage image = (myImage) res;
            int clip_x = aniBase.clip_x;
            int clip_y = aniBase.clip_y;
            int clip_width = aniBase.clip_width;
            int clip_height = aniBase.clip_height;
            staticPixelOp.kind = kind;
            staticPixelOp.value = value;
            staticPixelOp.color = color;
            int part_index = aniBase.partImg_index;
            int pal_index = aniBase.pal_index;
            int view_flip2 = FlipToFlipChange(flip, aniBase.flip);
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                // clip_x2 and clip_y2 collect origin moves and are copied back after the loop.
                int clip_x2 = clip_x;
                int clip_y2 = clip_y;
                for (int k = 0; k < link_data_count; k++) {
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width * (link_data_value_list[k] & 255) / 100;
                        height = height * (link_data_value_list[k] >> 16 & 255) / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        staticPixelOp.kind = link_data_value_list[k];
                        break;
                    case 5:
                        staticPixelOp.value = link_data_value_list[k];
                        break;
                    case 6:
                        staticPixelOp.color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip2 = FlipToFlipChange(view_flip2, link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                        break;
                    case 19:
                        clip_x2 += (link_data_value_list[k] & 255);
                        clip_y2 += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 20:
                        clip_width += (link_data_value_list[k] & 255);
                        clip_height += (link_data_value_list[k] >> 16 & 255);
                        break;
                    }
                }
                clip_x = clip_x2;
                clip_y = clip_y2;
            }
            if (x_offset != 0) {
                x_offset = (x_offset * width) / 100;
            }
            if (y_offset != 0) {
                y_offset = (y_offset * height) / 100;
            }
            if (view_flip2 == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip2);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            staticPixelOp.color |= 0xFF000000;
            // The zoom variants are used only when neither width nor height is 100; otherwise the
            // unscaled part calls are used.
            if (rota % 360 != 0) {
                if (width != 100 && height != 100) {
                    Graph.DrawImageRotateZoomPart(image, x, y, clip_width, clip_height, clip_x, clip_y, part_index, pal_index, 0, width, height, aniBase.anchor_x, aniBase.anchor_y, rota, view_flip2, 0, staticPixelOp);
                    return 0;
                }
                Graph.DrawImageRotatePart(image, x, y, clip_width, clip_height, clip_x, clip_y, part_index, pal_index, 0, aniBase.anchor_x, aniBase.anchor_y, rota, view_flip2, 0, staticPixelOp);
                return 0;
            } else if (width != 100 && height != 100) {
                Graph.DrawImageScalePart(image, x, y, clip_width, clip_height, clip_x, clip_y, part_index, pal_index, 0, width, height, aniBase.anchor_x, aniBase.anchor_y, view_flip2, 0, staticPixelOp);
                return 0;
            } else {
                Graph.DrawImagePart(image, x, y, clip_width, clip_height, clip_x, clip_y, part_index, pal_index, 0, aniBase.anchor_x, aniBase.anchor_y, view_flip2, staticPixelOp);
                return 0;
            }
        } else if (res.res_kind == 1) {
            AniContainer container = (AniContainer) res;
            AniContainer.Update(container);
            int view_flip2 = FlipToFlipChange(flip, aniBase.flip);
            long cur_color = color;
            int cur_kind = kind;
            // A link kind is staged in cur_kind2 and takes effect only after all link entries have
            // been read.
            int cur_kind2 = kind;
            int cur_value = value;
            container.curWrapIndex = aniBase.action_index;
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                for (int k = 0; k < link_data_count; k++) {
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width * (link_data_value_list[k] & 255) / 100;
                        height = height * (link_data_value_list[k] >> 16 & 255) / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        cur_kind2 = link_data_value_list[k];
                        break;
                    case 5:
                        cur_value = link_data_value_list[k];
                        break;
                    case 6:
                        cur_color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip2 = FlipToFlipChange(view_flip2, link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                        break;
                    case 32:
                        container.curWrapIndex = (byte) link_data_value_list[k];
                        break;
                    }
                }
                cur_kind = cur_kind2;
            }
            if (x_offset != 0) {
                x_offset = (x_offset * width) / 100;
            }
            if (y_offset != 0) {
                y_offset = (y_offset * height) / 100;
            }
            if (view_flip2 == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip2);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            Paint_OP_Container_Ani(container, container.tick + key, x, y, z, width, height, rota, view_flip2, cur_kind, cur_value, cur_color | 0xFF000000);
            return 0;
        } else if (res.res_kind != 2) {
            return 0;
        } else {
            StandingChara chara = (StandingChara) res;
            int view_flip2 = FlipToFlipChange(flip, aniBase.flip);
            long cur_color = color;
            int cur_kind = kind;
            int cur_value = value;
            if (aniBase.aniLinkCount > 0 && AniLinkApply(aniBase, key) == 1) {
                for (int k = 0; k < link_data_count; k++) {
                    switch (link_data_attr_list[k]) {
                    case 0:
                        x_offset += (link_data_value_list[k] & 255);
                        y_offset += (link_data_value_list[k] >> 16 & 255);
                        break;
                    case 1:
                        width = width * (link_data_value_list[k] & 255) / 100;
                        height = height * (link_data_value_list[k] >> 16 & 255) / 100;
                        break;
                    case 2:
                        rota += link_data_value_list[k];
                        break;
                    case 4:
                        cur_kind = link_data_value_list[k];
                        break;
                    case 5:
                        cur_value = link_data_value_list[k];
                        break;
                    case 6:
                        cur_color = link_data_value_list[k];
                        break;
                    case 9:
                        view_flip2 = FlipToFlipChange(view_flip2, link_data_value_list[k]);
                        break;
                    case 10:
                        z += link_data_value_list[k];
                        break;
                    }
                }
            }
            if (x_offset != 0) {
                x_offset = (x_offset * width) / 100;
            }
            if (y_offset != 0) {
                y_offset = (y_offset * height) / 100;
            }
            if (view_flip2 == 0) {
                x += x_offset;
                y += y_offset;
            } else {
                FlipMoveApply(x, y, x_offset, y_offset, view_flip2);
                x = cons.wrapInt_x;
                y = cons.wrapInt_y;
            }
            if (Applet.curCameraView.visible > 0) {
                z += aniBase.pos_z;
                Applet.curCameraView.CameraFrustum(x, y, width, height, z);
                x = Applet.curCameraView.last_frustum_x;
                y = Applet.curCameraView.last_frustum_y;
            }
            // The character's motion is set on the first frame only, as in the unclipped version.
            if (key == aniBase.key_start && aniBase.action_index >= 0) {
                chara.curMotion = aniBase.action_index;
            }
            chara.Paint_StandCharacter(chara.tick, x, y, z, width, height, rota, view_flip2, cur_kind, cur_value, cur_color | 0xFF000000);
            return 0;
        }
    }

	//ANIMATION BETWEEN KEYFRAMES
	public static int Paint_OP_ViewRes_Simple(AniKeyObj_Simp aniObj, myViewRes[] res_list, short[] spr_list, short[] spanImg_list, int tick, int wx, int wy, int deep, int scale_x, int scale_y, int rot, int flip, int op_spec_id, int op_spec_aux, long op_val_argb) {

		// Paints a simple image part (kinds 11 to 14) at tick. Position, pixel op and resource
		// index (attribute 17) come from getValue_KeyValueAttr. Kinds 11 and 12 take part,
		// palette, alpha and flip from fields, 13 and 14 from keys, and 12 and 14 also have a clip
		// rectangle. The resource then draws as an image, a nested container or a standing
		// character. Returns 0, or 1 at or after a positive key_end.
		if (tick < aniObj.key_start) {
			return 0;
		}
		// The empty branch is the active case: tick below key_end, or a key_end of 0 or less
		// meaning no end.
		if (tick < aniObj.key_end || aniObj.key_end <= 0) {
		} else {
			return 1;
		}

		// CALCULATE CURRENT ANIMATION
		int ox, oy;
		// Position keys are read every frame, before any link offsets are added.
		ox = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 0);
		oy = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 1);

		//PRE-CALCULATION
		if (op_spec_id == 0) {
			// Without a parent override, kind and value come from keys; with one, the parent's
			// values are used.
			KeyAniManager.staticPixelOp.kind = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 8);
			KeyAniManager.staticPixelOp.value = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 9);
		} else {
			KeyAniManager.staticPixelOp.kind = op_spec_id;
			KeyAniManager.staticPixelOp.value = op_spec_aux;
		}
		// The colour always comes from the object's keys, even when the parent overrides kind and
		// value.
		KeyAniManager.staticPixelOp.color = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 10);

		// ANIMATION LOADING
		//LOAD RESOURCE THAT OBJ REFERENCES
		int res_id = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 17);
		// Lazy load as in Paint_OP_ViewRes_Base; a failed load skips the part.
		if (res_list[res_id] == null) {
			res_list[res_id] = ClbLoader.CreateMyViewResource(spr_list[res_id], ResourceManager.imgResHashTable, spanImg_list[res_id], 0);
			if (res_list[res_id] == null) {
				return 0;
			}
		}

		if (res_list[res_id].res_kind == 0) {

			int part_id, palette_id, alpha_id, flip_render;
			int pix_w = 0, pix_h = 0, pix_x = 0, pix_y = 0;

			// Kinds 11 and 12 take part, palette, alpha and flip from fields, so these values are
			// not animated for them.
			if (aniObj.obj_kind == 11) {
				AniKeyObj_ViewRes_Simp tempObj = (AniKeyObj_ViewRes_Simp) aniObj;

				part_id = tempObj.partImg_index;
				palette_id = tempObj.pal_index;
				alpha_id = tempObj.alpha_index;
				flip_render = KeyAniManager.FlipToFlipChange(flip, tempObj.flip);
			} else if (aniObj.obj_kind == 12) {
				AniKeyObj_ViewRes_Simp_Clip tempObj = (AniKeyObj_ViewRes_Simp_Clip) aniObj;
				part_id = tempObj.partImg_index;
				palette_id = tempObj.pal_index;
				alpha_id = tempObj.alpha_index;
				flip_render = KeyAniManager.FlipToFlipChange(flip, tempObj.flip);
				pix_x = tempObj.clip_x;
				pix_y = tempObj.clip_y;
				pix_w = tempObj.clip_width;
				pix_h = tempObj.clip_height;
			} else {
				// Kinds 13 and 14 read the same values from keys, and 14 also reads an animated
				// clip rectangle.
				part_id = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 18);
				palette_id = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 19);
				alpha_id = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 20);
				flip_render = KeyAniManager.FlipToFlipChange(flip, KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 5));
				if (aniObj.obj_kind == 14) {
					pix_x = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 21);
					pix_y = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 22);
					pix_w = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 23);
					pix_h = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 24);
				}

			}

			//LINK CALCULATION
			if (aniObj.aniLinkCount > 0 && AniLinkApply(aniObj, tick) == 1) {
				// Links 16 to 18 replace part, palette and alpha; 19 and 20 move and grow the clip
				// rectangle by packed byte pairs.
				for (int i = 0; i < KeyAniManager.link_data_count; i++) {
					if (KeyAniManager.link_data_attr_list[i] == 0) {
						ox += KeyAniManager.link_data_value_list[i] & 0xff;
						oy += (KeyAniManager.link_data_value_list[i] >> 16) & 0xff;
					} else if (KeyAniManager.link_data_attr_list[i] == 16) {
						part_id = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 9) {
						flip_render = KeyAniManager.FlipToFlipChange(flip_render, KeyAniManager.link_data_value_list[i]);
					} else if (KeyAniManager.link_data_attr_list[i] == 17) {
						palette_id = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 18) {
						alpha_id = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 19) {
						pix_x += KeyAniManager.link_data_value_list[i] & 0xff;
						pix_y += (KeyAniManager.link_data_value_list[i] >> 16) & 0xff;
					} else if (KeyAniManager.link_data_attr_list[i] == 20) {
						pix_w += KeyAniManager.link_data_value_list[i] & 0xff;
						pix_h += (KeyAniManager.link_data_value_list[i] >> 16) & 0xff;
					} else if (KeyAniManager.link_data_attr_list[i] == 6) {
						KeyAniManager.staticPixelOp.color = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 4) {
						KeyAniManager.staticPixelOp.kind = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 5) {
						KeyAniManager.staticPixelOp.value = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 10) {
						deep += KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 1) { // CALCULATION LINK
						scale_x = scale_x * (KeyAniManager.link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((KeyAniManager.link_data_value_list[i] >> 16) & 0xff) / 100;
					} else if (KeyAniManager.link_data_attr_list[i] == 2) {
						rot = rot + KeyAniManager.link_data_value_list[i];
					}
				}
			}

			//CALCULATE FINAL COORDINATES

			if (ox != 0) {
				ox = ox * scale_x / 100;
			}
			if (oy != 0) {
				oy = oy * scale_y / 100;
			}

			if (flip_render == 0) {
				wx = wx + ox;
				wy = wy + oy;
			} else { // JUST IMPLEMENT FLIP
				KeyAniManager.FlipMoveApply(wx, wy, ox, oy, flip_render);
				wx = cons.wrapInt_x;
				wy = cons.wrapInt_y;
			}
			//CAMERA TRANSFORMATION
			if (Applet.curCameraView.visible > 0) {
				deep = deep + KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 2);
				Applet.curCameraView.CameraFrustum(wx, wy, scale_x, scale_y, deep);
				wx = Applet.curCameraView.last_frustum_x;
				wy = Applet.curCameraView.last_frustum_y;
			}

			// IMAGE RENDER

			KeyAniManager.staticPixelOp.color |= 0xffffffffff000000L;
			// Kinds 12 and 14 draw through the part calls with the clip rectangle, and 11 and 13
			// draw the whole image. In both cases the zoom variant is used only when neither scale
			// is 100.
			if (aniObj.obj_kind != 11 && aniObj.obj_kind != 13) {
				if (rot % 360 != 0) {
					if (scale_x == 100 || scale_y == 100) {
						Graph.DrawImageRotatePart((myImage) res_list[res_id], wx, wy, pix_w, pix_h, pix_x, pix_y, part_id, palette_id, alpha_id, aniObj.anchor_x, aniObj.anchor_y, rot, flip_render, 0, KeyAniManager.staticPixelOp);
					} else {
						Graph.DrawImageRotateZoomPart((myImage) res_list[res_id], wx, wy, pix_w, pix_h, pix_x, pix_y, part_id, palette_id, alpha_id, scale_x, scale_y, aniObj.anchor_x, aniObj.anchor_y, rot, flip_render, 0, KeyAniManager.staticPixelOp);
					}
				} else {
					if (scale_x == 100 || scale_y == 100) {
						Graph.DrawImagePart((myImage) res_list[res_id], wx, wy, pix_w, pix_h, pix_x, pix_y, part_id, palette_id, alpha_id, aniObj.anchor_x, aniObj.anchor_y, flip_render, KeyAniManager.staticPixelOp);
					} else {
						Graph.DrawImageScalePart((myImage) res_list[res_id], wx, wy, pix_w, pix_h, pix_x, pix_y, part_id, palette_id, alpha_id, scale_x, scale_y, aniObj.anchor_x, aniObj.anchor_y, flip_render, 0, KeyAniManager.staticPixelOp);

					}
				}
			} else {
				//NOT PART RENDER
				if (rot % 360 != 0) {
					if (scale_x == 100 || scale_y == 100) {
						Graph.DrawImageRotate((myImage) res_list[res_id], wx, wy, part_id, palette_id, alpha_id, aniObj.anchor_x, aniObj.anchor_y, rot, flip_render, 0, KeyAniManager.staticPixelOp);
					} else {
						Graph.DrawImageRotateZoom((myImage) res_list[res_id], wx, wy, part_id, palette_id, alpha_id, scale_x, scale_y, aniObj.anchor_x, aniObj.anchor_y, rot, flip_render, 0, KeyAniManager.staticPixelOp);
					}
				} else {
					if (scale_x == 100 || scale_y == 100) {

						Graph.DrawImage((myImage) res_list[res_id], wx, wy, part_id, palette_id, alpha_id, aniObj.anchor_x, aniObj.anchor_y, flip_render, KeyAniManager.staticPixelOp);
					} else {

						Graph.DrawImageScale((myImage) res_list[res_id], wx, wy, part_id, palette_id, alpha_id, scale_x, scale_y, aniObj.anchor_x, aniObj.anchor_y, flip_render, 0, KeyAniManager.staticPixelOp);
					}
				}
			}

		} else if (res_list[res_id].res_kind == 1) {
			AniContainer object = (AniContainer) res_list[res_id];

			AniContainer.Update(object);
			int aniObj_deep;
			// For a nested container, flip and action index are always read from keys (attributes
			// 5 and 42), for every simple kind.
			int flip_render = KeyAniManager.FlipToFlipChange(flip, KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 5));

			// The cast to byte keeps the low 8 bits of the action index.
			object.curWrapIndex = (byte) KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 42);

			//LINK CACULATION
			if (aniObj.aniLinkCount > 0 && AniLinkApply(aniObj, tick) == 1) {
				for (int i = 0; i < KeyAniManager.link_data_count; i++) {
					if (KeyAniManager.link_data_attr_list[i] == 0) {
						ox += KeyAniManager.link_data_value_list[i] & 0xff;
						oy += (KeyAniManager.link_data_value_list[i] >> 16) & 0xff;
					} else if (KeyAniManager.link_data_attr_list[i] == 9) {
						flip_render = KeyAniManager.FlipToFlipChange(flip_render, KeyAniManager.link_data_value_list[i]);
					} else if (KeyAniManager.link_data_attr_list[i] == 6) {
						op_val_argb = KeyAniManager.link_data_value_list[i];

					} else if (KeyAniManager.link_data_attr_list[i] == 4) {
						op_spec_id = KeyAniManager.link_data_value_list[i];

					} else if (KeyAniManager.link_data_attr_list[i] == 5) {
						op_spec_aux = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 10) {
						deep += KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 1) { // CALCULATION LINK
						scale_x = scale_x * (KeyAniManager.link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((KeyAniManager.link_data_value_list[i] >> 16) & 0xff) / 100;
					} else if (KeyAniManager.link_data_attr_list[i] == 2) {
						rot = rot + KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 32) {
						object.curWrapIndex = (byte) KeyAniManager.link_data_value_list[i];
					}
				}
			}

			//CALCULATE FINAL COORDINATES
			if (ox != 0) {
				ox = ox * scale_x / 100;
			}
			if (oy != 0) {
				oy = oy * scale_y / 100;
			}

			if (flip_render == 0) {
				wx = wx + ox;
				wy = wy + oy;
			} else { // JUST IMPLEMENT FLIP
				KeyAniManager.FlipMoveApply(wx, wy, ox, oy, flip_render);
				wx = cons.wrapInt_x;
				wy = cons.wrapInt_y;
			}

			aniObj_deep = deep;

			//CAMERA TRANSFORMATION
			if (Applet.curCameraView.visible > 0) {

				aniObj_deep = deep + KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 2);
				Applet.curCameraView.CameraFrustum(wx, wy, scale_x, scale_y, aniObj_deep);
				wx = Applet.curCameraView.last_frustum_x;
				wy = Applet.curCameraView.last_frustum_y;
			}

			// The nested container plays at its own tick plus this part's tick, so a reset to -1
			// shifts its timeline by one.
			int k_index = tick + object.tick;
			op_val_argb |= 0xffffffffff000000L;

			Paint_OP_Container_Ani(object, k_index, wx, wy, aniObj_deep, scale_x, scale_y, rot, flip_render, op_spec_id, op_spec_aux, op_val_argb);
		} else if (res_list[res_id].res_kind == 2) {
			StandingChara chara = (StandingChara) res_list[res_id];
			int flip_render = KeyAniManager.FlipToFlipChange(flip, KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 5));
			//LINK CALCULATION
			if (aniObj.aniLinkCount > 0 && AniLinkApply(aniObj, tick) == 1) {
				for (int i = 0; i < KeyAniManager.link_data_count; i++) {
					if (KeyAniManager.link_data_attr_list[i] == 0) {
						ox += KeyAniManager.link_data_value_list[i] & 0xff;
						oy += (KeyAniManager.link_data_value_list[i] >> 16) & 0xff;
					} else if (KeyAniManager.link_data_attr_list[i] == 9) {
						flip_render = KeyAniManager.FlipToFlipChange(flip_render, KeyAniManager.link_data_value_list[i]);
					} else if (KeyAniManager.link_data_attr_list[i] == 6) {
						op_val_argb = KeyAniManager.link_data_value_list[i];

					} else if (KeyAniManager.link_data_attr_list[i] == 4) {
						op_spec_id = KeyAniManager.link_data_value_list[i];

					} else if (KeyAniManager.link_data_attr_list[i] == 5) {
						op_spec_aux = KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 10) {
						deep += KeyAniManager.link_data_value_list[i];
					} else if (KeyAniManager.link_data_attr_list[i] == 1) { // CALCULATION LINK
						scale_x = scale_x * (KeyAniManager.link_data_value_list[i] & 0xff) / 100;
						scale_y = scale_y * ((KeyAniManager.link_data_value_list[i] >> 16) & 0xff) / 100;
					} else if (KeyAniManager.link_data_attr_list[i] == 2) {
						rot = rot + KeyAniManager.link_data_value_list[i];
					}
				}
			}

			//CALCULATE FINAL COORDINATES
			if (ox != 0) {
				ox = ox * scale_x / 100;
			}
			if (oy != 0) {
				oy = oy * scale_y / 100;
			}

			if (flip_render == 0) {
				wx = wx + ox;
				wy = wy + oy;
			} else { // JUST IMPLEMENT FLIP
				KeyAniManager.FlipMoveApply(wx, wy, ox, oy, flip_render);
				wx = cons.wrapInt_x;
				wy = cons.wrapInt_y;
			}
			//CAMERA TRANSFORMATION
			if (Applet.curCameraView.visible > 0) {
				deep = deep + KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 2);
				Applet.curCameraView.CameraFrustum(wx, wy, scale_x, scale_y, deep);
				wx = Applet.curCameraView.last_frustum_x;
				wy = Applet.curCameraView.last_frustum_y;
			}

			// JUST DETERMINE STATE OF OBJ AT FIRST FRAME
			if (tick == aniObj.key_start) {

				//FIRST ACTION INDEX
				byte actionIndex = -1;
				// On the part's first frame the character's motion, face and cloth are set from
				// the stored action, palette and alpha indexes, with -1 read as 0. Kinds 12 and 14
				// leave all three at -1, so they reset them to 0.
				byte paintIndex = -1;
				byte dressIndex = -1;

				//IF THIS IS A SIMPLE OBJECT, DIRECT ASSIGNMENT
				if (aniObj.obj_kind == 11) {
					AniKeyObj_ViewRes_Simp tempObj = (AniKeyObj_ViewRes_Simp) aniObj;
					actionIndex = tempObj.action_index;
					paintIndex = tempObj.pal_index;
					dressIndex = tempObj.alpha_index;
				}
				//EXTRA
				else if (aniObj.obj_kind == 13) {
					AniKeyObj_ViewRes_Simp_Ex dynamicMotionSprite = (AniKeyObj_ViewRes_Simp_Ex) aniObj;
					actionIndex = dynamicMotionSprite.action_index;
					paintIndex = dynamicMotionSprite.pal_index;
					dressIndex = dynamicMotionSprite.alpha_index;
				}
				if (actionIndex == 255 || actionIndex == -1) {
					actionIndex = 0;
				}
				if (paintIndex == 255 || paintIndex == -1) {
					paintIndex = 0;
				}
				if (dressIndex == 255 || dressIndex == -1) {
					dressIndex = 0;
				}
				if (actionIndex >= 0) {
					chara.curMotion = actionIndex;
				}
				if (paintIndex >= 0) {
					chara.curFace = paintIndex;
				}
				if (dressIndex >= 0) {
					chara.curCloth = dressIndex;
				}

			}

			//LATER FRAMES
			else {
				// On later frames only kind 13 changes the character, and only on ticks that hold
				// a key exactly, through getValue_precision; between keys the last setting stays.
				if (aniObj.obj_kind == 13) {
					AniKeyObj_ViewRes_Simp_Ex dynamicMotionObjectState = (AniKeyObj_ViewRes_Simp_Ex) aniObj;
					if (dynamicMotionObjectState.list_actionIndex != null) {
						// getValue_precision gives -100 away from key ticks, so the >= 0 test
						// limits changes to key ticks.
						int actionIndex = KeyAniManager.getValue_precision(dynamicMotionObjectState.list_actionIndex, tick, 42);
						if (actionIndex >= 0) {
							chara.curMotion = (byte) actionIndex;
						}

					}
					if (dynamicMotionObjectState.list_paletteIndex != null) {
						int actionIndex = KeyAniManager.getValue_precision(dynamicMotionObjectState.list_paletteIndex, tick, 19);
						if (actionIndex >= 0) {
							chara.curFace = (byte) actionIndex;
						}

					}

				}
			}
			op_val_argb |= 0xffffffffff000000L;

			chara.Paint_StandCharacter(chara.tick, wx, wy, deep, scale_x, scale_y, rot, flip_render, op_spec_id, op_spec_aux, op_val_argb);
		}

		return 0;
	}

    /**
     * Paints a full image part (kinds 24 to 27) at tick. Visibility, position, scale, rotation and
     * pixel op follow aniCalcBit, and the resource index is attribute 17. Kinds 24 and 26 draw the
     * whole image, 25 and 27 a clipped part. Kinds 26 and 27 add shear and perspective (bits 256,
     * 512), 27 an animated clip (bit 32768), and non-zero shear or perspective on 24 or 26 draws a
     * deformed quad. Containers and characters are placed as in Paint_OP_ViewRes_Base.
     */
    public static int Paint_OP_ViewRes(AniKeyObj obj, myViewRes[] resList, short[] resIdList, short[] resSubIdList, int tick, int baseX, int baseY, int depth, int baseScaleX, int baseScaleY, int baseRotate, int flip, int kind, int value, long color)
    {
        if (tick < obj.key_start)
        {
            return 0;
        }
        else
        {
            if (tick >= obj.key_end && obj.key_end > 0)
            {
                return 1;
            }

            // Attribute 7 is visibility; a hidden part returns 0 before loading its resource.
            int visible = getValue_KeyValueAttr(obj, tick, 7);

            if (visible == 0)
            {
                return 0;
            }

            int pos_x;
            int pos_y;

            // Bit 1 selects animated position; otherwise the stored pos_x and pos_y are used.
            if ((obj.aniCalcBit & 1) == 0)
            {
                pos_x = obj.pos_x;
                pos_y = obj.pos_y;
            }
            else
            {
                pos_x = getValue_KeyValueAttr(obj, tick, 0);
                pos_y = getValue_KeyValueAttr(obj, tick, 1);
            }

            int scaleX;
            int scaleY;

            // The object's scale multiplies the parent's. Example: object 50 with parent 200 gives
            // 100.
            if ((obj.aniCalcBit & 4) == 0)
            {
                scaleX = obj.scale_x * baseScaleX / 100;
                scaleY = obj.scale_y * baseScaleY / 100;
            }
            else
            {
                scaleX = getValue_KeyValueAttr(obj, tick, 3) * baseScaleX / 100;
                scaleY = getValue_KeyValueAttr(obj, tick, 4) * baseScaleY / 100;
            }

            int rotate;

            if ((obj.aniCalcBit & 2) == 0)
            {
                rotate = (int) obj.rotate;
            }
            else
            {
                rotate = getValue_KeyValueAttr(obj, tick, 6);
            }

            rotate = baseRotate + rotate;
            // Bit 32 selects animated pixel-op values. A parent kind still overrides kind and
            // value, while the colour stays the object's.
            if ((obj.aniCalcBit & 32) == 0)
            {
                if (kind == 0)
                {
                    staticPixelOp.kind = obj.pixelop_kind;
                    staticPixelOp.value = obj.pixelop_value;
                }
                else
                {
                    staticPixelOp.kind = kind;
                    staticPixelOp.value = value;
                }

                staticPixelOp.color = obj.pixelop_color;
            }
            else
            {
                if (kind == 0)
                {
                    staticPixelOp.kind = getValue_KeyValueAttr(obj, tick, 8);
                    staticPixelOp.value = getValue_KeyValueAttr(obj, tick, 9);
                }
                else
                {
                    staticPixelOp.kind = kind;
                    staticPixelOp.value = value;
                }

                staticPixelOp.color = getValue_KeyValueAttr(obj, tick, 10);
            }

            // The resource index is read through getValue_KeyValueAttr, so an image-index key list
            // can switch resources over time.
            int resIndex = getValue_KeyValueAttr(obj, tick, 17);
            if (resList[resIndex] == null)
            {
                resList[resIndex] = ClbLoader.CreateMyViewResource(resIdList[resIndex], ResourceManager.imgResHashTable, resSubIdList[resIndex], 0);
                if (resList[resIndex] == null)
                {
                    return 0;
                }
            }

            if (resList[resIndex].res_kind == 0)
            {
                int partImg;
                int palIndex;
                int alphaIndex;
                int drawFlip;
                int shearX;
                int shearY;
                int perspectH;
                int perspectV;
                int clipX;
                int clipY;
                int clipW;
                int clipH;
                // Kinds 24 and 25 read part, palette, alpha and flip from fields and have no shear
                // or perspective; 26 and 27 read them from keys.
                if (obj.obj_kind == 24)
                {
                    AniKeyObj_ViewRes viewRes = (AniKeyObj_ViewRes)obj;
                    partImg = viewRes.partImg_index;
                    palIndex = viewRes.pal_index;
                    alphaIndex = viewRes.alpha_index;
                    drawFlip = FlipToFlipChange(flip, viewRes.flip);
                    shearX = 0;
                    shearY = 0;
                    perspectH = 0;
                    perspectV = 0;
                    clipX = 0;
                    clipY = 0;
                    clipW = 0;
                    clipH = 0;
                }
                else
                {
                    if (obj.obj_kind == 25) {
                        AniKeyObj_ViewRes_Clip viewClip = (AniKeyObj_ViewRes_Clip)obj;
                        partImg = viewClip.partImg_index;
                        palIndex = viewClip.pal_index;
                        alphaIndex = viewClip.alpha_index;
                        drawFlip = FlipToFlipChange(flip, viewClip.flip);
                        clipX = viewClip.clip_x;
                        clipY = viewClip.clip_y;
                        clipW = viewClip.clip_width;
                        clipH = viewClip.clip_height;
                        shearX = 0;
                        shearY = 0;
                        perspectH = 0;
                        perspectV = 0;
                    } else {
                        partImg = getValue_KeyValueAttr(obj, tick, 18);
                        palIndex = getValue_KeyValueAttr(obj, tick, 19);
                        alphaIndex = getValue_KeyValueAttr(obj, tick, 20);
                        drawFlip = FlipToFlipChange(flip, getValue_KeyValueAttr(obj, tick, 5));
                        if (obj.obj_kind == 26) {
                            AniKeyObj_ViewRes_Ex viewEx = (AniKeyObj_ViewRes_Ex)obj;
                            if ((viewEx.aniCalcBit & 512) == 0) {
                                perspectH = viewEx.perspect_h;
                                perspectV = viewEx.perspect_v;
                            } else {
                                perspectH = getValue_KeyValueAttr(obj, tick, 15);
                                perspectV = getValue_KeyValueAttr(obj, tick, 16);
                            }
                            if ((viewEx.aniCalcBit & 256) == 0) {
                                shearX = viewEx.shear_x;
                                shearY = viewEx.shear_y;
                            } else {
                                shearX = getValue_KeyValueAttr(obj, tick, 13);
                                shearY = getValue_KeyValueAttr(obj, tick, 14);
                            }
                            clipX = 0;
                            clipY = 0;
                            clipW = 0;
                            clipH = 0;
                        } else {
                            // Any kind other than 24, 25 and 26 is treated as 27 here and cast
                            // accordingly.
                            AniKeyObj_ViewRes_Ex_Clip viewExClip = (AniKeyObj_ViewRes_Ex_Clip)obj;
                            if ((viewExClip.aniCalcBit & 512) == 0) {
                                perspectH = viewExClip.perspect_h;
                                perspectV = viewExClip.perspect_v;
                            } else {
                                perspectH = getValue_KeyValueAttr(obj, tick, 15);
                                perspectV = getValue_KeyValueAttr(obj, tick, 16);
                            }
                            if ((viewExClip.aniCalcBit & 256) == 0) {
                                shearX = viewExClip.shear_x;
                                shearY = viewExClip.shear_y;
                            } else {
                                shearX = getValue_KeyValueAttr(obj, tick, 13);
                                shearY = getValue_KeyValueAttr(obj, tick, 14);
                            }

                            if ((obj.aniCalcBit & 32768) == 0) {
                                clipX = viewExClip.clip_x;
                                clipY = viewExClip.clip_y;
                                clipW = viewExClip.clip_width;
                                clipH = viewExClip.clip_height;
                            } else {
                                clipX = getValue_KeyValueAttr(obj, tick, 21);
                                clipY = getValue_KeyValueAttr(obj, tick, 22);
                                clipW = getValue_KeyValueAttr(obj, tick, 23);
                                clipH = getValue_KeyValueAttr(obj, tick, 24);
                            }
                        }
                    }
                }

                int anchor_x;
                int anchor_y;

                // Bit 64 selects an animated anchor from attributes 11 and 12.
                if ((obj.aniCalcBit & 64) == 0)
                {
                    anchor_x = obj.anchor_x;
                    anchor_y = obj.anchor_y;
                }
                else
                {
                    anchor_x = getValue_KeyValueAttr(obj, tick, 11);
                    anchor_y = getValue_KeyValueAttr(obj, tick, 12);
                }

                // apply values from linked animation objects
                if (obj.aniLinkCount > 0 && AniLinkApply(obj, tick) == 1)
                {
                    for (int linkIndex = 0; linkIndex < link_data_count; ++linkIndex)
                    {
                        switch (link_data_attr_list[linkIndex])
                        {
                            case 0:
                                // packed pair: low byte and bits 16-23
                                pos_x += link_data_value_list[linkIndex] & 0xFF;
                                pos_y += link_data_value_list[linkIndex] >> 16 & 0xFF;
                                break;
                            case 1:
                                scaleX = scaleX * (link_data_value_list[linkIndex] & 0xFF) / 100;
                                scaleY = scaleY * (link_data_value_list[linkIndex] >> 16 & 0xFF) / 100;
                                break;
                            case 2:
                                rotate += link_data_value_list[linkIndex];
                                break;
                            case 4:
                            case 5:
                            case 6:
                                // pixel operation links are not applied to plain images
                                break;
                            // Links 7 and 8 replace the anchor, 11 to 14 add to shear and
                            // perspective, and 16 to 18 replace part, palette and alpha.
                            case 7:
                                anchor_x = link_data_value_list[linkIndex];
                                break;
                            case 8:
                                anchor_y = link_data_value_list[linkIndex];
                                break;
                            case 9:
                                drawFlip = FlipToFlipChange(drawFlip, link_data_value_list[linkIndex]);
                                break;
                            case 10:
                                depth += link_data_value_list[linkIndex];
                                break;
                            case 11:
                                shearX += link_data_value_list[linkIndex];
                                break;
                            case 12:
                                shearY += link_data_value_list[linkIndex];
                                break;
                            case 13:
                                perspectH += link_data_value_list[linkIndex];
                                break;
                            case 14:
                                perspectV += link_data_value_list[linkIndex];
                                break;
                            case 16:
                                partImg = link_data_value_list[linkIndex];
                                break;
                            case 17:
                                palIndex = link_data_value_list[linkIndex];
                                break;
                            case 18:
                                alphaIndex = link_data_value_list[linkIndex];
                                break;
                            case 19:
                                clipX += link_data_value_list[linkIndex] & 0xFF;
                                clipY += link_data_value_list[linkIndex] >> 16 & 0xFF;
                                break;
                            case 20:
                                clipW += link_data_value_list[linkIndex] & 0xFF;
                                clipH += link_data_value_list[linkIndex] >> 16 & 0xFF;
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The offset is scaled only when the anchor lies outside 0 to 2; an anchor of 0, 1
                // or 2 keeps the offset unscaled. Example: pos_x 40 at scale 200 stays 40 with
                // anchor_x 1 and becomes 80 with anchor_x 5.
                if (pos_x != 0 && (anchor_x < 0 || anchor_x > 2))
                {
                    pos_x = pos_x * scaleX / 100;
                }

                if (pos_y != 0 && (anchor_y < 0 || anchor_y > 2))
                {
                    pos_y = pos_y * scaleY / 100;
                }

                int drawX;
                int drawY;
                if (drawFlip == 0)
                {
                    drawX = baseX + pos_x;
                    drawY = baseY + pos_y;
                }
                else
                {
                    FlipMoveApply(baseX, baseY, pos_x, pos_y, drawFlip);
                    drawX = cons.wrapInt_x;
                    drawY = cons.wrapInt_y;
                }

                // Camera depth is the animated z plus the parent and link depth.
                if (Applet.curCameraView.visible > 0)
                {
                    int cameraDepth = getValue_KeyValueAttr(obj, tick, 2) + depth;
                    Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, cameraDepth);
                    drawX = Applet.curCameraView.last_frustum_x;
                    drawY = Applet.curCameraView.last_frustum_y;
                }

                staticPixelOp.color |= 0xffffffffff000000L;
                // Clipped kinds 25 and 27 always use the part calls, even when they have shear or
                // perspective; the deform path is only for 24 and 26.
                if (obj.obj_kind != 24 && obj.obj_kind != 26)
                {
                    if (rotate % 360 != 0)
                    {
                        // The zoom variants need both percentages to differ from 100.
                        if (scaleX != 100 && scaleY != 100)
                        {
                            Graph.DrawImageRotateZoomPart((myImage)resList[resIndex],
                                                          drawX,
                                                          drawY,
                                                          clipW,
                                                          clipH,
                                                          clipX,
                                                          clipY,
                                                          partImg,
                                                          palIndex,
                                                          alphaIndex,
                                                          scaleX,
                                                          scaleY,
                                                          anchor_x,
                                                          anchor_y,
                                                          rotate,
                                                          drawFlip,
                                                          0,
                                                          staticPixelOp);
                        }
                        else
                        {
                            Graph.DrawImageRotatePart((myImage)resList[resIndex],
                                                      drawX,
                                                      drawY,
                                                      clipW,
                                                      clipH,
                                                      clipX,
                                                      clipY,
                                                      partImg,
                                                      palIndex,
                                                      alphaIndex,
                                                      anchor_x,
                                                      anchor_y,
                                                      rotate,
                                                      drawFlip,
                                                      0,
                                                      staticPixelOp);
                        }
                    }
                    else if (scaleX != 100 && scaleY != 100)
                    {
                        Graph.DrawImageScalePart((myImage)resList[resIndex],
                                                 drawX,
                                                 drawY,
                                                 clipW,
                                                 clipH,
                                                 clipX,
                                                 clipY,
                                                 partImg,
                                                 palIndex,
                                                 alphaIndex,
                                                 scaleX,
                                                 scaleY,
                                                 anchor_x,
                                                 anchor_y,
                                                 drawFlip,
                                                 0,
                                                 staticPixelOp);
                    }
                    else
                    {
                        Graph.DrawImagePart((myImage)resList[resIndex],
                                            drawX,
                                            drawY,
                                            clipW,
                                            clipH,
                                            clipX,
                                            clipY,
                                            partImg,
                                            palIndex,
                                            alphaIndex,
                                            anchor_x,
                                            anchor_y,
                                            drawFlip,
                                            staticPixelOp);
                    }
                }
                else if (shearX == 0 && shearY == 0 && perspectH == 0 && perspectV == 0)
                {
                    if (rotate % 360 != 0)
                    {
                        if (scaleX != 100 && scaleY != 100)
                        {
                            Graph.DrawImageRotateZoom((myImage)resList[resIndex],
                                                      drawX,
                                                      drawY,
                                                      partImg,
                                                      palIndex,
                                                      alphaIndex,
                                                      scaleX,
                                                      scaleY,
                                                      anchor_x,
                                                      anchor_y,
                                                      rotate,
                                                      drawFlip,
                                                      0,
                                                      staticPixelOp);
                        }
                        else
                        {
                            Graph.DrawImageRotate((myImage)resList[resIndex],
                                                  drawX,
                                                  drawY,
                                                  partImg,
                                                  palIndex,
                                                  alphaIndex,
                                                  anchor_x,
                                                  anchor_y,
                                                  rotate,
                                                  drawFlip,
                                                  0,
                                                  staticPixelOp);
                        }
                    }
                    else if (scaleX != 100 && scaleY != 100)
                    {
                        Graph.DrawImageScale((myImage)resList[resIndex],
                                             drawX,
                                             drawY,
                                             partImg,
                                             palIndex,
                                             alphaIndex,
                                             scaleX,
                                             scaleY,
                                             anchor_x,
                                             anchor_y,
                                             drawFlip,
                                             0,
                                             staticPixelOp);
                    }
                    else
                    {
                        Graph.DrawImage((myImage)resList[resIndex],
                                        drawX,
                                        drawY,
                                        partImg,
                                        palIndex,
                                        alphaIndex,
                                        anchor_x,
                                        anchor_y,
                                        drawFlip,
                                        staticPixelOp);
                    }
                }
                else
                {
                    // shear or perspective: draw through a deformed quad
                    staticDeform.init();
                    staticDeform.shear_x = shearX;
                    staticDeform.shear_y = shearY;
                    staticDeform.perspect_h = perspectH;
                    staticDeform.perspect_v = perspectV;
                    staticDeform.rotate = rotate;
                    staticDeform.scale_x = scaleX;
                    staticDeform.scale_y = scaleY;
                    // The flip is stored in the deform parameters and is also applied to the
                    // transformed corners below.
                    staticDeform.flip = (byte)drawFlip;
                    staticDeform.anchor_x = (short)anchor_x;
                    staticDeform.anchor_y = (short)anchor_y;
                    staticDeform.deform = 1;
                    // The quad is sized to the part's own pixel size from myImage.getWidth_Image
                    // and getHeight_Image, and coord4 is reset by set_DefaultCoordinate before the
                    // draw.
                    ClbMath.set_DefaultCoordinate(coord4);
                    ClbMath.VertexDeform_Rspc(screenVec3,
                                              myImage.getWidth_Image((myImage)resList[resIndex], partImg),
                                              myImage.getHeight_Image((myImage)resList[resIndex], partImg),
                                              staticDeform);

                    // Each deformed corner is multiplied by the global camera matrix into
                    // calcVec3.
                    for (int vertex = 0; vertex < 4; ++vertex)
                    {
                        ClbMath.MultVector3_Matrix44(calcVec3[vertex],
                                                     screenVec3[vertex],
                                                     ClbMath.gCamera.matrix.mat);
                    }

                    if (drawFlip != 0)
                    {
                        ClbMath.FlipVertex_vector3(calcVec3, 4, drawFlip);
                    }

                    Graph.DrawImage_Deform((myImage)resList[resIndex],
                                           drawX,
                                           drawY,
                                           partImg,
                                           palIndex,
                                           alphaIndex,
                                           calcVec3,
                                           coord4,
                                           staticPixelOp);
                }
            }
            else
            {
                if (resList[resIndex].res_kind == 1)
                {
                    AniContainer container = (AniContainer)resList[resIndex];
                    AniContainer.Update(container);
                    // The nested container's wrap comes from attribute 42 and can be replaced by
                    // link 32.
                    container.curWrapIndex = (byte)getValue_KeyValueAttr(obj, tick, 42);

                    if (obj.aniLinkCount > 0 && AniLinkApply(obj, tick) == 1)
                    {
                        for (int linkIndex = 0; linkIndex < link_data_count; ++linkIndex)
                        {
                            byte attr = link_data_attr_list[linkIndex];
                            // The nested tests on ids 0, 1 and 2, with a switch for the rest,
                            // apply the same link meanings as the image branch, plus pixel op on
                            // locals and wrap index.
                            if (attr != 0)
                            {
                                if (attr != 1)
                                {
                                    if (attr != 2)
                                    {
                                        switch (attr)
                                        {
                                            case 4:
                                                kind = link_data_value_list[linkIndex];
                                                break;
                                            case 5:
                                                value = link_data_value_list[linkIndex];
                                                break;
                                            case 6:
                                                color = link_data_value_list[linkIndex];
                                                break;
                                            case 9:
                                                flip = FlipToFlipChange(flip, link_data_value_list[linkIndex]);
                                                break;
                                            case 10:
                                                depth += link_data_value_list[linkIndex];
                                                break;
                                            case 32:
                                                container.curWrapIndex = (byte)link_data_value_list[linkIndex];
                                                break;
                                        }
                                    }
                                    else
                                    {
                                        rotate += link_data_value_list[linkIndex];
                                    }
                                }
                                else
                                {
                                    scaleX = scaleX * (link_data_value_list[linkIndex] & 0xFF) / 100;
                                    scaleY = scaleY * (link_data_value_list[linkIndex] >> 16 & 0xFF) / 100;
                                }
                            }
                            else
                            {
                                pos_x += link_data_value_list[linkIndex] & 0xFF;
                                pos_y += link_data_value_list[linkIndex] >> 16 & 0xFF;
                            }
                        }
                    }
                    if (pos_x != 0)
                    {
                        pos_x = pos_x * scaleX / 100;
                    }
                    if (pos_y != 0)
                    {
                        pos_y = pos_y * scaleY / 100;
                    }
                    int drawX;
                    int drawY;
                    // Containers use the parent flip plus links only; the part's own flip
                    // attribute is not read here.
                    if (flip == 0)
                    {
                        drawX = baseX + pos_x;
                        drawY = baseY + pos_y;
                    }
                    else
                    {
                        FlipMoveApply(baseX, baseY, pos_x, pos_y, flip);
                        drawX = cons.wrapInt_x;
                        drawY = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0)
                    {
                        depth += getValue_KeyValueAttr(obj, tick, 2);
                        Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
                        drawX = Applet.curCameraView.last_frustum_x;
                        drawY = Applet.curCameraView.last_frustum_y;
                    }
                    long drawColor = color | 0xffffffffff000000L;
                    Paint_OP_Container_Ani(container, container.tick + tick, drawX, drawY, depth, scaleX, scaleY, rotate, flip, kind, value, drawColor);
                }
                else if (resList[resIndex].res_kind == 2)
                {
                    StandingChara chara = (StandingChara)resList[resIndex];
                    if (obj.aniLinkCount > 0 && AniLinkApply(obj, tick) == 1)
                    {
                        for (int linkIndex = 0; linkIndex < link_data_count; ++linkIndex)
                        {
                            byte attr = link_data_attr_list[linkIndex];
                            if (attr != 0)
                            {
                                if (attr != 1)
                                {
                                    if (attr != 2)
                                    {
                                        switch (attr)
                                        {
                                            case 4:
                                                kind = link_data_value_list[linkIndex];
                                                break;
                                            case 5:
                                                value = link_data_value_list[linkIndex];
                                                break;
                                            case 6:
                                                color = link_data_value_list[linkIndex];
                                                break;
                                            case 9:
                                                flip = FlipToFlipChange(flip, link_data_value_list[linkIndex]);
                                                break;
                                            case 10:
                                                depth += link_data_value_list[linkIndex];
                                                break;
                                        }
                                    }
                                    else
                                    {
                                        rotate += link_data_value_list[linkIndex];
                                    }
                                }
                                else
                                {
                                    scaleX = scaleX * (link_data_value_list[linkIndex] & 0xFF) / 100;
                                    scaleY = scaleY * (link_data_value_list[linkIndex] >> 16 & 0xFF) / 100;
                                }
                            }
                            else
                            {
                                pos_x += link_data_value_list[linkIndex] & 0xFF;
                                pos_y += link_data_value_list[linkIndex] >> 16 & 0xFF;
                            }
                        }
                    }
                    if (pos_x != 0)
                    {
                        pos_x = pos_x * scaleX / 100;
                    }
                    if (pos_y != 0)
                    {
                        pos_y = pos_y * scaleY / 100;
                    }
                    int drawX;
                    int drawY;
                    if (flip == 0)
                    {
                        drawX = baseX + pos_x;
                        drawY = baseY + pos_y;
                    }
                    else
                    {
                        FlipMoveApply(baseX, baseY, pos_x, pos_y, flip);
                        drawX = cons.wrapInt_x;
                        drawY = cons.wrapInt_y;
                    }
                    if (Applet.curCameraView.visible > 0)
                    {
                        depth += getValue_KeyValueAttr(obj, tick, 2);
                        Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
                        drawX = Applet.curCameraView.last_frustum_x;
                        drawY = Applet.curCameraView.last_frustum_y;
                    }

                    // On the first frame kinds 24 and 26 set motion, face and cloth from action,
                    // palette and alpha, with -1 read as 0. Kind 26 also maps shear_x and shear_y
                    // onto the character's accessory and effect. Kinds 25 and 27 set the three
                    // basic values to 0.
                    if (tick == obj.key_start) {
                        int actionIndex;
                        int palIndex;
                        int alphaIndex;
                        int accessory;
                        int effect;

                        if (obj.obj_kind == 24)
                        {
                            AniKeyObj_ViewRes viewRes = (AniKeyObj_ViewRes)obj;
                            actionIndex = viewRes.action_index;
                            palIndex = viewRes.pal_index;
                            alphaIndex = viewRes.alpha_index;
                            accessory = -1;
                            effect = -1;
                        }
                        else if (obj.obj_kind == 26) {
                            AniKeyObj_ViewRes_Ex viewEx = (AniKeyObj_ViewRes_Ex)obj;
                            actionIndex = viewEx.action_index;
                            palIndex = viewEx.pal_index;
                            alphaIndex = viewEx.alpha_index;
                            accessory = viewEx.shear_x;
                            effect = viewEx.shear_y;
                        } else {
                            alphaIndex = -1;
                            palIndex = -1;
                            actionIndex = -1;
                            accessory = -1;
                            effect = -1;
                        }

                        // -1 is read as "use index 0", so a part without a stored index still
                        // starts the character in a defined state.
                        if (actionIndex == 255 || actionIndex == -1)
                        {
                            actionIndex = 0;
                        }
                        if (palIndex == 255 || palIndex == -1)
                        {
                            palIndex = 0;
                        }
                        if (alphaIndex == 255 || alphaIndex == -1)
                        {
                            alphaIndex = 0;
                        }
                        if (actionIndex >= 0)
                        {
                            chara.curMotion = (byte)actionIndex;
                        }
                        if (palIndex >= 0)
                        {
                            chara.curFace = (byte)palIndex;
                        }
                        if (alphaIndex >= 0)
                        {
                            chara.curCloth = (byte)alphaIndex;
                        }
                        if (accessory >= 0)
                        {
                            chara.curAccesory = accessory;
                        }
                        if (effect >= 0)
                        {
                            chara.curEffect = (byte)effect;
                        }
                    }
                    else if (obj.obj_kind == 24)
                    {
                        // Later frames change the character only on exact key ticks, because
                        // getValue_precision returns -100 everywhere else.
                        int motion = getValue_precision(((AniKeyObj_ViewRes)obj).list_actionIndex,
                                                        tick,
                                                        42);
                        if (motion >= 0)
                        {
                            chara.curMotion = (byte)motion;
                        }
                    }
                    else if (obj.obj_kind == 26)
                    {
                        // Kind 26 follows five lists on key ticks: action, palette, alpha, and
                        // shear_x and shear_y reused as accessory and effect.
                        AniKeyObj_ViewRes_Ex viewEx = (AniKeyObj_ViewRes_Ex)obj;
                        int motion = getValue_precision(viewEx.list_actionIndex, tick, 42);
                        int face = getValue_precision(viewEx.list_paletteIndex, tick, 19);
                        int cloth = getValue_precision(viewEx.list_alphaIndex, tick, 20);
                        int accessory = getValue_precision(viewEx.list_shear_x, tick, 13);
                        int effect = getValue_precision(viewEx.list_shear_y, tick, 14);
                        if (motion >= 0)
                        {
                            chara.curMotion = (byte)motion;
                        }
                        if (face >= 0)
                        {
                            chara.curFace = (byte)face;
                        }
                        if (cloth >= 0)
                        {
                            chara.curCloth = (byte)cloth;
                        }
                        if (accessory >= 0)
                        {
                            chara.curAccesory = accessory;
                        }
                        if (effect >= 0)
                        {
                            chara.curEffect = (byte)effect;
                        }
                    }
                    long drawColor = color | 0xffffffffff000000L;
                    chara.Paint_StandCharacter(chara.tick,
                                               drawX,
                                               drawY,
                                               depth,
                                               scaleX,
                                               scaleY,
                                               rotate,
                                               flip,
                                               kind,
                                               value,
                                               drawColor);
                }
            }
        }
        return 0;
    }

 /**
  * Draws one string of a base text object. The string index starts at 0 and only link 32 changes
  * it; links can also move, scale and recolour it. The index is checked against strList, so an
  * out-of-range index draws nothing. Frames outside [key_start, key_end) draw nothing, and a
  * key_end of 0 or less means no end.
  */
 public static void Paint_OP_Text_Base(AniKeyObj_Text_Base obj, int frame, int x, int y, int z,
      int scaleX, int scaleY, int reserved1, int flip, int reserved2, int reserved3,
      long reservedLong) {
    // Nested range checks: at or after key_start, and before key_end unless key_end is 0 or less.
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          int strIndex = 0;
          int offsetX = obj.pos_x;
          int offsetY = obj.pos_y;
          long color = obj.pixelop_color;
          // The colour starts as the object's pixel-op colour and only link 6 replaces it.
          if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
             for (int n = 0; n < link_data_count; n++) {
                byte attr = link_data_attr_list[n];
                switch (attr) {
                  case 0:
                      offsetX += link_data_value_list[n] & 255;
                      offsetY += link_data_value_list[n] >> 16 & 255;
                      break;
                  case 1:
                      scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                      scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                      break;
                  case 2:
                      int tempb = link_data_value_list[n];
                      break;
                  case 6:
                     color = link_data_value_list[n];
                     break;
                  case 10:
                     // Link 10 adds the object's pos_z, not the link value.
                     z += obj.pos_z;
                     break;
                  case 32:
                     strIndex = link_data_value_list[n];
                     break;
                  default:
                     break;
                }
             }
          }

          if (offsetX != 0) {
            offsetX = offsetX * scaleX / 100;
         }

          if (offsetY != 0) {
            offsetY = offsetY * scaleY / 100;
         }

          int drawX;
          int drawY;
          if (flip == 0) {
             drawX = x + offsetX;
             drawY = y + offsetY;
          } else {
             FlipMoveApply(x, y, offsetX, offsetY, flip);
             drawX = cons.wrapInt_x;
             drawY = cons.wrapInt_y;
          }

          if (Applet.curCameraView.visible > 0) {
             int depth = z + obj.pos_z;
             Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
             drawX = Applet.curCameraView.last_frustum_x;
             drawY = Applet.curCameraView.last_frustum_y;
          }

          // Both a missing list and an out-of-range index skip the draw silently.
          if (obj.strList != null && strIndex >= 0 && strIndex < obj.strList.length) {
             // -16777216L is 0xFFFFFFFFFF000000, so OR-ing it sets the alpha byte and every higher
             // bit of the colour.
             Graph.SetColor(-16777216L | color);
             ClbTextData.DrawString(obj.strList[strIndex], drawX, drawY, obj.anchor_x, obj.anchor_y, 0, -1, -1);
         }
       }
    }
 }

 /**
  * Simple text variant. The string index and position come from keys. Links can also replace the
  * anchor, font size and style, and the two packed extra values passed to DrawString. The font is
  * set from the string index, then style, then size, before drawing. strIndex must lie within
  * strList.
  */
 public static void Paint_OP_Text_Simple(AniKeyObj_Text_Simp obj, int frame, int x, int y, int z,
      int scaleX, int scaleY, int reserved1, int flip, int reserved2, int reserved3,
      long reservedLong) {
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          // The string index comes from attribute 42 at this frame, so a text-index key list
          // switches strings over time.
          int strIndex = getValue_KeyValueAttr(obj, frame, 42);
          int offsetX = getValue_KeyValueAttr(obj, frame, 0);
          int offsetY = getValue_KeyValueAttr(obj, frame, 1);
          long color = obj.pixelop_color;
          int extraLow = 0;
          int fontSize = 0;
          int fontStyle = 0;
          int anchorX = obj.anchor_x;
          int anchorY = obj.anchor_y;
          int extraHigh = -1;
          // Font size and style start at 0 and only links 17 and 18 set them.
          if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
             for (int n = 0; n < link_data_count; n++) {
                byte attr = link_data_attr_list[n];
                switch (attr) {
                  case 0:
                      offsetX += link_data_value_list[n] & 255;
                      offsetY += link_data_value_list[n] >> 16 & 255;
                      break;
                  case 1:
                      scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                      scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                      break;
                  case 2:
                      int tempb = link_data_value_list[n];
                      break;
                  case 6:
                     color = link_data_value_list[n];
                     break;
                  case 7:
                     anchorX = link_data_value_list[n];
                     break;
                  case 8:
                     anchorY = link_data_value_list[n];
                     break;
                  case 10:
                     z += obj.pos_z;
                     break;
                  case 17:
                     fontSize = link_data_value_list[n];
                     break;
                  case 18:
                     fontStyle = link_data_value_list[n];
                     break;
                  case 26:
                     extraLow = link_data_value_list[n] & 255;
                     extraHigh = link_data_value_list[n] >> 16 & 255;
                     break;
                  case 32:
                     strIndex = link_data_value_list[n];
                     break;
                  default:
                     break;
                }
             }
          }

          if (offsetX != 0) {
            offsetX = offsetX * scaleX / 100;
         }

          if (offsetY != 0) {
            offsetY = offsetY * scaleY / 100;
         }

          int drawX;
          int drawY;
          if (flip == 0) {
             drawX = x + offsetX;
             drawY = y + offsetY;
          } else {
             FlipMoveApply(x, y, offsetX, offsetY, flip);
             drawX = cons.wrapInt_x;
             drawY = cons.wrapInt_y;
          }

          if (Applet.curCameraView.visible > 0) {
             int depth = z + obj.pos_z;
             Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
             drawX = Applet.curCameraView.last_frustum_x;
             drawY = Applet.curCameraView.last_frustum_y;
          }

          // SetFont takes the string index, and style and size follow, so they apply to the font
          // chosen just before.
          ClbTextData.SetFont(strIndex);
          ClbTextData.SetFontStyle(fontStyle);
          ClbTextData.SetFontSize(fontSize);
          Graph.SetColor(-16777216L | color);
          ClbTextData.DrawString(obj.strList[strIndex], drawX, drawY, anchorX, anchorY, extraLow, extraHigh, -1);
       }
    }
 }

 /**
  * Full text variant for kinds 33 and 34, drawn only when visibility is non-zero. Position and
  * anchor follow aniCalcBit flags 1 and 64, and the colour is always attribute 10. Kind 33 takes
  * font height and style from fields, while kind 34 reads them from keys along with the two extra
  * values (attributes 30 and 31). Other kinds leave the string null.
  */
 public static void Paint_OP_Text(AniKeyObj obj, int frame, int x, int y, int z, int scaleX,
      int scaleY, int reserved1, int flip, int reserved2, int reserved3, long reservedLong) {
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          // attribute 7 is the visibility key
          if (getValue_KeyValueAttr(obj, frame, 7) != 0) {
             int offsetY;
             int anchorY;
             int offsetX;
             if ((obj.aniCalcBit & 1) == 0) {
                offsetX = obj.pos_x;
                offsetY = obj.pos_y;
             } else {
                offsetX = getValue_KeyValueAttr(obj, frame, 0);
                offsetY = getValue_KeyValueAttr(obj, frame, 1);
             }

             int anchorX;
             if ((obj.aniCalcBit & 64) == 0) {
                anchorX = obj.anchor_x;
                anchorY = obj.anchor_y;
             } else {
                anchorX = getValue_KeyValueAttr(obj, frame, 11);
                anchorY = getValue_KeyValueAttr(obj, frame, 12);
             }

             // The colour is read from attribute 10 whatever aniCalcBit says, so a colour list
             // animates it even with bit 32 clear.
             int colorValue = getValue_KeyValueAttr(obj, frame, 10);
             long color = colorValue;
             int fontStyle = 0;
             int fontHeight = 0;
             int extraLow = 0;
             int extraHigh = 0;
             int strIndex = 0;
             String string = null;
             // Both kinds take the string index from attribute 42 and look the string up at once.
             if (obj.obj_kind == 33) {
                AniKeyObj_Text textObj = (AniKeyObj_Text)obj;
                strIndex = getValue_KeyValueAttr(obj, frame, 42);
                fontHeight = textObj.fontHeight;
                fontStyle = textObj.fontStyle;
                string = textObj.strList[strIndex];
             } else if (obj.obj_kind == 34) {
                AniKeyObj_Text_Ex textEx = (AniKeyObj_Text_Ex)obj;
                strIndex = getValue_KeyValueAttr(obj, frame, 42);
                fontHeight = getValue_KeyValueAttr(obj, frame, 19);
                fontStyle = getValue_KeyValueAttr(obj, frame, 20);
                extraLow = getValue_KeyValueAttr(obj, frame, 30);
                extraHigh = getValue_KeyValueAttr(obj, frame, 31);
                string = textEx.strList[strIndex];
             }

             if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
                for (int n = 0; n < link_data_count; n++) {
                   byte attr = link_data_attr_list[n];
                   switch (attr) {
                     case 0:
                         offsetX += link_data_value_list[n] & 255;
                         offsetY += link_data_value_list[n] >> 16 & 255;
                         break;
                     case 1:
                         scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                         scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                         break;
                     case 2: {
                         int tempb = link_data_value_list[n];
                         break;
                     }
                     case 4: {
                         int tempb = link_data_value_list[n];
                        break;
                     }
                     case 5: {
                         int tempb = link_data_value_list[n];
                        break;
                     }
                     case 6:
                        color = link_data_value_list[n];
                        break;
                     case 7:
                        anchorX = link_data_value_list[n];
                        break;
                     case 8:
                        anchorY = link_data_value_list[n];
                        break;
                     case 10:
                        z += link_data_value_list[n];
                        break;
                     case 17:
                        fontHeight = link_data_value_list[n];
                        break;
                     case 18:
                        fontStyle = link_data_value_list[n];
                        break;
                     case 26:
                        extraLow = link_data_value_list[n] & 255;
                        extraHigh = link_data_value_list[n] >> 16 & 255;
                        break;
                     case 32:
                        strIndex = link_data_value_list[n];
                        break;
                     default:
                        break;
                  }
                }
             }

             if (offsetX != 0) {
               offsetX = offsetX * scaleX / 100;
            }

             if (offsetY != 0) {
               offsetY = offsetY * scaleY / 100;
            }

             int drawX;
             int drawY;
             if (flip == 0) {
                drawX = x + offsetX;
                drawY = y + offsetY;
             } else {
                FlipMoveApply(x, y, offsetX, offsetY, flip);
                drawX = cons.wrapInt_x;
                drawY = cons.wrapInt_y;
             }

             if (Applet.curCameraView.visible > 0) {
                int depth = z + getValue_KeyValueAttr(obj, frame, 2);
                Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
                drawX = Applet.curCameraView.last_frustum_x;
                drawY = Applet.curCameraView.last_frustum_y;
             }

             // Font, style and size are set in that order right before the draw, so each text
             // object sets them again for itself.
             ClbTextData.SetFont(strIndex);
             ClbTextData.SetFontStyle(fontStyle);
             ClbTextData.SetFontSize(fontHeight);
             Graph.SetColor(-16777216L | color);
             ClbTextData.DrawString(string, drawX, drawY, anchorX, anchorY, extraLow, extraHigh, -1);
          }
       }
    }
 }

 // Collects the link data of all active links; returns 0 when a link has run out or hides the object.
 public static int AniLinkApply(AniKeyObj_Base base, int nTime) {
    // Each call starts from an empty list. Every link whose time_start is at or before nTime adds
    // its entries at the local time nTime - time_start, and links that have not started are
    // skipped. Example: time_start 10 and time_len 5 give local time 5 at nTime 15; at nTime 16
    // the call returns 0, since 10 + 5 < 16.
    link_data_count = 0;

    for (int linkIndex = 0; linkIndex < base.aniLinkCount; linkIndex++) {
       AniLinkBase link = base.aniLinkList[linkIndex];
       if (link.time_start <= nTime) {
          if (link.time_start + link.time_len < nTime) {
             // A 0 result makes callers ignore everything gathered, because they read the arrays
             // only when the result is 1.
             return 0;
          }

          int localTime = nTime - link.time_start;
          // link_kind 0 adds one entry per list in the pack, each tagged with its own aniKind; 1
          // adds one entry for a single list under the link's attr; 2 is like 0, but each list
          // starts at its own frame offset.
          if (link.link_kind == 0) {
             AniListPack listPack = ((AniPackLink)link).aniListPack;

             for (int n = 0; n < listPack.listCount; n++) {
                if (AddLinkDataList(listPack.aniList[n], localTime, listPack.aniList[n].aniKind) == 0) {
                   return 0;
                }
             }
          } else if (link.link_kind == 1) {
             AniLinkFreedom freedom = (AniLinkFreedom)link;
             if (AddLinkDataList(freedom.aniSrc, localTime, freedom.attr) == 0) {
                return 0;
             }
          } else if (link.link_kind == 2) {
             AniFramePack framePack = (AniFramePack)link;
             AniListPack framePackList = framePack.listPack;

             for (int n = 0; n < framePackList.listCount; n++) {
                // Example: a list with frame offset 3 is evaluated at time 2 when the local time
                // is 5, and is skipped at local time 2.
                if (localTime >= framePack.list_frame_offset_arr[n]
                   && AddLinkDataList(
                         framePackList.aniList[n], localTime - framePack.list_frame_offset_arr[n], framePackList.aniList[n].aniKind
                      )
                      == 0) {
                   return 0;
                }
             }
          }
       }
    }

    return 1;
 }

 // Appends one link entry; two-part values are packed as (second << 16) | first.
 public static int AddLinkDataList(AniList aniSrc, int aniTime, int attr) {
    // aniSrc.aniKind decides which attribute is read from the list and how. Kinds 0 and 1 pack an
    // x/y or scale pair, 2 and 4 to 8 store one value, and 3 is visibility, which returns 0 when
    // hidden so AniLinkApply gives up. Each entry is tagged with attr, which the painters switch
    // on.
    switch (aniSrc.aniKind) {
       case 0:
          // Example: x 5 and y 3 pack as 3 << 16 | 5 = 0x00030005, which the painters split again
          // with & 0xFF and >> 16 & 0xFF.
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 0) | getValue_AniList(aniSrc, aniTime, 1) << 16;
          break;
       case 1:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 3) | getValue_AniList(aniSrc, aniTime, 4) << 16;
          break;
       case 2:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 6);
          break;
       case 3:
          // A hidden visibility link stops gathering before any entry is added for it.
          if (getValue_AniList(aniSrc, aniTime, 7) == 0) {
             return 0;
          }
          break;
       case 4:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 8);
          break;
       case 5:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 9);
          break;
       case 6:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 10);
          break;
       case 7:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 11);
          break;
       case 8:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 12);
    }

    // The value and attribute slots share one index, which advances here. attr is narrowed to a
    // byte, so ids up to 127 keep their value.
    link_data_attr_list[link_data_count++] = (byte)attr;
    return 1;
 }

 /**
  * Combines a current flip mode with another flip and returns the resulting mode. Pairs of
  * (current, change) and their results: (1,2) 6, (1,4) 2, (2,1) 6, (2,4) 1, (3,3) 4, (3,4) 5,
  * (4,1) 2, (4,2) 1, (4,3) 5, (4,5) 3, (5,4) 3, (5,5) 4. Any other nonzero pair, such as (1,1) or
  * any pair starting from 6, gives 0.
  */
 public static int FlipToFlipChange(int flip, int change) {
    // A change of 0 keeps the current mode, and a current mode of 0 takes the change, so 0 acts as
    // the identity on both sides.
    if (change == 0) {
       return flip;
    } else if (flip == 0) {
       return change;
    } else {
       // Each current mode checks only the changes it lists; a missing combination breaks out to
       // the final 0.
       switch (flip) {
          case 1:
             if (change == 2) {
                return 6;
             }

             if (change == 4) {
                return 2;
             }
             break;
          case 2:
             if (change == 1) {
                return 6;
             }

             if (change == 4) {
                return 1;
             }
             break;
          case 3:
             if (change == 3) {
                return 4;
             }

             if (change == 4) {
                return 5;
             }
             break;
          case 4:
             if (change == 1) {
                return 2;
             }

             if (change == 2) {
                return 1;
             }

             if (change == 3) {
                return 5;
             }

             if (change == 5) {
                return 3;
             }
             break;
          case 5:
             if (change == 4) {
                return 3;
             }

             if (change == 5) {
                return 4;
             }
       }

       // Reached for every unlisted pair. Example: flip 1 with change 1 cancels to 0.
       return 0;
    }
 }

 /**
  * Returns 1 for the attribute kinds listed here and 0 for all others.
  */
 public static int getAniListKind(int nKind) {
    switch (nKind) {
       case 0:
       case 1:
       case 19:
       case 20:
       case 26:
       case 27:
       case 28:
       case 29:
       case 30:
       case 31:
       case 34:
       case 35:
          return 1;
       default:
          return 0;
    }
 }
}
