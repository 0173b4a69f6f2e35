package com.telvivia.game.ilovegost;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.canvas.data.View_CompensationBox;
import com.telvivia.game.ilovegost.canvas.data.View_RewardBox;
import com.telvivia.game.ilovegost.cdata.GameNet;
import com.telvivia.game.ilovegost.data.GameRank;
import com.telvivia.game.ilovegost.data.GameScript;
import com.telvivia.game.ilovegost.data.GiftBox;
import com.telvivia.game.ilovegost.data.HighLowBatting;
import com.telvivia.game.ilovegost.data.M_Compensation;
import com.telvivia.game.ilovegost.data.ScreenManage;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.data.WomanRoom;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.AniListPackManage;
import com.telvivia.game.ilovegost.lib.CameraView;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbStack;
import com.telvivia.game.ilovegost.lib.ClbThreadSystem;
import com.telvivia.game.ilovegost.lib.ClbUserEvent;
import com.telvivia.game.ilovegost.lib.ClbUserEventSystem;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.ScriptEngine;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.lib.stVector2;
import com.telvivia.game.ilovegost.savegame.SavedGame;
import com.telvivia.game.ilovegost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{

	public static final byte NOTE_TITLE_COLOR_BLACK			= 0;
	public static final byte NOTE_TITLE_COLOR_GREEN
	= 1;
	public static final byte NOTE_TITLE_COLOR_BLUE			= 2;
	public static final byte NOTE_TITLE_COLOR_YELLOW		= 3;

	public static final byte NOTE_TITLE_COLOR_IVORY			= 4;
	public static final byte NOTE_TITLE_COLOR_MAXNUM		= 5;

	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE			= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE		= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	public static final byte COMM_BTN_SKY_LARGY			= 6;
	public static final byte COMM_BTN_SKY_MIDDLE		= 7;
	public static final byte COMM_BTN_SKY_SMALL			= 8;

	public static final byte COMM_BTNTXT_REFRESH			= 0;
	public static final byte COMM_BTNTXT_GAME_PLAY			= 1;
	public static final byte COMM_BTNTXT_NEXT_PLAY			= 2;
	public static final byte COMM_BTNTXT_OK					= 3;
	public static final byte COMM_BTNTXT_CANCEL				= 4;
	public static final byte COMM_BTNTXT_CONTINUE			= 5;
	public static final byte COMM_BTNTXT_EXIT				= 6;
	public static final byte COMM_BTNTXT_ENTERBONUS_VIEW	= 7;
	public static final byte COMM_BTNTXT_WORKS_SCORE        = 8;

	public static final long PAPER_LINE_COLOR_NORMAL	= 0xFFBAB19E;

	//프레임창 색깔
	public static long color_popupWinLine_Dark	= 0xFF1E1D1B;
	public static long color_popupWinLine_Light	= 0xFF53504B;

	public static long color_titleBand_txt		= 0xFFC3FBFF;
	public static long color_titleBand_outline	= 0xFF061626;

	private static final long serialVersionUID = 100L;


	public static mainActivity  mainApp;
	public static String phoneNumber	= "";


	static public String tempString;

	public final static int TRANSFORM_SCALE_UP_X_Y		    	= 0;
	public final static int TRANSFORM_SCALE_UP_X			 	= 1;
	public final static int TRANSFORM_SCALE_UP_Y			    = 2;
	public final static int TRANSFORM_SCALE_DOWN_X_Y		  	= 3;
	public final static int TRANSFORM_SCALE_DOWN_X			 	= 4;
	public final static int TRANSFORM_SCALE_DOWN_Y			 	= 5;
	public final static int TRANSFORM_MOVE_LEFT				= 6;
	public final static int TRANSFORM_MOVE_RIGHT			 	= 7;
	public final static int TRANSFORM_MOVE_UP					= 8;
	public final static int TRANSFORM_MOVE_DOWN				= 9;
	public final static int TRANSFORM_ROTATE_RIGHT			 	= 10;
	public static final int TRANSFORM_ROTATE_LEFT		    	= 12;
	public static final int TRANSFORM_MAXNUM		  	= 13;

	public static int POP_MOVE_GAP = 52,
	surfaceCreateCount	= 0;

	static int[] popmove_div = {8, 6, 4, 2, 1};

	public static ScriptEngine script;

	public static SurfaceHolder surHolder;

	public static SurfaceView surfaceView;

	public static Activity context;

	public static int
	/*게임 스테이트*/	gameState, //게임 상태
	/*이동 스크린*/	moveScreen, 
				moveValue, 
				move_tick,
	/*캐릭터 이동*/	characterMoveX,
	/*스탭*/			stateStep,
	/*파라메터*/	moveParam;

	public static int gStep;
	public static int gStep_tick;

	public static int[] storeCanvas_id			= new int[3];
	public static int[] storeCanvas_persistPre	= new int[3];
	public static int[] storeCanvas_oldScreenResFree	= new int[3];
	public static int[] storeCanvas_param		= new int[3];

	public static byte[] testValue = null;

	public static String[] noticeString = new String[5];
	public static int[] noticeStringTick = new int[5];
	public static byte[] noticeStringSize = new byte[5];
	public static int noticeStringCount;

	public static ScreenManage screenManage = new ScreenManage();
	public static NetworkManager netManager = new NetworkManager();
	public static GameScript gameScript = new GameScript();
	public static SkillBox skillBox = new SkillBox();
	public static GameNet gameNet = new GameNet();
	public static GameRank gameRank = new GameRank();
	public static GiftBox giftBox = new GiftBox();
	public static HighLowBatting highLowBatting = new HighLowBatting();
	public static WomanRoom womanRoom = new WomanRoom();
	public static View_CompensationBox compBox = new View_CompensationBox();
	public static View_RewardBox rewardBox = new View_RewardBox();
	public static SavedGame savedGame = new SavedGame();

	public static stVector2 storeDragVec = new stVector2();
	public static M_Compensation tempCompensation = new M_Compensation();

	public static int bgmVolume, soundVolume;

	public static int lcd_kind;

	public static int storeCanvasStack;

	public static int m_BackImage_kind, m_BackImage_Param, m_BackImage_Param_2;

	public static int warnState, camera_x, camera_y, camera_z;

	public static int charViewState, charViewState_tick, faceChangeCnt, screenEffectCount=0;

	public static boolean bGameAniSkip;

	public static int screenFadePixelCount	= 0;

	public static float ratio_lcd = 1.0f;

	public static int lcd_value;

	public static int lcd_value2;
	public static int lcd_value3;
	public static int lcd_val_x;
	public static int lcd_val_y;

	public static AniListPackManage
	

	aniPackManage;

	public static CanvasData pCurCanvasData;


	public static CameraView commonCameraView, curCameraView;

	public static ClbStack canvasStack;

	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_play;
	public static ClbCanvas canvas_popup;
	public static ClbCanvas canvas_mode;


	public static AniContainer aniBtn_clr;

	public static AniContainer[] aniObjTemp = new AniContainer[5];


	static public byte[] gameData = new byte[30];//게임에서 사용할 temp 데이터 보관용

	static public byte[] cData = new byte[30];//컨트롤 용 temp 데이터 보관용

	static public boolean bPlaying;// 게임진행중

	public static int bSpeechVsPrepare;

	public static int menuBefore_costume, menuBefore_viewInfo, menuBefore_match;

	public static int store_menuSelect, store_value;

	public static int curCanvasType;

	public static int curScreenId;

	public static int playMode;

	public static int tick;

	public static int refreshIndex, refreshTime;

	public static PixelOp gPixelOp, gPixelOp_2;
	public static myImage imgStageName, imgSpeechNextSymbol;
	public static myImage imgNoteBookPaper, imgNoteBookBtnClr;
	public static myImage imgNoteBookHold, imgNoteBookTitle;

	public static myImage imgCheckCircle;
	public static myImage imgWoodCommonPopup;
	public static myImage imgWoodCommonListBar;
	public static myImage imgTitleBand;
	public static myImage imgOnOff;
	public static myImage imgEff_card_dirty, imgEff_card_flash, imgEff_card_strike, imgEff_spc_emergency_free;

	public static myImage imgWomanHideMark;
	public static myImage imgMoneyUnit, imgMoneyUnitLargy, imgIconStar, imgBtnReward;

	public static myImage img_display_line;

	public static myImage imgNumber_Small;
	public static myImage imgNumber_Micro;
	public static myImage imgNumber_Middle;
	public static myImage imgNumber_Large;

	public static myImage imgNumber_chip_small;
	public static myImage imgNumber_chip_middle;

	public static myImage imgPopupBlack;
	public static myImage imgPopupWarn;

	public static myImage imgArrowHorz, imgStonePopup, imgSkillName, imgBallonSm, imgBtnBack, imgBoardCard;
	public static myImage imgTxtBtnComm, imgBtnBigComm, imgBtnClr_2, imgBtnBuy, imgBtnClr_small, imgBtnComm, imgListBar, imgIconStage;
	public static myImage imgSmallCard, imgMyCard;

	public static myImage imgScrollBar_virt;
	public static myImage[] imgCardHang;
	public static myImage imgHand_normal, imgHand_take, imgHand_hit, imgHand_hang, imgHand_normal_finger;

	public static myImage imgLightLineHorz;

	public static myImage imgCircleMark, imgIconRandItem, imgIconSkill, imgIconSkillPack;

	public static myImage imgBtnYellowRound;
	public static myImage imgBtnFrameRound;
	public static myImage imgCommonInterface;


	public static myImage[] imgTemp = new myImage[20];
	public static int imgTemp_count, imgTemp_del_start, imgTemp_del_end;

	public static int playTurnMaxCount	= 0;

	public static int cardMaxCount		= 0;

	public static int galleryCat, curGalleryChar;

	public static int curStripChar, curStripStep;


	public static int aniTemp_count;

	public static String infoString;


	public static int screenShake_Horz, screenShake_Virt;

	public static int gamePlaceBack;
	public static int bander_kind;

	public static PixelOp screenFadePixel;
	public static EffectList[] effectList;
	public static int effectListCount = 0;

	public static ScreenEffect[] screenEffect;

	public static String largyString, titleString;
	public static int changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;

	public static int curMagnityZoom;
	
	public static float screen_ratio_x;
	public static float screen_ratio_y;

	public static AssetManager assetM;

	public static int changeScreen_event, changeScreen_Type;

	public static int aniTemp_del_start;
	public static int aniTemp_del_end;

	public static int game_ex,game_ey,game_sx,game_sy,game_cw,game_ch,game_width,game_height;

	public Applet( mainActivity mainApp )
	{
		super( mainApp );
		Applet.mainApp = mainApp;
		context = mainApp;
		surHolder = getHolder();
		surHolder.addCallback( this );
		surfaceView = this;
		assetM = context.getAssets();
		Log.d( "Cycle-->", "new Applet" );
	}

	@Override
	public void surfaceCreated( SurfaceHolder holder )
	{
		Log.d( "Cycle-->", "surfaceCreateCount: " + surfaceCreateCount );
		// 최초 생성시에만 앱을 시작한다.
		if( surfaceCreateCount == 0 )
		{
			startApp();
		}
		surfaceCreateCount++;
	}

	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
	{
		Log.d( "Cycle-->", "surfaceChanged" );
		mainApp.mWakeLock.acquire();
		resumeApp();
	}

	@Override
	public void surfaceDestroyed( SurfaceHolder holder )
	{
		Log.d( "Cycle-->", "surfaceDestroyed" );
	}
	
	public static boolean InitBaseStructure(){ 
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();
		lcd_kind = 1;
		return true;
	}

	public static boolean onEventCheck() {
		boolean rValue = false;
		ClbUserEvent pEvent;
		for( int i = 0; i <= ClbUserEventSystem.getUserEventCount(); i++ )
		{
			pEvent = ClbUserEventSystem.getUserEvent( i );

			pEvent.delayTime--;
			if( pEvent.delayTime <= 0 )
			{
				rValue |= onEvent( pEvent.eventId, pEvent.param1, pEvent.param2, pEvent.param3, pEvent.param4, pEvent.pData );

				ClbUserEventSystem.deleteUserEvent( i );
				i--;
			}
		}

		return rValue;
	}

	// 100~104: 입력, 105~108: 앱 상태, 110~112: 화면 전환
	public static boolean onEvent( int eventId, int param1, int param2, int param3, int param4, Object pData )
	{	
		boolean rValue = false;
		switch ( eventId )
		{
        case 100:
	    	keyPressed( param1, param2 );
	    	break;
        case 101:
	    	keyReleased( param1, param2 );
	    	break;
        case 102:
	        pointerPressed( param1, param2 );
	    	break;
        case 103:
	        pointerReleased();
	    	break;        
        case 104:
    		pointerDraged( param1, param2 );
    		break;
  
        case 105:
	        rValue = startApp();
	    	break;
        case 106:
	        rValue = destroyApp();
	    	break;
        case 107:
	    	rValue = pauseApp();
	    	break;
        case 108:
	    	rValue = resumeApp();
	    	break;
		case 110 :
			screenBack();
			rValue = true;
			break;
		case 111 :
			screenPush( param1, param2, param3, param4 );
			rValue = true;
			break;
		case 112 :
			screenChange( param1, param2, param3, param4, 0 );
			rValue = true;
			break;
		default :
			break;
		}
		
		return rValue;
	}

	public static void SetTimer( int timerId, Object pData, int callTime, int userData, boolean bRepeat )
	{
		Thread_Main threadData = null;
		
        switch( timerId )
        {
		case 0:		
			ClbThreadSystem.stop( timerId );
			threadData = new Thread_Main( pData, callTime, bRepeat );
			break;
		default:
		}       
        
        if ( threadData != null )
        {
            ClbThreadSystem.start( timerId, threadData );
        }               
	}

	public static void CancelTimer( int timerId )
	{
		ClbThreadSystem.stop( timerId );
	}

	public static void PauseTimer( int timerId )
	{
		ClbThreadSystem.pause( timerId );
	}

	public static void ResumeTimer( int timerId )
	{
		ClbThreadSystem.resume( timerId );
	}
	
	public static void ChangeTimerCallTime( int timerId, int nextTime )
	{
		ClbThreadSystem.changeCallTime( timerId, nextTime );
	}

	static public int keyInput;			//키 입력 비트 (1 << 키 번호)

	static public int keyInput_ctrl;  //가상 콘트롤러용 키 입력 비트

	public static void KeyPressReset()
	{
		keyInput = 0;
		keyInput_ctrl = 0 ;
	}

	public static boolean KeyPressCheck( int keyValue )
	{
		return( ( ( 1 << keyValue ) & keyInput ) != 0 );
	}
	
	public static boolean KeyPressCheck_Ctrl( int keyValue )
	{
		return( ( ( 1 << keyValue ) & keyInput_ctrl ) != 0 );
	}	

	static public void KeyForceApply(int dwType) {
		keyInput		= 0;
		keyInput_ctrl	= 0;
		keyInput		= 1 << dwType;

		switch(dwType){
		case 2:		keyInput_ctrl |= 0x1000;	break;
		case 8:		keyInput_ctrl |= 0x2000;	break;
		case 4:		keyInput_ctrl |= 0x4000;	break;
		case 5:		keyInput_ctrl |= 0x10000;	break;
		case 6:		keyInput_ctrl |= 0x8000;	break;
		case 12:	keyInput_ctrl |= 0x1000;	break;
		case 13:	keyInput_ctrl |= 0x2000;	break;
		case 14:	keyInput_ctrl |= 0x4000;	break;
		case 15:	keyInput_ctrl |= 0x8000;	break;
		case 16:	keyInput_ctrl |= 0x10000;	break;
		default:	break;
		}
	}

	public static void keyPressed( int keyCode, int key )
	{
	    switch ( keyCode )
	    {
		case 0:
			keyInput       		|= 0x0001;
			break;
		case 1:
			keyInput       	    |= 0x0002;
			break;
		case 2:
			keyInput            |= 0x0004;
			keyInput_ctrl       |= 0x1000;
			break;
		case 3:
			keyInput            |= 0x0008;
			break;
		case 4:
			keyInput            |= 0x0010;
			keyInput_ctrl       |= 0x4000;
			break;
		case 5:
			keyInput            |= 0x0020;
			keyInput_ctrl       |= 0x10000;
			break;
		case 6:
			keyInput       		|= 0x0040;
			keyInput_ctrl       |= 0x8000;
			break;
		case 7:
			keyInput       	    |= 0x0080;
			break;
		case 8:
			keyInput       	    |= 0x0100;
			keyInput_ctrl       |= 0x2000;
			break;
		case 9:
			keyInput       	    |= 0x0200;
			break;
		case 10:
	        keyInput       	    |= 0x0400;
	        break;
		case 11:
	        keyInput       	    |= 0x0800;
			break;
		case 12:
	        keyInput       	    |= 0x1000;
	        keyInput_ctrl       |= 0x1000;
			break;
		case 13:
	        keyInput       	    |= 0x2000;
	        keyInput_ctrl       |= 0x2000;
			break;
		case 14:
			keyInput           	|= 0x4000;
			keyInput_ctrl       |= 0x4000;
			break;
		case 15:
			keyInput           	|= 0x8000;
			keyInput_ctrl       |= 0x8000;
			break;
		case 16:
			keyInput           	|= 0x10000;
			keyInput_ctrl       |= 0x10000;
			break;
		case 17:
			keyInput           	|= 0x20000;
			break;
		case 18:
			keyInput           	|= 0x40000;
			break;
		case 19:
			keyInput           	|= 0x80000;
			break;
		case 20:
			keyInput           	|= 0x100000;
			break;
		default:
			break;
	    }   

	}



	public static void keyReleased( int keyCode, int key )
	{
	    switch ( keyCode )
	    {
		case 0:
			keyInput       		&=~0x0001;
			break;
		case 1:
			keyInput       	    &=~0x0002;
			break;
		case 2:
			keyInput            &=~0x0004;
			keyInput_ctrl		&=~0x1000;
			break;
		case 3:
			keyInput            &=~0x0008;
			break;
		case 4:
			keyInput            &=~0x0010;
			keyInput_ctrl		&=~0x4000;
			break;
		case 5:
			keyInput            &=~0x0020;
			keyInput_ctrl		&=~0x10000;
			break;
		case 6:
			keyInput       		&=~0x0040;
			keyInput_ctrl		&=~0x8000;
			break;
		case 7:
			keyInput       	    &=~0x0080;
			break;
		case 8:
			keyInput       	    &=~0x0100;
			keyInput_ctrl		&=~0x2000;
			break;
		case 9:
			keyInput       	    &=~0x0200;
			break;
		case 10:
	        keyInput       	    &=~0x0400;
	        break;
		case 11:
	        keyInput       	    &=~0x0800;
			break;
		case 12:
	        keyInput       	    &=~0x1000;
	        keyInput_ctrl		&=~0x1000;
			break;
		case 13:
	        keyInput       	    &=~0x2000;
	        keyInput_ctrl		&=~0x2000;
			break;
		case 14:
			keyInput           &=~0x4000;
			keyInput_ctrl		&=~0x4000;
			break;
		case 15:
			keyInput           &=~0x8000;
			keyInput_ctrl		&=~0x8000;
			break;
		case 16:
			keyInput           &=~0x10000;
			keyInput_ctrl		&=~0x10000;
			break;
		case 17:
			keyInput           &=~0x20000;
			break;
		case 18:
			keyInput           &=~0x40000;
			break;
		case 19:
			keyInput           &=~0x80000;
			break;
		case 20:
			keyInput           &=~0x100000;
			break;
		default:
			break;
	    }  
	}	
}
