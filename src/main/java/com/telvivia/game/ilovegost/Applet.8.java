package com.telvivia.game.ilovegost;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{


	public static myImage imgArrowHorz;
	public static void DrawShadowString(int x,int y,int w,int h,long fg,long sh,String strTxt,int font)
	{
		ClbTextData.SetFont(font);
		if(sh > 0)
		{
			Graph.SetColor(sh);
			ClbTextData.DrawString(strTxt,x+1,y+1,w,h,0,-1,0);
		}
		Graph.SetColor(fg);
		ClbTextData.DrawString(strTxt,x,y,w,h,0,-1,0);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawShadowString(int x,int y,int w,int h,long fg,long sh,String strTxt)
	{
		if(sh > 0)
		{
			Graph.SetColor(sh);
			ClbTextData.DrawString(strTxt,x+1,y+1,w,h,0,-1,0);
		}
		Graph.SetColor(fg);
		ClbTextData.DrawString(strTxt,x,y,w,h,0,-1,0);
	}
	public static void DrawLargyShadowString(int x,int y,int w,int h,long fg,long sh,String strTxt)
	{
		ClbTextData.SetFont(4);
		if(sh > 0)
		{
			Graph.SetColor(sh);
			ClbTextData.DrawString(strTxt,x+2,y+2,w,h,0,-1,0);
		}
		Graph.SetColor(fg);
		ClbTextData.DrawString(strTxt,x,y,w,h,0,-1,0);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawSmallShadowString(int x,int y,int w,int h,long fg,long sh,String strTxt)
	{
		ClbTextData.SetFont(1);
		if(sh > 0)
		{
			Graph.SetColor(sh);
			ClbTextData.DrawString(strTxt,x+1,y+1,w,h,0,-1,0);
		}
	
		Graph.SetColor(fg);
		ClbTextData.DrawString(strTxt,x,y,w,h,0,-1,0);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawOutlineString(int x,int y,int w,int h,long fg,long sh,String strTxt,int space,int font)
	{
		if( strTxt == null )	return;
		
		ClbTextData.SetFont(font);
		
		Graph.DRAWSTRING_STROKE(x,y+(font<<1)+3,w,h,strTxt,space+2,fg,sh);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawOutlineString(int x,int y,int w,int h,long fg,long sh,String strTxt,int space)
	{
		if( strTxt == null )	return;
		
		Graph.DRAWSTRING_STROKE(x,y+6+3,w,h,strTxt,space+2,fg,sh);
		
	}
	public static void DrawSmallOutlineString(int x,int y,int w,int h,long fg,long sh,String strTxt,int space)
	{
		if( strTxt == null )	return;
		
		ClbTextData.SetFont(1);
		
		Graph.DRAWSTRING_STROKE(x,y+3,w,h,strTxt,space+3,fg,sh);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawLargyOutlineString(int x,int y,int w,int h,long fg,long sh,String strTxt,int space)
	{
		if( strTxt == null )	return;
		
		ClbTextData.SetFont(4);
		
		Graph.DRAWSTRING_STROKE(x,y+8+3,w,h,strTxt,space+2,fg,sh);
		
		ClbTextData.SetFont(3);
	}
	public static void DrawBigOutlineString(int x,int y,int w,int h,long fg,long sh,String strTxt,int space)
	{
		if( strTxt == null )	return;
		
		ClbTextData.SetFont(5);
		
		Graph.DRAWSTRING_STROKE(x,y+10+3,w,h,strTxt,space+2,fg,sh);
		
		ClbTextData.SetFont(3);
	}
	public static void changeNextScreenDirect(int i,int iParam1,int iParam2,int iParam3)
	{
		changeNextScreenDirect(i,iParam1,iParam2,iParam3,true);
	}
	public static void changeNextScreenDirect(int i,int iParam1,int iParam2,int iParam3,boolean bPlaySound)
	{
		if(bPlaySound == true)
		{
			if( i != 40 && i != 41 )
			{
				if(KeyPressCheck(17))
					Sound.SetEf(12,0);
				else
					Sound.SetEf(1,0);
			}
		}
		
		postScreenChange(i,iParam1,iParam2,iParam3);
		
		TouchScreen.bClrBtn = 0;
	}
	public static void changeNextScreenPush( int i,int iParam1,int iParam2,int iParam3)
	{
		changeNextScreenPush( i, iParam1, iParam2, iParam3, true );
	}
	public static void changeNextScreenPush(int i,int iParam1,int iParam2,int iParam3, boolean bPlaySound)
	{
		if( bPlaySound == true )
		{
			if(KeyPressCheck(17))
				Sound.SetEf(12,0);
			else
				Sound.SetEf(1,0);
		}
		
		postScreenPush(i,iParam1,iParam2, iParam3);
		
		TouchScreen.bClrBtn = 0;
	}
	public static void DrawMoveArrow(int iDirect,int x,int y,int iMaxFlag)
	{
		int temp=0;
		
		if(iDirect==3)
		{
			if(Applet.move_tick < 0)
			{
				if(Applet.moveValue==15)
					temp=-Applet.move_tick;
			}
			else
			{
				if(Applet.move_tick>5)
				{
					int t=cons.ABS(3-Applet.move_tick%6);
					
					temp=-t;
				}
			}
			
			if(iMaxFlag==0)
				Applet.DrawCommonText(3,x+temp,y,1,1);
			else
			{
				Graph.DrawImage(imgArrowHorz,x+temp,y,1,0,0,1,1,1,null);
			}
		}
		else if(iDirect==4)
		{
			if(Applet.move_tick < 0)
			{
				if(Applet.moveValue==14)
					temp=Applet.move_tick;
			}
			else
			{
				if(Applet.move_tick>5)
				{
					int t=cons.ABS(3-Applet.move_tick%6);
					temp=t;
				}
			}
			
			if(iMaxFlag==0)
				Applet.DrawCommonText(4,x+temp,y,1,1);
			else
			{
				Graph.DrawImage(imgArrowHorz,x+temp,y,0,0,0,1,1,0,null);
			}
		}
	}	

	static public int move_tick;
	static public int moveValue;
	static public int playMode;	
	

	static public myImage imgBtnComm;
	static public myImage imgTxtBtnComm;
	
	static public myImage imgTitleBand;
	static public long color_titleBand_txt = -3933185L;
	static public long color_titleBand_outline = -16378330L;
	
	public static void DrawFlowTile(int iMoveValue,int iMoveValue2,int x,int y,int width,int height,int iImgWidth,int iImgHeight, PixelOp pixop,myImage image,int iIndex)
	{
		Graph.SetClip(x,y,width,height);
		
		// 그림자 효과.
		if(pixop != null)
		{
			if(pixop.kind == 0)
			{
				Graph.SetColor(pixop.color);
				
				Graph.FillRect(x,y,width,height,0,0);
			}
			else
			{
				Graph.FillRect_Ex(x,y,width,height,0,0,0,pixop);
			}
		}
		
		if(iImgWidth<=0)
			iImgWidth=myImage.getWidth_Image(image,iIndex);
		
		if(iImgHeight<=0)
			iImgHeight=myImage.getHeight_Image(image,iIndex);
		
		int i;
		int j;
		
		int lcdHeight;
		
		i = iMoveValue % iImgWidth;
		if(i > 0)
			i -= iImgWidth;
		
		j = iMoveValue2 % iImgHeight;
		if(j > 0)
			j -= iImgHeight;
		
		for(; j < height; j += iImgHeight)
		{
			for(lcdHeight = i; lcdHeight < width; lcdHeight += iImgWidth)
			{
				Graph.DrawImage(image,x+lcdHeight,y+j,0,iIndex,0,0,0,0,null);
			}
		}
		
		Graph.ResetClip();
	}
	public static	PixelOp gPixelOp;
	public static	void DrawVsInfo(int iNameFlag,myImage imgHero,myImage imgEnemy)	
	{
	    PixelOp.set(gPixelOp,1,120,0xFF0000FF);
		
		Graph.FillRect_Ex(0,Graph.lcd_h-40,Graph.lcd_w,40,0,0,0,gPixelOp);
		// 플레이어 정보
		Applet.DrawMoneyAndUnit(CharacterManager.pChar_hero.charInfo.GetMoneyCount_Game(),Graph.lcd_w-30, Graph.lcd_h-5,2,2, 16777215, 0xFFFFFFFE, imgNumber_Middle, imgMoneyUnit );
		
		if(imgHero != null)
			Graph.DrawImage(imgHero,30, Graph.lcd_h-30,0,0,0,1,1,0,null);
		
		if(CharacterManager.pChar_enemy != null)
		{
			Graph.FillRect_Ex(0,0,Graph.lcd_w,40,0,0,0,gPixelOp);
			// 적 정보.
			Applet.DrawMoneyAndUnit(CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game(),30, 35,0,2, 16777215, 0xFFFFFFFE, imgNumber_Middle, imgMoneyUnit );
			if(imgEnemy != null)
				Graph.DrawImage(imgEnemy,Graph.lcd_w-30, 30,0,0,0,1,1,0,null);
		}
		
	}
	public static	void DrawCharacterStripByMode(int x,int y,int iDistance,int iID,boolean bReverseH,PixelOp pop)
	{
		int iGhost = iID;
		int iGhost_strip;
		
		iGhost_strip = 0;
		
		// 스타트 메뉴들
		if(playMode != 0 && playMode != 1)
			iGhost_strip =	(int)CharacterManager.character[iGhost].charInfo.GetStripCount_Game();
		else
			iGhost_strip = 0;
		
		CharacterManager.DrawStrip(iGhost,x,y,iDistance,iGhost_strip,3,bReverseH,pop);
		
	}
	public static int bSpeechVsPrepare;
	// 대전 준비 효과음은 한 번만 재생한다.
	public static void SpeechGamePrepare(Object[] args)
	{
		if(bSpeechVsPrepare == 0)
		{
			bSpeechVsPrepare = 1;
			Sound.SetEf(30,0);
		}
	}
	public static	void DrawCompensationIcon(int x,int y,int id,int slot,int count)
	{
		DrawCompensationIcon(x,y,id,slot,count,30,25,2,1,-1,imgNumber_chip_middle);
	}
	public static	void DrawCompensationIcon(int x,int y,int id,int slot,int count,int ax,int ay,int iMarginX,int iMargin1stX,int iAlign,myImage count1stImage )
	{
		DrawCompensationIcon(x,y,100,100,id,slot,count,ax,ay,iMarginX,iMargin1stX,iAlign,count1stImage,imgIconSkill,imgIconStage,null);
	}
	public static	void DrawCompensationIcon(int x,int y,int iScaleX,int iScaleY,int id,int slot,int count,int ax,int ay, int iMarginX, int iMargin1stX, int iAlign, myImage count1stImage )
	{
		DrawCompensationIcon(x,y,iScaleX,iScaleY,id,slot,count,ax,ay,iMarginX,iMargin1stX,iAlign, count1stImage,imgIconSkill, imgIconStage,null);
	}
	
	public static	void DrawCompensationIcon(int x,int y,int iScaleX, int iScaleY,int id,int slot,int count,int ax,int ay,int iMarginX, int iMargin1stX, int iAlign, myImage count1stImage,myImage imgIconSp1,myImage imgIconSp2,myImage imgIconSp3 )
	{
		myImage tmp;
		
		// 스킬
		if(id==1)
		{
			tmp=imgIconSp1;
		}
		// 스테이지
		else if(id==3)
		{
			tmp=imgIconSp2;
		}
		// 꽝
		else if(id==0)
		{
			tmp=imgIconSp3;
			slot=0;
		}
		//스킬팩
		else if(id==4)
		{
			tmp=imgIconSkillPack;
		}
		//랜덤박스
		else if(id==5)
		{
			tmp=imgIconRandItem;
			slot=0;
		}
		else
			tmp = null;
		
		if( tmp != null )	Graph.DrawImageScale(tmp, x, y, 0, slot,0,iScaleX,iScaleY,1,1,0,0,null );
		
		if(count>0)
		{
			Graph.DrawNum(count1stImage,	x+ax,y+ay,0, count,iMarginX,iMargin1stX, iAlign,true);
		}
	}

	public static myImage imgNumber_Middle;
	public static myImage imgNumber_chip_middle;
	public static myImage imgMoneyUnit;

	public static myImage imgIconSkill;

	public static myImage imgIconStage;

	public static myImage imgIconSkillPack;
	
	public static myImage imgIconRandItem;

	
	public static	void DrawBtnCommString(int x,int y,int index,String strTxt,int iMoveAble,int iMoveValue,int iMaxFlag)
	{
		DrawImageScaleByMoveTick(Applet.imgBtnComm,x,y,0,index,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		Applet.DrawOutlineString(x,y+3,1,1,0xFFFFFFFF,0xFF000000,strTxt,2,5);
			
	}
	public static void DrawBtnCommString(int x,int y,int index,int index2,int iMoveAble,int iMoveValue,int iMaxFlag)
	{
	
		DrawImageScaleByMoveTick(Applet.imgBtnComm,x,y,0,index,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		DrawImageScaleByMoveTick(Applet.imgTxtBtnComm,x,y,index2,0,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		
	}
	
	public static void DrawBtnString(int x,int y,myImage image,PixelOp pixop,int localIndex,int commIndex,String strTxt,int iMoveAble,int iMoveValue,int iMaxFlag,int mirrorFlag)
	{
		DrawImageScaleByMoveTick(image,x,y,commIndex,localIndex,0,1,1,0,pixop,iMoveAble,iMoveValue,iMaxFlag,mirrorFlag);
		DrawOutlineString(x,y,1,1,0xFFFFFFFF,0xFF000000,strTxt,2,5);
	}
	
	public static void DrawBtnString(int x,int y,myImage image,PixelOp pixop,int localIndex,int commIndex,String strTxt,int iMoveAble,int iMoveValue,int iMaxFlag,int mirrorFlag,long fColor,long sColor)
	{
		DrawImageScaleByMoveTick(image,x,y,commIndex,localIndex,0,1,1,0,pixop,iMoveAble,iMoveValue,iMaxFlag,mirrorFlag);
		DrawOutlineString(x,y,1,1,fColor,sColor,strTxt,2,5);
	}
	
	public static	void DrawBtnString(int x,int y,myImage image,PixelOp pixop,int localIndex,int commIndex,String strTxt,int iMoveAble,int iMoveValue,int iMaxFlag,int mirrorFlag,long fColor,long sColor,int font,int interval)
	{
		DrawImageScaleByMoveTick(image,				x,				y	,commIndex,localIndex,0,1,1,0,pixop			,iMoveAble,iMoveValue,iMaxFlag,mirrorFlag);
		DrawOutlineString( x,y,1,1,fColor,sColor,strTxt,interval,font);
	}
	
	public static	void DrawTitleBandString(int x,int y,String strTxt)
	{
		Graph.DrawImage(Applet.imgTitleBand,x,y,0,0,0,1,1,0,null);
		
		DrawOutlineString(x,y+2,1,1, color_titleBand_txt, color_titleBand_outline, strTxt,2,5);
		
	}
	public static int DrawNumberDotSplit(long value, int x,int y,int align,int valign,int color,int space,myImage imgNum,myImage imgSeperator)				
	{	
		return Applet.DrawNumberDotSplit(value,x,y,align,valign,color,space,imgNum, imgSeperator,100,100,null);			
	}
	public static int DrawNumberDotSplit(long value, int x,int y,int align,int valign,int color,int space,myImage imgNum,myImage imgSeperator,int iScaleX,int iScaleY,PixelOp pixop)				
	{	
		return Applet.DrawNumberDotSplit(value,x,y,align,valign,color,space,imgNum,imgSeperator,iScaleX,iScaleY,pixop,false);			
	}
	public static int DrawNumberDotSplit(long value,int x,int y,int align,int valign,int color,int space,myImage imgNum,myImage imgSeperator, int iScaleX, int iScaleY,PixelOp pixop,boolean bDeal)
	{
		long abs_value = cons.ABS(value);	

		float fScale = iScaleX / 100.0F;
		int sign_size = (int)(Graph.GetNumberWidth(imgNum,0,space,false) * fScale);
		int width;
		int count;
		
		// 출력에 필요한 너비를 계산함.
		if(abs_value!=0)
		{
			width = (int)(Graph.GetNumberWidth(imgNum,abs_value,space,false) * fScale);
			count = 0;
			
			while(abs_value > 0)
			{
				abs_value /= 10;
				count++;
				
				if((count % 3)==0 && abs_value > 0)
					width += (int)((myImage.getWidth_Image(imgSeperator,1) + space) * fScale);
			}
		}
		else
		{
			width = Graph.GetNumberWidth(imgNum,0,0,false) + space;
		}
		
		// 딜 표기.
		if( bDeal == true && value != 0 )
			width += sign_size + space;
		
		// 정렬에 맞춰서 그려질 위치를 조정함
		if ( align == 1 )
			x = x+(width>>1);
		else if ( align == 0 )
			x = x+width;
		
		long temp = cons.ABS(value);
		int i = 0;
		count = 0;
		
		do
		{
			long t = temp % 10;
			int step = (int)((Graph.GetNumberWidth(imgNum,t,0,false) + space) * fScale) + space;
			
			x -= step;
			i += step;
			
			Graph.DrawImageScale(imgNum,x,y,(int)t,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
			
			temp /= 10;
			count++;
			
			// 3회마다 ','표시.
			if ((count % 3)==0 && temp > 0)
			{
				int scale_seper_size = (int)(myImage.getWidth_Image(imgSeperator,1) * fScale);
				int seper_step = scale_seper_size + space;
				
				x -= seper_step;
				i += seper_step;
				
				Graph.DrawImageScale(imgSeperator,x+scale_seper_size / 4,y,1,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
			}
		} while(temp > 0);
		
		// 딜기호를 그려줌.
		if( bDeal == true && value != 0 )
		{
			int sign_step = sign_size + space;
			i += sign_step;
			
			Graph.DrawImageScale(imgNum,x-sign_step,y,(value > 0) ? 11 : 12,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
		}
		
		return i;
	}
	public static int DrawNumberDotSplit(long value, int x,int y,int align,int valign,int color,int space,myImage imgNum,int iSeperatorIndex )
	{
		return Applet.DrawNumberDotSplit(value,x,y,align,valign,color,space,imgNum,iSeperatorIndex,100,100,null);
	}
	public static int DrawNumberDotSplit(long value, int x,int y,int align,int valign,int color,int space,myImage imgNum,int iSeperatorIndex, int iScaleX, int iScaleY,PixelOp pixop )
	{
		return Applet.DrawNumberDotSplit(value,x,y,align,valign,color,space,imgNum,iSeperatorIndex,iScaleX,iScaleY,pixop,false);
	}
	public static int DrawNumberDotSplit(long value, int x,int y,int align,int valign,int color,int space,myImage imgNum,int iSeperatorIndex, int iScaleX, int iScaleY,PixelOp pixop,boolean bDeal )
	{
		long abs_value = cons.ABS(value);
		float fScale = iScaleX / 100.0F;
		int sign_size = (int)(Graph.GetNumberWidth(imgNum,0,space,false) * fScale);
		int width;
		int count;
		
		// 출력에 필요한 너비를 계산함.
		if(abs_value!=0)
		{
			width = (int)(Graph.GetNumberWidth(imgNum,abs_value,space,false) * fScale);
			count = 0;
			
			while(abs_value > 0)
			{
				abs_value /= 10;
				count++;
				
				if((count % 3)==0 && abs_value > 0)
					width += (int)((myImage.getWidth_Image(imgNum,iSeperatorIndex) + space) * fScale);
			}
		}
		else
		{
			width = Graph.GetNumberWidth(imgNum,0,0,false) + space;
		}
		
		// 딜 표기.
		if (bDeal && value!=0)
			width += sign_size + space;
		
		// 정렬에 맞춰서 그려질 위치를 조정함
		if (align == 1)
			x = x+(width>>1);
		else if (align == 0)
			x = x+width;
		
		long temp = cons.ABS(value);
		int i = 0;
		count = 0;
		
		do
		{
			long t = temp % 10;
			int step = (int)((Graph.GetNumberWidth(imgNum,t,0,false) + space) * fScale) + space;
			
			x -= step;
			i += step;
			
			Graph.DrawImageScale(imgNum,x,y,(int)t,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
			
			temp /= 10;
			count++;
			
			// 3회마다 ','표시.
			if ((count % 3)==0 && temp > 0)
			{
				int seper_step = (int)(myImage.getWidth_Image(imgNum,iSeperatorIndex) * fScale) + space;
				
				x -= seper_step;
				i += seper_step;
				
				Graph.DrawImageScale(imgNum,x,y,iSeperatorIndex,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
			}
		} while(temp > 0);
		
		// 딜기호를 그려줌.
		if (bDeal && value!=0)
		{
			int sign_step = sign_size + space;
			i += sign_step;
			
			Graph.DrawImageScale(imgNum,x-sign_step,y,(value > 0) ? 11 : 12,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
		}
		return i;
	}
	static int popmove_div[] = {8,6,4,2,1};
	public static int PopupMoveTick(int iDistance,int iHeight,int iTick,int iMode)
	{
		int iVal = 0;
		if(iTick>iHeight)
			iTick = iHeight;
		
		switch(iMode)
		{
		case 2:
		{	
			if(iTick<5)
			{
				int i = 3-iTick;		
				
				iVal = -(3 - cons.ABS(i)) * iDistance /popmove_div[cons.ABS(i)];
				
			}
			else
			{
				iVal = (iTick-5)*iDistance;
			}
			
		}
		break;
		
		default:
		{
			if(iTick<iHeight-5)
			{
				iVal = (iHeight - 5 - iTick)*iDistance;
			}
			else if(iTick >= iHeight)
			{
				iVal = 0;
			}
			else
			{
				int i = 3- (iHeight-iTick);				
				
				iVal = -(2 - cons.ABS(i)) * iDistance /popmove_div[cons.ABS(i)];
				
			}
			
		}
		break;
		}
		
		return iVal;
	}
	
	public static void DrawWoodCommonPopup(int iDistance,int y,int w,int h,int iButtonCount)
	{
		DrawWoodCommonPopup(iDistance, y, w, h, iButtonCount,0);
	}
	public static void TouchSetting(int px,int py)
	{
		TouchSetting(Applet.getActiveCanvasPtr(),px,py);
	}
}
