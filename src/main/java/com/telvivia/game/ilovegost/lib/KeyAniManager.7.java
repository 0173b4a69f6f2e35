package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager
{
    static PixelOp staticPixelOp;   //关联动画数据计算需要使用的临时空间
    static PixelOp staticPixelOp_2;   //作为altenate_p使用的pixop的空间
    static Deform_RSP staticDeform;     //关联动画数据计算需要使用的临时空间
    static stVector3 []screenVec3;      //仅应用于渲染时临时使用的
    static stVector3 []calcVec3;      //仅应用于渲染时临时使用的
    static stScreenVertex []screenVert;      //仅应用于渲染时临时使用的

    static {
        staticPixelOp = new PixelOp();
        staticPixelOp_2 = new PixelOp();
        staticDeform = new Deform_RSP();
        screenVec3 = new stVector3[4];
        calcVec3 = new stVector3[4];
        screenVert = new stScreenVertex[4];
    }
    public static void Paint_OP_Rect_Simple(AniKeyObj_Rect_Simp clb, int key_count, int offset_x, int offset_y, int offset_z, int scale_x, int scale_y, int anichange_rotate, int copy_flip, int alpha_op, int pixop_v1, long pixop_v2)
    {
        int anchor_x, anchor_y, rotate, pos_x, pos_y, curscale_x, curscale_y, curflip, depth, cornerRound;

        //检测播放有效范围
        if(key_count< clb.key_start)return;
        if(key_count>= clb.key_end&&clb.key_end>0)return;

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
        if(Applet.curCameraView.visible>0){
            Applet.curCameraView.CameraFrustum(pos_x, pos_y, scale_x, scale_y, offset_z + clb.pos_z);
            pos_x = Applet.curCameraView.last_frustum_x;
            pos_y = Applet.curCameraView.last_frustum_y;
        }
        staticPixelOp.color |= 0xffffffffff000000L;
        staticPixelOp_2.color |= 0xffffffffff000000L;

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
        int anchor_x, anchor_y, rotate, pos_x, pos_y, curscale_x, curscale_y, depth, cornerRound;
        int shear_x, shear_y, perspect_h, perspect_v;
        byte res_kind;

        //检测播放有效范围
        if(key_count< clb.key_start)return;
        if(key_count>= clb.key_end&&clb.key_end>0)return;
        //visible
        if(getValue_KeyValueAttr(clb, key_count, 7)==0)
            return;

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
            res_kind = 0;
            depth = 0;
            cornerRound = 0;
            shear_x = shear_y = perspect_h = perspect_v = 0;
        }

        //使用第二个pixop的类型(交替填充、渐变)
        if(res_kind==2 || (res_kind>=5 && res_kind<=7)){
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
            Applet.curCameraView.CameraFrustum(pos_x, pos_y, scale_x, scale_y, offset_z + getValue_KeyValueAttr(clb, key_count, 10));
            pos_x = Applet.curCameraView.last_frustum_x;
            pos_y = Applet.curCameraView.last_frustum_y;
        }
        staticPixelOp.color |= 0xffffffffff000000L;//drawpiece默认使用alpha
        staticPixelOp_2.color |= 0xffffffffff000000L;

        if(shear_x==0 && shear_y==0 && perspect_h==0 && perspect_v==0){
            if(rotate%360==0){
                curscale_x = curscale_x * scale_x/100;
                curscale_y = curscale_y * scale_y/100;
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
                    Graph.DrawRect_Rotate_Ex(pos_x, pos_y, screenVert, staticPixelOp_2);
                }
            }
        }
        else{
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


    static int b = 0, link_data_count = 0;
    static byte []link_data_attr_list;
    static int []link_data_value_list;
    static {
        link_data_attr_list = new byte[30];
        link_data_value_list = new int[30];
    }

}
