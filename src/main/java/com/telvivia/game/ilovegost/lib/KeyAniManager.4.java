package com.telvivia.game.ilovegost.lib;

public class KeyAniManager {

    // Stores one attribute value into an animation key object; the target field
    // depends on the object's kind and on the attribute index.
    public static void setValue_KeyValueAttr(AniKeyObj_Base kobj,int kvaAttr,int value) {
        if (kobj.obj_kind < 22) {
            // kinds below 22 are the base and simple objects
            switch (kvaAttr) {
                case 0: kobj.pos_x = value; return;
                case 1: kobj.pos_y = value; return;
                case 11: kobj.anchor_x = (short) value; return;
                case 12: kobj.anchor_y = (short) value; return;
            }
            switch (kobj.obj_kind) {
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
                        case 21: {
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

}
