package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager {
    static int b;
    static int link_data_count;
    static PixelOp staticPixelOp = new PixelOp();
    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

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
        myViewRes res = anis[img_index];
        if (res == null) {
            res = (ClbLoader.CreateMyViewResource(imgDatalist[img_index],
                    ResourceManager.imgResHashTable, imgSublist[img_index], 0));
            anis[img_index] = res;
        }
        if (res.res_kind == 0) {
            myImage image = (myImage) res;
            staticPixelOp.kind = kind;
            staticPixelOp.value = value;
            staticPixelOp.color = color;
            int part_index = aniBase.partImg_index;
            int pal_index = aniBase.pal_index;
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
            staticPixelOp.color |= 0xFF000000;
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
        if (res.res_kind == 1) {
            AniContainer container = (AniContainer) res;
            AniContainer.Update(container);
            int view_flip = FlipToFlipChange(flip, aniBase.flip);
            long cur_color = color;
            int cur_kind = kind;
            int cur_value = value;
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
            if (res == null) {
                return 0;
            }
        }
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
            if (key == aniBase.key_start && aniBase.action_index >= 0) {
                chara.curMotion = aniBase.action_index;
            }
            chara.Paint_StandCharacter(chara.tick, x, y, z, width, height, rota, view_flip2, cur_kind, cur_value, cur_color | 0xFF000000);
            return 0;
        }
    }
}
