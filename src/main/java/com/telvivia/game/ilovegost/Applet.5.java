package com.telvivia.game.ilovegost;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.util.NetworkManager;

import java.io.Serializable;

public class Applet  extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	public static float ratio_lcd = 1.f;

	public static boolean 	bPlaying;
	public static int 		tick;

	// screen shaking
	public static int screenShake_Horz;
	public static int screenShake_Virt;

	public static NetworkManager netManager = new NetworkManager();

	public static AniContainer aniObjTemp[] = new AniContainer[5];
	public static int aniTemp_count;
	public static int aniTemp_del_start;
	public static int aniTemp_del_end;

	public static int charViewState;
	public static int charViewState_tick;
	public static int characterMoveX;

	// notice system
	public static int noticeStringCount;
	public static String noticeString[] = new String[5];
	public static byte  noticeStringSize[] = new byte[5];

	public static myImage imgTemp[] = new myImage[20];
	public static int imgTemp_count;
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;
	public static String tempString;

	public static ScreenEffect screenEffect[];
	public static int screenEffectCount;
	public static EffectList effectList[];
	public static int effectListCount;

	public static PixelOp gPixelOp,gPixelOp_2;
	public static myImage imgHand_normal;
	public static myImage imgHand_normal_finger;
	public static myImage imgHand_hit;
	public static myImage imgHand_hang;
	public static myImage imgHand_take;

	public static myImage imgNumber_Large;

	public static myImage imgCommonInterface;
	public static myImage imgEff_card_dirty;

	public static PixelOp screenFadePixel;
	public static int screenFadePixelCount=0;

	// animation
	public static void DrawEffectList() {
		for(int i=0; i<=2; i++) {
			for(int j=0; j<effectListCount; j++) {
				EffectList p=effectList[j];
				if( p.depth==i ) {
					switch(p.kind) {
						case 0:		// screen black
							screenFadePixel.kind=0;
							PixelOp.set(gPixelOp,p.param, p.tick*30, p.param_2);
							Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
						break;
						case 1:		// set screen black
							PixelOp.set(gPixelOp,p.param, (10-p.tick)*30, p.param_2);
							Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
							if(p.tick==1) {
								screenFadePixel.kind=p.param;
								screenFadePixel.value=(int)Graph.ALPHA_MAX;
								screenFadePixel.color=p.param_2;
								screenFadePixelCount=(int)p.param_3;
							}
						break;
						case 2:		// flash
							if (p.tick < 10) {
								PixelOp.set(gPixelOp,p.param, p.tick*64, p.param_2);
								Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
							}
							else {
								PixelOp.set(gPixelOp,p.param, (15-p.tick)*64, p.param_2);
								Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
							}
						break;
						case 3:		// pulse
							PixelOp.set(gPixelOp,p.param, (2-cons.ABS((2-p.tick))) * 80, p.param_2);
							Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
						break;

						case 4:			// horizontal screen shake
							screenShake_Horz = ( (p.tick%2)==0 ) ? p.param : -p.param;
							if(p.tick<=1) screenShake_Horz=0;
						break;
						case 5:			// vertical screen shake
							screenShake_Virt = ( (p.tick%2)==0 ) ? p.param : -p.param;
							if(p.tick<=1) screenShake_Virt=0;
						break;
						case 6:
							// dirty card effect
							int dx[]={
								44,54,
								49,58,
								55,62,
								55,62,
							};
							int t=4-p.tick;
							PixelOp.set(gPixelOp,(int)4,80, -1);
							Graph.DrawImage(imgEff_card_dirty,p.x- (int)(dx[t*2] * Applet.ratio_lcd),p.y-(int)(dx[t*2+1] * Applet.ratio_lcd),t*2,0,0,0,0, 0, gPixelOp);
							Graph.DrawImage(imgEff_card_dirty,p.x+ (int)(dx[t*2] * Applet.ratio_lcd),p.y+(int)(dx[t*2+1] * Applet.ratio_lcd),t*2+1,0,0,2,2, 0, gPixelOp);
						break;
								case 8:		// level number
							if(p.param_3<0) {
								Graph.DrawNum(imgNumber_Large,p.x,p.y + (int) (p.param_2 * (20-p.tick)),0,(int)p.param,1,1,0,true);
							}
							else {
								Graph.DrawNum(imgNumber_Large,p.x,p.y + (int) (p.param_2 * (20-p.tick)),0,(int)p.param,1,1,0,false);
								Graph.DrawImage(imgNumber_Large,p.x-20,p.y + (int) (p.param_2 * (20-p.tick)),(int)p.param_3,0,0,1,1, 0, null);
							}
						break;
					default: break;
					}
				}
			}

		}
	}

	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data) {
		if(screenEffectCount>=9) return;
		screenEffect[screenEffectCount].param_1=param_1;
		screenEffect[screenEffectCount].param_2=param_2;
		screenEffect[screenEffectCount].param_3=param_3;
		screenEffect[screenEffectCount].data=data;
		screenEffect[screenEffectCount].timer=0;
		screenEffectCount++;
	}

	public static void DeleteScreenEffect(int index) {
		// shift the following entries down over the removed one
		for(; index<screenEffectCount-1; index++) {
			screenEffect[index].Copy(screenEffect[index+1]);
		}
		screenEffectCount--;
	}

	public static void UpdateScreenEffectList() {
		for(int i=0; i<screenEffectCount; i++) {
			screenEffect[i].timer++ ;
		}
	}

	public static void DrawScreenEffectList() {
		for(int i=0; i<screenEffectCount; i++) {
			int nKind=screenEffect[i].kind;
		}

	}

	public static void ChangeCharacterViewState(int state) {
		charViewState = state;
		charViewState_tick = 0;
		AddEffectList(0, 0, 0, 1, -1, 0);
		Sound.SetEf(2, 1);
	}

	public static void ChangeCharacterMove(int iMove, int iKind) {
		characterMoveX += iMove;
	}

	public static void DrawPlayerHand(int iX,int iY,int iPose,int iColor,int iSize, int iState,int iTrans)
	{

		if((iState>0) && (iState!=4))
		{
			PixelOp.set(gPixelOp_2,iState,iTrans,-16777216L);
			PixelOp.set(gPixelOp,iState,iTrans,-16777216L);
		}
		else
		{
			gPixelOp_2.kind=0;
			PixelOp.set(gPixelOp,1,(int)Graph.ALPHA_MAX,-16777216L);
		}

		iSize+=25;

		if(iColor==0)
		{
			switch(iPose)
			{
				case 0:
					Graph.DrawImageScale(imgHand_normal_finger, iX- (iSize*16/100),iY- (iSize*13/100),0,0,0, iSize,iSize, 0,0,0,0,gPixelOp_2);
				break;
				case 1:
					Graph.DrawImageScale(imgHand_normal, iX- (iSize*34/100),iY- (iSize*13/100),0,0,0, iSize,iSize, 0,0,0,0,gPixelOp_2);
				break;
				case 2:
					Graph.DrawImageScale(imgHand_normal, iX- (iSize*34/100),iY- (iSize*13/100),0,0,0, iSize,iSize, 0,0,0,0,gPixelOp_2);
					Graph.DrawImageScale(imgHand_normal_finger, iX- (iSize*16/100),iY- (iSize*13/100),0,0,0, iSize,iSize, 0,0,0,0,gPixelOp_2);
				break;
				case 3:
					Graph.DrawImageScale(imgHand_hang, iX- (iSize*16/100),iY- (iSize*32/100),0,0,0, iSize,iSize, 0,0,0,0,gPixelOp_2);
				break;
				case 4:
					Graph.DrawImageScale(imgHand_take, iX-(iSize*29/100),iY-(iSize*11/100),0,0,0, iSize,iSize, 0, 0,0,0,gPixelOp_2);
				break;
				case 5:
					Graph.DrawImageScale(imgHand_hit,iX-(iSize*24/100),iY- (iSize*11/100),0,0,0, iSize,iSize,0,0,0,0,gPixelOp);
				break;
			}
		}
		else {
			// flipped vertically
			switch(iPose)
			{

				case 0:
				Graph.DrawImageScale(imgHand_normal_finger, iX- (iSize*16/100),iY+ (iSize*13/100),0,0,0, iSize,iSize, 0,0,2,0,gPixelOp_2);
				break;
				case 1:
					Graph.DrawImageScale(imgHand_normal, iX- (iSize*34/100),iY+ (iSize*13/100),0,0,0, iSize,iSize, 0,0,2,0,gPixelOp_2);
				break;
				case 2:
					Graph.DrawImageScale(imgHand_normal, iX- (iSize*34/100),iY+ (iSize*13/100),0,0,0, iSize,iSize, 0,0,2,0,gPixelOp_2);
					Graph.DrawImageScale(imgHand_normal_finger, iX- (iSize*16/100),iY+ (iSize*13/100),0,0,0, iSize,iSize, 0,0,2,0,gPixelOp_2);
				break;
				case 3:
					Graph.DrawImageScale(imgHand_hang, iX- (iSize*16/100),iY+ ((iSize*32/100)),0,0,0, iSize,iSize, 0,0,2,0,gPixelOp_2);
				break;
				case 4:
					Graph.DrawImageScale(imgHand_take, iX-(iSize*29/100),iY+(iSize*11/100),0,0,0, iSize,iSize, 0, 0,2,0,gPixelOp_2);
				break;
				case 5:
					Graph.DrawImageScale(imgHand_hit,iX-(iSize*24/100),iY+(iSize*11/100),0,0,0, iSize,iSize,0,0,2,0,gPixelOp_2);
				break;
			}
		}
	}

	public static void DrawCommonText(int iPose,int iX,int iY,int iSlot,int iTrans)
	{
		if(iPose==10)
		{
			Graph.DrawImage(imgCommonInterface,iX- (int) (Applet.ratio_lcd * 80), iY,1,0,0, iSlot, iTrans, 0, null);
			Graph.DrawImage(imgCommonInterface,iX+ (int) (Applet.ratio_lcd * 80), iY,2,0,0, iSlot, iTrans, 0, null);
		}
		else if(iPose==11)
		{
			Graph.DrawImage(imgCommonInterface,iX- (int) (Applet.ratio_lcd * 80), iY,9,0,0, iSlot, iTrans, 0, null);
			Graph.DrawImage(imgCommonInterface,iX+  (int) (Applet.ratio_lcd * 80), iY,2,0,0, iSlot, iTrans, 0, null);
		}
		else Graph.DrawImage(imgCommonInterface, iX, iY, iPose, 0, 0, iSlot, iTrans, 0, null);
	}



	public static void TempImageFreeAll() {
		for(int i=imgTemp_del_start; i<imgTemp_del_end; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i]=null;
		}
		imgTemp_count=0;

		for(int i=aniTemp_del_start; i<aniTemp_del_end; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i]=null;
		}
		aniTemp_count=0;

		imgTemp_del_start=0;
		imgTemp_del_end=20;

		aniTemp_del_start=0;
		aniTemp_del_end=5;

	}

	public static void TempImageFree(int slot) {
		cons.SAFE_DELETE_IMAGE(imgTemp[slot]);
		imgTemp[slot]=null;
	}

	public static void TempImageLoad(myImage img) {
		if(img==null) return;
		int i = 0;
		for(; i<20; i++)
		{
			if(imgTemp[i]==null)
			{
				imgTemp[i]=img;
			}
		}
		if(i>imgTemp_count) imgTemp_count=i;
	}

	public static boolean TempImageLoad_Index(myImage img, int slot) {
		if(imgTemp[slot]!=null) return false;
		else imgTemp[slot]=img;
		return true;
	}

	public static void TempAniFree(int slot) {
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[slot]);
		aniObjTemp[slot]=null;
	}

	public static void TempAniLoad(AniContainer aniObj) {
		if(aniObj==null) return;
		int i = 0;
		for(; i<5; i++)
		{
			if(aniObjTemp[i]==null)
			{
				aniObjTemp[i]=aniObj;
			}
		}
		if(i>aniTemp_count) aniTemp_count=i;
	}

	public static boolean TempAniLoad_Index(AniContainer aniObj,int slot) {
		if(aniObjTemp[slot]!=null) return false;
		aniObjTemp[slot]=aniObj;
		return true;
	}

	public static void GameCharActionFreeAll() {
		for(int i=0; i<18; i++) {
			CharacterManager.character[i].Free_StandChara();
		}
	}



	public static void GostopGameFinish() {

		bPlaying=false;
		Applet.netManager.adControl.HideBannerAd();
	}


	public static void DrawNoticeString() {
		int t=70;
		for(int i=0; i<noticeStringCount; i++)
		{
			PixelOp.set(Applet.gPixelOp,(int)1,200, -16777216L);
			if(noticeStringSize[i]==3)
			{
				Graph.FillRect_Ex(0,t,Graph.lcd_w,40,0,1,0,gPixelOp);
				DrawShadowString(Graph.lcd_cw,t,1,1,-1,0,noticeString[i]);
				t=t+45;
			}
			else if(noticeStringSize[i]==1)
			{
				Graph.FillRect_Ex(0,t,Graph.lcd_w,35,0,1,0,gPixelOp);
				DrawSmallShadowString(Graph.lcd_cw,t,1,1,-1,0,noticeString[i]);
				t=t+40;
			}
			else if(noticeStringSize[i]==4)
			{
				Graph.FillRect_Ex(0,t,Graph.lcd_w,50,0,1,0,gPixelOp);
				DrawLargyShadowString(Graph.lcd_cw,t,1,1,-1,0,noticeString[i]);
				t=t+55;
			}
		}
	}


	public static void DrawYearMonthDay(long value,int x,int y, int nShadow,int nColor)
	{

		tempString=(""+ClbUtil.GetCurrentDayTime(0,value)+"년"+
				ClbUtil.GetCurrentDayTime(1,value)+"월"+
				ClbUtil.GetCurrentDayTime(2,value)+"일");
		ClbTextData.DrawString_Simple(tempString,x,y,nShadow,nColor);
	}

	public static void DrawMonthDayHourMin(int month,int day,int hour,int min,int x,int y, int nShadow,int nColor)
	{

		tempString=month+"월" + day+"일" + " "+ hour+"시" + min+"분";
		ClbTextData.DrawString_Simple(tempString,x,y,nShadow,nColor);
	}



	public static void DrawDatesAll(long value, int x, int y, int nShadow, int nColor, int nDrawAttribute)
	{

		int gDate[]=new int[8 ];
		String szTimeLabel[] = {"년", "월", "일", "시", "분", "초"};

		ClbUtil.memset(gDate,-1,0,8);

		for(int i=0; i<8; i++)
		{
			if(  ((1<<i)&nDrawAttribute)!=0)
			{
				gDate[i]=ClbUtil.GetCurrentDayTime(i,value);
			}
		}

		tempString="";
		for(int i=0; i<8; i++)
		{
			if(gDate[i]>0) tempString = tempString + gDate[i]+ szTimeLabel[i];
		}
		ClbTextData.DrawString_Simple(tempString,x,y,nShadow,nColor);
	}
	public static String GetStringDatesAll(long value,  int nDrawAttribute, int time_format_type)
	{

		int gDate[]=new int[8 ];
		String szTimeLabel[] = {LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_YEAR], LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MONTH],
				LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_DAY], LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_HOUR],
				LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MINITE], LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_SECOND]};

		ClbUtil.memset(gDate,-1,0,8);

		for(int i=0; i<8; i++)
		{
			if(  ((1<<i)&nDrawAttribute)!=0)
			{
				gDate[i]=ClbUtil.GetCurrentDayTime(i,value);
			}
		}

		String strRet="";
		switch (time_format_type) {
			case 0:
				// colon separated, two digits each
				for(int i=0; i<8; i++)
				{
					if (gDate[i] >= 0) {
						if(gDate[i] < 10) strRet = strRet + "0"+ gDate[i]+ ":";
						else strRet = strRet + gDate[i]+ ":";
					}
				}
				strRet = strRet.substring(0, strRet.length()-1);
				break;
			default:
				for(int i=0; i<8; i++)
				{
					if(gDate[i]>0) strRet = strRet + gDate[i]+ szTimeLabel[i];
				}
				break;
		}
		return strRet;
	}

	public static void DrawDatesAll(long nTime,int iX,int iY,int nShadow,int nColor,int nDrawAttribute, int time_format_type)
	{
		ClbTextData.DrawString_Simple(GetStringDatesAll(nTime, nDrawAttribute, time_format_type),iX,iY,nShadow,nColor);
	}


}
