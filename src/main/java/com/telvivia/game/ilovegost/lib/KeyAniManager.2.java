package com.telvivia.game.ilovegost.lib;

public class KeyAniManager {
	public static int getValue_KeyValueAttr(
			AniKeyObj_Base pInst, 
			int time_span, 
			int value_attr
	){
		int v=0;
		if ( pInst.obj_kind < 9 ){
			return getValue_BaseObject( pInst, value_attr);
		}
		AniList pList = getAniList_KeyValueAttr( pInst, value_attr);
		if ( pList != null ) {
			return getValue_AniList( pList, time_span, value_attr);
		}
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
}
