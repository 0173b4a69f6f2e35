package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.ResourceManager;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager
{
    static int b;
    static int link_data_count;
    static PixelOp staticPixelOp = new PixelOp();
    static Deform_RSP staticDeform = new Deform_RSP();
    static stVector3[] screenVec3 = new stVector3[4];
    static stVector3[] calcVec3 = new stVector3[4];
    static stCoordinate[] coord4 = new stCoordinate[4];
    static byte[] link_data_attr_list = new byte[30];
    static int[] link_data_value_list = new int[30];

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

            int visible = getValue_KeyValueAttr(obj, tick, 7);

            if (visible == 0)
            {
                return 0;
            }

            int pos_x;
            int pos_y;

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
                        clipW = viewClip.clip_height;
                        clipH = 0;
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
                                clipX = viewExClip.clip_height;
                                clipY = 0;
                                clipW = 0;
                                clipH = 0;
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

                if (Applet.curCameraView.visible > 0)
                {
                    int cameraDepth = getValue_KeyValueAttr(obj, tick, 2) + depth;
                    Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, cameraDepth);
                    drawX = Applet.curCameraView.last_frustum_x;
                    drawY = Applet.curCameraView.last_frustum_y;
                }

                staticPixelOp.color |= 0xffffffffff000000L;
                if (obj.obj_kind != 24 && obj.obj_kind != 26)
                {
                    if (rotate % 360 != 0)
                    {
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
                    staticDeform.flip = (byte)drawFlip;
                    staticDeform.anchor_x = (short)anchor_x;
                    staticDeform.anchor_y = (short)anchor_y;
                    staticDeform.deform = 1;
                    ClbMath.set_DefaultCoordinate(coord4);
                    ClbMath.VertexDeform_Rspc(screenVec3,
                                              myImage.getWidth_Image((myImage)resList[resIndex], partImg),
                                              myImage.getHeight_Image((myImage)resList[resIndex], partImg),
                                              staticDeform);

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
                    container.curWrapIndex = (byte)getValue_KeyValueAttr(obj, tick, 42);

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

}
