package com.telvivia.game.ilovegost.lib;

public class KeyAniManager {
	// 最近一次查询得到的属性当前值与起始关键帧，供调用方读取
	static int storeAttrValue;
	static int storeKeyStart;

	// 按对象类型与属性种类取得对应的关键帧列表，同时把属性当前值存入 storeAttrValue；
	// 没有对应列表时返回 null
	public static AniList getAniList_KeyValueAttr(AniKeyObj_Base compObj,
			int attr_kind) {
		// 简化对象
		if (compObj.obj_kind < 22) {
			AniKeyObj_Simp compObj_Simp = (AniKeyObj_Simp) compObj;
			storeKeyStart = compObj_Simp.key_start;
			switch (attr_kind) {
			case 0:
				storeAttrValue = compObj_Simp.pos_x;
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
		return null;
	}
}
