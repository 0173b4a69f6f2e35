package com.telvivia.game.ilovegost;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telvivia.game.ilovegost.canvas.Canvas_Menu;
import com.telvivia.game.ilovegost.canvas.Canvas_Mode;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GiftBox;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.lib.ClbSound;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback , Serializable
{
	public static NetworkManager netManager = new NetworkManager();
	public static SkillBox skillBox = new SkillBox();
	public static GiftBox giftBox = new GiftBox();
	public static ClbCanvas canvas_popup;
	public static ClbCanvas canvas_play;
	public static int bander_kind;
	public static int effectListCount;
	public static EffectList effectList[];
	
	public static PixelOp gPixelOp;

	public static int curScreenId;

	public static int m_BackImage_kind;
	public static int m_BackImage_Param;
	public static int m_BackImage_Param_2;
	public static byte[] gameData = new byte[30]; //게임 공용

	public static byte[] cData = new byte[30]; //게임 공용

	public static byte[] testValue;
	public static int cardMaxCount;

	public static int soundVolume;
	public static int bgmVolume;
	public static int refreshIndex;
	public static int refreshTime;

	public static int tick;
	
	public static ClbCanvas screenMake(int id, int Pre_id, int option)
	{
		ClbCanvas newCanvas = null;

		if (id >= 100) {
			return null;
		}

		switch (id) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 20:
		case 22:
		case 80:
		case 81:
		case 82:
		case 83:
		case 84:
			newCanvas = new Canvas_Menu();
			break;
		case 50:
			newCanvas = canvas_play;
			break;
		case 40:
		case 41:
			newCanvas = canvas_popup;
			break;
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
		case 65:
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
			newCanvas = new Canvas_Mode();
			break;
		}

		if (newCanvas != null) {
			newCanvas.screenChange(id, Pre_id, option);
			curScreenId = id;
			SetPageFadeInOut(newCanvas, 1);
			if (Pre_id > 0) {
				for(int i=0; i<5; i++)
				{
					TouchScreen.mTouchArea[i].storeDragPos.init();
				}
			}
		}

		return newCanvas;
	}

	public static void SetPageFadeInOut(ClbCanvas canvas, int fadekind) {
		if (fadekind == 1) {
			switch (canvas.screenId) {
			case 1:
			case 2:
			case 3:
			case 6:
				canvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				canvas.pageFadeTick = 5;
				break;
			case 50:
			default:
				canvas.pageFadeTick = 15;
			}
		} else if (fadekind == 2) {
			switch (canvas.screenId) {
			case 1:
			case 2:
			case 3:
			case 6:
				canvas.pageFadeTick = 0;
				break;
			case 40:
			case 41:
				canvas.pageFadeTick = 5;
				break;
			case 50:
			default:
				canvas.pageFadeTick = 15;
			}
		}
	}

	public static void MakeBackImage(int m_backImage_kind, int m_backimage_param, int m_backimage_param_2)
	{
		myImage backImage[] = new myImage[7];

		if(m_BackImage_kind == m_backImage_kind && m_BackImage_Param == m_backimage_param && m_BackImage_Param_2 == m_backimage_param_2)
			return;

		m_BackImage_kind = m_backImage_kind;
		m_BackImage_Param = m_backimage_param;
		m_BackImage_Param_2 = m_backimage_param_2;

		Graph.StartDrawImgBuffer();

		switch(m_backImage_kind)
		{
			case 0:
				PixelOp.set(gPixelOp, 0, 0, 0xff000000);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
			break;
		case 1:
			backImage[0] = ClbLoader.CreateImage(3, 0, 0);
			Graph.DrawImage(backImage[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 6:
		case 7:
				backImage[0] = ClbLoader.CreateImage(1813, 0, 0);
				Graph.DrawImage(backImage[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 4:
			backImage[0] = ClbLoader.CreateImage(1810, 0, 0);
			Graph.DrawImage(backImage[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 3:
			backImage[0] = ClbLoader.CreateImage(1811, 0, 0);
			Graph.DrawImage(backImage[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		case 8:
			backImage[0] = ClbLoader.CreateImage(1815, 0, 0);
			Graph.DrawImage(backImage[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			break;
		}
		
		cons.SAFE_DELETE_ANICONTAINER(null);
		for(int i=0; i<7; i++)
		{
			cons.SAFE_DELETE_IMAGE(backImage[i]);
			backImage[i] = null;
		}
		Graph.EndDrawImgBuffer();
	}
	
	public static void GameInitailize()
	{
		byte temporary_cData[] = new byte[cData.length];
		byte[] cloth = new byte[7];
		short money_temp = ClbUtil.readShort(gameData, 10);
		byte FreeSearch_temp = gameData[11];
		byte NuclearSearch_temp = gameData[12];
		byte All_cardOpen_temp = gameData[15];

		for(int i=0; i<temporary_cData.length; i++) temporary_cData[i] = cData[i];
		
		for(int i=0; i<7; i++)
			cloth[i] = CharacterManager.defaultHeroData.GetClothSkill(i);

		DeleteFile(1, 0);
		DeleteFile(2, 0);
		DeleteFile(6, 0);
		DeleteFile(7, 0);
		for(int i=0; i<18; i++)	DeleteFile(3, i);
		
		LoadFile(1, 0, 0);
		LoadFile(2, 0, 0);
		LoadFile(6, 0, 0);
		for(int i=0; i<18; i++) LoadFile(3, i, 0);

		ClbUtil.writeInt(2, gameData, 1);
		ClbUtil.writeShort(money_temp, gameData, 10);
		gameData[11] = FreeSearch_temp;
		gameData[12] = NuclearSearch_temp;
		gameData[15] = All_cardOpen_temp;
		cData[20] = temporary_cData[20];
		
		for(int i=0; i<7; i++)
			CharacterManager.defaultHeroData.SetClothSkill(i, cloth[i]);
			
		SaveFile(1, 0, 0);
		SaveFile(2, 0, 0);
		SaveFile(6, 0, 0);
		for(int i=0; i<18; i++)
			SaveFile(3, i, 0);
	}

	public static boolean DeleteFile(int kind, int num)
	{
		switch(kind)
		{
			case 3:
				// character files are stored one per slot
				return ClbRms.Delete(cons.saveFileName[3] + "_" + num);
		}
		return ClbRms.Delete(cons.saveFileName[kind]);
	}
	
	public static boolean LoadFile(int kind, int num, int data1)
	{
		boolean isOpenFile = true;
		int openSize = 50;
		
		switch(kind)
		{
			case 0:
				if(ClbRms.open(cons.saveFileName[0], false, 5))
				{
					soundVolume = ClbRms.readByte();
					bgmVolume = ClbRms.readByte();
					refreshIndex = ClbRms.readByte();
					ClbSound.setVibration(ClbRms.readByte());
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[kind]);
					soundVolume = 4;
					bgmVolume = 3;
					refreshIndex = 4;
					ClbSound.setVibration(1);
					isOpenFile = false;
				}
				ClbRms.close();

				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				if(refreshIndex < 5)
					refreshTime = cons.refreshRate[refreshIndex];
				else
					refreshTime = 20;

				break;
			case 1:
				if(ClbRms.open(cons.saveFileName[1], false, 30))
				{
					ClbRms.readByteArray(gameData, 0, 30);
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[kind]);
					ClbUtil.memset(gameData, 0, 0, gameData.length);
					gameData[15] = (byte)((GameNetConnect.bander_kind!=0)? 1 : 0);
					isOpenFile = false;
				}
				ClbRms.close();
				gameData[15] = 1;
			break;

			case 2:
				if(ClbRms.open(cons.saveFileName[2], false, 30))
				{
					ClbRms.readByteArray(cData, 0, 30);
				}
				else
				{
					ClbUtil.PackCipherArrayMemset(testValue, cData, 0, 0, cData.length);
					isOpenFile = false;
				}
				break;
				
			case 3:
				int charOpenSize = openSize;
				// the default hero's file holds extra data
				if(num == CharacterManager.defaultHeroIndex)
					charOpenSize += 120;
				if(ClbRms.open(cons.saveFileName[3] + "_" + num, false, charOpenSize))
				{
					CharacterManager.LoadData(num);
				}
				else
				{
					CharacterManager.Initialize(num);
					CharacterManager.character[num].charInfo.Initialize();
					if(num == CharacterManager.defaultHeroIndex)
					{
						CharacterManager.character[num].charInfo.SetMoneyCount_Game(10000L);
					}
					CharacterManager.Initialize(num);
					isOpenFile = false;
				}
				ClbRms.close();
				break;
			case 5:
				if(ClbRms.open(cons.saveFileName[5] , false, openSize + 10))
				{
					skillBox.LoadData();
				}
				else
				{
					skillBox.ItemInitialize();
					isOpenFile = false;
				}
				ClbRms.close();
				if(isOpenFile == false)
					SaveFile(5, 0, 0);
				break;
			case 6:
				if(ClbRms.open(cons.saveFileName[6] , false, 20))
				{
					Canvas_PlayGame cs = (Canvas_PlayGame) canvas_play;
					
					cs.m_GameForceStop = ClbRms.readByte();
					cs.m_DefMoney = ClbRms.readByte();
					cs.m_StraightWin = ClbRms.readByte();
					cs.m_NogameCnt = ClbRms.readByte();
					cs.m_PushCnt = ClbRms.readByte();
					cs.m_GameResultMoneyArr[0] = ClbRms.readInt();
					cs.m_GameResultMoneyArr[1] = ClbRms.readInt();
					cs.m_GameResultMoneyArr[2] = ClbRms.readInt();
				}
				ClbRms.close();
				break;
			case 8:
				if(ClbRms.open(cons.saveFileName[8] , false, openSize))
				{
					netManager.adControl.LoadData();
				}
				else
				{
					netManager.adControl.Initialize();
					isOpenFile = false;
				}
				ClbRms.close();
				if(isOpenFile == false)
					SaveFile(8, 0, 0);
				break;	
			case 7:
				if(ClbRms.open(cons.saveFileName[7] , false, 1000))
				{
					giftBox.LoadData();
				}
				else
				{
					giftBox.initialize();
					isOpenFile = false;
				}
				ClbRms.close();
				if(isOpenFile == false)
					SaveFile(7, 0, 0);
				break;
		}
		return isOpenFile;
	}

	public static boolean SaveFile(int kind, int num, int data1)
	{
		switch(kind)
		{
			case 0:
				refreshTime = cons.refreshRate[refreshIndex];
				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				if(ClbRms.open(cons.saveFileName[0], true, 5))
				{
					ClbRms.writeByte(soundVolume);
					ClbRms.writeByte(bgmVolume);
					ClbRms.writeByte(refreshIndex);
					ClbRms.writeByte(ClbSound.getVibration());
				}
				ClbRms.close();

				ChangeTimerCallTime(0, refreshTime);
				
				break;
			case 1:
				cardMaxCount = 52;
				if(ClbRms.open(cons.saveFileName[1], true, 30))
					ClbRms.writeByteArray(gameData, 0, 30);
				ClbRms.close();
				break;
			case 2:
				if(ClbRms.open(cons.saveFileName[2] , true, 30))
				{
					ClbRms.writeByteArray(cData , 0, 30);
				}
				ClbRms.close();
				break;
			case 3:
				if(ClbRms.open(cons.saveFileName[3] + "_" + num, true, (num==CharacterManager.defaultHeroIndex)? 170 : 50))
					CharacterManager.SaveData(num);
				ClbRms.close();
				break;
			case 5:
				if(ClbRms.open(cons.saveFileName[5] , true, 60))
					skillBox.SaveData();
				ClbRms.close();
				break;
			case 6:

				if(ClbRms.open(cons.saveFileName[6] , true, 20))
				{
					Canvas_PlayGame cs = (Canvas_PlayGame) canvas_play;

					ClbRms.writeByte(cs.m_GameForceStop);
					ClbRms.writeByte(cs.m_DefMoney);
					ClbRms.writeByte(cs.m_StraightWin);
					ClbRms.writeByte(cs.m_NogameCnt);
					ClbRms.writeByte(cs.m_PushCnt);
					ClbRms.writeInt(cs.m_GameResultMoneyArr[0]);
					ClbRms.writeInt(cs.m_GameResultMoneyArr[1]);
					ClbRms.writeInt(cs.m_GameResultMoneyArr[2]);
				}
				ClbRms.close();
				break;
			case 8:
				if(ClbRms.open(cons.saveFileName[8] , true, 50))
					netManager.adControl.SaveData();
				ClbRms.close();
				break;
			case 7:
				if(ClbRms.open(cons.saveFileName[7] , true, 1000))
					giftBox.SaveData();
				ClbRms.close();
				break;	
		}
		return true;
	}

	public static boolean GetBackKeyExit()
	{
		return getActiveCanvasId() == 4;
	}

	public static void UpdateGameGlobal()
	{
		netManager.Update();
	}
	
	public static void CanvasUpdate(ClbCanvas Canvas)
	{
		if(Canvas != null) Canvas.update();
	}

	public static boolean CanvasInput(ClbCanvas Canvas)
	{
		if(Canvas != null) 
			Canvas.inputProcess();
		
		return false;
	}

	public static boolean TouchDrag(ClbCanvas Canvas, int x, int y) {
		if (Canvas != null)
			Canvas.TouchDrag(x, y);

		return false;		
	}

	public static boolean TouchClick(ClbCanvas Canvas, int x, int y) {
		if (Canvas != null)
			Canvas.TouchClick(x, y);

		return false;
	}

	public static boolean TouchRelease(ClbCanvas Canvas, int x, int y) {
		if (Canvas != null)
			Canvas.TouchRelease(x, y);

		return false;
	}


	public static void AddEffectList(int kind, int x, int y, int param, int depth, int param_2)
	{
		if(effectListCount >= 9)
			return;

		EffectList inputEffect = effectList[effectListCount];
		
		inputEffect.x = x;
		inputEffect.y = y;
		inputEffect.kind = (byte)kind;
		inputEffect.depth = 0;
		inputEffect.param = param;
		
		switch(kind)
		{
			case 0:
				inputEffect.tick = 10;
				inputEffect.param_2 = depth;
				break;
			case 1:
				inputEffect.tick = 10;
				inputEffect.param_2 = depth;
				inputEffect.param_3 = param_2;
				break;
			case 2:
				inputEffect.tick = 15;
				inputEffect.param_2 = depth;
				break;
			case 3:
				inputEffect.tick = 10;
				inputEffect.param_2 = depth;
				break;
			case 4:
				inputEffect.tick = (byte)depth;
				break;
			case 5:
				inputEffect.tick = (byte)depth;
				break;
			case 6:
				inputEffect.tick = 5;
				break;
			case 7:
				inputEffect.tick = 3;
				break;
			case 8:
				inputEffect.tick = 30;
				inputEffect.param_2 = depth;
				inputEffect.param_3 = param_2;
				break;
		}
	
		effectListCount ++;
	}
	
	public static void UpdateEffectList()
	{
		for(int i=0; i<effectListCount; i++)
		{
			effectList[i].tick--;
			if(effectList[i].tick <= 0)
			{
				// replace the expired effect with the last one
				effectListCount--;
				effectList[i].Copy(effectList[effectListCount]);
				i--;
			}
		}
	}
}
