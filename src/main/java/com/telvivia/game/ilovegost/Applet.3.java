package com.telvivia.game.ilovegost;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telvivia.game.ilovegost.canvas.Canvas_Menu;
import com.telvivia.game.ilovegost.canvas.Canvas_Mode;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameScript;
import com.telvivia.game.ilovegost.data.HighLowBatting;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.data.SceneEventManage;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.CameraView;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.ClbNet;
import com.telvivia.game.ilovegost.lib.ClbPng;
import com.telvivia.game.ilovegost.lib.ClbSound;
import com.telvivia.game.ilovegost.lib.ClbStack;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbThreadSystem;
import com.telvivia.game.ilovegost.lib.ClbUserEventSystem;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.ScriptEngine;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.savegame.SavedGame;
import com.telvivia.game.ilovegost.util.FileManager;
import com.telvivia.game.ilovegost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback,Serializable
{	
	public static void DrawImageScaleByValue(myImage img, int x, int y, int W, int H, int align, int sx, int sy,int flip,PixelOp pixelOp,int type,int value,int highValue,int tickValue,int objectValue,int doingType)
	{
		if(Applet.moveScreen == objectValue)
			DrawImageScaleByValue(img, x, y, W, H, align, sx, sy,flip,pixelOp,type,value,highValue,tickValue,doingType);
		else
			Graph.DrawImage(img, x, y, W, H, align, sx, sy,flip,pixelOp);			
	}
	public static void DrawImageScaleByValue(myImage img, int x, int y, int W, int H, int align, int sx, int sy,int flip,PixelOp pixelOp,int type,int value,int highValue,int tickValue,int doingType)
	{
		if(tickValue < 0 && value == highValue)
		{
			switch(doingType)
			{
		  case(0): {
				int toScaleX = (100-(tickValue*2));
				int toScaleY = (100-(tickValue*2));
				Graph.DrawImageScale(img,x, y, W, H, align, toScaleX,toScaleY,sx,sy,flip,0,pixelOp); break; }
			case(1): Graph.DrawImageScale(img,x, y, W, H, align, (100-(tickValue*2)),100,sx,sy,flip,0,pixelOp); break;
			case(2): Graph.DrawImageScale(img, x, y, W, H, align, 100,(100-(tickValue*2)),sx,sy,flip,0,pixelOp); break;
			case(3): {
				int toScaleX = (100+(tickValue*2));
				int toScaleY = (100+(tickValue*2));
				Graph.DrawImageScale(img, x, y, W, H, align, toScaleX,toScaleY,sx,sy,flip,0,pixelOp); break; }
			case(4): Graph.DrawImageScale(img, x, y, W, H, align, (100+(tickValue*2)),100,sx,sy,flip,0,pixelOp); break;
			case(5): Graph.DrawImageScale(img, x, y, W, H, align, 100,(100+(tickValue*2)),sx,sy,flip,0,pixelOp); break;
			case(6): Graph.DrawImage(img, x+(tickValue*2), y, W, H, align, sx, sy, flip, pixelOp); break;
			case(7): Graph.DrawImage(img, x+(-tickValue*2), y, W, H, align, sx, sy, flip, pixelOp); break;
			case(8): Graph.DrawImage(img, x, y+(tickValue*2), W, H, align, sx, sy, flip, pixelOp); break;
			case(9): Graph.DrawImage(img, x, y+(-tickValue*2), W, H, align, sx, sy, flip, pixelOp); break;
            case(10): Graph.DrawImageRotate(img, x, y, W, H, align, sx, sy, -(tickValue*2), flip, 0, pixelOp); break;
			case(12): Graph.DrawImageRotate(img, x, y, W, H, align, sx, sy, (tickValue*2), flip, 0, pixelOp); break;
            }
		}
		else
			Graph.DrawImage(img, x,y,W,H,align,sx,sy,flip,pixelOp);
	}
	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int W, int H, int align, int sx, int sy, int flip, PixelOp pixelOp, int kind, int dir, int end, int doingType)
	{
		if(move_tick < 0 && Applet.moveValue == kind && dir == end)
		{
			switch (doingType)
			{
			case (0):
			{
				int toScaleX = (100-(move_tick*2));
				int toScaleY = (100-(move_tick*2));
				Graph.DrawImageScale(img, x, y, W, H, align, toScaleX,toScaleY, sx, sy, flip, 0, pixelOp);
				break;
			}
			case (1):
				Graph.DrawImageScale(img, x, y, W, H, align, (100-(move_tick*2)),100, sx, sy, flip, 0, pixelOp);
				break;
			case (2):
				Graph.DrawImageScale(img, x, y, W, H, align, 100,(100-(move_tick*2)), sx, sy, flip, 0, pixelOp);
				break;
			case (3):
			{
				int toScaleX = (100+(move_tick*2));
				int toScaleY = (100+(move_tick*2));
				Graph.DrawImageScale(img, x, y, W, H, align, toScaleX,toScaleY, sx, sy, flip, 0, pixelOp);
				break;
			}
			case (4):
				Graph.DrawImageScale(img, x, y, W, H, align, (100+(move_tick*2)),100, sx, sy, flip, 0, pixelOp);
				break;
			case (5):
				Graph.DrawImageScale(img, x, y, W, H, align, 100,(100+(move_tick*2)), sx, sy, flip, 0, pixelOp);
				break;
			case (6):
				Graph.DrawImage(img, x+(move_tick*2), y, W, H, align, sx, sy, flip, pixelOp);
				break;
			case (7):
				Graph.DrawImage(img, x+(-move_tick*2), y, W, H, align, sx, sy, flip, pixelOp);
				break;
			case (8):
				Graph.DrawImage(img, x, y+(move_tick*2), W, H, align, sx, sy, flip, pixelOp);
				break;
			case (9):
				Graph.DrawImage(img, x, y+(-move_tick*2), W, H, align, sx, sy, flip, pixelOp);
				break;
                case(10): Graph.DrawImageRotate(img, x, y, W, H, align, sx, sy, -(move_tick*2), flip, 0, pixelOp); break;
                case(12): Graph.DrawImageRotate(img, x, y, W, H, align, sx, sy, (move_tick*2), flip, 0, pixelOp); break;
            }
		}
		else
			Graph.DrawImage(img, x, y, W, H, align, sx, sy, flip, pixelOp);
	}
	
	public static boolean initClassLoad()
	{
		 canvasStack = new ClbStack(10);
		 script = new ScriptEngine();
		 curCameraView = new CameraView();
		 commonCameraView = new CameraView();
			
			ClbUtil.init();
		    ClbMath.initialize();
		    
		    Graph.initialize(context, surHolder);
		    
		    KeyAniManager.initialize();
		    ClbTextData.initialize();
		    ClbUserEventSystem.init();
		    ClbNet.init();
		    ClbSound.init();
		    TouchScreen.initialize();

		    ResourceManager.init_viewRes(10);
			ClbPng.make_crc_table();
			
		    SceneEventManage.init();
		    ClbThreadSystem.init(2);

		    gPixelOp = new PixelOp();
			gPixelOp_2 = new PixelOp();
			screenFadePixel = new PixelOp();

			screenEffect = new ScreenEffect[9];
			for(int pia = 0 ; pia < 9 ; pia++)
				screenEffect[pia] = new ScreenEffect();

			effectList = new EffectList[9];
			for(int pia = 0 ; pia < 9 ; pia++)
				effectList[pia] = new EffectList();

		    script.Initialize();
		    CharacterManager.init();
		    skillBox.init();
		    highLowBatting.init();
		    gameScript.init();
		    Sound.init( 33 );
		    
		 return true;
	}
	
	public static boolean initGameMain()
	{
		game_width = Graph.lcd_w;
		game_height = Graph.lcd_h;
		
		game_sx = (Graph.lcd_w-game_width)/2;
		game_sy = (Graph.lcd_h-game_height)/2;
		
		game_ex = game_sx + game_width;
		game_ey = game_sy + game_height;
		storeCanvasStack = -1;
		
		tick = 0;
		move_tick	= 0;
		refreshTime = 20;
		
		keyInput = 0;
		
		m_BackImage_kind = -1;
		m_BackImage_Param = -1;
		
		screenShake_Virt = 0;
		
		bSpeechVsPrepare = 0;
		
		cardMaxCount = 52;
		playTurnMaxCount = 18;

		aniTemp_count = 0;
		aniTemp_del_end = 0;
		aniTemp_del_start = 0;
		for(int pia = 0 ; pia < 5 ; pia++)
			aniObjTemp[pia] = null;
		
		imgTemp_del_start = 0;
		imgTemp_del_end = 0;
		imgTemp_count = 0;
		for(int pia = 0;pia < 20 ; pia++)
			imgTemp[pia] = null;
		testValue = new byte[cons.TEST_VALUE.length()];
		for(int pia = 0; pia < testValue.length ;pia++)
			testValue[pia] = (byte)cons.TEST_VALUE.charAt(pia);
		
		
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();
	
		return true;
	}
	
	// j2me system 속성 begin
	public static boolean startApp()
	{
		Log.d("startApp--->", "startApp");
		InitBaseStructure();
		initClassLoad();
		initGameMain();
		
		LoadFile(0,0,0);
		LoadFile(1,0,0);
		LoadFile(2,0,0);
		LoadFile(5,0,0);
		LoadFile(6,0,0);
		LoadFile(8,0,0);
		for(int allowCharId = 0;allowCharId < 18;allowCharId++)
			LoadFile(3,allowCharId, 0);

		LanguageGlobal.InitSetting();

		FileManager.Initialize();

		netManager.Initialize();
		savedGame.Init();

		// 게임 실행 횟수 증가
		int readedValue = ClbUtil.readInt( gameData , 1 );
		ClbUtil.writeInt( readedValue+1 , gameData , 1);
		
		ClbMath.Init3D(240, 300);
		
		imgMyCard = ClbLoader.CreateImage(0,0,0);
		imgBoardCard = ClbLoader.CreateImage(1,0,0);
		imgSmallCard = ClbLoader.CreateImage(2,0,0);
		aniBtn_clr = ClbLoader.CreateAniContainer(10200);
		
		imgScrollBar_virt = ClbLoader.CreateImage(5600,0,0);
		imgBtnClr_2 = ClbLoader.CreateImage(1002,0,0);
		imgBtnClr_small = ClbLoader.CreateImage(1001,0,0);
		
		imgCommonInterface = ClbLoader.CreateImage(400,0,0);
		imgPopupWarn = ClbLoader.CreateImage(401,0,0);
		imgPopupBlack = ClbLoader.CreateImage(402,0,0);
		imgSpeechNextSymbol = ClbLoader.CreateImage(435,0,0);
		imgMoneyUnit = ClbLoader.CreateImage(429,0,0);
		imgMoneyUnitLargy = ClbLoader.CreateImage(405,0,0);
		
		imgIconStar = ClbLoader.CreateImage(434,0,0);
		
		imgBtnFrameRound = ClbLoader.CreateImage(430,0,0);
		imgBtnYellowRound = ClbLoader.CreateImage(1006,0,0);
		imgArrowHorz = ClbLoader.CreateImage(431,0,0);
		imgCircleMark = ClbLoader.CreateImage(432,0,0);
		imgWomanHideMark = ClbLoader.CreateImage(433,0,0);
		
		imgBtnBuy = ClbLoader.CreateImage(1008,0,0);
		imgNoteBookPaper = ClbLoader.CreateImage(440,0,0);
		imgNoteBookTitle = ClbLoader.CreateImage(442,255,0);
		imgNoteBookHold = ClbLoader.CreateImage(441,0,0);
		imgNoteBookBtnClr = ClbLoader.CreateImage(1003,0,0);
		
		imgOnOff = ClbLoader.CreateImage(608,0,0);
		imgCheckCircle = ClbLoader.CreateImage(416,0,0);
		imgListBar = ClbLoader.CreateImage(428,0,0);
		imgLightLineHorz = ClbLoader.CreateImage(1607,0,0);
		
		
		imgBtnReward = ClbLoader.CreateImage(4605,255,0);
		imgBtnBack = ClbLoader.CreateImage(4611,0,0);
		imgStonePopup = ClbLoader.CreateImage(4602,0,0);
		imgTitleBand = ClbLoader.CreateImage(4603,0xF,0);
		imgBtnComm = ClbLoader.CreateImage(4606,65535,0);
		
		imgBtnBigComm = ClbLoader.CreateImage(4610 ,65535,0);
		imgTxtBtnComm = ClbLoader.CreateImage(4604 ,0,0);
		imgWoodCommonPopup = ClbLoader.CreateImage(4607,0x000F,0);
		imgWoodCommonListBar = ClbLoader.CreateImage(4608,0x000F,0);
		img_display_line = ClbLoader.CreateImage(4614,0x0000,0);
		
		imgIconSkill = ClbLoader.CreateImage(1200,65535,0);
		imgIconStage = ClbLoader.CreateImage(1201,255,0);
		imgSkillName = ClbLoader.CreateImage(1213,0,0);
		imgStageName = ClbLoader.CreateImage(1214,0,0);
		imgIconSkillPack = ClbLoader.CreateImage(4609,255,0);
		
		imgIconRandItem = ClbLoader.CreateImage(4613,0,0);
		imgBallonSm = ClbLoader.CreateImage(4612,0,0);
		imgNumber_chip_middle = ClbLoader.CreateImage(4615,0,0);
		imgNumber_chip_small = ClbLoader.CreateImage(4616,0,0);
		
		imgNumber_Large = ClbLoader.CreateImage(202,0,0);
		imgNumber_Middle = ClbLoader.CreateImage(200,0,0);
		imgNumber_Small = ClbLoader.CreateImage( 209 , 0 , 0 );
		imgNumber_Micro = ClbLoader.CreateImage(201,0,0);
		
		MakeBackImage(0,0,0);
		postScreenPush(2,0,1,0);
		SetTimer(0, null, refreshTime, 1, true);
		return true;
	}
	public static boolean destroyApp()
	{	
			Log.d("destory-->", "destroyApp");
			{
				savedGame.Stop();
			}		
			context.moveTaskToBack(true);
			context.finish();
		return true;	
	}
	
	public static void SCREEN_UPDATE() {
		Graph.FlushBackbuf();
	}
	public static boolean pauseApp()
	{
		Log.d("pauseApp-->", "pauseApp");
		{
			// 오디오 멈춤.
			Sound.stopAllChannel();
			// 타이머 멈춤.
			CancelTimer(0);
		}

		return true;
	}
	public static boolean resumeApp()
	{
		Log.d("resumeApp-->", "resumeApp");
		{
			savedGame.Resume();

			// 배경음악 재생.
			int searched = ClbSound.getLastSoundIndex( 16 );
			if( searched >= 0)
				Sound.play( searched, 0, true, 16 );

			// 타이머 재가동.
			SetTimer( 0 , null , refreshTime , 10 , false );

		}
		return true;
	}
	
	// j2me system 속성 end
	
	public static byte[] testValue;
	public static NetworkManager netManager = new NetworkManager();
	
	public static ScriptEngine script;
	public static GameScript	gameScript = new GameScript();
	public static SkillBox skillBox = new SkillBox();
	public static HighLowBatting highLowBatting = new HighLowBatting();
	
	public static Activity context;
	public static SurfaceHolder surHolder;
	public static PixelOp gPixelOp;
	public static PixelOp gPixelOp_2;
	public static PixelOp screenFadePixel;

	public static int game_width;
	public static int game_height;

	public static int game_sx;
	public static int game_sy;
	public static int game_ex;
	public static int game_ey;
	
	public static int storeCanvasStack;
	public static CameraView curCameraView;
	public static CameraView commonCameraView;

	public static ClbCanvas canvas_popup;
	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_mode;
	public static ClbCanvas canvas_play;
	public static ClbStack canvasStack;
	
	public static int tick;
	public static int move_tick;
	public static int refreshTime;	
	public static int keyInput;
	
	public static int m_BackImage_kind;			//back 이미지 설정 (배경)
	public static int m_BackImage_Param;
	
	public static int screenShake_Virt;
	
	public static int bSpeechVsPrepare;
	public static int moveValue,moveScreen;	
	
	public static int cardMaxCount;
	public static int playTurnMaxCount;
	
	public static AniContainer aniObjTemp[]  = new AniContainer[5];
	public static int aniTemp_count;
	public static int aniTemp_del_end;
	public static int aniTemp_del_start;

	public static myImage imgTemp[] =  new myImage[20];
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;
	public static int imgTemp_count;
	
	public static AniContainer aniBtn_clr; 
	
	public static myImage imgMyCard;
	public static myImage imgBoardCard;
	public static myImage imgSmallCard;
	public static myImage imgScrollBar_virt;
	public static myImage imgBtnClr_2;
	public static myImage imgBtnClr_small;
	public static myImage imgCommonInterface;
	public static myImage imgPopupWarn;
	public static myImage imgPopupBlack;
	public static myImage imgSpeechNextSymbol;
	public static myImage imgMoneyUnit,imgMoneyUnitLargy;
	public static myImage imgNumber_Large,imgNumber_Middle, imgNumber_Micro,imgNumber_Small;
	public static myImage imgStonePopup;
	public static myImage imgTitleBand;
	public static myImage imgWoodCommonPopup,imgWoodCommonListBar;
	
	public static myImage imgBtnBuy;
	public static myImage imgBtnBigComm, imgBtnComm,imgTxtBtnComm,imgBtnBack;
	public static myImage	imgBtnReward;
	public static myImage imgBallonSm;
	
	public static myImage imgNoteBookPaper,imgNoteBookTitle,imgNoteBookHold,imgNoteBookBtnClr;
	public static myImage imgListBar;
	
	public static myImage imgOnOff;

	public static myImage imgBtnFrameRound, imgBtnYellowRound;
	public static myImage imgCheckCircle;
	
	public static myImage imgArrowHorz;
	public static myImage imgLightLineHorz;

	public static myImage imgIconStar;
	
	public static myImage imgCircleMark;
	public static myImage imgWomanHideMark;
	public static myImage imgIconRandItem;
	
	public static myImage imgIconStage;
	public static myImage imgStageName;
	public static myImage imgSkillName;

	public static myImage imgIconSkill;
	public static myImage imgIconSkillPack;
	public static myImage img_display_line;
	public static myImage imgNumber_chip_middle;
	public static myImage imgNumber_chip_small;
	
	public static ScreenEffect[] screenEffect;
	public static EffectList[] effectList;
	public static SavedGame savedGame = new SavedGame();
	public static byte[] gameData = new byte[30];	// 게임 고유 정보 저장
}
