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
                if(frame < tmp_objFile_b.key_start)return 0;
                if(frame >= tmp_objFile_b.key_end && tmp_objFile_b.key_end > 0)return 1;

                res_x = tmp_objFile_b.pos_x;
                res_y = tmp_objFile_b.pos_y;
                flip = FlipToFlipChange(flip_in,tmp_objFile_b.flip);
                partListCount =  tmp_objFile_b.partListCount;
                tmp_arr =  tmp_objFile_b.partList;
                break;
            case 9:
                tmp_objFile_e = (AniKeyObj_Wrap_Simp)input_data;
                if(frame < tmp_objFile_e.key_start)return 0;
                if(frame >= tmp_objFile_e.key_end  && tmp_objFile_e.key_end > 0)return 1;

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
            int_sound_tick((AniBase_Pos[]) tmp_list_sound.list , frame , 47);

        return 0;
	}
	
	public static void Paint_OP_Rect_Base(AniKeyObj_Rect_Base input_data,int frame,int x, int y,int parent_z,int scale_x,int scale_y,int rotate_in,int flip,int context_kind,int context_value,long context_color)
	{
 		if(frame < input_data.key_start)
 			return;
 	 		if(frame >= input_data.key_end  && input_data.key_end > 0)return;
 		
 		short anchor_x,anchor_y,anchor_w,anchor_h;
 		
 		anchor_x = input_data.anchor_x;
 		anchor_y = input_data.anchor_y;
 		anchor_w = input_data.scale_x;
 		anchor_h = input_data.scale_y;
		
		int Res_POS_X = input_data.pos_x;
		int Res_POS_Y = input_data.pos_y;

 		int rotate = rotate_in;
 		int tmp_flip = flip;
		//===============Pixel Operation===========
        if(context_kind == 0){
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
			
			ClbMath.RotateVertexRect(screenVert, anchor_w, anchor_h, scale_x, scale_y, anchor_x, anchor_y, rotate);
			if(input_data.rect_kind == 0)
			{
				 
			Graph.FillRect_Rotate_Ex(res_x, res_y, screenVert, staticPixelOp);

			}else
				if(input_data.rect_kind == 1)
	       Graph.DrawRect_Rotate_Ex(res_x, res_y, screenVert,staticPixelOp);
		}
	}

}
