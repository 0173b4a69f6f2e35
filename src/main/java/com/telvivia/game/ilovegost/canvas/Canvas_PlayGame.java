package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CLICKCARD;
import com.telvivia.game.ilovegost.data.GameChar;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.lib.stScreenVertex;

public class Canvas_PlayGame extends ClbCanvas
{
	public myImage imgBtnItem;
	public myImage imgBtnMenu;
	
	public myImage imgCardArrow;
	public myImage imgIcon_mission;
	public myImage imgIcon_shake_bbak;
	public myImage imgIcon_cornerMark;
	public myImage imgSkillDefence;
	private myImage pImgBigCard;
	private myImage pImgSmallCard;
	private myImage pImgMyCard;
	
	public myImage imgUiScore;	
	public myImage imgNumberScore;
	
	public final static int 	CARD_VALUE_CHO			= 6;
	public final static int 	CARD_VALUE_HONG			= 7;
	public final static int 	CARD_VALUE_CHANG		= 8;
	public final static int 	CARD_VALUE_GODORY		= 11;
	
	public GameChar  pChar_Hero, pChar_Enemy;
	public GamePlayer pPy;
	public int gameResult_ex;
	public byte[] m_GameCard=new byte[52];
	
	public final static byte[] cardImgIdx = 
		{
			0,	1,	2,	2,	
			3,	4,	5,	5,	
			6,	7,	8,	8,	
			9,	10,	11,	11,	
			12,	13,	14,	14,	
			15,	16,	17,	17,	
			18,	19,	20,	20,	
			21,	22,	23,	23,	
			24,	25,	26,	26,	
			27,	28,	29,	29,	
			30,	31,	32,	32,	
			33,	34,	35,	36,	
			37,	37,	38,	38,
			40, 41
		};
	private final static byte[] CardValue = 
		{
			110,7,	1,	1,		
			11, 7,	1,	1,
			110,7,	1,	1,
			11, 6,	1,	1,
			10,	6,	1,	1,
			10, 8,	1,	1,
			10,	6,	1,	1,
			110,11,	1,	1,
			10,	8,	1,	1,
			10, 8,	1,	1,
			110,2,	1,	1,
			105,10,5,2,2,2,3,3
		};
	
	
	public final static byte[][] 	SpecialCardIndex = 
		{ { 4,  12, 29},
		{ 21, 33, 37},
		{  1,  5,  9},
		{ 13, 17, 25}
		};
	
	public final static byte[] GwangCardIndex = 
		{
			0,8,28,40,44
		};
	
	
	public static final int IMAGE_PLAYSTATE_MAXNUM	= 5;
	public static final int PLAY_TEMP_IMG_MAXNUM	= 22;

	private static short[] gameDifficultyLevel = {30,55,80,100,120};
	private static int CARD_START_X = 5;
	private static final int START_CARD_GIVE_COUNT = 20;

	public static final int TAKE_PEE_FLG_BOMB		= 1;
	public static final int TAKE_PEE_FLG_EAT_BBAK	= 2;
	public static final int TAKE_PEE_FLG_KISS		= 4;
	public static final int TAKE_PEE_FLG_EQUAL		= 8;
	public static final int TAKE_PEE_FLG_ALL		= 16;
	public static final int TAKE_PEE_FLG_BONUS		= 32;

	public int 		m_CurrentPro;		// 현재 프로
	public int 		m_NextPro;			// 다음 프로
	public int		m_step;
	public int		m_NextState;		// 다음 상태값
	public int		m_NextGameFocus;
	public int		m_BeforePro;
	public int		m_BeforeState;
	public int		m_BeforeWinner;
	public int		m_StoreState;
	public int		m_StoreState_2;
	public int		gameProStep;
	public int		m_pro_tick;
	public int		m_delay_state_in;
	public int		m_delay_state_out;

	public boolean	m_bForceNextState;
	
	public int		m_SoundIndex;
	public int		m_NogameCnt;
	
	public long		m_TurnMoney;
	public long		m_TurnScore;
	public int		m_DefMoney;

	public int			m_PushCnt;
	
	public int[] 		m_Mission = new int[13];
	public int[] 		m_GameResultMoneyArr = new int[3];



	public int m_PlayState;

	public int m_CardCur;           // 현재 선택된 카드
	public int m_CardFlashTick;        // 선택된 카드 깜박임 틱
	public int m_CardStrikePower;
	
	public int m_EndingFlag;
	
	public int m_CurPlayer;
	public int m_PickupCount;
	public int m_Winner;
	public int m_GameFocus;
	public int m_GameFocus_tick;
	public int m_GameFocus_delay;

	public int	m_PlayCount;		// 플레이 카운트
	public int	m_TakeCardCount;
	public int	m_TakeCardRoot;
	public int	m_TakeCardKind;
	public int	m_TakePeeCnt;

	public int	m_TurnupCard;
	public int	m_TurnupState;
	public int	bChanceSuccess = -1;	// 찬스 미션 성공 여부
	
	public int	m_StraightWin;
	public int	m_calcStraightWin;
	public int	straightLose;
	public int	m_sexyBatMulty;
	public int	stageMulty;
	public byte[] stageSkillUse = new byte[4];
	public int	STAGEGAGE_DEGREE_CNT = 10;
	
	public int	ai_level;
	public int	cur_difficult;
	public int	add_comLucky;
	public int	cur_comLucky;
	public int	max_comLucky;
	public int	uluck_max;
	public int	last_lucky_playCount;
	public int	play_mode_kind;
	public int	gwangSpecialCheck;
	
	public int	EQX;
	public int	EQY;
	public int	ST_BNx;
	public int	ST_BNy;
	public int	dumy_x;
	public int	dumy_y;
	
	public int	g_BackEqualCard;
	public int	g_BackEqualCardOld;
	public int	g_EndFlag;
	public int	g_StartCnt;
	public int	g_startFlg;
	
	public int	powerItemApply;
	public int	pushDrawApply;
	public int	pushDrawGage;
	public int	pushDrawGageInc;
	public int	pushDrawGageMult;
	public int	pushMaxNum;
	public int	pushPerMulty;
	public int	myCardBottomOffset;
	public int	serviceTurnupTakeCardStep;
	
	
	private static final int CARD_BETWEEN_GAP = 2; 
	
	public static final int QY_INTERFACE_Y = 15;
	public static final int QY_POS_EAT_COM   = 0;
	public static final int QY_POS_BACK 	 = 1;
	public static final int QY_POS_EAT_USER  = 2;
	public static final int QY_POS_HAS_USER  = 3;
	public static final int QY_BACKCARD_CENTER  = 5;
	public static final int QY_EATCARD_COM   = 6;
	public static final int QY_EATCARD_USER   = 7;
	public static final int QY_CARD_USER  = 8;
	public static final int QY_EVENT_CENTER   = 9;
	public static final int QY_EVENT_COM  = 10;
	public static final int QY_EVENT_USER  = 11;
	public int[] 	QY=new int[30];
	public static short[] BLANKET_RANGE_Y= { 102,377,102,219 };
	public static short[] BLANKET_POS_Y= { 0,102,479,581 };
	public static short BLANKET_RANGE_X= (480);
	
	public int		m_GameFocus_runState;
	public int		m_Pro_runState;
	public int		m_StrikePower;
	public int[] tempArr=new int[100];

	public boolean 		bTwoSelect;

	private static short[]  EAT_CARD_OFF_X={ 5,105,105,295 };
	private static short[]  EAT_CARD_OFF_WIDTH={ 80,170,170,165 };
	private static short[]  EAT_CARD_INIT_GAP_X={ 10,10,10,10 };
	private static short[]  EAT_CARD_SHRINK_CNT={ 2,5,5,10 };
	
	
	public boolean bTakeCardMode;
	private static int EAT_CARD_GAP_Y;
	private static short CARD_GAP_X=3;
	private static short CARD_GAP_Y=3;
	public final static int CARD_SEND_MOVE_NONE=0;
	public final static int CARD_SEND_MOVE_ING=1;
	public final static int CARD_SEND_MOVE_FINISH=2;
	public int cardSendMoveState;
	public byte throwCardCount;
	public byte[] throwCardBuf=new byte[10];
	
	public int cardSendMoveState_tick;
	private final static int CARD_EFF_NONE=0;
	private final static int CARD_EFF_DARK=1;
	private final static int CARD_EFF_LIGHT=2;
	private final static int CARD_EFF_DIAGONAL_LINE=3;
	private static final int CARD_EFF_EMERGENCY = 4;
	private static final int CARD_EFF_FREE_EMERGENCY = 5;
	private static final int CARD_EFF_SHADOW = 6;

	public int cardStrikeState = -1;
	
	public byte[] throwCardBuf_index=new byte[10];
	public byte[] throwCardBuf_depth=new byte[10];
	public byte[] throwCardBuf_tick=new byte[10];

	public BACKCARD[] m_BCard;
	public int clickCardCnt = 0;
	public CLICKCARD[] clickCards;
	public BIG_CARD m_BigCard = new BIG_CARD();
	public int storeVal;
	public int storeVal_2;
	public int storeVal_3;
	public int storeCardCnt = 0;
	public int[] storeCards = new int[52];
	public long storeScore;
	public int keyStore;
	public int com_KissCnt;
	public int selectCardEat;
	public int selectCardStore;
	public int []touchArea_pos_x=new int[2];
	public int []touchArea_pos_y=new int[2];
	public int playCnt=0;
	
	// Play에서 사용되는 Temp_Image 변수
	public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];

	
	public int		m_GameForceStop;
	public int		m_tick_state;	// 공용 타이머 ( 상태 마다 다르게 동작 )
	
	
	public GameEvtAction gameEvent=new GameEvtAction();
	public GamePlayer[]		m_Player=new GamePlayer[2];
	public int hasCardPosX;
	public int hasCardPosY;
	public boolean bPlayGostop; 

	public boolean bServiceCardTakePee;
	public boolean bSexyBatCan;
	public int bServiceTurnupTakeCard;
	public long g_MaxMoney;
	public long g_MaxScore;
	public boolean bViewBoard;
	
	static stScreenVertex[] screenVert = new stScreenVertex[4];

	public int skillDefenceTick;
	public int userSleepTick;
	public int itemUse_Step;
	public int itemUse_tick;
	public int chanceMissionMulty;
	public int chanceMissionKind;
	public int result_step;
	public int specialClothTakePeeKind;
	public int g_startIndex;
	public int g_startGiveCnt;
	public int g_startCardCnt;
	
	public boolean bCardSelectPrepareOk;
	
	public void TouchSetting(int type){
		int i;
		
		TouchScreen.initTouch();
		TouchScreen.curScreen=50;
		int cx=0,cy=0;
		
		if(type!=0){
			if(type>0){
				TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
				TouchScreen.button_count=1;
			}
			return;
		}
		
		switch(m_CurrentPro)
		{
		case 50:
			{
				switch(m_GameFocus){
				case 0:
					switch(m_PlayState)
					{
					case 50:
					case 51:
					case 52:
					case 53:
						if(bViewBoard){
							TouchScreen.button_count=1;	
							TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
						}else
						{
							int reserved=Graph.lcd_cw;

							if(m_PlayState==50 ){
								TouchScreen.mButton[0].SetButton(14, reserved-20, Graph.lcd_ch+30, 240, 240, 2,2,0,0);
								TouchScreen.mButton[1].SetButton(15, reserved+20, Graph.lcd_ch+30, 240, 240, 0,2,0,0);
							}else
							{
								TouchScreen.mButton[0].SetButton(14, reserved-120, Graph.lcd_ch-50, 200, 200, 1,1,0,0);
								TouchScreen.mButton[1].SetButton(15, reserved+120, Graph.lcd_ch-50, 200, 200, 1,1,0,0);
							}

							TouchScreen.mButton[2].SetButton(10, dumy_x,  Graph.lcd_h-120-50, 120, 60,1,1,0,0);
							TouchScreen.button_count=3;	
						}
						break;
					case 54:
						TouchScreen.button_count=1;	
						TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
						break;
					default:
						cx=hasCardPosX+cons.bigCard_width_half;
						cy=hasCardPosY+cons.bigCard_height_half;
						int dcx=cons.bigCard_width+CARD_GAP_X;
						for(i=0;i<9;i++){
							// 다섯 번째 카드부터 다음 줄
							if(i==5)
							{
								cx=hasCardPosX+cons.bigCard_width_half;
								cy += cons.bigCard_height+CARD_GAP_Y;
							}
							TouchScreen.mButton[i].SetButton(i+1, cx,cy, cons.bigCard_width, cons.bigCard_height,1,1,0,i);
							cx += dcx;
						}
						
						TouchScreen.mButton[i++].SetButton(0, cx,cy, cons.bigCard_width, cons.bigCard_height,1,1,0,9);
						TouchScreen.mButton[i++].SetButton(12, 0, 0, Graph.lcd_w, BLANKET_RANGE_Y[0],0,0,0,0);
						TouchScreen.mButton[i++].SetButton(13, 0, BLANKET_POS_Y[2], Graph.lcd_w, BLANKET_RANGE_Y[2],0,0,0,0);
						TouchScreen.mButton[i++].SetButton(10, Graph.lcd_w-45, Graph.lcd_h-145, 100, 120,1,1,0,0);
						TouchScreen.mButton[i++].SetButton(17, Graph.lcd_w-45, Graph.lcd_h-40, 100, 80,1,1,0,0);
						TouchScreen.mButton[i++].SetButton(18, Graph.lcd_cw, BLANKET_POS_Y[2], 200, 50,1,2,0,0);
						
						TouchScreen.button_count=i;		
						break;
					}
					break;
				case 1:
				case 2:
					TouchScreen.mButton[0].SetButton(12, 0, Graph.lcd_h-260, Graph.lcd_w, 260,0,0,0,0);
					TouchScreen.mButton[1].SetButton(17, 0, 0, Graph.lcd_w, Graph.lcd_h-260,0,0,0,0);
					TouchScreen.button_count=2;	
					break;
				default:
					TouchScreen.button_count=0;
					break;
				}
			}
			break;
			
		case 51: 
			{
			switch(gameResult_ex){
				case 0:
					if(m_step==0)
					{
						int 				ww[]={120,60,
												  120,60,
												  120,60,
												  180,70,
												  130,130,
												  150,100};
						int 				xx[]={Graph.lcd_w-80, Graph.lcd_ch+130-10, 
												  Graph.lcd_w-80, Graph.lcd_ch+200-15, 
												  Graph.lcd_w-80, Graph.lcd_ch+270-20, 
												  Graph.lcd_cw-130, Graph.lcd_ch-80, 
												  Graph.lcd_cw-110, Graph.lcd_ch-190, 
												  Graph.lcd_cw, Graph.lcd_ch+180};
						int buttonIdxArr[]= {15,12,
												  14,11,
												  10,13};

						i=0;
						for(int j=0;j<6;j++)
						{
							// bander_kind 3 에서는 10번 버튼 제외
							if(GameNetConnect.bander_kind==3 && buttonIdxArr[j]==10){
								continue;
							}
							
							TouchScreen.mButton[i++].SetButton(buttonIdxArr[j],xx[j*2],xx[j*2+1],ww[j*2],ww[j*2+1],1,1,0,0);
						}
						
						TouchScreen.mButton[i++].SetButton(1, 380, Graph.lcd_ch-70, 150, 60,1,1,0,0 );		
						TouchScreen.button_count=i;
						
					}	else
					{
						TouchScreen.mButton[0].SetButton(16,Graph.lcd_cw, Graph.lcd_ch, 400, 400,1,1,0,0);		
						TouchScreen.button_count=1;
					}
					break;
				case 1:
					TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
					TouchScreen.button_count=1;	
					break;
				case 3: 
					{
						int xx[]={Graph.lcd_cw-90, Graph.lcd_cw+60, Graph.lcd_cw+150};
						TouchScreen.mButton[0].SetButton(17,Graph.lcd_cw+215, Graph.lcd_ch-135, 60, 60,1,1,0,0);
						for(i=0;i<3;i++)
						{
							TouchScreen.mButton[i+1].SetButton(10,xx[i], Graph.lcd_ch-20, i==0 ? 200 : 90, 90,1,1,0,i);
						}
						TouchScreen.button_count=4;	
					}
					break;
				default  : 
					TouchScreen.mButton[0].SetButton(16,Graph.lcd_w-390+100, Graph.lcd_h-50, 100, 80,1,1,0,0);
					TouchScreen.mButton[1].SetButton(17,Graph.lcd_w-390-100, Graph.lcd_h-50, 100, 80,1,1,0,0);
					TouchScreen.button_count=2;		
					break;
				}
			}
			break;
			
		default:
			TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
			TouchScreen.button_count=1;	
			break;
		}
	}
	


	public Canvas_PlayGame()
	{
		for( int i = 0; i < m_Player.length; i++ ) {
			m_Player[i] = new GamePlayer();
		}
		
		m_BCard=new BACKCARD[12];
		for( int i = 0; i < m_BCard.length; i++ ) {
			m_BCard[i] = new BACKCARD();
		}
		clickCards=new CLICKCARD[52];
		for( int i = 0; i < clickCards.length; i++ ) {
			clickCards[i] = new CLICKCARD();
		}
		
		for( int i = 0; i < screenVert.length; i++ ) {
			screenVert[i] = new stScreenVertex();
		}
		
		canvasType=2;
		
		m_GameForceStop=0;

		for (int i = 0; i < m_GameResultMoneyArr.length; i++) {
			m_GameResultMoneyArr[i] = 0;
		}
		
		EAT_CARD_GAP_Y=cons.smallCard_height-20;
		bPlayGostop=false;
		
}
	


	@Override
	public boolean TouchClick(int iPosX, int iPosY )	
	{
		if(runState != 2 && runState != 1 && m_GameFocus==4 ){
			Applet.skillBox.TouchClick(iPosX,iPosY);
			}
		
		return true;
	}
}
