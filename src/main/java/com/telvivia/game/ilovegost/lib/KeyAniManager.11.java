package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager {

	static int b;
	static PixelOp staticPixelOp = new PixelOp();

	static byte[] link_data_attr_list = new byte[30];
	static int[] link_data_value_list = new int[30];
	static int link_data_count = 0;

	//ANIMATION BETWEEN KEYFRAMES
	public static int Paint_OP_ViewRes_Simple(AniKeyObj_Simp aniObj, myViewRes[] res_list, short[] spr_list, short[] spanImg_list, int tick, int wx, int wy, int deep, int scale_x, int scale_y, int rot, int flip, int op_spec_id, int op_spec_aux, long op_val_argb) {

		if (tick < aniObj.key_start) {
			return 0;
		}
		if (tick < aniObj.key_end || aniObj.key_end <= 0) {
		} else {
			return 1;
		}

		// CALCULATE CURRENT ANIMATION
		int ox, oy;
		ox = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 0);
		oy = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 1);

		//PRE-CALCULATION
		if (op_spec_id == 0) {
			KeyAniManager.staticPixelOp.kind = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 8);
			KeyAniManager.staticPixelOp.value = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 9);
		} else {
			KeyAniManager.staticPixelOp.kind = op_spec_id;
			KeyAniManager.staticPixelOp.value = op_spec_aux;
		}
		KeyAniManager.staticPixelOp.color = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 10);

		// ANIMATION LOADING
		//LOAD RESOURCE THAT OBJ REFERENCES
		int res_id = KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 17);
		if (res_list[res_id] == null) {
			res_list[res_id] = ClbLoader.CreateMyViewResource(spr_list[res_id], ResourceManager.imgResHashTable, spanImg_list[res_id], 0);
			if (res_list[res_id] == null) {
				return 0;
			}
		}

		if (res_list[res_id].res_kind == 0) {

			int part_id, palette_id, alpha_id, flip_render;
			int pix_w = 0, pix_h = 0, pix_x = 0, pix_y = 0;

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
			int flip_render = KeyAniManager.FlipToFlipChange(flip, KeyAniManager.getValue_KeyValueAttr(aniObj, tick, 5));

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
				if (aniObj.obj_kind == 13) {
					AniKeyObj_ViewRes_Simp_Ex dynamicMotionObjectState = (AniKeyObj_ViewRes_Simp_Ex) aniObj;
					if (dynamicMotionObjectState.list_actionIndex != null) {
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
}
