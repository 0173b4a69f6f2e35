/*
 * Runs the game shell on an Android SurfaceView. The first surface runs startApp, which
 * initializes the subsystems, reads the save records, loads shared images, queues the first screen
 * and starts timer 0; every surface change then resumes the app. RefreshCB is the frame step: it
 * advances counters, dispatches queued user events, runs input and update on the top CanvasData of
 * canvasStack, and then updateDisplay paints the stack and the global overlays. Screen moves are
 * posted as events 110–112 and applied by screenChange as pushes and pops. State is static and
 * shared, and the remaining methods are drawing helpers, save-file I/O and a voice-effect table.
 */
package com.telvivia.game.ilovegost;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telvivia.game.ilovegost.ads.AppOpenManager;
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
import android.os.Build;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.canvas.Canvas_Menu;
import com.telvivia.game.ilovegost.canvas.Canvas_Mode;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.data.SceneEventManage;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbNet;
import com.telvivia.game.ilovegost.lib.ClbPng;
import com.telvivia.game.ilovegost.lib.ClbSound;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.util.FileManager;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.lib.ClbRms;
import com.telvivia.game.ilovegost.data.GamePlayer;

/**
 * Nearly every member is static. The constructor copies the activity, holder and view into static
 * fields, so the static helpers always work through whatever the latest instance stored there.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{

	/**
	 * Index values for note title colours; NOTE_TITLE_COLOR_MAXNUM is the count of the five
	 * entries before it.
	 */
	public static final byte NOTE_TITLE_COLOR_BLACK			= 0;
	public static final byte NOTE_TITLE_COLOR_GREEN
	= 1;
	public static final byte NOTE_TITLE_COLOR_BLUE			= 2;
	public static final byte NOTE_TITLE_COLOR_YELLOW		= 3;

	public static final byte NOTE_TITLE_COLOR_IVORY			= 4;
	public static final byte NOTE_TITLE_COLOR_MAXNUM		= 5;

	/**
	 * Common button style indices: plain, red and sky variants, each in large, middle and small
	 * sizes, numbered 0 to 8.
	 */
	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE			= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE		= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	public static final byte COMM_BTN_SKY_LARGY			= 6;
	public static final byte COMM_BTN_SKY_MIDDLE		= 7;
	public static final byte COMM_BTN_SKY_SMALL			= 8;

	/**
	 * Text indices for common buttons, numbered 0 to 8.
	 */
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

	// 화면 id (screenMake 참조)
	public static final int SCREEN_1_COW				= 1;
	public static final int SCREEN_2_COMPANY			= 2;
	public static final int SCREEN_3_TITLE				= 3;
	public static final int SCREEN_4_MAINMENU			= 4;
	public static final int SCREEN_5_GAMEMENU			= 5;
	public static final int SCREEN_6_ITEMSHOP			= 6;
	public static final int SCREEN_7_OPTIONMENU			= 7;
	public static final int SCREEN_8_EXPLAIN			= 8;
	public static final int SCREEN_9_GIFTBOX			= 9;
	public static final int SCREEN_10_RANK				= 10;
	public static final int SCREEN_11_USERINFO			= 11;
	public static final int SCREEN_12_FREEITEM			= 12;
	public static final int SCREEN_20_COMPBOX			= 20;
	public static final int SCREEN_22_REWARD			= 22;
	/**
	 * screenMake maps ids 1–12, 20, 22 and 80–84 to a new Canvas_Menu, 40 and 41 to the shared
	 * canvas_popup, 50 to the shared canvas_play and 60–70 to a new Canvas_Mode. Any other id
	 * below 100 gets no canvas.
	 */
	public static final int SCREEN_40_MAP				= 40;
	public static final int SCREEN_41_GAME_MAIN			= 41;
	public static final int SCREEN_50_PLAY				= 50;
	public static final int SCREEN_61_GAMEMENU			= 61;
	public static final int SCREEN_80_GAME_NETWORK		= 80;
	public static final int SCREEN_81_GAME_NETWORK		= 81;
	public static final int SCREEN_82_GAME_NETWORK		= 82;
	public static final int SCREEN_83_GAME_NETWORK		= 83;
	public static final int SCREEN_84_GAME_NETWORK		= 84;
	/**
	 * screenMake returns null for any id of 100 or more, so this id never gets a canvas of its
	 * own.
	 */
	public static final int SCREEN_10000_PREV			= 10000;

	//프레임창 색깔
	public static long color_popupWinLine_Dark	= 0xFF1E1D1B;
	public static long color_popupWinLine_Light	= 0xFF53504B;

	/**
	 * Fill and outline colours that DrawTitleBandString passes to DrawOutlineString.
	 */
	public static long color_titleBand_txt		= 0xFFC3FBFF;
	public static long color_titleBand_outline	= 0xFF061626;

	private static final long serialVersionUID = 100L;


	/**
	 * The activity passed to the constructor. surfaceChanged takes its wake lock, and
	 * surfaceCreated hangs the app-open ad manager on it.
	 */
	public static mainActivity  mainApp;
	public static String phoneNumber	= "";


	static public String tempString;

	/**
	 * Effect codes matched by the doingType switch in DrawImageScaleByValue and
	 * DrawImageScaleByMoveTick: 0–5 scale, 6–9 shift, and 10 and 12 rotate in opposite directions.
	 * A doingType with no case, such as 11, draws nothing while the animation condition holds.
	 */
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

	/**
	 * surfaceCreateCount counts surfaceCreated calls. Only the first call, made while the count is
	 * still 0, runs startApp.
	 */
	public static int POP_MOVE_GAP = 52,
	surfaceCreateCount	= 0;

	/**
	 * Divisors for the bounce in PopupMoveTick, indexed by an absolute offset from the bounce
	 * midpoint. That offset is at most 3 in mode 2 and at most 2 in the default mode.
	 */
	static int[] popmove_div = {8, 6, 4, 2, 1};

	public static ScriptEngine script;

	public static SurfaceHolder surHolder;

	public static SurfaceView surfaceView;

	public static Activity context;

	/**
	 * Shared game-flow state. move_tick is raised once per RefreshCB and set by ChangeMoveTick,
	 * and the ByMoveTick draw helpers animate only while it is below 0. moveValue and moveParam
	 * hold the rest of that request.
	 */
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

	/**
	 * A three-slot stack of saved screen requests, indexed 0 to 2 by storeCanvasStack, which is -1
	 * when empty. storeScreenPush fills it and postStoreScreenPush replays the top entry.
	 */
	public static int[] storeCanvas_id			= new int[3];
	public static int[] storeCanvas_persistPre	= new int[3];
	public static int[] storeCanvas_oldScreenResFree	= new int[3];
	public static int[] storeCanvas_param		= new int[3];

	/**
	 * Key bytes built in initGameMain from the characters of cons.TEST_VALUE. Every packed read
	 * and write of cData passes them to the ClbUtil cipher helpers, so they must exist before
	 * LoadFile(2) runs.
	 */
	public static byte[] testValue = null;

	/**
	 * Up to five notices at once. The text, remaining ticks and size code share an index, and
	 * noticeStringCount is how many leading slots are live.
	 */
	public static String[] noticeString = new String[5];
	public static int[] noticeStringTick = new int[5];
	public static byte[] noticeStringSize = new byte[5];
	public static int noticeStringCount;

	/**
	 * Game subsystems created at class load. initClassLoad and startApp call their init methods,
	 * so these objects must already exist when those run.
	 */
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

	/**
	 * Read from save kind 0 and pushed into ClbSound by LoadFile and SaveFile.
	 */
	public static int bgmVolume, soundVolume;

	public static int lcd_kind;

	public static int storeCanvasStack;

	/**
	 * Parameters of the background last built by MakeBackImage; a call with the same three values
	 * returns at once. initGameMain sets kind and Param to -1, so the first MakeBackImage(0, 0, 0)
	 * in startApp is not skipped.
	 */
	public static int m_BackImage_kind, m_BackImage_Param, m_BackImage_Param_2;

	public static int warnState, camera_x, camera_y, camera_z;

	public static int charViewState, charViewState_tick, faceChangeCnt, screenEffectCount=0;

	public static boolean bGameAniSkip;

	/**
	 * Taken from an effect's param_3 when a kind-1 effect reaches its last tick.
	 */
	public static int screenFadePixelCount	= 0;

	/**
	 * Multiplies fixed pixel offsets in several draw helpers, such as the 80 px button spacing. It
	 * starts at 1.0.
	 */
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

	/**
	 * Stack of CanvasData with room for ten entries, built in initClassLoad. The top entry is the
	 * active screen for input, update and touch routing, and updateDisplay paints entries from the
	 * bottom up.
	 */
	public static ClbStack canvasStack;

	/**
	 * canvas_play and canvas_popup are the instances screenMake hands out for ids 50 and 40/41, so
	 * their fields survive screen changes. LoadFile and SaveFile kind 6 cast canvas_play to read
	 * and write its counters.
	 */
	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_play;
	public static ClbCanvas canvas_popup;
	public static ClbCanvas canvas_mode;


	public static AniContainer aniBtn_clr;

	/**
	 * Five animation slots managed by TempAniLoad, TempAniLoad_Index, TempAniFree and
	 * TempImageFreeAll.
	 */
	public static AniContainer[] aniObjTemp = new AniContainer[5];


	/**
	 * Thirty bytes persisted as save kind 1. The shown code reads an int at offset 1 as a launch
	 * counter, a short at offset 10, and single bytes at 11, 12 and 15; GameInitailize carries
	 * these over a reset.
	 */
	static public byte[] gameData = new byte[30];//게임에서 사용할 temp 데이터 보관용

	/**
	 * Thirty bytes persisted as save kind 2. Entries are written raw by SetCDataIndex or packed
	 * with testValue by the _Game setters, and must be read back with the matching getter.
	 */
	static public byte[] cData = new byte[30];//컨트롤 용 temp 데이터 보관용

	static public boolean bPlaying;// 게임진행중

	/**
	 * While this is 0, SpeechGamePrepare plays its effect and sets it to 1; initGameMain clears
	 * it.
	 */
	public static int bSpeechVsPrepare;

	public static int menuBefore_costume, menuBefore_viewInfo, menuBefore_match;

	public static int store_menuSelect, store_value;

	public static int curCanvasType;

	public static int curScreenId;

	public static int playMode;

	/**
	 * Frame counter raised once per RefreshCB.
	 */
	public static int tick;

	/**
	 * refreshIndex selects an entry of cons.refreshRate; on load only values below 5 are looked
	 * up. refreshTime is the resulting timer period given to SetTimer and ChangeTimerCallTime.
	 */
	public static int refreshIndex, refreshTime;

	/**
	 * Scratch pixel operations shared by many draw helpers. Each helper sets gPixelOp just before
	 * using it, so no caller should expect its contents to survive another helper call.
	 */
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


	/**
	 * Twenty image slots. imgTemp_count records the highest slot index TempImageLoad reached, and
	 * the del_start/del_end pair is the half-open range TempImageFreeAll frees.
	 */
	public static myImage[] imgTemp = new myImage[20];
	public static int imgTemp_count, imgTemp_del_start, imgTemp_del_end;

	public static int playTurnMaxCount	= 0;

	public static int cardMaxCount		= 0;

	public static int galleryCat, curGalleryChar;

	public static int curStripChar, curStripStep;


	public static int aniTemp_count;

	public static String infoString;


	/**
	 * Shake offsets set by effect kinds 4 and 5. While positive, each is counted down by one per
	 * RefreshCB.
	 */
	public static int screenShake_Horz, screenShake_Virt;

	public static int gamePlaceBack;
	public static int bander_kind;

	public static PixelOp screenFadePixel;
	/**
	 * Nine pooled effects, of which only the first effectListCount are live. Removal copies the
	 * last live entry into the freed slot.
	 */
	public static EffectList[] effectList;
	public static int effectListCount = 0;

	/**
	 * Nine pooled screen effects. AddScreenEffectList appends, and DeleteScreenEffect shifts later
	 * entries down so their order is kept.
	 */
	public static ScreenEffect[] screenEffect;

	public static String largyString, titleString;
	/**
	 * The pending request stored by screenPush and replayed later by updateChangeScreen.
	 */
	public static int changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;

	public static int curMagnityZoom;
	
	/**
	 * Scale factors applied to raw touch coordinates in pointerPressed and pointerDraged before
	 * they are stored.
	 */
	public static float screen_ratio_x;
	public static float screen_ratio_y;

	public static AssetManager assetM;

	/**
	 * changeScreen_event is 110 for a back request and 111 for a push. screenChange treats 110 as
	 * back and any other value as a forward change.
	 */
	public static int changeScreen_event, changeScreen_Type;

	public static int aniTemp_del_start;
	public static int aniTemp_del_end;

	/**
	 * Game area bounds set in initGameMain. Because width and height equal the LCD size, the start
	 * offsets come out as 0 and the end values equal the LCD size.
	 */
	public static int game_ex,game_ey,game_sx,game_sy,game_cw,game_ch,game_width,game_height;

	/**
	 * Stores the activity and this view in static fields and registers for surface callbacks, so
	 * the static helpers can reach the holder, context and assets.
	 */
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

	/**
	 * startApp runs only for the first surface; a recreated surface just raises the counter, and
	 * the surfaceChanged call that always follows resumes the app. The ad manager is created after
	 * startApp, so the save records have already been read.
	 */
	@Override
	public void surfaceCreated( SurfaceHolder holder )
	{
		Log.d( "Cycle-->", "surfaceCreateCount: " + surfaceCreateCount );
		// 최초 생성시에만 앱을 시작한다.
		if( surfaceCreateCount == 0 )
		{
			startApp();
			mainApp.appOpenManager = new AppOpenManager();	// 세이브를 읽은 뒤 앱 오프닝 광고
		}
		surfaceCreateCount++;
	}

	/**
	 * Runs after every creation and size change, so resumeApp also runs straight after the first
	 * startApp. The SetTimer call inside resumeApp stops the timer startApp started and creates a
	 * fresh one.
	 */
	@Override
	public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
	{
		Log.d( "Cycle-->", "surfaceChanged" );
		mainApp.mWakeLock.acquire();
		resumeApp();
	}

	/**
	 * Only logs. Pausing happens in pauseApp, which the dispatcher reaches through event 107.
	 */
	@Override
	public void surfaceDestroyed( SurfaceHolder holder )
	{
		Log.d( "Cycle-->", "surfaceDestroyed" );
	}
	
	/**
	 * Builds and loads the animation pack manager and sets lcd_kind to 1. startApp calls this
	 * before initClassLoad.
	 */
	public static boolean InitBaseStructure(){ 
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();
		lcd_kind = 1;
		return true;
	}

	/**
	 * Runs once per frame from RefreshCB. The loop bound is inclusive, matching RefreshCB's
	 * treatment of -1 as an empty queue. Each pass lowers the event's delayTime, so an event
	 * posted with delay 1 fires on the next check. A due event is dispatched and deleted, and i is
	 * stepped back so the slot it occupied is visited again.
	 */
	public static boolean onEventCheck() {
		boolean rValue = false;
		ClbUserEvent pEvent;
		for( int i = 0; i <= ClbUserEventSystem.getUserEventCount(); i++ )
		{
			pEvent = ClbUserEventSystem.getUserEvent( i );

			pEvent.delayTime--;
			if( pEvent.delayTime <= 0 )
			{
				// The results are ORed, so the method returns true if any dispatched event
				// reported true.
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
		// Ids 100–104 forward input and 105–108 run the lifecycle methods and return their result.
		// Ids 110–112 perform screen moves directly and return true; any other id returns false.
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

	/**
	 * Only timerId 0 is handled. Any running thread for it is stopped first, then a new
	 * Thread_Main with the given period and repeat flag is started in its place. Other ids leave
	 * threadData null, so nothing starts.
	 */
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

	/**
	 * These four helpers pass straight to ClbThreadSystem for the given timer id.
	 */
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

	/**
	 * Five bits here stand for controller directions, each shared by two key codes: 2 and 12 map
	 * to 0x1000, 8 and 13 to 0x2000, 4 and 14 to 0x4000, 6 and 15 to 0x8000, 5 and 16 to 0x10000.
	 * So KeyPressCheck_Ctrl(12) is true while either code 2 or code 12 is held.
	 */
	static public int keyInput_ctrl;  //가상 콘트롤러용 키 입력 비트

	/**
	 * Clears both bit sets. The post* screen helpers call it so keys held on the old screen do not
	 * reach the new one.
	 */
	public static void KeyPressReset()
	{
		keyInput = 0;
		keyInput_ctrl = 0 ;
	}

	/**
	 * Tests bit keyValue, so meaningful values are 0 to 31. The screen-change helpers call
	 * KeyPressCheck(17) to choose their sound.
	 */
	public static boolean KeyPressCheck( int keyValue )
	{
		return( ( ( 1 << keyValue ) & keyInput ) != 0 );
	}
	
	public static boolean KeyPressCheck_Ctrl( int keyValue )
	{
		return( ( ( 1 << keyValue ) & keyInput_ctrl ) != 0 );
	}	

	/**
	 * Replaces, rather than adds to, the held keys: only key dwType stays set, plus the controller
	 * bit keyPressed would give it, so a touch button stands for exactly one key. pointerPressed
	 * passes only buttons 0 to 20.
	 */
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

	/**
	 * Sets bit 1 << keyCode in keyInput for codes 0 to 20. Codes 2, 4, 5, 6, 8 and 12 to 16 also
	 * set their shared controller bit; other codes change nothing.
	 */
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



	/**
	 * Clears the bits keyPressed set. Paired codes share a controller bit, so releasing code 2
	 * clears 0x1000 even while code 12 is still held.
	 */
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



    /**
     * A press is taken only while both TouchScreen.touchTime and keyDelayTime are at or below 0.
     * Coordinates are scaled first: with screen_ratio_x 0.5, a raw x of 800 becomes 400. The
     * scaled point becomes both the pointer and the drag origin. A button hit from 0 to 20 becomes
     * a forced key, and a touch-area hit from 0 to 4 records the click and forwards TouchClick to
     * the active canvas.
     */
    public static void pointerPressed(int x, int y) {
        if (TouchScreen.touchTime <= 0 && TouchScreen.keyDelayTime <= 0) {
            x = (int) (x * screen_ratio_x);
            y = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            TouchScreen.dragX = x;
            TouchScreen.dragY = y;
            TouchScreen.dragLength = 0;
            TouchScreen.dragAngle = 0;
            TouchScreen.bTouch = true;
            // touchTime becomes 1, which the guard above treats as busy, so further presses are
            // ignored while it stays positive.
            TouchScreen.touchTime = 1;
            int button = TouchScreen.CheckButton(x, y);
            if (button >= 0 && button < 21) {
                KeyForceApply(button);
            }
            if (TouchScreen.touchArea_count > 0) {
                int area = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
                if (area >= 0 && area < 5) {
                    TouchScreen.mTouchArea[area].touchClick.x = TouchScreen.pointerX;
                    TouchScreen.mTouchArea[area].touchClick.y = TouchScreen.pointerY;
                    // touchDragBefore starts at the click point, so the first drag step is
                    // measured from here.
                    TouchScreen.mTouchArea[area].touchDragBefore.copy(TouchScreen.mTouchArea[area].touchClick);

                    ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                    if (activeCanvasPtr != null) {
                        activeCanvasPtr.TouchClick(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    /**
     * touchTime is set to 2, which also keeps new presses out until it is lowered. The pointer and
     * drag origin are parked at -1000. keyInput is cleared, so a key forced by a touch button
     * lasts only until release, while keyInput_ctrl is left as it is. The area used is the stored
     * TouchScreen.touchArea_value, not a new hit test.
     */
    public static void pointerReleased() {
        TouchScreen.touchTime = 2;
        TouchScreen.pointerX = -1000;
        TouchScreen.pointerY = -1000;
        TouchScreen.dragX = -1000;
        TouchScreen.dragY = -1000;
        TouchScreen.dragLength = 0;
        TouchScreen.dragAngle = 0;
        TouchScreen.bTouch = false;
        keyInput = 0;
        if (TouchScreen.touchArea_count > 0) {
            int area = TouchScreen.touchArea_value;
            if (area >= 0) {
                TouchScreen.mTouchArea[area].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                TouchScreen.mTouchArea[area].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
                ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                if (activeCanvasPtr != null) {
                    activeCanvasPtr.TouchRelease(TouchScreen.pointerX, TouchScreen.pointerY);
                }
            }
        }
    }

    /**
     * Moves are ignored unless a press is active. dragLength and dragAngle are measured from the
     * press origin, which stays fixed. touchDragMove adds up the step from the previous point:
     * with touchDragBefore at (100,100), moves to (110,105) and then (112,105) raise touchDragMove
     * by (12,5).
     */
    public static void pointerDraged(int x, int y) {
        if (TouchScreen.bTouch) {
            x = (int) (x * screen_ratio_x);
            y = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            if (TouchScreen.touchArea_count > 0) {
                int area = TouchScreen.touchArea_value;
                if (area >= 0) {
                    TouchScreen.dragTime = 50;
                    TouchScreen.mTouchArea[area].touchDragMove.x += x - TouchScreen.mTouchArea[area].touchDragBefore.x;
                    TouchScreen.mTouchArea[area].touchDragMove.y += y - TouchScreen.mTouchArea[area].touchDragBefore.y;
                    TouchScreen.mTouchArea[area].touchDragBefore.x = x;
                    TouchScreen.mTouchArea[area].touchDragBefore.y = y;
                    TouchScreen.mTouchArea[area].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                    TouchScreen.mTouchArea[area].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;

                    ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
                    if (activeCanvasPtr != null) {
                        activeCanvasPtr.TouchDrag(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    /**
     * One frame step, in a fixed order. Queued events run before the active canvas, so a screen
     * change posted last frame is already on the stack before input and update. Painting follows
     * all updates and the shake decay, and sound control comes last. Exceptions from the canvas's
     * inputProcess and update are swallowed so one failing step does not stop the frame. With an
     * empty stack, only the counters, touch processing and events run.
     */
    public static void RefreshCB() {
        tick++;
        move_tick++;
        // move_tick wraps to 0 at 100000000, so long runs never overflow into negative values,
        // which the ByMoveTick helpers would read as an active animation.
        if (move_tick >= 100000000) {
            move_tick = 0;
        }

        TouchScreen.TouchProcess(0);

        // The > -1 test treats -1 as an empty queue and skips the event pass.
        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }

        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {

            try {
                activeCanvasPtr.inputProcess();
            } catch (Exception e) {
            }
            try {
                activeCanvasPtr.update();
            } catch (Exception e) {
            }

            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();

            if (screenShake_Virt > 0) {
                screenShake_Virt--;
            }
            if (screenShake_Horz > 0) {
                screenShake_Horz--;
            }

            TouchScreen.Update();

            updateDisplay();

            Sound.SoundControl();
        }
    }

    /**
     * Locks the surface, using a hardware canvas from API 26, paints, and always flushes through
     * SCREEN_UPDATE in the finally block. The first loop always tests the top entry. If the top
     * has a canvas, the index runs down to -1 and painting starts at the bottom entry; if not, the
     * index stays at the top and no stacked screen is painted. Overlays follow in order: global
     * paint, touch widgets, effects, then notices.
     */
    public static void updateDisplay() {
        int count = canvasStack.GetCount();
        int index = count - 1;
        while (index >= 0 && ((CanvasData) canvasStack.Peek()).canvas != null) {
            index--;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            } else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }
            Graph.gg = Graph.surfaceCanvas;

            synchronized (Graph.surfaceCanvas) {
                // paint the stacked screens bottom-up, stopping at the first one that fails
                for (index++; index < count; index++) {
                    try {
                        CanvasData peekIndex = (CanvasData) canvasStack.PeekIndex(index);
                        if (peekIndex.canvas != null) {
                            Graph.ResetClip();
                            peekIndex.canvas.paint(peekIndex);
                        }
                    } catch (Exception e) {
                        // A failing screen stops painting of the screens above it, but the
                        // overlays after the loop still draw.
                        cons.OutputMsg(e.toString());
                        break;
                    }
                }
                Graph.ResetClip();

                PaintGameGlobal();

                TouchScreen.Draw();

                DrawEffectList();
                DrawNoticeString();
            }
        } finally {
            SCREEN_UPDATE();
        }
    }


    /**
     * Returns null, or -1 for the id form, when the stack is empty; callers check this before
     * forwarding input.
     */
    public static ClbCanvas getActiveCanvasPtr() {
        if (canvasStack.Empty()) {
            return null;
        }
        return ((CanvasData) canvasStack.Peek()).canvas;
    }

    public static int getActiveCanvasId() {
        if (canvasStack.Empty()) {
            return -1;
        }
        return ((CanvasData) canvasStack.Peek()).id;
    }

    /**
     * The entry just under the top, or null (-1 for the id form) when fewer than two entries
     * exist.
     */
    public static ClbCanvas getBackCanvasPtr() {
        if (canvasStack.topIndex < 1) {
            return null;
        }
        return ((CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1)).canvas;
    }

    public static int getBackCanvasId() {
        if (canvasStack.topIndex < 1) {
            return -1;
        }
        return ((CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1)).id;
    }

    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    /**
     * Pops the top entry and frees its resources when release is true. It then clears both the
     * entry's canvas and the array slot it came from, which is topIndex + 1 after the pop, so the
     * stack keeps no reference to it. TouchScreen is rebound to the new top id, -1 when the stack
     * is empty.
     */
    public static void popCanvasStack(boolean release) {
        CanvasData canvasData = (CanvasData) canvasStack.Pop();
        if (canvasData != null) {
            if (release && canvasData.canvas != null) {
                canvasData.canvas.freeResource(canvasData.id, 0);
            }
            canvasData.canvas = null;
            canvasStack.items[canvasStack.topIndex + 1] = null;
        }
        TouchScreen.SetScreen(getActiveCanvasId(), 0, 0);
    }

    /**
     * Pops with release until topIndex reaches -1.
     */
    public static void popCanvasStackAll() {
        while (canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    /**
     * Records a back request. With an active canvas, only its exit starts (runState 2 and a fade);
     * the stack is untouched until updateChangeScreen replays the request. Without a canvas, the
     * back happens at once.
     */
    public static void screenBack() {
        changeScreen_event = 110;
        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(0, 0, 0, 0, 110);
    }

    /**
     * Saves the request in the changeScreen fields. With an active canvas it starts that canvas's
     * exit and leaves the change to updateChangeScreen; with none it changes at once.
     */
    public static void screenPush(int id, int persistPre, int oldScreenResFree, int param) {
        changeScreen_Id = id;
        changeScreen_persistPre = persistPre;
        changeScreen_oldScreenResFree = oldScreenResFree;
        changeScreen_param = param;
        changeScreen_event = 111;
        ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    public static void updateChangeScreen() {
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    /**
     * Applies a screen move to canvasStack. For event 110 it pops the top, then rebuilds the new
     * top if its canvas was freed or resumes it with runState 0 and runState_tick 10. Otherwise,
     * if id is already stacked, everything above it is popped. If not, the current top is popped
     * or kept underneath and a new entry is pushed. Example: from [4], a change to 5 with
     * persistPre 1 and oldScreenResFree 0 gives [4 paused, 5], and a back then pops 5 and resumes
     * 4.
     */
    public static void screenChange(int id, int persistPre, int oldScreenResFree, int param, int event) {
        boolean found;
        CanvasData canvasData;
        if (event != 110) {
            // Searches from the top down for an entry with the requested id, so the nearest one
            // wins.
            int index = canvasStack.GetCount() - 1;
            while (true) {
                if (index < 0) {
                    found = false;
                    break;
                } else if (((CanvasData) canvasStack.PeekIndex(index)).id == id) {
                    found = true;
                    break;
                } else {
                    index--;
                }
            }
            if (found) {
                // drop every screen stacked above the requested one
                while (true) {
                    canvasData = (CanvasData) canvasStack.Peek();
                    if (canvasData.id == id) {
                        break;
                    }
                    popCanvasStack(true);
                }
                // Reached with the requested entry on top. Only when its canvas was freed is it
                // rebuilt and the method finished. When it still has a canvas, control carries on
                // below with that entry as the current top.
                if (!(canvasData == null || canvasData.canvas != null)) {
                    canvasData.canvas = screenMake(id, 1, param);
                    return;
                }
            }
            // Bit 0 of persistPre decides the current top's fate: clear pops and frees it, set
            // keeps it under the new screen. A kept screen with oldScreenResFree > 0 is freed and
            // loses its canvas, so a later back rebuilds it through screenMake; otherwise it only
            // gets runState 0 and keeps its resources.
            if ((persistPre & 1) != 1) {
                if (!canvasStack.Empty()) {
                    popCanvasStack(true);
                }
            } else {
                CanvasData canvasData2 = (CanvasData) canvasStack.Peek();
                if (!(canvasData2 == null || canvasData2.canvas == null)) {
                    if (oldScreenResFree > 0) {
                        canvasData2.canvas.changeRunState(0);
                        canvasData2.canvas.freeResource(canvasData2.id, 0);
                        canvasData2.canvas = null;
                    } else {
                        canvasData2.canvas.runState = 0;
                    }
                }
            }
            // makeCanvasData wraps the result of screenMake, whose canvas is null for ids it does
            // not map.
            CanvasData makeCanvasData = makeCanvasData(id, 1, param);
            if (makeCanvasData != null) {
                canvasStack.Push(makeCanvasData);
            } else {
                CanvasData canvasData3 = (CanvasData) canvasStack.Peek();
                if (canvasData3 != null) {
                    canvasData3.canvas = screenMake(canvasData3.id, canvasData3.canvas == null ? 1 : 0, param);
                }
            }
        } else {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
            if (!canvasStack.Empty()) {
                CanvasData canvasData4 = (CanvasData) canvasStack.Peek();
                if (canvasData4.canvas == null) {
                    canvasData4.canvas = screenMake(canvasData4.id, 1, param);
                } else {
                    canvasData4.canvas.runState = 0;
                    canvasData4.canvas.runState_tick = 10;
                }
            }
        }
    }

    /**
     * Queues a back request (event 110) with delay 1, so it runs on the next onEventCheck rather
     * than inside the caller's update, and clears held keys.
     */
    public static void postScreenBack() {
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    /**
     * Goes back immediately, bypassing both the event queue and the active canvas's exit.
     */
    public static void postScreenBackDirect() {
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    /**
     * Queues a push (111) or a change (112) with delay 1. When the event fires, a push still waits
     * for the active canvas's exit through screenPush, while a change is applied at once by
     * screenChange with event 0.
     */
    public static void postScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(111, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(112, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    /**
     * Posts ids 115 and 116 with the same four parameters and clears held keys.
     */
    public static void postScriptScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(115, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(int id, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(116, id, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    /**
     * Posts any event id with delay 1 and a data object, without clearing keys.
     */
    public static void postSendEvent(int event, int param1, int param2, int param3, int param4, Object obj) {
        ClbUserEventSystem.sendUserEvent(event, param1, param2, param3, param4, 1, obj);
    }

    /**
     * Queues event 106, which runs destroyApp on the next event check.
     */
    public static void postCloseApplet() {
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    /**
     * Saves a request in the next of three slots. From the initial -1 the first call fills slot 0;
     * when storeCanvasStack is already 2, the request is dropped.
     */
    public static void storeScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        int top = storeCanvasStack;
        if (top < 2) {
            int next = top + 1;
            storeCanvasStack = next;
            storeCanvas_id[next] = id;
            storeCanvas_param[next] = param;
            storeCanvas_persistPre[next] = persistPre;
            storeCanvas_oldScreenResFree[next] = oldScreenResFree;
        }
    }

    /**
     * Posts the top saved request as event 115 and pops it. Nothing happens when the store is
     * empty.
     */
    public static void postStoreScreenPush() {
        int top = storeCanvasStack;
        if (top >= 0) {
            postScriptScreenPush(storeCanvas_id[top], storeCanvas_persistPre[top], storeCanvas_oldScreenResFree[top], storeCanvas_param[top]);
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStack() {
        int top = storeCanvasStack;
        if (top >= 0) {
            storeCanvasStack = top - 1;
        }
    }

    public static void popStoreCanvasStackAll() {
        storeCanvasStack = -1;
    }

    public static CanvasData new_CanvasData(int id, int param, ClbCanvas clbCanvas) {
        return new CanvasData(id, param, clbCanvas);
    }

    /**
     * Frees the canvas's resources but leaves the reference in place.
     */
    public static void delete_CanvasData(CanvasData canvasData) {
        if (canvasData.canvas != null) {
            canvasData.canvas.freeResource(canvasData.id, 0);
        }
    }

    public static CanvasData makeCanvasData(int id, int init, int param) {
        return new_CanvasData(id, param, screenMake(id, init, param));
    }

    public static void AddNoticeString(String str) {
        AddNoticeString(str, 3);
    }

    /**
     * Adds a notice lasting 50 ticks at size 3 if fewer than five are shown. Further notices are
     * dropped, not queued.
     */
    public static void AddNoticeString(String str, int size) {
        int count = noticeStringCount;
        if (count < 5) {
            noticeString[count] = str;
            noticeStringSize[count] = (byte) size;
            noticeStringTick[count] = 50;
            noticeStringCount = count + 1;
        }
    }

    /**
     * Same as above, with an explicit tick count.
     */
    public static void AddNoticeString(String str, int size, int duration) {
        int count = noticeStringCount;
        if (count < 5) {
            noticeString[count] = str;
            noticeStringSize[count] = (byte) size;
            noticeStringTick[count] = duration;
            noticeStringCount = count + 1;
        }
    }

    /**
     * Counts each notice down by one per frame. An expired notice is replaced by the last live
     * one, and i is stepped back so the moved notice is counted this frame too. Order is not kept:
     * with A, B and C live and A expiring, the list becomes C, B.
     */
    public static void UpdateNoticeString() {
        int i = 0;
        while (i < noticeStringCount) {
            int[] ticks = noticeStringTick;
            ticks[i] = ticks[i] - 1;
            if (ticks[i] <= 0) {
                // expired: move the last notice into this slot and re-check it
                noticeStringCount--;
                noticeString[i] = noticeString[noticeStringCount];
                noticeStringSize[i] = noticeStringSize[noticeStringCount];
                noticeStringTick[i] = noticeStringTick[noticeStringCount];
                i--;
            }
            i++;
        }
    }

    public static void ChangeMoveTick(int moveTick, int value) {
        ChangeMoveTick(moveTick, value, 0, true);
    }

    public static void ChangeMoveTick(int moveTick, int value, int param) {
        ChangeMoveTick(moveTick, value, param, true);
    }

    public static void ChangeMoveTick(int moveTick, int value, boolean playSound) {
        ChangeMoveTick(moveTick, value, 0, playSound);
    }

    /**
     * Starts a move animation. The ByMoveTick helpers act while move_tick is below 0 and RefreshCB
     * raises it by one per frame, so a start of -5 animates for about five frames. moveScreen
     * records the active screen, so the screenId overloads animate only there. Unless playSound is
     * false, value 17 plays effect 0 and any other value plays effect 1.
     */
    public static void ChangeMoveTick(int moveTick, int value, int param, boolean playSound) {
        move_tick = moveTick;
        moveValue = value;
        moveParam = param;
        moveScreen = getActiveCanvasId();
        if (playSound) {
            if (value == 17) {
                Sound.SetEf(0, 1);
            } else {
                Sound.SetEf(1, 1);
            }
        }
    }

    /**
     * Animates only when moveScreen equals screenId; otherwise it draws the image plainly.
     */
    public static void DrawImageScaleByMoveTick(myImage image, int x, int y, int W, int H, int align, int sx, int sy, int flip, PixelOp pixelOp, int kind, int dir, int end, int screenId, int doingType) {
        if (moveScreen == screenId) {
            DrawImageScaleByMoveTick(image, x, y, W, H, align, sx, sy, flip, pixelOp, kind, dir, end, doingType);
        } else {
            Graph.DrawImage(image, x, y, W, H, align, sx, sy, flip, pixelOp);
        }
    }	
	/**
	 * The same gate for the ByValue form: it animates only when moveScreen equals objectValue.
	 */
	public static void DrawImageScaleByValue(myImage img, int x, int y, int W, int H, int align, int sx, int sy,int flip,PixelOp pixelOp,int type,int value,int highValue,int tickValue,int objectValue,int doingType)
	{
		if(Applet.moveScreen == objectValue)
			DrawImageScaleByValue(img, x, y, W, H, align, sx, sy,flip,pixelOp,type,value,highValue,tickValue,doingType);
		else
			Graph.DrawImage(img, x, y, W, H, align, sx, sy,flip,pixelOp);			
	}
	/**
	 * Animates while tickValue is negative and value equals highValue, offsetting by tickValue*2.
	 * With tickValue -5, doingType 0 draws at 110 % and doingType 3 at 90 %. Shift case 6 draws 10
	 * px left and case 7 10 px right, and the rotate cases pass 10 and -10. As tickValue rises to
	 * 0, each effect eases back to a plain draw.
	 */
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
	/**
	 * The move_tick form of the helper above. It animates while move_tick is negative, moveValue
	 * equals kind and dir equals end, using the same case table. For doingType 0 the scale is 100
	 * - 2*move_tick percent: 120 % at -10, 102 % at -1, then plain once move_tick reaches 0.
	 */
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
	
	/**
	 * Creates the stack, script engine and cameras, then initializes the library subsystems. Graph
	 * needs the surface holder set by the constructor. The effect pools are filled here, and the
	 * game data objects are initialized last. This must run before initGameMain and the startApp
	 * loads, which use skillBox and CharacterManager as set up here.
	 */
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
		    // Two thread slots; SetTimer only uses slot 0.
		    ClbThreadSystem.init(2);

		    gPixelOp = new PixelOp();
			gPixelOp_2 = new PixelOp();
			screenFadePixel = new PixelOp();

			// Nine ScreenEffect and nine EffectList objects are made once. AddEffectList and
			// AddScreenEffectList fill them in place instead of allocating.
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
	
	/**
	 * Resets per-session counters, the temp slot pools and the store stack, builds testValue, and
	 * creates the four shared canvases. It must follow initClassLoad and precede the LoadFile
	 * calls, because kind 2 needs testValue for its default and kind 6 casts canvas_play.
	 */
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
		// Each character of cons.TEST_VALUE becomes one byte by a plain cast.
		testValue = new byte[cons.TEST_VALUE.length()];
		for(int pia = 0; pia < testValue.length ;pia++)
			testValue[pia] = (byte)cons.TEST_VALUE.charAt(pia);
		
		
		// Canvases for popup, menu, mode and play. screenMake reuses only canvas_popup and
		// canvas_play.
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();
	
		return true;
	}
	
	// j2me system 속성 begin
	public static boolean startApp()
	{
		// Startup order: base structures, class subsystems and session state come first. Then it
		// loads save records 0, 1, 2, 5, 6 and 8 and the 18 character records, followed by
		// language, files, network and the saved game. Kind 0 is read first so refreshTime is set
		// before the timer starts. After loading the shared images, it builds a black background,
		// queues screen 2 and starts timer 0 repeating every refreshTime.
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
		// Adds one to the launch count at gameData offset 1. The new count stays in memory until
		// save kind 1 is written.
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
		// Screen 2 is queued rather than opened, so it appears on a later onEventCheck.
		postScreenPush(2,0,1,0);
		SetTimer(0, null, refreshTime, 1, true);
		return true;
	}
	/**
	 * Stops the saved game, moves the task to the back and finishes the activity. It is reached
	 * through event 106, for example from postCloseApplet.
	 */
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
	
	/**
	 * Presents the back buffer. updateDisplay calls this from a finally block, so a frame is
	 * flushed even after a paint error.
	 */
	public static void SCREEN_UPDATE() {
		Graph.FlushBackbuf();
	}
	/**
	 * Silences every channel and stops timer 0; resumeApp starts the timer again.
	 */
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
	/**
	 * Resumes the saved game, restarts the last sound on channel 16 if one is recorded, and
	 * recreates timer 0 at refreshTime. SetTimer stops timer 0 first, so calling this while the
	 * timer runs just replaces it.
	 */
	public static boolean resumeApp()
	{
		Log.d("resumeApp-->", "resumeApp");
		{
			savedGame.Resume();

			// 배경음악 재생.
			int searched = ClbSound.getLastSoundIndex( 16 );
			// A negative index means no sound was recorded for the channel, and no music is
			// restarted.
			if( searched >= 0)
				Sound.play( searched, 0, true, 16 );

			// 타이머 재가동.
			SetTimer( 0 , null , refreshTime , 10 , false );

		}
		return true;
	}	// 게임 고유 정보 저장

	
	/**
	 * Builds or picks the canvas for a screen id, runs its screenChange with Pre_id and option,
	 * then records curScreenId and sets the fade length. Pre_id is the init flag from
	 * screenChange: 1 for a new or rebuilt entry, which also resets every touch area's stored drag
	 * position, and 0 when an entry is reused. Menu and mode ids get fresh objects on each call,
	 * while ids 40, 41 and 50 get the shared ones.
	 */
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

	/**
	 * Sets the page fade length by screen id, and both fade kinds use the same table. Screens 1,
	 * 2, 3 and 6 get 0 ticks, 40 and 41 get 5, and 50 and all others get 15. Any other fadekind
	 * value changes nothing.
	 */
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

	/**
	 * Draws a background into Graph's image buffer, skipping the work when the three parameters
	 * equal the last ones. Kind 0 fills the LCD black. Kinds 1, 3, 4, 6/7 and 8 each load one
	 * image, draw it centred and free it. Other kinds draw nothing between the start and end
	 * calls.
	 */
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
	
	/**
	 * Resets play progress but keeps selected values. Money (the short at offset 10), bytes 11, 12
	 * and 15, cData[20] and the default hero's seven cloth skills are copied first, because the
	 * reload below rewrites gameData, cData and character data. Files 1, 2, 6, 7 and the 18
	 * character files are deleted, and all except 7 are reloaded with defaults. The launch count
	 * becomes 2, the copies are restored, and kinds 1, 2, 6 and 3 are saved.
	 */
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

	/**
	 * Kind 3 addresses one record per character, named saveFileName[3] plus an underscore and the
	 * slot number, so slot 5 gives saveFileName[3]_5. Other kinds use saveFileName[kind].
	 */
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
	
	/**
	 * Reads one save record by kind and returns false when the record could not be opened. In that
	 * case most kinds fill defaults, and kinds 5, 7 and 8 save those defaults at once. num selects
	 * the character for kind 3.
	 */
	public static boolean LoadFile(int kind, int num, int data1)
	{
		boolean isOpenFile = true;
		int openSize = 50;
		
		switch(kind)
		{
			// Kind 0 holds four bytes: sound volume, BGM volume, refresh index and vibration,
			// defaulting to 4, 3, 4 and 1. An index of 5 or more falls back to a 20-tick period
			// instead of indexing cons.refreshRate.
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
			// Kind 1 is the 30-byte gameData image, and a missing record zeroes it. Byte 15 is set
			// to 1 after either path, so the value written in the missing branch does not last.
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

			// Kind 2 fills cData from the record, or packs the default into it with testValue.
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
				
			// Character records are 50 bytes, or 170 for the default hero, matching SaveFile. When
			// a record is missing, the character is initialized, then its charInfo, the default
			// hero gets 10000 game money, and Initialize is called once more.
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
			// Kind 5 is the skill box. When it is missing, the items are reset and written at
			// once, so the record exists next time.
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
			// Kind 6 has no default branch: when the record is missing, canvas_play keeps its
			// current counters. The record holds five bytes followed by three ints.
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
			// Kind 8 holds the ad control state, which is recreated and saved when missing.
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
			// Kind 7 is the gift box with size 1000. startApp does not load it, and GameInitailize
			// deletes it.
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

	/**
	 * Writes one record by kind and returns true whether or not the record opened. The layouts and
	 * sizes match LoadFile.
	 */
	public static boolean SaveFile(int kind, int num, int data1)
	{
		switch(kind)
		{
			case 0:
				// Saving kind 0 also applies the settings: the new refresh period goes to timer 0
				// and the volumes to ClbSound.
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
				// cardMaxCount is reset to 52 whenever kind 1 is saved.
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

	/**
	 * The back key leaves the app only on screen 4.
	 */
	public static boolean GetBackKeyExit()
	{
		return getActiveCanvasId() == 4;
	}

	public static void UpdateGameGlobal()
	{
		netManager.Update();
	}
	
	/**
	 * These helpers forward to the canvas when it is not null and return false.
	 */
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


	/**
	 * Appends an effect when fewer than nine are live. Each kind sets its own lifetime: 10 ticks
	 * for kinds 0, 1 and 3, 15 for kind 2, the depth argument for 4 and 5, and 5, 3 and 30 for
	 * kinds 6, 7 and 8. The depth argument becomes param_2 (a colour for the fills) or the tick
	 * count, while the effect's own depth field is always 0.
	 */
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
	
	/**
	 * Counts live effects down and removes expired ones by copying the last live effect into the
	 * slot, which is then revisited; order is not kept. This runs before updateDisplay, so an
	 * effect added during a canvas update with tick 10 is first drawn at 9.
	 */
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

	// animation
	public static void DrawEffectList() {
		// Draws in three depth passes, 0 to 2, each walking the whole live list, so an effect in a
		// later pass covers earlier ones whatever its list position.
		for(int i=0; i<=2; i++) {
			for(int j=0; j<effectListCount; j++) {
				EffectList p=effectList[j];
				if( p.depth==i ) {
					switch(p.kind) {
						case 0:		// screen black
							// Kind 0 fades out with alpha tick*30: 270 at tick 9, falling to 30 at
							// tick 1.
							screenFadePixel.kind=0;
							PixelOp.set(gPixelOp,p.param, p.tick*30, p.param_2);
							Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
						break;
						case 1:		// set screen black
							// Kind 1 fades in with alpha (10 - tick)*30, rising from 30 at tick 9
							// to 270 at tick 1. On its last tick it hands full cover to
							// screenFadePixel, so the screen stays covered after the effect ends.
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
							// Kind 2 flashes. Alpha rises as (15 - tick)*64, from 64 at tick 14 to
							// 320 at tick 10, then follows tick*64 from tick 9 down.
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
							// Kind 3 peaks at tick 2: alpha is (2 - |2 - tick|)*80, giving 160 at
							// tick 2 and 80 at ticks 1 and 3.
							PixelOp.set(gPixelOp,p.param, (2-cons.ABS((2-p.tick))) * 80, p.param_2);
							Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,gPixelOp);
						break;

						case 4:			// horizontal screen shake
							// Kinds 4 and 5 flip the shake offset between +param and -param every
							// tick and set it to 0 on the last tick. RefreshCB also counts
							// positive offsets down.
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
							// Kind 6 lives 5 ticks. When added during an update it is first drawn
							// at tick 4, so t runs 0 to 3 and picks one x/y pair from dx per step.
							// The two halves are drawn mirrored about the effect point with frames
							// t*2 and t*2+1.
							int t=4-p.tick;
							PixelOp.set(gPixelOp,(int)4,80, -1);
							Graph.DrawImage(imgEff_card_dirty,p.x- (int)(dx[t*2] * Applet.ratio_lcd),p.y-(int)(dx[t*2+1] * Applet.ratio_lcd),t*2,0,0,0,0, 0, gPixelOp);
							Graph.DrawImage(imgEff_card_dirty,p.x+ (int)(dx[t*2] * Applet.ratio_lcd),p.y+(int)(dx[t*2+1] * Applet.ratio_lcd),t*2+1,0,0,2,2, 0, gPixelOp);
						break;
								// Kind 8 draws the number in param with a y offset of param_2 ×
								// (20 - tick), so it crosses its base position at tick 20. With a
								// non-negative param_3, frame param_3 of the same image is drawn
								// 20 px to its left.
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

	/**
	 * Appends a screen effect with its timer at 0 when fewer than nine exist.
	 */
	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data) {
		if(screenEffectCount>=9) return;
		screenEffect[screenEffectCount].param_1=param_1;
		screenEffect[screenEffectCount].param_2=param_2;
		screenEffect[screenEffectCount].param_3=param_3;
		screenEffect[screenEffectCount].data=data;
		screenEffect[screenEffectCount].timer=0;
		screenEffectCount++;
	}

	/**
	 * Removal keeps the order of later entries, unlike UpdateEffectList; index must be below
	 * screenEffectCount.
	 */
	public static void DeleteScreenEffect(int index) {
		// shift the following entries down over the removed one
		for(; index<screenEffectCount-1; index++) {
			screenEffect[index].Copy(screenEffect[index+1]);
		}
		screenEffectCount--;
	}

	/**
	 * Raises every live screen effect's timer by one.
	 */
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

	/**
	 * Sets the character view state, restarts its tick, and starts a kind-0 full-screen fade with
	 * param 1 and colour argument -1, plus effect sound 2.
	 */
	public static void ChangeCharacterViewState(int state) {
		charViewState = state;
		charViewState_tick = 0;
		AddEffectList(0, 0, 0, 1, -1, 0);
		Sound.SetEf(2, 1);
	}

	public static void ChangeCharacterMove(int iMove, int iKind) {
		characterMoveX += iMove;
	}

	/**
	 * Draws a hand sprite at iSize + 25 percent, with offsets proportional to that size: iSize 75
	 * gives 100 %, placing the finger image 16 px left and 13 px up. A positive iState other than
	 * 4 becomes the pixel-op kind with alpha iTrans. Otherwise gPixelOp_2 gets kind 0 and gPixelOp
	 * full alpha. A non-zero iColor flips the image vertically and moves the offset below the
	 * point.
	 */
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

	/**
	 * Poses 10 and 11 draw a pair of frames 80 × ratio_lcd px either side of x: frames 1 and 2, or
	 * 9 and 2. Any other pose is drawn as one frame at x.
	 */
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



	/**
	 * Frees the slots in the current free range, then widens the range to all 20 images and 5
	 * animations. After initGameMain both ranges are empty, so the first call frees nothing and
	 * later calls free every slot.
	 */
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

	/**
	 * Puts the image in the first empty slot; when all 20 are taken, it is not stored.
	 */
	public static void TempImageLoad(myImage img) {
		if(img==null) return;
		int i = 0;
		for(; i<20; i++)
		{
			if(imgTemp[i]==null)
			{
				imgTemp[i]=img;
				break;
			}
		}
		// imgTemp_count becomes the largest index reached, which is 20 when the search ran off the
		// end.
		if(i>imgTemp_count) imgTemp_count=i;
	}

	/**
	 * Stores only into an empty slot, returning false when the slot is taken.
	 */
	public static boolean TempImageLoad_Index(myImage img, int slot) {
		if(imgTemp[slot]!=null) return false;
		else imgTemp[slot]=img;
		return true;
	}

	public static void TempAniFree(int slot) {
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[slot]);
		aniObjTemp[slot]=null;
	}

	/**
	 * Same as TempImageLoad, for the five animation slots.
	 */
	public static void TempAniLoad(AniContainer aniObj) {
		if(aniObj==null) return;
		int i = 0;
		for(; i<5; i++)
		{
			if(aniObjTemp[i]==null)
			{
				aniObjTemp[i]=aniObj;
				break;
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



	/**
	 * Clears the playing flag and hides the banner ad.
	 */
	public static void GostopGameFinish() {

		bPlaying=false;
		Applet.netManager.adControl.HideBannerAd();
	}


	/**
	 * Stacks notices downward from y 70 on translucent bands. Size 3 uses a 40 px band and a 45 px
	 * step, size 1 uses 35 and 40, and size 4 uses 50 and 55, so two size-3 notices sit at 70 and
	 * 115. Other sizes draw nothing and take no space. The shadow colour passed is 0, so no shadow
	 * is drawn.
	 */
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


	/**
	 * Joins fields 0, 1 and 2 of the timestamp with year, month and day labels and draws the text.
	 */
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



	/**
	 * Bit i of nDrawAttribute selects date field i. Only positive values are appended, so
	 * unselected fields (left at -1) and fields equal to 0 are skipped. For example, bits 0 and 1
	 * give year and month.
	 */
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
	/**
	 * Selects fields the same way as DrawDatesAll. Format 0 writes every selected field, zero
	 * included, as two digits followed by a colon and then drops the last colon, so hour 9 and
	 * minute 5 give 09:05. Other formats append positive fields with localized labels from
	 * LanguageGlobal.
	 */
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
	
	
	/**
	 * 모든것을 다 다시 살리는 가격
	 */
	public static long AllinReLiveMoney()
	{
		// Clamps the first charging amount into the range 1,000,000 to 1,000,000,000,000.
		long money = (long) CharacterManager.chargingMoney[0][0];

		if ( money < 1000000)
		{
			money = 1000000;
		}
		else if ( money > 1000000000000L)
		{
			money = 1000000000000L;
		}
		
		return money;
	}
	
	
	/**
	 * 돈을 단위 문자열로 변환 (만냥, 억, 조, 경, 해)
	 */
	public static String ConvertMoneyString(long money)
	{
		
		// Splits money into base-10000 groups, lowest first, stopping once the quotient is 0;
		// group i gets label i. For 123456789 the groups are 6789, 2345 and 1, giving 1조 2345억
		// 6789만냥. Zero or a negative amount leaves no group above 0, so the result is 0 냥.
		int arrayList[] = new int[5];
		String str[] = {"만냥", "억", "조", "경", "해"};
		String ret = "";
		
		
		
		int i = 0;
		for ( ; i < 5 ; ++i)
		{
			if (money != 0) {
				arrayList[i] = (int) (money % 10000);
				money = money / 10000;
			}
			else 
			{
				break;
			}
		}
		
		if ( arrayList[0] > 0)
		{
			ret = arrayList[0] + str[0];
		}
		
		if (arrayList[4] > 0 ) {
			ret = arrayList[4] + str[4] + " " + arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if ( arrayList[3] > 0 ) {
			ret = arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if (arrayList[2] > 0) {
			ret = arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + ret;
		}else if (arrayList[1] > 0) {
			ret = arrayList[1] + str[1] + " " + ret;
		}
		
		// ret can only be shorter than two characters when nothing was appended.
		if (ret.length() < 2)
		{
			return "0 냥";
		}
		
		
		
		return ret;
	}
	
	
	/**
	 * 돈 그리기.
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param convert
	 * @param color
	 * @param startUnit
	 * @param imageNumber
	 * @param imageUnit
	 * @return     : x축 길이 
	 */
	
	
	public static int DrawMoneyString(long money, int x, int y, int anchor, int frame, int convert, long color,
	        int startUnit, myImage imageNumber, myImage imageUnit) {
	    // Splits money into up to five base-10000 groups, lowest first, counting them in
	    // unitCount. A zero amount has no groups.
	    int[] arrayList = new int[5];
	
	    int unitCount = 0;
	
	    long rest = money;
	    for (int i = 0; (i < 5) && (rest != 0L); i++) {
	        arrayList[i] = (int) (rest % 10000L);
	        rest /= 10000L;
	        unitCount++;
	    }
	
	    int result = 0;  
	
	    // Image path for convert 0, 1 and 3. startUnit is a bitmask of groups to draw (bit i for
	    // group i), and zero groups are skipped, so 120000 with bit 1 set draws only 12 with unit
	    // frame 1. Each drawn group takes its number width, its unit frame width and 6 px. Convert
	    // 1 lowers the digits by 2 px.
	    if ((convert == 0) || (convert == 1) || (convert == 3)) {
	        int len = 0;
	        byte[] unit = new byte[5];
	        int UNIT_OFFSET = 0;
	        if (convert == 1)
	            UNIT_OFFSET = 2;
	        else {
	            UNIT_OFFSET = 0;
	        }
	        if (money > 0L) {
	            for (int i = unitCount - 1; i >= 0; i--) {
	                if (arrayList[i] > 0) {
	                    if ((startUnit & 1 << i) != 0) {
	                        unit[i] = (byte) ClbUtil.NumberCount(arrayList[i]);
	                        len += Graph.GetNumberWidth(imageNumber, arrayList[i], 0, false) + myImage.getWidth_Image(imageUnit, i + 0) + 6;
	                    }
	    }
	}
} else {
	// Amounts of 0 or less draw one group, the value in arrayList[unitCount] with unit frame 0;
	// for 0 that is slot 0, so a single 0 is drawn.
	unit[0] = 1;
	len += Graph.GetNumberWidth(imageNumber, arrayList[unitCount], 0, false) + myImage.getWidth_Image(imageUnit, 0) + 6 + 0;
}
	
// Anchor 1 centres on x and anchor 2 right-aligns, using the width summed above.
if (anchor == 1)
	x -= len >> 1;
else if (anchor == 2) {
	x -= len;
}

int u = 0;
// Draws the marked groups from highest to lowest, advancing x and the returned width by the same
// amounts the measuring pass used.
for (int i = 4; i >= 0; i--)
	if (unit[i] != 0) {
	switch (i) {
case 0:
	u = 0;
	break;
case 1:
	u = 1;
	break;
case 2:
	u = 2;
	break;
case 3:
	u = 3;
	break;
case 4:
	u = 4;
}
	
	Graph.DrawNum(imageNumber, x, y + UNIT_OFFSET, 0, arrayList[i], 0, frame, 0, false);
	int nw = Graph.GetNumberWidth(imageNumber, arrayList[i], 0, false);
	Graph.DrawImage(imageUnit, x + nw, y, u, 0, 0, 0, frame, 0, null);
	
	x += nw + myImage.getWidth_Image(imageUnit, u) + 6;
	
	result += nw + myImage.getWidth_Image(imageUnit, u) + 6;
	}
}
	
	else if ((convert == 2) || (convert == 4) || (convert == 5)) {
		// Text path for convert 2, 4 and 5. It builds the same labelled string as
		// ConvertMoneyString, except that zero gives an empty string, and draws it in the given
		// colour. Convert 4 and 5 switch fonts, and the font is reset to 3 afterwards. The result
		// is the text width; any other convert value draws nothing and returns 0.
		String strMoney = "";
		
		String str[] = {"만냥", "억", "조", "경", "해"};
		
		if (arrayList[0] > 0 ) { strMoney +=  (int ) arrayList[0] + str[0]; }
		
		if ( arrayList[4] > 0) {
			tempString =  arrayList[4] + str[4] + " " + arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + strMoney;
		} else if (arrayList[3] > 0) {
			tempString =  arrayList[3] + str[3] + " " + arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " " + strMoney;
		} else if ( arrayList[2] > 0) {
			tempString =  arrayList[2] + str[2] + " " + arrayList[1] + str[1] + " "  + strMoney;
		} else if ( arrayList[1] > 0) {
	        tempString =  arrayList[1] + str[1] +  " " + strMoney;
	    } else {
	        tempString = strMoney;
	    }
		
		Graph.SetColor(color);
		
		if ( convert == 4) {
			ClbTextData.SetFont(4);
		}else if ( convert == 5) {
			ClbTextData.SetFont(1);
		}
		
		ClbTextData.DrawString(tempString, x, y, anchor, frame, 0, -1, 0);
	
		result = ClbTextData.GetStringWidth(tempString);
		
		ClbTextData.SetFont(3);
		
		
		
	}

return result;
}
	
	/**
	 * 돈 그림 ( 돈 + 단위 )
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param startUnit
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 * @return
	 */
	public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int frame, int startUnit, int unitGap, myImage imageNumber, myImage imageUnit) {
	    // Uses the same grouping and startUnit mask as DrawMoneyString's image path, but adds
	    // unitGap between each number and its unit and steps 5 px per group. Returns the total
	    // drawn width.
	    int[] arrayList = new int[5];
	    byte unitCount = 0;
	
	    long rest = money;
	    while ((unitCount < 5) && (rest != 0L)) {
	        arrayList[unitCount] = (int) (rest % 10000L);
	        rest /= 10000L;
	        unitCount++;
	}
	
		int len = 0;
		byte[] unit = new byte[5];
		
		if (money > 0L) {
		    for (int i = unitCount - 1; i >= 0; i--)
		        if (arrayList[i] > 0) {
		            if ((startUnit & 1 << i) != 0) {
		                unit[i] = (byte) ClbUtil.NumberCount(arrayList[i]);
		                len += Graph.GetNumberWidth(imageNumber, arrayList[i], unitGap, false) + myImage.getWidth_Image(imageUnit, i + 0) + 5;
	                }
	            }
	    } else {
	        unit[0] = 1;
	        len += Graph.GetNumberWidth(imageNumber, arrayList[unitCount], unitGap, false) + myImage.getWidth_Image(imageUnit, 0) + 5 + 0;
	    }
	
	    if (anchor == 1)
	        x -= len >> 1;
	    else if (anchor == 2) {
	        x -= len;
	    }
	
	    int u = 0;
	    int result = 0;
	    for (int i = 4; i >= 0; i--) {
	        if (unit[i] == 0) continue;
	        switch (i) {
	        case 0:
	            u = 0;
	            break;
	        case 1:
	            u = 1;
	            break;
	        case 2:
	            u = 2;
	            break;
	        case 3:
	            u = 3;
	            break;
	        case 4:
	            u = 4;
	        }
	
	        Graph.DrawNum(imageNumber, x, y, 0, arrayList[i], 0, frame, unitGap, false);
	        int nw = Graph.GetNumberWidth(imageNumber, arrayList[i], unitGap, false);
	        Graph.DrawImage(imageUnit, x + nw + unitGap, y, u, 0, 0, 0, frame, 0, null);
	
	        x += nw + myImage.getWidth_Image(imageUnit, u) + unitGap + 5;
	        result += nw + myImage.getWidth_Image(imageUnit, u) + unitGap + 5;
	    }
	    return result;
}
	
	/**
	 * 지정한 단위(0:만 미만 ~ 4:경)의 네 자리만 그림
	 */
	public static void DrawMoneyPerUnit(long money, int x, int y, int UNIT, myImage imageNumber, int frame) {
		// Draws only the four-digit group selected by UNIT. Groups above 0 are drawn only once
		// money reaches that magnitude; UNIT 2, for example, needs at least 100,000,000.
		switch (UNIT) {
		case 0 :
			Graph.DrawNum(imageNumber, x, y, 0, (int) (money % 10000), 2, 2, frame, false);
		break;
		case 1 :
			if ( money >= 10000) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 10000 % 10000), 2, 2, frame, false);
			}
		break;
		case 2:
			if ( money >= 100000000) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 100000000 % 10000), 2, 2, frame, false);
			}
		break;
		case 3:
			if ( money >= 1000000000000L) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 1000000000000L % 10000), 2, 2, frame, false);
			}
		break;
		case 4:
			if ( money >= 10000000000000000L) {
				Graph.DrawNum(imageNumber, x, y, 0, (int) (money / 10000000000000000L % 10000), 2, 2, frame, false);
			}
		break;
	}
	}
	
	
	/**
	 * 돈 2단 그림
	 * @param money
	 * @param x
	 * @param y
	 * @param gap
	 * @param anchor
	 * @param frame
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoney22HorzVirt(long money, int x, int y, int gap, int anchor, int frame, int unitGap, myImage imageNumber, myImage imageUnit) {

	    // Below 100,000,000 only groups 0 and 1 can be non-zero, so one line with mask 3 is
	    // enough.
	    if (money < 100000000L) {
	        DrawMoneyAndUnit(money, x, y, anchor, frame, 3, unitGap, imageNumber, imageUnit);
	        return;
	}
	
		// Frame 1 moves both lines down by half a gap.
		if ( frame == 1) {
			y += (gap >> 1);
		}
		
		// Two lines of two groups each. From 10^16 the top line shows groups 3 and 4 (mask 24) and
		// the bottom groups 1 and 2 (mask 6), so the lowest group is dropped. Otherwise the top
		// shows groups 2 and 3 (mask 12) and the bottom groups 0 and 1 (mask 3). Both lines use a
		// unit gap of -2.
		if ( money >= 10000000000000000L) {  
			
			DrawMoneyAndUnit(money, x, y - gap, anchor, frame, 24, -2, imageNumber, imageUnit);
			DrawMoneyAndUnit(money, x, y, anchor, frame, 6, -2, imageNumber, imageUnit);
		
		} else {
		
			DrawMoneyAndUnit(money, x, y - gap, anchor, frame, 12, -2, imageNumber, imageUnit);
			DrawMoneyAndUnit(money, x, y, anchor, frame, 3, -2, imageNumber, imageUnit);
		}
	}
	
	
	
	
	
	/**
	 * 돈 x 개수 한정 그리기
	 * @param money
	 * @param x
	 * @param y
	 * @param anchor
	 * @param frame
	 * @param unitGap
	 * @param limitUnit
	 * @param licmitCount
	 * @param first
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoneyLimitUnit(long money, int x, int y, int anchor, int frame, int unitGap, int limitUnit, int licmitCount, boolean first, myImage imageNumber, myImage imageUnit) {
	    // unitcount comes from ClbUtil.CountNumberByCnt(money, 10000). When it is at most
	    // licmitCount, every group is drawn, since mask 16777215 sets bits 0 to 23.
	    int unitcount = ClbUtil.CountNumberByCnt(money, 10000);
		
	    if (unitcount <= licmitCount) {
	        DrawMoneyAndUnit(money, x, y, anchor, frame, 16777215, unitGap, imageNumber, imageUnit);
	        return;
	    }
	
	    int state = 0;
	    int count = licmitCount;
	
		// Otherwise licmitCount groups are kept: the highest when first is true, the lowest when
		// it is false. With unitcount 4 and a limit of 2, first gives mask 12 and not first gives
		// mask 3.
		if ( first) {
			for (int i = unitcount - 1; count > 0; count--, i--) {
				state |= (1 << i);
}
} else {
	for (int i = 0; count > 0; count--, i++)
		state |= (1 << i);
}
	
	DrawMoneyAndUnit(money, x, y, anchor, frame, state, unitGap, imageNumber, imageUnit);
}
	
	
	
	/**
	 * 돈 세로 그림.
	 * @param money
	 * @param x
	 * @param y
	 * @param gap
	 * @param frame
	 * @param anchor
	 * @param unitGap
	 * @param imageNumber
	 * @param imageUnit
	 */
	public static void DrawMoneyVirtical(long money, int x, int y, int gap, int frame, int anchor, int unitGap, myImage imageNumber, myImage imageUnit) {
	
		// Draws one line per group through DrawMoneyAndUnit with a single-bit mask, highest on
		// top. unit comes from ClbUtil.CountNumberByCnt(money, 10000). toolCount ignores an
		// all-zero lowest group, and when more than one line would show, the starting y is moved
		// by the anchor over the (unit - 1) × gap total height.
		int unit = ClbUtil.CountNumberByCnt(money, 10000);
		
		int toolCount = unit;
		
		if ( (money % 10000) == 0)
		{
			toolCount = unit - 1;
		}
		
		if ( toolCount > 1)
		{
			Graph.MoveAnchor_y(y, (unit - 1) * gap, anchor);
			y = cons.wrapInt_y;
		}
	
		
		for (int i = unit - 1; i >= 0; i--)
	{
		DrawMoneyAndUnit(money, x, y, frame, 1, 1 << i, unitGap, imageNumber, imageUnit);

			y += gap;
	}
}
	
	
	
 	
 	
 	/**
 	 * Stacks up to three groups upward from y, one gap apart: the lowest at y, then y - gap and y
 	 * - 2·gap. Each higher group is drawn only once money reaches it.
 	 */
 	public static void DrawMoneyVirt3(long money, int x, int y, int gap) {
		if (money >= 100000000)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
	}

	/**
	 * Same as DrawMoneyVirt3, with a fourth group at y - 3·gap from 10^12.
	 */
	public static void DrawMoneyVirt4(long money, int x, int y, int gap) {
		if (money >= 1000000000000L)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 3, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);
		
		if (money >= 100000000)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
	}

	public static void DrawMoneyVirt45(long money, int x, int y, int gap) {
		// From 10^16 the amount is first divided by 10000, so a five-group amount shows its top
		// four groups and drops the lowest.
		if (money >= 10000000000000000L)
	{
			money /= 10000;
			}

			if (money >= 1000000000000L)
	Graph.DrawNum(imgNumber_Small, x, y - gap * 3, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);

	if (money >= 100000000)
		Graph.DrawNum(imgNumber_Small, x, y - gap * 2, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

	if (money >= 10000)
		Graph.DrawNum(imgNumber_Small, x, y - gap, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

	Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
		}

		
		/**
		 * Lays four groups in a 2×2 grid: groups 3 and 1 in the left column at x - dx, groups 2
		 * and 0 in the right column at x, with the higher pair dy above.
		 */
		public static void DrawMoneyHorzVirt4(long money, int x, int y, int dx, int dy) {
			if (money >= 1000000000000L)
		Graph.DrawNum(imgNumber_Small, x - dx, y - dy, 0, (int) (money / 1000000000000L % 10000), 2, 2, 12, false);

		if (money >= 100000000)
			Graph.DrawNum(imgNumber_Small, x, y - dy, 0, (int) (money / 100000000 % 10000), 2, 2, 12, false);

		if (money >= 10000)
			Graph.DrawNum(imgNumber_Small, x - dx, y, 0, (int) (money / 10000 % 10000), 2, 2, 12, false);

		Graph.DrawNum(imgNumber_Small, x, y, 0, (int) (money % 10000), 2, 2, 12, false);
		}


		 /**
		  * These overloads repeat the stacked forms with a caller-chosen image and font argument;
		  * DrawMoneyVirt5 adds a fifth group at y - 4·gap from 10^16.
		  */
		 public static void DrawMoneyVirt3(long money, int x, int y, int gap, myImage image, int font)
		 {
			 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
			 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
			 
			 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 }
		
		
		
		 public static void DrawMoneyVirt4(long money, int x, int y, int gap, myImage image, int font) {
		 if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 } 
		
		public static void DrawMoneyVirt5(long money, int x, int y, int gap, myImage image, int font) {
		 if ( money >= 10000000000000000L) { Graph.DrawNum(image, x, y - gap * 4, 0, (int) (money / 10000000000000000L % 10000), 2, 2, font, false); }
		 if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		 } 
		 
		public static void DrawMoneyVirt45(long money, int x, int y, int gap, myImage image, int font) {
		if ( money >= 10000000000000000L) { money /= 10000; }
		
		if ( money >=  1000000000000L) {  Graph.DrawNum(image, x, y - gap * 3, 0, (int ) (money / 1000000000000L % 10000), 2, 2, font, false); }
		 if ( money >= 100000000) {  Graph.DrawNum(image, x, y - gap * 2, 0, (int ) (money / 100000000 % 10000), 2, 2, font, false); }
		 if ( money >= 10000) { Graph.DrawNum(image, x, y - gap, 0, (int ) (money / 10000 % 10000), 2, 2, font, false); }
		 
		 Graph.DrawNum(image, x, y, 0, (int ) (money % 10000), 2, 2, font, false);
		} 
		
		
		/**
		 * 캐쉬 그리기
		 * @param cash : 금액
		 * @param x
		 * @param y
		 * @param anchor
		 * @param frame
		 * @param gap  
		 * @param unit : 단위
		 * @param image
		 */
		public static 	void DrawCashMoney(int cash, int x, int y, int anchor, int frame, int gap, int unit, myImage image) {
			// Aligns the number and the unit frame as one block, then draws the number with the
			// unit frame right after it.
			int width = Graph.GetNumberWidth(image, cash, gap, false);
			Graph.MoveAnchor_x(x, width + myImage.getWidth_Image(image, unit), anchor);
			x = cons.wrapInt_x;
			Graph.DrawNum(image, x, y, 0, cash, 0, frame, gap, false);
			Graph.DrawImage(image, x + width, y, unit, 0, 0, 0, frame, 0, null);
}
		
		
		
		/**
		 * Draws three parallel one-pixel lines in three colours. dir 0 stacks them downward; any
		 * other dir stacks them rightward.
		 */
		public static void DrawLine3Color (int sx, int sy, int ex, int ey, int dir, long cl1, long cl2, long cl3)
		{
			if (dir == 0)
			{
				Graph.SetColor(cl1);
				Graph.DrawLine(sx, sy, ex, ey);
				
				Graph.SetColor(cl2);
				Graph.DrawLine(sx, sy + 1, ex, ey + 1);
				
				Graph.SetColor(cl3);
				Graph.DrawLine(sx, sy + 2, ex, ey + 2);
			}
			else
			{
				Graph.SetColor(cl1);
				Graph.DrawLine(sx, sy, ex, ey);
				
				Graph.SetColor(cl2);
				Graph.DrawLine(sx + 1, sy, ex + 1, ey);
				
				Graph.SetColor(cl3);
				Graph.DrawLine(sx + 2, sy, ex + 2, ey);
			}
}


		/**
		 * 페이지 그리기 외각 추가하기 
		 * @param left_top
		 * @param right_top
		 * @param left_down
		 * @param right_down
		 * @param bg_menu_page_corner_decorate
		 * @param image
		 * @param p
		 */
		public static void DrawPageCornerDecorate (boolean left_top, boolean right_top, boolean left_down, boolean right_down, myImage bg_menu_page_corner_decorate, myImage image, PixelOp p)
		{
			
			// Each corner reuses the one decoration image, with a different anchor and flip
			// argument to mirror it.
			if ( left_top) { Graph.DrawImage( bg_menu_page_corner_decorate, 0, 0, 0, 0, 0, 0, 0, 0, p); }
			
			if ( right_top) { Graph.DrawImage(bg_menu_page_corner_decorate, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1, p); }
			
			if ( left_down) { Graph.DrawImage(bg_menu_page_corner_decorate, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2, p); }
			
			if ( right_down) { Graph.DrawImage(bg_menu_page_corner_decorate, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6, p); }
		}
		
		
		/**
		 * 퀘스트 카드 그리기 (검은 팝업)
		 * @param x
		 * @param y
		 * @param width
		 * @param height
		 * @param dx
		 * @param dy
		 * @param pointGap
		 * @param imgdialogue_quest
		 * @param talk
		 */
		public static void DrawQuestCard( int x, int y, int width, int height, int dx, int dy, int pointGap, myImage imgdialogue_quest, String talk) {
			
			DrawPopupBlack( x, y, width, height, dx, dy, pointGap, imgdialogue_quest, talk);
		}
	
	// flip == 0 draws the strip left to right, otherwise it is drawn mirrored
	public static void DrawHorizDividMiddle3(int x, int y, int w, int anliangX, int anliangY, int flip, int middle1, int middle2, myImage img, PixelOp trans)
	{
		// A three-slice strip: image columns before middle1 form the left cap, middle1 to middle2
		// the repeated part, and columns from middle2 the right cap. With a 100 px image, middle1
		// 30, middle2 70 and w 200, the repeat fills x+30 to x+170 as 40, 40, 40 and a cut 20.
		int middle = middle2-middle1; 
		if(img == null)
			return;
		int w_img = myImage.getWidth_Image(img, 0);
		int h_img = myImage.getHeight_Image(img, 0);
		Graph.MoveAnchor(x, y, w, h_img, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
       	int x0 = x + w;
		int x1, y1, dx;
    	// flip 0 lays the repeat left to right between the caps; the other branch draws the same
    	// pieces mirrored, starting from the right.
    	if(flip == 0)
    	{
    		x1 = x + middle1;
    		x0 -= w_img - middle2;
    	
    		for (; x1 < x0; x1 = y1)
    		{
    			y1 = x1 + middle;
    			if(y1 < x0)
    			{
    				Graph.DrawImagePart(img, x1, y, middle, h_img, middle1, 0, 0, 0, 0, 0, 0, 0, trans);
    			}
    			else
    			{
    				dx = x0 - x1;
    				Graph.DrawImagePart(img, x1, y, dx, h_img, middle1, 0, 0, 0, 0, 0, 0, 0, trans);
    			}
    		}
    	
    		Graph.DrawImagePart(img, x, y, middle1, h_img, 0, 0, 0, 0, 0, 0, 0, 0, trans);
    		Graph.DrawImagePart(img, x0, y, w_img - middle2, h_img, middle2, 0, 0, 0, 0, 0, 0, 0, trans);
    	}
    	else
    	{
    		x0 = x0 - middle1 + 2;
    		x1 = x + w_img - middle2;
    		for (; x1 < x0; x1 = y1) {
    			y1 = x1 + middle;
    			if(y1 < x0)
    			{
    				Graph.DrawImagePart(img, y1, y, middle, h_img, middle1, 0, 0, 0, 0, 0, 0, 1, trans);
    			}
    			else
    			{
    				dx = x0 - x1;
    				Graph.DrawImagePart(img, x1 + dx, y, dx, h_img, middle1, 0, 0, 0, 0, 0, 0, 1, trans);
    			}
    		}
    		Graph.DrawImagePart(img, x + w_img - middle2, y, w_img - middle2, h_img, middle2, 0, 0, 0, 0, 0, 0, 1, trans);
    		Graph.DrawImagePart(img, x + w, y, middle1, h_img, 0, 0, 0, 0, 0, 0, 0, 1, trans);	
    	}
	}
	
	/**
	 * A two-pixel divider: the colorMain line, then a colorSub line one pixel below it, or one
	 * pixel to the right in the vertical form.
	 */
	public static void DrawDivideLine_Horz(int x, int y, int w, long colorMain, long colorSub)
	{
		Graph.SetColor(colorMain);
		Graph.DrawLine(x, y, x + w, y);
		Graph.SetColor(colorSub);
		Graph.DrawLine(x, y + 1, x + w, y + 1);
	}
	
	public static void DrawDivideLine_Virt(int x, int y, int h, long colorMain, long colorSub)
	{
		Graph.SetColor(colorMain);
		Graph.DrawLine(x, y, x, y + h);
		Graph.SetColor(colorSub);
		Graph.DrawLine(x + 1, y, x + 1, y + h);
	}
	
	/**
	 * typ 1 and 3 pick the hp and hit images and keep frame b, typ 2 picks the strike image with
	 * frame 0, and any other typ draws no image. A positive value is drawn 40 px right and 20 px
	 * down.
	 */
	public static void DrawCompensationIcon(int x, int y, int w, int h, int typ, int b, int value, myImage imgHp, myImage imgHit, myImage imgStrike)
	{
		myImage img = null;
		if(typ == 1)
			img = imgHp;
		else if(typ == 3)
			img = imgHit;
		else
		{
			if(typ == 2)
				img = imgStrike;
			b = 0;
		}
		if(img != null)
		{
			Graph.DrawImageScale(img, x, y, 0, b, 0, w, h, 1, 1, 0, 0, null);
		}
		if(value > 0)
		{
			Graph.DrawNum(imgNumber_Small, x + 40, y + 20, 0, value, 2, 1, 12, true);
		}
	}
	/**
	 * Scales the bar to exactly w × h by giving the scale as percentages of the image size; a 200
	 * px wide image with w 300 gives 150.
	 */
	public static void DrawLargyListBar(int x, int y, int w, int h, int anLiangX, int anLiangY, int z, myImage img, PixelOp trans)
	{
		int w_img = myImage.getWidth_Image(img, 0);
		int h_img = myImage.getHeight_Image(img, 0);
		Graph.DrawImageScale(img, x, y, 0, 0, 0, w * 100 / w_img, h * 100 / h_img, anLiangX, anLiangY, 0, 0, trans);
	}
	
	// style 0 highlights the left entry, style 2 the right entry
	public static void DrawListGeometryRect(int x, int y, int w, int h, int anliangX, int anliangY, int style, int xWidth, PixelOp trans)
	{
		// Fills the anchored rectangle with trans when given. For style 0 or 2 it overlays a white
		// strip xWidth wide at alpha 120 on the left or right, and it always draws a white border.
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		int cx = cons.wrapInt_x;
		int cy = cons.wrapInt_y;
		if(trans != null)
		{
			Graph.FillRect_Ex(cx, cy, w, h, 0, 0, 0, trans);
		}
		
		if(style >= 0)
		{
			PixelOp.set(gPixelOp, 1, 120, 0xffffffff);
			if(style == 0)
				Graph.FillRect_Ex(cx, cy, xWidth, h, 0, 0, 0, gPixelOp);
			else if(style == 2)
				Graph.FillRect_Ex(cx + w - xWidth, cy, xWidth, h, 0, 0, 0, gPixelOp);
		}
		Graph.SetColor(0xffffffff);
		Graph.DrawRect(cx, cy, w, h, 0, 0);
	}
	
	/**
	 * Draws a translucent body at least 120 px tall, a border, and a frame from imgPopupBlack: 30
	 * px corner pieces with 20 px tiles between them. The top edge is always drawn, the bottom
	 * only when style is 0 or more. The title image or a large string is centred above. With style
	 * 0 or more, buttons go 32 px below: style 10 a pair with frames 1 and 2, style 11 frames 9
	 * and 2, other styles one frame-0 button.
	 */
	public static void DrawPopupBlack(int x, int y, int w, int h, int anliangX, int anliangY, int style, myImage titleImg, String s)
	{
		if(h < 120)
			h = 120;
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;
		PixelOp.set(gPixelOp, 1, 220, 0XFF243040);
		Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, gPixelOp);
		Graph.SetColor(0XFF0F5FBB);
		Graph.DrawRect(x + 1, y + 2, w - 3, h - 3, 0, 0);
		Graph.DrawImagePart(imgPopupBlack, x - 3, y - 70, 30, 75, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupBlack, cx - 27, y - 70, 30, 75, 50, 0, 0, 0, 0, 0, 0, 0, null);
		int x1, x2, x3, dx;
		if(style >= 0)
		{
			Graph.DrawImagePart(imgPopupBlack, x - 3, cy - 3, 30, 76, 0, 75, 0, 0, 0, 0, 0, 0, null);
			Graph.DrawImagePart(imgPopupBlack, cx - 27, cy - 3, 30, 76, 50, 75, 0, 0, 0, 0, 0, 0, null);
		}
	
		// Tiles run between points 27 px in from each side, and the last tile is cut to the
		// remaining width.
		x1 = x + 27;
		x2 = cx - 27;
	
		for (; x1 < x2; x1 = x3) {
			x3 = x1 + 20;
			if(x3 < x2)
			{
				Graph.DrawImagePart(imgPopupBlack, x1, y - 70, 20, 75, 30, 0, 0, 0, 0, 0, 0, 0, null);
				if(style >= 0)
				{
					Graph.DrawImagePart(imgPopupBlack, x1, cy - 3, 20, 76, 30, 75, 0, 0, 0, 0, 0, 0, null);
				}
			}
			else
			{
				dx = x2 - x1;
				Graph.DrawImagePart(imgPopupBlack, x1, y - 70, dx, 75, 30, 0, 0, 0, 0, 0, 0, 0, null);
				if(style >= 0)
				{
					Graph.DrawImagePart(imgPopupBlack, x1, cy - 3, dx, 76, 30, 75, 0, 0, 0, 0, 0, 0, null);
				}
			}
		}
		// cx + x >> 1 parses as (cx + x) >> 1, the horizontal centre of the popup.
		if(titleImg != null)
			Graph.DrawImage(titleImg, cx + x >> 1, y - 35, 0, 0, 0, 1, 1, 0, null);
		else if(s != null)
		{
			DrawLargyShadowString(cx + x >> 1, y - 30, 1, 1, 0xffffffff, 0xff000000, s);
		}	
		
		if(style >= 0)
		{
			x = cx + x >> 1;
			y = cy + 32;
			if(style == 10)
			{
				Graph.DrawImage(imgBtnFrameRound, x - (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, x + (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x - (int)(ratio_lcd * 80), y, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x + (int)(ratio_lcd * 80), y, 2, 0, 0, 1, 1, 0, null);
			}
			else if(style == 11)
			{
				Graph.DrawImage(imgBtnFrameRound, x - (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, x + (int)(ratio_lcd * 80), y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x - (int)(ratio_lcd * 80), y, 9, 0, 0, anliangX, anliangY, 0, null);
				Graph.DrawImage(imgCommonInterface, x + (int)(ratio_lcd * 80), y, 2, 0, 0, anliangX, anliangY, 0, null);
			}
			else
			{
				Graph.DrawImage(imgBtnFrameRound, x, y, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterface, x, y, 0, 0, 0, 1, 1, 0, null);
			}
		}	
	}
	
	/**
	 * Same layout as DrawPopupBlack, drawn with imgPopupWarn: a black body at the given alpha, two
	 * gold side lines, 50 px corner pieces and 20 px edge tiles. A string title takes priority
	 * over handleTitle, which is drawn as common text near the left. handleStr, when 0 or more, is
	 * drawn centred below.
	 */
	public static void DrawPopupWarn(int x, int y, int w, int h, int anLiangX, int anLiangY, int handleStr, int handleTitle, int alpha, String s)
	{
		Graph.MoveAnchor(x, y, w, h, anLiangX, anLiangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;
		PixelOp.set(gPixelOp, 1, alpha, 0xFF000000);
		Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, gPixelOp);
		Graph.SetColor(0XFFE0AA18);
		Graph.DrawLine(x + 2, y, x + 2, cy);
		Graph.DrawLine(cx - 3, y, cx - 3, cy);
	
		Graph.DrawImagePart(imgPopupWarn, x, y - 37, 50, 46, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, cx - 44, y - 37, 50, 46, 70, 0, 0, 0, 0, 0, 0, 0, null);

		Graph.DrawImagePart(imgPopupWarn, x, cy, 50, 47, 0, 46, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, cx - 44, cy, 50, 47, 70, 46, 0, 0, 0, 0, 0, 0, null);

		int x1 = x + 50;
		int x2 = cx - 44;
		int x3;
		int dx;

		for (; x1 < x2; x1 = x3) {
			x3 = x1 + 20;
			if(x3 < x2)
			{
				Graph.DrawImagePart(imgPopupWarn, x1, y - 37, 20, 46, 50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgPopupWarn, x1, cy, 20, 47, 50, 46, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				dx = x2 - x1;
				Graph.DrawImagePart(imgPopupWarn, x1, y - 37, dx, 46, 50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgPopupWarn, x1, cy, dx, 47, 50, 46, 0, 0, 0, 0, 0, 0, null);
			}
		}
		if(s != null)
			DrawShadowString(cx + x >> 1, y - 18, 1, 1, 0xffffffff, 0xff000000, s);
		else if(handleTitle >= 0)
			DrawCommonText(handleTitle, x + 30, y - 18, 0,1);
		if(handleStr >= 0)
			DrawCommonText(handleStr, cx + x >> 1, cy + 22, 1, 1);
	}
	
	/**
	 * Draws a centred title 60 px below the top, using the image if given and otherwise the
	 * string. When handleTitleStr is 0 or more, a framed common-text button is added 50 px above
	 * the bottom.
	 */
	public static void DrawTitleWindow(int x, int y, int w, int h, int anliangX, int anliangY, int z, int handleTitleStr, myImage titleImg, String s)
	{
		Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		int cx = x + w;
		int cy = y + h;

		if(titleImg != null)
		{
			Graph.DrawImage(titleImg, cx + x >> 1, y + 60, 0, 0, 0, 1, 1, 0, null);
		}
		else if(s != null)
		{
			
			DrawLargyShadowString(cx + x >> 1, y + 60, 1, 1, 0xFFffff00, 0xff000000, s);
		}
		
		if(handleTitleStr < 0)
			return;
		Graph.DrawImage(imgBtnFrameRound, cx + x >> 1, cy - 50, 0, 0, 0, 1, 1, 0, null);
		DrawCommonText(handleTitleStr, cx + x >> 1, cy - 50, 1, 1);
	}
	 
	/**
	 * A width or height smaller than the paper scales the paper down (w 150 on a 300 px paper
	 * gives 50 %); a larger one is clamped to the paper size. The title is a three-slice strip of
	 * 50 px caps and 20 px tiles above the paper. When de is positive, lines de px apart are ruled
	 * from 50 px below the paper top to 60 px above the bottom edge. Side images go 120 px either
	 * side of x, and rightImg 180 px right.
	 */
	public static void DrawNoteBook(int x, int y, int w, int h, int handleTitleStr, int de, long c, myImage titleImg, myImage sideImg, myImage rightImg)
	{
		int w_paper = myImage.getWidth_Image(imgNoteBookPaper, 0);
		int h_paper = myImage.getHeight_Image(imgNoteBookPaper, 0);
    	int h_title = myImage.getHeight_Image(imgNoteBookTitle, 0);
    	int scale_paper_w = 100;
    	int scale_paper_h = 100; 
    
    	if(w < w_paper)
    	{
    		scale_paper_w = w * 100 / w_paper; 
    	}
    	else
    	{
    		w = w_paper;
    	}
    	if(h < h_paper + h_title)
    	{
    		scale_paper_h = h * 100 / (h_paper + h_title); 
    	}
    	else
    	{
    		h = h_paper;
    	}
    	int x_2 = w / 2;
    	int x0 = x - x_2;
    	int x_3 = x + x_2;
    	int y1 = y - (h + h_title) / 2 + h_title;
    	int x1, y2, dx;
    	Graph.DrawImageScale(imgNoteBookPaper, x, y1 - 8, 0, 0, 0, scale_paper_w, scale_paper_h, 1, 0, 0, 0, null);
    
    	//draw title frame
    	Graph.DrawImagePart(imgNoteBookTitle, x0, y1 - h_title, 50, h_title, 0, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    	Graph.DrawImagePart(imgNoteBookTitle, x_3 - 50, y1 - h_title, 50, h_title, 70, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    
    	x1 = x0 + 50;
    	int x_3_tmp = x_3 - 50;
    	for (; x1 < x_3_tmp; x1 = y2) {
    		y2 = x1 + 20;
    		if(y2 < x_3_tmp)
    		{
    			Graph.DrawImagePart(imgNoteBookTitle, x1, y1 - h_title, 20, h_title, 50, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    		}
    		else
    		{
    			dx = x_3_tmp - x1;
    			Graph.DrawImagePart(imgNoteBookTitle, x1, y1 - h_title, dx, h_title, 50, 0, 0, handleTitleStr, 0, 0, 0, 0, null);
    		}
    	}
   	
    	if(de > 0)
    	{
    		Graph.SetColor(c);
    		y1 += 50;
    		for (; y1 < y - (h + h_title) / 2 + h - 60; y1 += de) {
    			Graph.DrawLine(x0 + 20, y1, x_3 - 20, y1);
    		}
    	}
    	int tmpx;
    	if(sideImg != null)
    	{
    		tmpx = x - 120;
    		Graph.DrawImage(sideImg, tmpx, y - (h + h_title) / 2 + 30, 0, 0, 0, 1, 1, 0, null);
    		tmpx = x + 120;
    		Graph.DrawImage(sideImg, tmpx, y - (h + h_title) / 2 + 30, 0, 0, 0, 1, 1, 0, null);
    	}	
    	if(rightImg != null)
    	{
    		Graph.DrawImage(rightImg, x + 180, y - (h + h_title) / 2 + 28, 0, 0, 0, 1, 1, 0, null);
    	}
    	if(titleImg != null)
    	{
    		Graph.DrawImage(titleImg, x, y - (h + h_title) / 2 + 28, 0, 0, 0, 1, 1, 0, null);
    	}
	}
	
	/**
	 * Five nested one-pixel rectangles, each a step wider, make the border. The image, when given,
	 * is placed on all four corners with mirroring arguments.
	 */
	public static void DrawFlowerFrame(int x, int y, int w, int h, int anliangX, int anliangY, myImage img)
	{
	 Graph.MoveAnchor(x, y, w, h, anliangX, anliangY);
	 x = cons.wrapInt_x;
	 y = cons.wrapInt_y;
	 int cx = x + w;
	 int cy = y + h;
	 Graph.SetColor(0XFF2A6D67);
	 Graph.DrawRect(x, y, w, h, 0, 0);
	 Graph.SetColor(0XFF7FB343);
	 Graph.DrawRect(x - 1, y - 1, w + 2, h + 2, 0, 0);
	 Graph.SetColor(0XFF95CC3E);
	 Graph.DrawRect(x - 2, y - 2, w + 4, h + 4, 0, 0);
   	 
	 Graph.SetColor(0XFF3A8176);
	 Graph.DrawRect(x - 3, y - 3, w + 6, h + 6, 0, 0);
     Graph.SetColor(0XFF21734E);
     Graph.DrawRect(x - 4, y - 4, w + 8, h + 8, 0, 0);
 
     if(img == null)
    	return;
	     Graph.DrawImage(img, x - 33, y - 22, 0, 1, 0, 0, 0, 0, null);
	     Graph.DrawImage(img, x - 25, cy + 23, 0, 0, 0, 0, 2, 0, null);
	     Graph.DrawImage(img, cx + 33, y - 22, 0, 1, 0, 0, 0, 1, null);
	     Graph.DrawImage(img, cx + 25, cy + 23, 0, 0, 0, 0, 2, 1, null);
	}
	
	/**
	 * Nothing is drawn for 0 or fewer stars. The icon frame is star / 50 capped at 3, so 120 stars
	 * use frame 2. The count follows 22 px to the right, and the anchor box allows 9 px per digit.
	 */
	public static void DrawIconStar(int x, int y, int anliangX, int anliangY, int a, int star)
	{
		if(star <= 0)
			return;
		Graph.MoveAnchor(x, y,22 + (ClbUtil.NumberCount(star) * 9), 20, anliangX, anliangY);
    	x = cons.wrapInt_x;
    	y = cons.wrapInt_y;
    	int starlevel = star / 50;
    	starlevel = (starlevel > 3) ? 3 : starlevel;
    	Graph.DrawImage(imgIconStar, x, y, starlevel, 0, 0, 0, 0, 0, null);
    	Graph.DrawNum(imgNumber_Small, x + 22, y + 2, 0, star, 0, 0, 12, false);
	}
	/**
	 * The shadow variants draw the text once in the shadow colour, offset by one pixel (two for
	 * the large font), then again in place. A shadow colour of 0 or less skips the shadow; ARGB
	 * literals such as 0xFF000000 are positive as longs, so they do draw one. Variants that set a
	 * font reset it to 3 afterwards.
	 */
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
	/**
	 * The outline variants pass the text to Graph.DRAWSTRING_STROKE with a font-dependent y offset
	 * (font 5 adds 13) and a spacing of space + 2, or space + 3 for the small form. Null text
	 * draws nothing.
	 */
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
	/**
	 * Queues a screen change. Except for screens 40 and 41, it plays effect 12 if key 17 is held
	 * and effect 1 otherwise. It also clears TouchScreen.bClrBtn.
	 */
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
	/**
	 * Queues a push with the same sound choice, applied to every id.
	 */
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
	/**
	 * Draws a horizontal arrow. During a move animation with moveValue 15 (direction 3) or 14
	 * (direction 4), it is offset by the remaining ticks. From move_tick 6 on, it bobs by |3 -
	 * move_tick % 6| (tick 7 gives 2), negative for direction 3 and positive for 4. iMaxFlag 0
	 * draws common text frame 3 or 4, otherwise imgArrowHorz. Other directions draw nothing.
	 */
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
	
	/**
	 * Tiles an image over a clipped rectangle, scrolled by the two move values. The start offset
	 * is brought into (-size, 0]: with width 100, a 30 px tile and iMoveValue 40, 40 % 30 is 10,
	 * so tiles go at -20, 10, 40 and 70. A pixel op of kind 0 fills with its colour first; other
	 * kinds fill through FillRect_Ex. A tile size that is not positive falls back to the image
	 * frame size.
	 */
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
	/**
	 * Draws translucent blue bands: the bottom one always, with the hero's money right-aligned,
	 * and the top one only when an enemy is set, with the enemy's money left-aligned. Both use a
	 * unit gap of -2.
	 */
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
	/**
	 * Play modes 0 and 1 always draw strip step 0; other modes use the character's in-game strip
	 * count.
	 */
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
	// 대전 준비 효과음은 한 번만 재생한다.
	public static void SpeechGamePrepare(Object[] args)
	{
		// Plays effect 30 only on the first call after bSpeechVsPrepare is cleared.
		if(bSpeechVsPrepare == 0)
		{
			bSpeechVsPrepare = 1;
			Sound.SetEf(30,0);
		}
	}
	/**
	 * Shortcut overloads: 100 % scale, count offset 30/25, and the skill and stage icons. The
	 * third icon image is null, so id 0 draws only a count.
	 */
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
	
	/**
	 * id picks the icon: 1 skill and 3 stage keep the slot frame, 0 uses the third image, 4 the
	 * skill pack and 5 the random item. Ids 0 and 5 force frame 0, and any other id draws no icon.
	 * A positive count is drawn offset by (ax, ay).
	 */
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

	
	/**
	 * Draws a common button animated by the ByMoveTick rule, with iMoveAble as kind and
	 * iMoveValue/iMaxFlag as the dir/end pair. Its label is drawn in outlined font 5, three pixels
	 * lower.
	 */
	public static	void DrawBtnCommString(int x,int y,int index,String strTxt,int iMoveAble,int iMoveValue,int iMaxFlag)
	{
		DrawImageScaleByMoveTick(Applet.imgBtnComm,x,y,0,index,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		Applet.DrawOutlineString(x,y+3,1,1,0xFFFFFFFF,0xFF000000,strTxt,2,5);
			
	}
	/**
	 * Same, with a text image frame instead of a string.
	 */
	public static void DrawBtnCommString(int x,int y,int index,int index2,int iMoveAble,int iMoveValue,int iMaxFlag)
	{
	
		DrawImageScaleByMoveTick(Applet.imgBtnComm,x,y,0,index,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		DrawImageScaleByMoveTick(Applet.imgTxtBtnComm,x,y,index2,0,0,1,1,0,null,iMoveAble,iMoveValue,iMaxFlag,0);
		
	}
	
	/**
	 * Generic button. commIndex and localIndex go in the W and H positions of the move-animated
	 * draw, with mirrorFlag as the doingType, followed by an outlined label. The overloads add
	 * colours, font and spacing.
	 */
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
	
	/**
	 * Draws the band image at (x, y) with the title text two pixels lower in the band colours.
	 */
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
	/**
	 * Draws |value| right to left with a separator every three digits. When bDeal is set and value
	 * is non-zero, a sign frame follows: 11 for positive, 12 for negative. Align 1 treats x as the
	 * centre and 0 as the left edge; other values treat x as the right edge. Returns the total
	 * advance. For 1234567 it draws 7, 6, 5, a separator, 4, 3, 2, a separator, then 1.
	 */
	public static int DrawNumberDotSplit(long value,int x,int y,int align,int valign,int color,int space,myImage imgNum,myImage imgSeperator, int iScaleX, int iScaleY,PixelOp pixop,boolean bDeal)
	{
		long abs_value = cons.ABS(value);	

		// Only iScaleX sets the spacing scale; iScaleY is used only when drawing.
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
			// Zero measures as one digit plus space, and the do-while still draws a single 0.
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
			// Each digit advances by its scaled width plus space, then by space again.
			int step = (int)((Graph.GetNumberWidth(imgNum,t,0,false) + space) * fScale) + space;
			
			x -= step;
			i += step;
			
			Graph.DrawImageScale(imgNum,x,y,(int)t,0,0,iScaleX,iScaleY,0,valign,0,0,pixop);
			
			temp /= 10;
			count++;
			
			// 3회마다 ','표시.
			if ((count % 3)==0 && temp > 0)
			{
				// The separator is frame 1 of imgSeperator, nudged a quarter of its width to the
				// right.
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
	/**
	 * This family uses frame iSeperatorIndex of the number image itself as the separator, with no
	 * quarter-width nudge; otherwise it matches the family above.
	 */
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
	/**
	 * Returns a pixel offset for a sliding popup after clamping iTick to iHeight. The default mode
	 * slides in from (iHeight - 5 - iTick)·iDistance, then bounces. With iHeight 10 and iDistance
	 * 10, ticks 0–4 give 50, 40, 30, 20, 10, ticks 5–9 give 0, -5, -2, -1, 0, and later ticks give
	 * 0. Mode 2 gives 0, -d/4, -2d/6, -3d/8 and -2d/6 for ticks 0–4, then moves out by (iTick -
	 * 5)·iDistance.
	 */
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
	
	/**
	 * Passes its five arguments on in order, with palette 0.
	 */
	public static void DrawWoodCommonPopup(int iDistance,int y,int w,int h,int iButtonCount)
	{
		DrawWoodCommonPopup(iDistance, y, w, h, iButtonCount,0);
	}
	public static void TouchSetting(int px,int py)
	{
		TouchSetting(Applet.getActiveCanvasPtr(),px,py);
	}

	public static void DrawBannerBottom() {
	}

	public static void DrawSpeechSelBar(int nState, int nBar, int nPosY, int nCharType, int nBarCnt, int nSelPage,
			PixelOp op, String str) {
	}

	/**
	 * Use the default list-bar image with palette 0 and no pixel op.
	 */
	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x) {
		DrawWoodCommonListBar(width, height, alpha, anchor, x, 0, imgWoodCommonListBar, null);
	}

	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x,
			myImage imgWoodListBar) {
		DrawWoodCommonListBar(width, height, alpha, anchor, x, 0, imgWoodListBar, null);
	}
	// Draws the top and bottom pieces, then fills the middle with 50px strips.
	public static void DrawWoodCommonPopup(int width, int height, int alpha, int anchor, int x, int nPalette) {
		// The parameters act in order as x, y, height and two anchor values, with the image width
		// passed between them into MoveAnchor. The top piece is 110 px from source y 0. The bottom
		// piece is 160 px from source y 93, drawn at y + height with a different anchor argument.
		// The middle strips are cut from source y 110, so a height of 400 leaves 197 px: three
		// full strips and one of 47 px.
		int nImageWid = myImage.getWidth_Image(imgWoodCommonPopup, 0);
		Graph.MoveAnchor(width, height, nImageWid, alpha, anchor, x);
		int nX = cons.wrapInt_x;
		int nY = cons.wrapInt_y;
		int nDrawHei = nY + alpha;

		Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, 110, 0, 0, 0, nPalette, 0, 0, 0,
				0, null);
		Graph.DrawImagePart(imgWoodCommonPopup, nX, nDrawHei, nImageWid, 160, 0, 93, 0, nPalette, 0, 0,
				2, 0, null);

		nDrawHei -= 93;
		nY += 110;
		for (; nY < nDrawHei;) {
			if (nY + 50 < nDrawHei) {
				Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, 50, 0, 110, 0, nPalette, 0,
						0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgWoodCommonPopup, nX, nY, nImageWid, nDrawHei - nY, 0, 110, 0, nPalette, 0,
						0, 0, 0, null);
				break;
			}
			nY += 50;
		}

	}

	// Draws the top and bottom pieces, then fills the middle with 30px strips.
	public static void DrawWoodCommonListBar(int width, int height, int alpha, int anchor, int x,
			int nPalette, myImage imgWoodListBar, PixelOp op) {
		// Same scheme with 20 px caps taken from source y 0 and 50, and 30 px middle strips from
		// source y 20; op is passed to every piece.
		int nImageWid = myImage.getWidth_Image(imgWoodListBar, 0);
		Graph.MoveAnchor(width, height, nImageWid, alpha, anchor, x);
		int nX = cons.wrapInt_x;
		int nY = cons.wrapInt_y;
		int nDrawHei = nY + alpha;
		Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, 20, 0, 0, 0, nPalette, 0, 0, 0,
				0, op);
		Graph.DrawImagePart(imgWoodListBar, nX, nDrawHei, nImageWid, 20, 0, 50, 0, nPalette, 0, 0,
				2, 0, op);
		nDrawHei -= 20;
		nY += 20;
		for (; nY < nDrawHei;) {
			if (nY + 30 < nDrawHei) {
				Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, 30, 0, 20, 0, nPalette, 0, 0, 0,
						0, op);
			} else {
				Graph.DrawImagePart(imgWoodListBar, nX, nY, nImageWid, nDrawHei - nY, 0, 20, 0, nPalette, 0,
						0, 0, 0, op);
				break;
			}
			nY += 30;
		}

	}

	public static void PaintGameGlobal() {
	}

	/**
	 * SetCDataIndex writes a raw byte, while the _Game setters store a value packed with testValue
	 * through ClbUtil. Each slot must be read with the getter that matches how it was written.
	 */
	public static void SetCDataIndex(int nIndex, int nValue) {
		cData[nIndex] = (byte) nValue;
	}

	public static void SetCDataIndex2_Game(int nIndex, short nValue) {
		ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, nIndex, nValue);
	}

	public static void SetCDataIndex_Game(int nIndex, int nValue) {
		ClbUtil.SetPackCipherByArrayIndex(testValue, cData, nIndex, nValue);
	}
	public static byte GetCDataIndex(int nIndex) {
		return cData[nIndex];
	}
	public static short GetCDataIndex2_Game(int nIndex) {
		return ClbUtil.GetUnpackCipherByArrayIndex2(Applet.testValue, Applet.cData, nIndex);
	}
	public static byte GetCDataIndex_Game(int nIndex) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, Applet.cData, nIndex);
	}

	// Targets 0-2 use per-target voice sets 200 ids apart; target 3 uses its own set.
	public static void SetVoiceSound(int nSpeechTarget, int nSpeechKind, int nSpeechDataMple, long dwSpeechDelay,
			int nSpeechDelayBound) {
		// nSpeechKind picks the situation. Kinds 0 to 2 queue a short sequence with
		// SetBufEf_array, and the rest play a single effect with SetEf. Targets 0 to 2 use ids in
		// the 600 range shifted by target·200, so kind 12 gives 621, 821 or 1021; target 3 uses
		// ids from 200 up. Kinds without a case play nothing.
		switch (nSpeechKind) {

		case 0:
		{
			// Kind 0 reads the current player of canvas_play. After the target's opening pair, it
			// appends one effect for each condition that holds: a positive shake count, bits
			// 0x100, 1 and 0x10 of m_PEndFlag1, and a non-zero m_MungFlag.
			GamePlayer pPlay = ((Canvas_PlayGame) canvas_play).m_Player[((Canvas_PlayGame) canvas_play).m_CurPlayer];
			int ef[] = new int[15];
			int nIdx = 0;
			switch (nSpeechTarget) {
			case 0:
			case 1:
			case 2: {
				int nBias = nSpeechTarget * 200;
				ef[nIdx++] = 600 + nBias;
				ef[nIdx++] = 601 + ClbUtil.Rand(2) + nBias;
			}
				break;
			case 3: {
				ef[nIdx++] = 200;
				ef[nIdx++] = 201 + ClbUtil.Rand(2);
			}
				break;
			default:
				break;
			}

			if (pPlay.m_ShakeCnt > 0) {
				ef[nIdx++] = 236;
			}

			if ((pPlay.m_PEndFlag1 & 0x100) != 0) {
				ef[nIdx++] = 237;
			}

			if ((pPlay.m_PEndFlag1 & 1) != 0) {
				ef[nIdx++] = 238;
			}

			if ((pPlay.m_PEndFlag1 & 0x10) != 0) {
				ef[nIdx++] = 239;
			}

			if (pPlay.m_MungFlag != 0) {
				ef[nIdx++] = 240;
			}

			Sound.SetBufEf_array(ef, nIdx, 11);
			break;
		}
		case 1:
		{
			int ef[] = new int[15];
			int nIdx = 0;
			switch (nSpeechTarget) {
			case 0:
			case 1:
			case 2: {
				int nRand;
				int nBias = nSpeechTarget * 200;
				// Kind 1's first id steps with nSpeechDataMple: target 1 with value 2 gives 603 +
				// 1 + 200 = 804. Values under 3 add a follow-up from 612. Higher values add one
				// from 616, or, when the delay exceeds 1000, take one from 655 instead on a
				// Rand(100) draw of 50 or more.
				ef[nIdx++] = 603 + nSpeechDataMple - 1 + nBias;

				if (nSpeechDataMple < 3) {
					ef[nIdx++] = 612 + ClbUtil.Rand(4) + nBias;
				} else {
					if (dwSpeechDelay > 1000) {
						nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							ef[nIdx++] = 616 + ClbUtil.Rand(4) + nBias;
						} else {
							ef[nIdx++] = 655 + ClbUtil.Rand(2) + nBias;
						}
					} else {
						ef[nIdx++] = 616 + ClbUtil.Rand(4) + nBias;
					}
				}
			}
				break;

			case 3: {
				int nRand;
				ef[nIdx++] = 203 + nSpeechDataMple - 1;

				// Target 3 uses three tiers. Value 1 adds a follow-up from 212. Values 2 to 4 add
				// one from 215, or from 278 on a Rand(100) draw of 50 or more when the delay
				// exceeds 1000. Values of 5 or more choose between 222 and 278 on the same draw.
				if (nSpeechDataMple == 1) {
					ef[nIdx++] = 212 + ClbUtil.Rand(3);
				} else {
					if (nSpeechDataMple < 5) {
						if (dwSpeechDelay > 1000) {
							nRand = ClbUtil.Rand(100);
							if (nRand < 50) {
								ef[nIdx++] = 215 + ClbUtil.Rand(7);
							} else {
								ef[nIdx++] = 278 + ClbUtil.Rand(2);
							}
						} else {
							ef[nIdx++] = 215 + ClbUtil.Rand(7);
						}
					} else {
						nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							ef[nIdx++] = 222 + ClbUtil.Rand(4);
						} else {
							ef[nIdx++] = 278 + ClbUtil.Rand(2);
						}
					}
				}
			}
				break;

			default:
				break;
			}

			Sound.SetBufEf_array(ef, nIdx, 11);
			break;
		}
		case 2:
		{
			{
				int ef[] = new int[20];
				int nIdx = 0;

				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					ef[nIdx++] = 620 + nBias;
					// Kind 2: a delay under 2 limits the random follow-up to the first two ids
					// from 645. Target 3 uses the same test to choose between 226 and 227.
					if (dwSpeechDelay < 2) {
						ef[nIdx++] = 645 + ClbUtil.Rand(2) + nBias;
					} else {
						ef[nIdx++] = 645 + ClbUtil.Rand(4) + nBias;
					}
				}
					break;

				case 3: {
					int nBias;

					if (dwSpeechDelay < 2) {
						nBias = 226;
					} else {
						nBias = 227;
					}

					ef[nIdx++] = nBias;
					if (dwSpeechDelay < 2) {
						ef[nIdx++] = 266 + ClbUtil.Rand(4);
					} else {
						ef[nIdx++] = 266 + ClbUtil.Rand(4);
					}
				}
					break;

				default:
					break;
				}

				Sound.SetBufEf_array(ef, nIdx, 11);
			}
			break;
		}
		case 3:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand_2(1, 4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 4:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(623 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(243 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 5:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(623 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(243 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 6:
		case 7:
		case 8:
		case 9:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					// Kinds 6 to 9 map straight to 1400 to 1403 for every target from 0 to 3.
					Sound.SetEf(1400 + nSpeechKind - 6, 10);
				}
					break;

				case 3: {
					Sound.SetEf(1400 + nSpeechKind - 6, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 10:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					// Kind 10 plays 1404 + nSpeechDataMple - 3, so a value of 3 gives 1404.
					Sound.SetEf(1404 + nSpeechDataMple - 3, 10);
				}
					break;

				case 3: {
					Sound.SetEf(1404 + nSpeechDataMple - 3, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 11:
		{
			{
				// Kind 11 ignores the target: it plays 229 when the delay is within
				// nSpeechDelayBound and 228 when it is past it.
				if (dwSpeechDelay <= nSpeechDelayBound) {
					Sound.SetEf(229, 10);
				} else {
					Sound.SetEf(228, 10);
				}
			}
			break;
		}

		case 12:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(621 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(230, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 13:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(622 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(236, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 15:
		{
			{
				int nSpeechID;

				// Kind 15 plays 233 for target 3 or above when the value exceeds 5 and
				// ClbUtil.Rand(10) is below the value; otherwise targets below 3 play 231 and the
				// rest 232.
				if (nSpeechTarget >= 3 && nSpeechDataMple > 5 && ClbUtil.Rand(10) < nSpeechDataMple) {
					nSpeechID = 233;
				} else if (nSpeechTarget < 3) {
					nSpeechID = 231;
				} else {
					nSpeechID = 232;
				}
				Sound.SetEf(nSpeechID, 10);
			}
			break;
		}
		case 16:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(625 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(625, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 17:
		{
			{
				{
					switch (nSpeechTarget) {
					case 0:
					case 1:
					case 2: {
						Sound.SetEf(1407, 10);
					}
						break;

					case 3: {
						Sound.SetEf(1407, 10);
					}
						break;

					default:
						break;
					}
				}
			}
			break;
		}
		case 30:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 31:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(641 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(246, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 32:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(639 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(234, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 33:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					Sound.SetEf(640 + nSpeechTarget * 200, 10);
				}
					break;

				case 3: {
					Sound.SetEf(235, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 34:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					// Kind 34 plays a fixed id for the breast and leg kinds. For other kinds, a
					// Rand(100) draw under 80 takes an id from the 630 range (251 for target 3),
					// and the rest take one from 643 (264 for target 3).
					if (nSpeechDataMple == CharacterManager.SS_KIND_BREAST) {
						nBias += 635;
						Sound.SetEf(nBias, 10);
					} else if (nSpeechDataMple == CharacterManager.SS_KIND_LEG) {
						nBias += 636;
						Sound.SetEf(nBias, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 80) {
							Sound.SetEf(630 + ClbUtil.Rand(5) + nBias, 10);
						} else {
							Sound.SetEf(643 + ClbUtil.Rand(2) + nBias, 10);
						}
					}
				}
					break;

				case 3: {
					if (nSpeechDataMple == CharacterManager.SS_KIND_BREAST) {
						Sound.SetEf(258, 10);
					} else if (nSpeechDataMple == CharacterManager.SS_KIND_LEG) {
						Sound.SetEf(259, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 80) {
							Sound.SetEf(251 + ClbUtil.Rand(7), 10);
						} else {
							Sound.SetEf(264 + ClbUtil.Rand(2), 10);
						}
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		case 36:

		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(637 + nBias, 10);
				}
					break;

				case 3: {
					// For target 3, a value of 0 always plays 261; otherwise 260 and 261 are
					// chosen by a Rand(100) draw against 50.
					if (nSpeechDataMple == 0) {
						Sound.SetEf(261, 10);
					} else {
						int nRand = ClbUtil.Rand(100);
						if (nRand < 50) {
							Sound.SetEf(260, 10);
						} else {
							Sound.SetEf(261, 10);
						}
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 37:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(642 + nBias, 10);
				}
					break;

				case 3: {
					int nRand = ClbUtil.Rand(100);
					if (nRand < 50) {
						Sound.SetEf(262, 10);
					} else {
						Sound.SetEf(263, 10);
					}
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 38:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(638 + nBias, 10);
				}
					break;

				case 3: {
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 39:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(642 + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(263, 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 50:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(645 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(266 + ClbUtil.Rand(3), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 51:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias;

					nBias = nSpeechTarget * 200;
					Sound.SetEf(643 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(264 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 52:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(645 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(266 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 53:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(649 + ClbUtil.Rand(4) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(271 + ClbUtil.Rand(5), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 54:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(653 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(276 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 56:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(655 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(278 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}
		case 57:
		{
			{
				switch (nSpeechTarget) {
				case 0:
				case 1:
				case 2: {
					int nBias = nSpeechTarget * 200;
					Sound.SetEf(657 + ClbUtil.Rand(2) + nBias, 10);
				}
					break;

				case 3: {
					Sound.SetEf(280 + ClbUtil.Rand(2), 10);
				}
					break;

				default:
					break;
				}
			}
			break;
		}

		default:
			break;
		}
	}

	public static int CheckButton(ClbCanvas c, int nTPX, int nTPY) {
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas c, int nTPX, int nTPY) {
	}
	
	public void SetScreenSize() {

	}
	public static void SoundCB() {
		
	}
}
