package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager
{
	static public void FreeViewResAll(myViewRes[] img_list,int resCount)	//전체 리소스 제거. 
	{
		for(int i = 0; i < resCount ; i++ )
		{
			if(img_list[i] != null)
			{
				cons.SAFE_DELETE_VIEWRES(img_list[i]);
				img_list[i] = null ;
			}
		}
	}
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

	
	static public int Paint_OP_Container_Ani(AniContainer curEditAniContainer,int tick,
			int x,int y,
			int pivot,int scaleX,
			int scaleY,int angle,
			int flip,
			int pixel_kind,int pixel_value,long pixel_color)
	{
		int wrapId=0,i;
		
		int pos_x = 0 ,pos_y = 0 ;
		
		wrapId = curEditAniContainer.curWrapIndex ;
		
		AniKeyObj_Base curAniObj = curEditAniContainer.aniObj ;
		
		AniList_Pos 		scriptCallbackList = null;
		ScriptInstance 		curScriptObj = null;
		
		Applet.script.curEditAniContainer  = curEditAniContainer ;
		
		switch(curAniObj.obj_kind)
		{
		case 19:
			
			AniKeyObj_Container_Simp aniContainerSimp = (AniKeyObj_Container_Simp)curAniObj ;
			
			if(tick < aniContainerSimp.key_start) return 0 ;
			if(tick >= aniContainerSimp.key_end && aniContainerSimp.key_end > 0) return 1 ;
			
			wrapId = getValue_KeyValueAttr(aniContainerSimp, tick, 42);
			
			pos_x = getValue_KeyValueAttr(aniContainerSimp, tick, 0);
			pos_y = getValue_KeyValueAttr(aniContainerSimp, tick, 1);
			
			break;
		case 7:
			{
				AniKeyObj_Container_Base aniContainer = (AniKeyObj_Container_Base)curAniObj ;
				if(tick < aniContainer.key_start) return 0 ;
				if(tick >= aniContainer.key_end && aniContainer.key_end > 0) return 1 ;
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
				if(base_value == 0) return 0;
				
				int actionIndex ;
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
				scriptCallbackList = aniContainerEx.list_script ;
				curScriptObj       = aniContainerEx.scriptInst ;
				
				
			}
			break;
			
		case 35:
			{
				AniKeyObj_Container aniContainerEx = (AniKeyObj_Container)curAniObj ;
				
				if(tick < aniContainerEx.key_start) return 0 ;
				
				
				if(tick >= aniContainerEx.key_end && aniContainerEx.key_end > 0) return 1 ;
				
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
		
		if(curEditAniContainer.cameraList != null)
		{
			curEditAniContainer.curCameraIndex = (byte)getValue_KeyValueAttr(curAniObj, tick, 26);
		}
		
		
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
						pos_x += (link_data_value_list[i] & 0xFF) ;
						pos_y += ((link_data_value_list[i] >> 0x10) & 0xFF );
						break;
					case 1:
						scaleX = scaleX * (link_data_value_list[i] & 0xFF) /100 ;
						scaleY = scaleY * ((link_data_value_list[i] >> 0x10) & 0xFF ) /100  ;
						break;
					case 2:
						angle += link_data_value_list[i] ;
						break;
					case 4:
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
						wrapId += (byte)link_data_value_list[i] ;
						break;
					case 9:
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
		
		if(pos_x != 0)
		{
			pos_x = pos_x  * scaleX / 100  ;
		}
		if(pos_y != 0)
		{
			pos_y = pos_y  * scaleY / 100  ;
		}
		
		int app_x,app_y;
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
		
		if(curEditAniContainer.curCameraIndex >= 0)
		{
			AniKeyObj_Base  cameraObj = curEditAniContainer.cameraList[curEditAniContainer.curCameraIndex] ;
			Update_OP_Camera_Ani(Applet.curCameraView,cameraObj,tick);
		}
		
		int rtn = Paint_OP_Wrap_Ani(curEditAniContainer.wrapList_mid2[wrapId], curEditAniContainer.resList_mid, curEditAniContainer.res_id_List, curEditAniContainer.res_use_idx, 
			tick, app_x, app_y, pivot, scaleX,scaleY ,angle, flip,pixel_kind,pixel_value, 0xffffffffff000000L | pixel_color);
		
		if(scriptCallbackList != null)
		{
			int aniTick = int_script_tick((AniBase_Pos[])scriptCallbackList.list,scriptCallbackList.listCount,tick);
			
			if(aniTick >= 0)
			{
				int new_aniTick = aniTick ;
				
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
					Applet.script.ScriptObjectProc(curScriptObj);
					Applet.script.ScriptObjectPaint(curScriptObj);
				}
			}
		}
		
		return rtn ;
	}
	
	
	static int b ;
	static byte link_data_attr_list[] = new byte[30] ;//attr 쌍으로 들어온다. 
	static int link_data_value_list[] = new int[30] ;//value 쌍으로 들어온다. 
	static int link_data_count = 0 ;
	static int temp = 0 ;
	
	
	static public void Update_OP_Camera_Ani(CameraView curCameraView,AniKeyObj_Base  curAniObj,int tick)
	{
		
		int i  = 0 ;
		
		
		if(curCameraView == null || curAniObj == null)
		{
			if(curCameraView != null)
			{
				curCameraView.visible = 0 ;
			}
			return ;
		}
		if(tick < curAniObj.key_start)
		{
			
			return ;
		}
		if(tick >= curAniObj.key_end &&  curAniObj.key_end > 0)
		{
			
			return ;
		}
		
		curCameraView.visible = (byte)getValue_KeyValueAttr(curAniObj, tick, 7);
		if(curCameraView.visible == 0)
		{
		
			return ;
		}
		
		switch(curAniObj.obj_kind)
		{
		case 21:
			AniKeyObj_Camera_Simp camera_simp = (AniKeyObj_Camera_Simp)curAniObj ;
			
			curCameraView.x = getValue_KeyValueAttr(curAniObj, tick, 0);
			curCameraView.y = getValue_KeyValueAttr(curAniObj, tick, 1);
			curCameraView.z = getValue_KeyValueAttr(curAniObj, tick, 2);
			
			curCameraView.screen_width = camera_simp.clip_width ;
			curCameraView.screen_height = camera_simp.clip_height ;
			
			break;
		case 8:
			curCameraView.x = curAniObj.pos_x ;
			curCameraView.y = curAniObj.pos_y ;
			curCameraView.z = ((AniKeyObj_Camera_Base)curAniObj).pos_z ;
			
			curCameraView.screen_width = Graph.lcd_w;
			curCameraView.screen_height = Graph.lcd_h ;
			break;
		default:
			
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
			
			if((aniObj_camera.aniCalcBit & 0x400) == 0)
			{
				curCameraView.z = aniObj_camera.pos_z ;
			}
			else
			{
				curCameraView.z = getValue_KeyValueAttr(curAniObj, tick, 2);
			}
			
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
						curCameraView.screen_width = link_data_value_list[i] & 0xFF ;
						curCameraView.screen_height = (link_data_value_list[i] >> 0x10) & 0xFF ;
					}
				}//link 값을 돌면서 
			}
		}//애니 체크 값 계산 안에 있는 내용들. 
		
		
	}
	
	
	
	
}
