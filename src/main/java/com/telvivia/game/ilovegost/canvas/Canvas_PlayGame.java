/*
 * Runs one screen of a two-player Go-Stop card game, with the hero in m_Player[0] and the computer
 * in m_Player[1], from dealing through the result screen. update() advances a process machine in
 * m_CurrentPro (stage info 40, dealing 41, play 50, chance mission 30, result 51). During play,
 * GOSTOP_PlayControl advances a second machine in m_PlayState: each GOSTOP_Control* method returns
 * the next state, and ChangePlayState runs that state's entry actions. The deck m_GameCard with
 * its cursor m_CardCur, the twelve floor piles m_BCard (eight slots each, where 100 means empty)
 * and the flying-card animator m_BigCard are shared by the game rules, the computer heuristics and
 * the paint methods. inputProcess tests key numbers that equal the button ids TouchSetting
 * registers, so TouchSetting(0) follows every process, state or focus change. Images must be
 * loaded and initData plus GOSTOP_SetBoardStyle must run before ChangeProcessState(1) starts a
 * stage.
 */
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
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.data.BACKCARD_PART;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.data.BIG_CARD_PART;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.stCoordinate;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.fbrconfig;
import com.telvivia.game.ilovegost.lib.ClbTextData;

/**
 * Extends ClbCanvas, which supplies tick, runState, runState_tick and screenId; the touch hooks at
 * the end of the class override it.
 */
public class Canvas_PlayGame extends ClbCanvas
{
	/**
	 * UI images created by loadResource and released by freeResource; each reference is set to
	 * null after release so the next load recreates it.
	 */
	public myImage imgBtnItem;
	public myImage imgBtnMenu;
	
	public myImage imgCardArrow;
	public myImage imgIcon_mission;
	public myImage imgIcon_shake_bbak;
	public myImage imgIcon_cornerMark;
	public myImage imgSkillDefence;
	/**
	 * These three point at Applet's shared card sheets; initData copies the references, and this
	 * class neither loads nor frees them. pImgMyCard holds hand-size tiles, pImgBigCard board-size
	 * tiles and pImgSmallCard eaten-row tiles.
	 */
	private myImage pImgBigCard;
	private myImage pImgSmallCard;
	private myImage pImgMyCard;
	
	public myImage imgUiScore;	
	public myImage imgNumberScore;
	
	/**
	 * These are card-value codes as stored in CardValue. The same numbers 6, 7, 8 and 11 appear as
	 * literals in the turn-up and choice checks and in IndexSpecialGameCardRange kinds 3, 2, 1 and
	 * 0.
	 */
	public final static int 	CARD_VALUE_CHO			= 6;
	public final static int 	CARD_VALUE_HONG			= 7;
	public final static int 	CARD_VALUE_CHANG		= 8;
	public final static int 	CARD_VALUE_GODORY		= 11;
	
	public GameChar  pChar_Hero, pChar_Enemy;
	public GamePlayer pPy;
	public int gameResult_ex;
	/**
	 * Holds the deck as card numbers. GOSTOP_InitCard shuffles the first Applet.cardMaxCount
	 * entries, m_CardCur is the next position to draw, and PY_GetTurnupCard overwrites every drawn
	 * position with 100. Months compare as card >> 2, so cards 8 to 11 share month 2, and cards 48
	 * to 51 are the bonus cards.
	 */
	public byte[] m_GameCard=new byte[52];
	
	/**
	 * Maps a card number to a tile on the card sheets; the drawing code takes column idx % 8 and
	 * row idx / 8. For example, card 9 maps to tile 7, which is column 7 of row 0, and card 12
	 * maps to tile 9, which is column 1 of row 1. Entry 53 is the face-down tile used for the deck
	 * top and the computer's hidden hand.
	 */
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
	/**
	 * Holds a value code for each of the 52 cards and is handed to every GamePlayer by initData.
	 * GetCardGroup turns a value into an eaten row: 100 and up is group 0, 10 to 99 group 1, 5 to
	 * 9 group 2 and below 5 group 3. For example, card 0 has value 110 (group 0), card 1 has 7
	 * (group 2) and card 48 has 2 (group 3).
	 */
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
	
	
	/**
	 * Its four rows hold the same card triples that GOSTOP_InitMission assigns to missions 3, 0, 1
	 * and 2.
	 */
	public final static byte[][] 	SpecialCardIndex = 
		{ { 4,  12, 29},
		{ 21, 33, 37},
		{  1,  5,  9},
		{ 13, 17, 25}
		};
	
	/**
	 * Lists the five card numbers whose CardValue is above 100. Mission 4 uses the first three of
	 * them.
	 */
	public final static byte[] GwangCardIndex = 
		{
			0,8,28,40,44
		};
	
	
	/**
	 * PLAY_TEMP_IMG_MAXNUM sizes imgTemp_play; TempImageDeleteAll walks the same 22 slots.
	 */
	public static final int IMAGE_PLAYSTATE_MAXNUM	= 5;
	public static final int PLAY_TEMP_IMG_MAXNUM	= 22;

	/**
	 * Holds enemy-level thresholds. GOSTOP_StageInit's difficulty is the count of thresholds the
	 * computer's level reaches, so a level of 120 or more gives 5.
	 */
	private static short[] gameDifficultyLevel = {30,55,80,100,120};
	/**
	 * Gives the left x of the computer's hand row. Slot i of that row lies (BLANKET_RANGE_X -
	 * bigCard_width_half) / 10 × i further right.
	 */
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
	/**
	 * Process sub-step, reset to 0 by ChangeProcessState, ChangePlayState and DelayGameFocus_In.
	 * On the result screen, 0 is the button page and 1 the push popup.
	 */
	public int		m_step;
	public int		m_NextState;		// 다음 상태값
	public int		m_NextGameFocus;
	public int		m_BeforePro;
	public int		m_BeforeState;
	public int		m_BeforeWinner;
	public int		m_StoreState;
	public int		m_StoreState_2;
	public int		gameProStep;
	/**
	 * Counts frames since the last ChangeProState_RunState. It drives the three-frame entry and
	 * exit slides and the time gates of 5, 10, 100 and 200 frames.
	 */
	public int		m_pro_tick;
	/**
	 * Frame counters for a delayed play-state change toward m_NextState. GOSTOP_PlayControl counts
	 * them down and does nothing else while either is running.
	 */
	public int		m_delay_state_in;
	public int		m_delay_state_out;

	/**
	 * Read only by GOSTOP_ControlNagary, where it ends the no-game wait at once.
	 */
	public boolean	m_bForceNextState;
	
	/**
	 * Sound effect queued by the game logic; -1 means none. update() plays at most one effect per
	 * frame.
	 */
	public int		m_SoundIndex;
	/**
	 * Counts no-game rounds. It feeds the no-game factor of every multiplier and is cleared when
	 * the result screen moves on.
	 */
	public int		m_NogameCnt;
	
	/**
	 * Money moved by the last PY_SubtractMoney; the result screen and the computer-push path use
	 * it.
	 */
	public long		m_TurnMoney;
	public long		m_TurnScore;
	/**
	 * Money per point, set by initData from CharacterManager.scoreMoney, and 1 in play modes 3 and
	 * above.
	 */
	public int		m_DefMoney;

	/**
	 * Counts pushes since the last fresh stage. It feeds the push factor through GetDoubleXXCnt
	 * with pushPerMulty and is limited by pushMaxNum on the result screen.
	 */
	public int			m_PushCnt;
	
	/**
	 * Holds mission data. Entries 0 to 2 are the mission cards, 4 the mission multiplier, 6 the
	 * mission id and 7 starts at -1 and is compared with m_Winner. Entry 9 is the once-per-game
	 * flag of state 61. GOSTOP_InitMission fills it.
	 */
	public int[] 		m_Mission = new int[13];
	/**
	 * Holds the last three hero win scores of 7 or more, newest first; GetPenaltyMoney sums them.
	 */
	public int[] 		m_GameResultMoneyArr = new int[3];



	/**
	 * Current play state inside process 50. ChangePlayState sets it so the entry actions run, and
	 * only PowerItemApply assigns it directly.
	 */
	public int m_PlayState;

	public int m_CardCur;           // 현재 선택된 카드
	public int m_CardFlashTick;        // 선택된 카드 깜박임 틱
	public int m_CardStrikePower;
	
	public int m_EndingFlag;
	
	/**
	 * Index of the player whose turn it is, 0 or 1. When a round ends it is also the winner,
	 * because CalcGameResult copies it into m_Winner.
	 */
	public int m_CurPlayer;
	/**
	 * Highest index in the current player's m_PicCard still in flight, or -1 when no pickup or
	 * take animation is running.
	 */
	public int m_PickupCount;
	public int m_Winner;
	/**
	 * Focus value: 0 is the board, 1 and 2 are the full-screen eaten-card views of players 0 and
	 * 1, and 4 is the skill box.
	 */
	public int m_GameFocus;
	public int m_GameFocus_tick;
	public int m_GameFocus_delay;

	public int	m_PlayCount;		// 플레이 카운트
	/**
	 * Set before state 8. m_TakeCardKind is the kind taken and m_TakeCardCount how many;
	 * m_TakePeeCnt keeps the last PY_GetBloodCard total.
	 */
	public int	m_TakeCardCount;
	public int	m_TakeCardRoot;
	public int	m_TakeCardKind;
	public int	m_TakePeeCnt;

	/**
	 * m_TurnupCard is the last card turned from the deck (100 before the first turn).
	 * m_TurnupState keeps the turn-up result state (30 to 39 or 48) for the later pickup and
	 * scoring phases.
	 */
	public int	m_TurnupCard;
	public int	m_TurnupState;
	/**
	 * Starts at -1. Entering process 30 sets it to 0, the result table shows chanceMissionMulty
	 * while it is 0 or more, and the next GOSTOP_StageInit counts it and resets it.
	 */
	public int	bChanceSuccess = -1;	// 찬스 미션 성공 여부
	
	/**
	 * m_StraightWin counts repeated wins by the same side. m_calcStraightWin only grows for the
	 * hero with stage item 1 and is the count the multipliers use.
	 */
	public int	m_StraightWin;
	public int	m_calcStraightWin;
	public int	straightLose;
	public int	m_sexyBatMulty;
	/**
	 * Total stage multiplier computed on entering process 40 and shown on the stage card and the
	 * score bar.
	 */
	public int	stageMulty;
	/**
	 * One flag per stage item consumed at stage start. Item 0 cancels the computer's special
	 * takes, 1 enables the straight-win factor, 2 adds 3 item score and 3 triples the item
	 * multiplier.
	 */
	public byte[] stageSkillUse = new byte[4];
	public int	STAGEGAGE_DEGREE_CNT = 10;
	
	public int	ai_level;
	public int	cur_difficult;
	/**
	 * Luck budget for rigging the deck. GOSTOP_StageInit sets max_comLucky from difficulty and
	 * pushes, and uluck_max is the help budget spent by PY_GetComGoStop and PY_UserHelpAfter.
	 */
	public int	add_comLucky;
	public int	cur_comLucky;
	public int	max_comLucky;
	public int	uluck_max;
	public int	last_lucky_playCount;
	public int	play_mode_kind;
	/**
	 * Bit mask of gwang cloth bonuses already applied this stage; bit 0 belongs to state 58, bit 1
	 * to 59 and bit 2 to 60.
	 */
	public int	gwangSpecialCheck;
	
	/**
	 * Position of the last board action. SetEGXY copies a pile's position here, and
	 * GOSTOP_SetBoardStyle starts it at the deck.
	 */
	public int	EQX;
	public int	EQY;
	/**
	 * Centre of the floor area that GOSTOP_SetBoardStyle places all twelve piles around.
	 */
	public int	ST_BNx;
	public int	ST_BNy;
	/**
	 * Deck position. The deck itself is drawn shifted up-left by (60 - m_CardCur) / 2.
	 */
	public int	dumy_x;
	public int	dumy_y;
	
	/**
	 * Card whose month BC_DrawBackObject pulses on the floor during card choice; 100 means no
	 * highlight.
	 */
	public int	g_BackEqualCard;
	public int	g_BackEqualCardOld;
	/**
	 * How the round ended: 0 normally, 1 by the start check in GOSTOP_ControlStart and 2 by the
	 * turn-up result 39.
	 */
	public int	g_EndFlag;
	/**
	 * Dealing cursors used by UpdateCardGive: g_startFlg is the receiver, g_startIndex the round,
	 * g_startGiveCnt the cards started in the current batch and g_startCardCnt the batch size.
	 */
	public int	g_StartCnt;
	public int	g_startFlg;
	
	/**
	 * Active power item id from PowerItemUseCheck, or -1 when none is running.
	 */
	public int	powerItemApply;
	public int	pushDrawApply;
	public int	pushDrawGage;
	public int	pushDrawGageInc;
	/**
	 * Push-gauge multiplier, part of every score multiplier; GOSTOP_StageInit resets it to 1.
	 */
	public int	pushDrawGageMult;
	/**
	 * pushMaxNum is the number of pushes allowed without an item. pushPerMulty is the step passed
	 * to GetDoubleXXCnt for the push factor.
	 */
	public int	pushMaxNum;
	public int	pushPerMulty;
	/**
	 * Vertical offset added to the hero's hand while power item 6 swaps the hands.
	 */
	public int	myCardBottomOffset;
	public int	serviceTurnupTakeCardStep;
	
	
	private static final int CARD_BETWEEN_GAP = 2; 
	
	/**
	 * Indexes into QY, which SetBoardPosition fills.
	 */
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
	/**
	 * Holds vertical anchors filled by SetBoardPosition and read through the QY_* indexes.
	 */
	public int[] 	QY=new int[30];
	/**
	 * Vertical layout of the board bands. BLANKET_RANGE_Y holds heights and BLANKET_POS_Y holds
	 * tops; entry 0 is the computer band, 1 the middle, 2 the hero's eaten band and 3 the hero's
	 * hand band.
	 */
	public static short[] BLANKET_RANGE_Y= { 102,377,102,219 };
	public static short[] BLANKET_POS_Y= { 0,102,479,581 };
	public static short BLANKET_RANGE_X= (480);
	
	/**
	 * m_GameFocus_runState follows the focus transition (1 entering, 2 leaving). m_StrikePower
	 * makes update() play effect 9 instead of the queued sound.
	 */
	public int		m_GameFocus_runState;
	public int		m_Pro_runState;
	public int		m_StrikePower;
	public int[] tempArr=new int[100];

	/**
	 * True once the current prompt has been answered; it blocks a second answer until the delayed
	 * state change happens.
	 */
	public boolean 		bTwoSelect;

	/**
	 * Eaten-row layout per group 0 to 3: left x, usable width, gap subtracted from the card width,
	 * and the count above which the step shrinks to width / (count + 1).
	 */
	private static short[]  EAT_CARD_OFF_X={ 5,105,105,295 };
	private static short[]  EAT_CARD_OFF_WIDTH={ 80,170,170,165 };
	private static short[]  EAT_CARD_INIT_GAP_X={ 10,10,10,10 };
	private static short[]  EAT_CARD_SHRINK_CNT={ 2,5,5,10 };
	
	
	/**
	 * While true, GOSTOP_ControlCalculation returns 12 so the take flow in GOSTOP_ControlTakeCard
	 * resumes after the combination checks.
	 */
	public boolean bTakeCardMode;
	/**
	 * Vertical step between the two lines of eaten cards. It is derived from cons.smallCard_height
	 * in the constructor, so it is static but not final.
	 */
	private static int EAT_CARD_GAP_Y;
	private static short CARD_GAP_X=3;
	private static short CARD_GAP_Y=3;
	/**
	 * Values of cardSendMoveState: 1 while a landed card still moves, 2 once Update_CardSendMove
	 * finds nothing moving, and 0 after a handler consumes the finish.
	 */
	public final static int CARD_SEND_MOVE_NONE=0;
	public final static int CARD_SEND_MOVE_ING=1;
	public final static int CARD_SEND_MOVE_FINISH=2;
	public int cardSendMoveState;
	/**
	 * Cards landed on the floor this turn. BC_DrawBackObject draws them last, and CheckInThrowCard
	 * finds them by card number.
	 */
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

	/**
	 * Set to 1 by a drag gesture on a hand card; it holds the bomb throw timing and strengthens
	 * the landing force.
	 */
	public int cardStrikeState = -1;
	
	/**
	 * Parallel to throwCardBuf, these hold the pile, the slot and a frame counter of each landed
	 * card.
	 */
	public byte[] throwCardBuf_index=new byte[10];
	public byte[] throwCardBuf_depth=new byte[10];
	public byte[] throwCardBuf_tick=new byte[10];

	/**
	 * Twelve floor piles of eight slots each. Slot 0 is the base, 100 marks an empty slot and
	 * piles are filled from slot 0 upward.
	 */
	public BACKCARD[] m_BCard;
	public int clickCardCnt = 0;
	/**
	 * Laid-out eaten cards of one player for touch selection by power item 3, filled by
	 * SetPlayerCardView.
	 */
	public CLICKCARD[] clickCards;
	/**
	 * Animator for up to five flying cards between deck, hands, piles and eaten rows.
	 */
	public BIG_CARD m_BigCard = new BIG_CARD();
	/**
	 * storeVal is the player whose blocked set GOSTOP_ControlCalculation reported. The other two
	 * are scratch values not read in this class.
	 */
	public int storeVal;
	public int storeVal_2;
	public int storeVal_3;
	public int storeCardCnt = 0;
	/**
	 * Cards picked by the hero for power item 3; only the first two entries are used.
	 */
	public int[] storeCards = new int[52];
	public long storeScore;
	/**
	 * Last answer key of a prompt, 14 for the left option and 15 for the right;
	 * DrawOneOfTwoMessage flashes that option.
	 */
	public int keyStore;
	/**
	 * Counts the current player's kiss results this stage; PY_DifficultyTurnMix is less likely to
	 * spoil a computer match as it rises.
	 */
	public int com_KissCnt;
	/**
	 * selectCardEat is 1 when the played card matched the floor and 0 when it was laid on an empty
	 * pile. selectCardStore is the card chosen in a two-way prompt.
	 */
	public int selectCardEat;
	public int selectCardStore;
	public int []touchArea_pos_x=new int[2];
	public int []touchArea_pos_y=new int[2];
	/**
	 * Counts hero wins seen by UpdatePlayResult to pace full-screen ads.
	 */
	public int playCnt=0;
	
	// Play에서 사용되는 Temp_Image 변수
	public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];

	
	public int		m_GameForceStop;
	public int		m_tick_state;	// 공용 타이머 ( 상태 마다 다르게 동작 )
	
	
	/**
	 * Runs the animated events set by SetAniEvent; while its bAction is true it receives the keys.
	 */
	public GameEvtAction gameEvent=new GameEvtAction();
	/**
	 * Index 0 is the hero and 1 the computer; the constructor creates both and initData rebinds
	 * their characters.
	 */
	public GamePlayer[]		m_Player=new GamePlayer[2];
	/**
	 * Top-left of the hero's hand grid: five cards per row, bigCard_width + CARD_GAP_X apart.
	 */
	public int hasCardPosX;
	public int hasCardPosY;
	/**
	 * True between loadResource and freeResource.
	 */
	public boolean bPlayGostop; 

	/**
	 * When true, a bonus card played from hand also takes a pee from the opponent.
	 */
	public boolean bServiceCardTakePee;
	/**
	 * Allows one high-low side game per result; GOSTOP_StageInit sets it again.
	 */
	public boolean bSexyBatCan;
	/**
	 * Nonzero while a played bonus card's hand slot waits to be refilled from the deck.
	 */
	public int bServiceTurnupTakeCard;
	public long g_MaxMoney;
	public long g_MaxScore;
	/**
	 * True while the prompt is hidden so the board can be seen; button 10 toggles it.
	 */
	public boolean bViewBoard;
	
	/**
	 * Static, so every new canvas replaces the shared vertex objects.
	 */
	static stScreenVertex[] screenVert = new stScreenVertex[4];

	/**
	 * Counts down from 30 after the hero's defence item cancels a computer take; PY_DrawEatCard
	 * fades a shield image with it.
	 */
	public int skillDefenceTick;
	public int userSleepTick;
	/**
	 * Step and frame counter of the active power item in PowerItemApply.
	 */
	public int itemUse_Step;
	public int itemUse_tick;
	/**
	 * Chance mission kind (0 to 6) and its payout: 5 for kinds 3, 4 and 6, 4 for kind 5 and 3
	 * otherwise.
	 */
	public int chanceMissionMulty;
	public int chanceMissionKind;
	public int result_step;
	public int specialClothTakePeeKind;
	public int g_startIndex;
	public int g_startGiveCnt;
	public int g_startCardCnt;
	
	/**
	 * Set in state 15 for the hero; inputProcess accepts a card choice only while it is true, and
	 * GOSTOP_CheckBeforeSelect clears it.
	 */
	public boolean bCardSelectPrepareOk;
	
	/**
	 * Rebuilds the TouchScreen button table for the current process, focus and play state. The
	 * first argument of each SetButton call is the key number that inputProcess later tests, so a
	 * new button here needs a matching case there. A nonzero type short-circuits: a positive type
	 * installs a single full-screen button 16, which SetAniEvent requests while an event plays. A
	 * negative type leaves the table empty.
	 */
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
						// While the board view is on, the whole screen is button 16, which
						// inputProcess uses to close the view.
						if(bViewBoard){
							TouchScreen.button_count=1;	
							TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
						}else
						{
							int reserved=Graph.lcd_cw;

							// State 50 (go or stop) puts its answer buttons 14 and 15 close to the
							// centre; the two-way choices 51 to 53 spread them 120 pixels left and
							// right. Button 10 at the deck position toggles the board view in all
							// four states.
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
					// State 54 waits for any tap, so one full-screen button 16 is enough.
					case 54:
						TouchScreen.button_count=1;	
						TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
						break;
					default:
						// Hand buttons: slot i gets id i + 1 for the first nine slots, because
						// inputProcess maps key k in 1 to 9 to m_SelC = k - 1. The grid is the
						// same one PY_DrawMyCard and SetBigCard use, five cards per row starting
						// at hasCardPosX and hasCardPosY.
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
						
						// After the loop i is 9 and cx has moved past the fourth card of the
						// second row, so the tenth slot lands in the fifth column. Its id is 0
						// because inputProcess maps key 0 to slot 9 when the hand holds ten cards.
						TouchScreen.mButton[i++].SetButton(0, cx,cy, cons.bigCard_width, cons.bigCard_height,1,1,0,9);
						// Touching the computer's band sends 12 and the hero's eaten band sends
						// 13; inputProcess opens views 2 and 1 for them. Buttons 10 and 17 sit on
						// the item and menu images drawn by BC_DrawBack, and 18 triggers event 41.
						// button_count is set to however many were added.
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
					// In the eaten-card views, the bottom 260 pixels send 12, which flips to the
					// other player's view, and the rest of the screen sends 17, which closes the
					// view.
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
			// Result screen buttons depend on gameResult_ex: 0 is the main page, 1 the multiplier
			// table, 3 the push-item shop, and anything else, which is the high-low game, gets the
			// default pair.
			switch(gameResult_ex){
				case 0:
					if(m_step==0)
					{
						// ww holds width,height pairs and xx holds x,y pairs for the six result
						// buttons in buttonIdxArr order. PaintPlayResult draws its six buttons at
						// the same positions.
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

						// i counts the buttons actually placed while j walks the table. Skipping
						// button 10 therefore leaves no gap in mButton, and every button keeps its
						// own position.
						i=0;
						for(int j=0;j<6;j++)
						{
							// bander_kind 3 에서는 10번 버튼 제외
							if(GameNetConnect.bander_kind==3 && buttonIdxArr[j]==10){
								continue;
							}
							
							TouchScreen.mButton[i++].SetButton(buttonIdxArr[j],xx[j*2],xx[j*2+1],ww[j*2],ww[j*2+1],1,1,0,0);
						}
						
						// Button 1 sits where PaintPlayResult draws the reward button;
						// inputProcess acts on it only while the ad control reports a reward.
						TouchScreen.mButton[i++].SetButton(1, 380, Graph.lcd_ch-70, 150, 60,1,1,0,0 );		
						TouchScreen.button_count=i;
						
					}	else
					{
						// At m_step 1 the push popup takes a single centred button 16, and any key
						// moves on to the next stage.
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
						// Shop page: 17 closes it, and three id-10 buttons carry 0, 1 and 2 as
						// their last argument. inputProcess copies TouchScreen.paramStore into
						// Applet.store_value, which PaintPlayResult compares with the same index
						// to enlarge the pressed option. The first option is 200 wide and the
						// others 90.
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
					// High-low game page: 16 and 17 sit near the bottom, 100 pixels either side of
					// lcd_w - 390.
					TouchScreen.mButton[0].SetButton(16,Graph.lcd_w-390+100, Graph.lcd_h-50, 100, 80,1,1,0,0);
					TouchScreen.mButton[1].SetButton(17,Graph.lcd_w-390-100, Graph.lcd_h-50, 100, 80,1,1,0,0);
					TouchScreen.button_count=2;		
					break;
				}
			}
			break;
			
		default:
			// Other processes such as stage info and the chance mission take any tap as button 16.
			TouchScreen.mButton[0].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h, 0,0,0,0);
			TouchScreen.button_count=1;	
			break;
		}
	}
	


	public Canvas_PlayGame()
	{
		// The per-game objects are allocated once here; initData, GOSTOP_InitCard and
		// GOSTOP_StageInit reset their contents for every game and stage.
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
		
		// The gap between the two lines of eaten cards is the small card height minus 20, so the
		// lines overlap by 20 pixels.
		EAT_CARD_GAP_Y=cons.smallCard_height-20;
		bPlayGostop=false;
		
}
	


	/**
	 * Only the skill box, shown in focus 4, takes raw touch clicks, and only outside a screen
	 * transition (runState 1 or 2). All other touches reach the game through the button ids set by
	 * TouchSetting. Always returns true.
	 */
	@Override
	public boolean TouchClick(int iPosX, int iPosY )	
	{
		if(runState != 2 && runState != 1 && m_GameFocus==4 ){
			Applet.skillBox.TouchClick(iPosX,iPosY);
			}
		
		return true;
	}


    //------------------------------------------------------------------
    // Input handling
    //------------------------------------------------------------------
    @Override
    public boolean inputProcess() {
        // With no key bit set there is nothing to do, and false tells the caller no input was
        // consumed.
        if( Applet.keyInput == 0 ) return false;
        // A running script takes every key and the bits are cleared, so the game below sees
        // nothing until the script ends.
        if( Applet.gameScript.scriptMode > 0 ){

            Applet.gameScript.KeyProcess( Applet.keyInput );
            Applet.KeyPressReset();
            return true;
        }

        // Keys are ignored while a screen transition runs (runState 1 or 2); the method returns
        // before the reset at its end.
        if( runState == 2 || runState == 1 ) return true;

        switch(m_CurrentPro){
        // In the chance-mission (30) and stage-info (40) processes any key moves on once five
        // frames have passed, so a key held from the previous screen cannot skip them. Process 30
        // goes to the result through a three-frame exit; 40 goes straight to dealing (41).
        case 30:
            if( m_pro_tick > 5 ){
                ChangeNextProPush(51);
            }
            break;
        case 40:
            if( m_pro_tick > 5 ){
                ChangeProcessState(41);
            }
            break;
        case 51:
            // The result screen ignores keys for its first ten frames.
            if( m_pro_tick < 10 ) break;
            switch(m_step){
            case 0:
                if( gameResult_ex == 0 ){
                    // The reward button acts only while CheckAvailRvBtn reports a reward. The
                    // screen changes at once, so the keys are reset and the method returns
                    // immediately.
                    if( Applet.KeyPressCheck( 1 ) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) ){
                        Applet.ChangeMoveTick(-5,1);
                        Applet.changeNextScreenDirect( 22,1,0, 0 );
                        Applet.KeyPressReset();
                        return true;
                    }
                    else if( Applet.KeyPressCheck( 14 ) ){
                        // Key 14 leaves for screen 40 with parameter 1, and only while both sides
                        // still have money.
                        if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0L &&
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0L ){
                            Applet.ChangeMoveTick(-5,14);
                            changeNextScreenDirect(40,1,0, 1 );
                        }
                    }
                    else if( Applet.KeyPressCheck( 15 ) || Applet.KeyPressCheck( 16 ) ){
                        // Keys 15 and 16 continue play. A broke hero ends the game toward screen
                        // 68, and both play-mode branches do the same. Play mode 3 does nothing
                        // more here. A broke computer ends the game toward screen 60.
                        Applet.ChangeMoveTick(-5,15);
                        m_NogameCnt = 0;
                        if( CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L ){
                            if( Applet.playMode == 0 ){
                                Applet.GostopGameFinish();
                                Applet.postScreenPush( 68,0,1,0 );
                            }
                            else{
                                Applet.GostopGameFinish();
                                Applet.postScreenPush( 68,0,1,0 );
                            }
                            Sound.SetEf(2,0);
                            Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 54, 0,0L,0);
                        }
                        else if( Applet.playMode == 3 ){
                        }
                        else if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ){
                            Applet.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 54,0,0L,0);
                            Applet.GostopGameFinish();
                            if( Applet.playMode == 0 ){
                                changeNextScreenPush(60,0,1, 0 );
                            }
                            else{
                                changeNextScreenPush(60,0,1, 0 );
                            }
                            Sound.SetEf(2,0);
                        }
                        else if( m_CurPlayer == 0 ){
                            m_PushCnt = 0;
                            ChangeNextProPush(1);
                            Sound.SetEf(2,0);
                        }
                        else if( PY_GetComPush() == 0 ){
                            m_PushCnt = 0;
                            ChangeNextProPush(1);
                            Sound.SetEf(2,0);
                        }
                        else{
                            // On a computer push, the computer as current player pays m_TurnMoney
                            // to the hero, the push count grows and m_step 1 shows the push popup.
                            // Both characters are saved before the popup appears.
                            PY_PushSubtractMoney(m_TurnMoney);
                            ++m_PushCnt;

                            m_step = 1;
                            Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);
                            Applet.SaveFile(3,CharacterManager.pChar_enemy.cha_kind,0);
                            Sound.SetEf( 29 ,0);
                            TouchSetting(0);
                        }
                    }
                    else if( Applet.KeyPressCheck( 12 ) ){
                        // Key 12 asks for a push, whose count m_PushCnt later feeds the stage
                        // multiplier. It needs money on both sides and a play mode below 3. After
                        // a loss, or once pushMaxNum pushes are used, a push item is required:
                        // with none, gameResult_ex 3 opens the shop; with one, screen 40 opens
                        // with parameter 10. A normal push opens screen 40 with parameter 9.
                        if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0L &&
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0L &&
                            Applet.playMode < 3
                        ){
                            Applet.ChangeMoveTick(-5,12);
                            if( m_Player[1].gameCha.charInfo.GetMoneyCount_Game() > 0L ){
                                m_NogameCnt = 0;
                                if( m_Winner != 0 || m_PushCnt >= pushMaxNum ){
                                    if( Applet.skillBox.GetPushItem_Game() <= 0 ){
                                        gameResult_ex = 3;
                                        m_pro_tick = 0;
                                        Applet.store_value = 0;
                                        TouchSetting(0);
                                        Sound.SetEf(0,0);
                                    }
                                    else{
                                        changeNextScreenDirect(40,1,0, 10 );
                                    }
                                }
                                else{
                                    changeNextScreenDirect(40,1,0, 9 );
                                    if( m_PushCnt > 1 ){
                                        Applet.SetVoiceSound( m_Player[(m_CurPlayer+1)%2].gameCha.m_style, 57,0,0L,0 );
                                    }
                                }
                            }
                        }
                    }
                    else if( Applet.KeyPressCheck( 10 ) ){
                        // Key 10 starts the high-low side game, but only when bander_kind is not
                        // 3, both sides have money and the hero won. If game-data entry 20 is
                        // zero, screen 40 with parameter 15 opens instead, and with pushMaxNum
                        // pushes used it opens with 17. Clearing bSexyBatCan limits the side game
                        // to once per result.
                        if( GameNetConnect.bander_kind == 3 ||
                            CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ||
                            CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L
                        ) {
                        }
                        else if( m_Winner != 0 ){
                        }
                        else{
                            Applet.ChangeMoveTick(-5,10);
                            if( Applet.GetCDataIndex_Game(20) == 0 ){
                                changeNextScreenDirect(40,1,0, 15 );
                            }
                            else if( CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0L ||
                                     CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0L ||
                                     !bSexyBatCan ) {
                            }
                            else if( m_PushCnt == pushMaxNum ){
                               changeNextScreenDirect(40,1,0, 17 );
                            }
                            else{
                                // start the high-low betting sub-game
                                gameResult_ex = 2;
                                Applet.highLowBatting.Load();
                                Applet.highLowBatting.SetStepState(0,1);
                                bSexyBatCan = false;
                            }
                        }
                    }
                    else if( Applet.KeyPressCheck( 11 ) ){
                        // Key 11 opens the multiplier table (gameResult_ex 1); any key closes it
                        // again in the branch below.
                        Applet.ChangeMoveTick(-5,11);
                        gameResult_ex = 1;
                        TouchSetting(0);
                    }
                    else if( Applet.KeyPressCheck( 13 ) ){

                        // Key 13 opens screen 67, and paint skips the result drawing while that
                        // canvas is active.
                        changeNextScreenDirect( 67 ,1,0, 0 );
                        if( Applet.netManager.adControl.CheckBannerVisible() ){
                            Applet.netManager.adControl.HideBannerAd();
                        }
                    }
                    // touch on a character: voice and face reaction
                    else if( Applet.KeyPressCheck( 0 ) ){
                        int inx = CharacterManager.SkinShipTouchArea( m_Player[1].gameCha.cha_kind , Graph.lcd_cw-300, Graph.lcd_h,TouchScreen.pointerX,TouchScreen.pointerY,100);
                        if( inx >= 0 ){
                            if( Applet.gameData[15] != 0 ) {
                                Applet.SetVoiceSound( m_Player[1].gameCha.m_style, 34, inx,0L,0);
                                if( inx == CharacterManager.SS_KIND_BREAST ||
                                    inx == CharacterManager.SS_KIND_LEG    ){
                                    CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,2);
                                }
                                else{
                                    CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,1);
                                }
                                Applet.faceChangeCnt = 30;
                            }
                        }
                        else{
                            inx = CharacterManager.SkinShipTouchArea( CharacterManager.GetBaseCharIndex(m_Player[1].gameCha.cha_kind) , Graph.lcd_cw+300, Graph.lcd_h,TouchScreen.pointerX,TouchScreen.pointerY,100);
                            if( inx >= 0 ){
                                if( Applet.gameData[15] != 0 ) {
                                    Applet.SetVoiceSound( m_Player[1].gameCha.m_style, 34,inx,0L,0);
                                    if( inx == CharacterManager.SS_KIND_BREAST ||
                                        inx == CharacterManager.SS_KIND_LEG    ){
                                        CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,2);
                                    }
                                    else{
                                        CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,1);
                                    }
                                    Applet.faceChangeCnt = 30;
                                }
                            }
                        }
                    }
                }
                else if( gameResult_ex == 1 ){
                    gameResult_ex = 0;
                    TouchSetting(0);
                    Sound.SetEf(0,0);
                }
                else if( gameResult_ex == 2 ){
                    Applet.highLowBatting.InputKey(Applet.keyInput);
                }
                else if( gameResult_ex == 3 ){
                    if( Applet.KeyPressCheck( 17 ) ){
                        gameResult_ex = 0;
                        TouchSetting(0);
                        Sound.SetEf(0,0);
                    }
                    else if( Applet.KeyPressCheck( 10 ) ){
                        Applet.ChangeMoveTick(-5,10);
                        Applet.store_value = TouchScreen.paramStore;
                        changeNextScreenDirect(40,1,0, 11 );
                    }
                }
                break;

            case 1:
                ChangeNextProPush(1);
                Sound.SetEf(2,0);
                break;

            }
            break;
        case 50:
            switch(m_GameFocus){
            case 0:
                if( gameEvent.bAction ){
                    gameEvent.InputKey(this, Applet.keyInput);
                    break;
                }
                switch(m_PlayState){
                case 15:
                    if( m_CurPlayer == 0 && powerItemApply == 3 ){
                        if( itemUse_Step == 1 && Applet.KeyPressCheck( 16 ) ){
                            int i;
                            for(i=0; i < clickCardCnt; ++i){
                                if( ClbUtil.CollisionRectPoint(clickCards[i].x,clickCards[i].y, cons.card_width, cons.card_height,  TouchScreen.pointerX,TouchScreen.pointerY, 1,1) ){
                                    break;
                                }
                            }
                            if( i < clickCardCnt ){
                                if( storeCardCnt == 0 ){
                                    storeCards[storeCardCnt++] = clickCards[i].cardIdx;
                                }
                                else if( storeCards[0] != clickCards[i].cardIdx ){
                                    storeCards[storeCardCnt++] = clickCards[i].cardIdx;
                                }
                                Sound.SetEf(1,0);
                            }
                            if( storeCardCnt >= 2 ){
                                itemUse_Step = 2; itemUse_tick = 0;
                            }
                        }
                    }
                    else if( m_CurPlayer == 0 && powerItemApply == 4 ){
                        int i,selC = -1 ;
                        for(i=0;i<=9;++i){
                            if( (Applet.keyInput&(1<<i)) == 0 ) continue;
                            if( i == 0 && pPy.m_CardCount == 10 ) selC = 9;
                            else if( (i-1) < pPy.m_CardCount ){ selC = i-1; }
                        }
                        if( selC >= 0 && selC < 10 && m_Player[0].m_MyCard[ selC ] < 52 ){
                            itemUse_Step = 2; itemUse_tick = 0;
                            pPy.m_SelC = selC;
                        }
                    }
                    else if( m_CurPlayer == 0 && bCardSelectPrepareOk ){
                        // pkey: key was handled by a button; pkeyOk: a card was chosen
                        boolean pkey = false;
                        boolean pkeyOk = false;

                        for(int i=18;i>=0;--i){
                            if( (Applet.keyInput&(1<<i)) == 0 ) continue;
                            switch(i){
                            case 0:
                                if( pPy.m_CardCount == 10 ){
                                    pPy.m_SelC = 9;
                                    pkeyOk = true;
                                }
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                if( (i-1) < pPy.m_CardCount ){
                                    pPy.m_SelC = i-1;
                                    pkeyOk = true;
                                }
                                break;
                            case 10:
                                Applet.skillBox.SetCanvas(this);
                                DelayGameFocus_In(4,1);
                                Applet.move_tick = -5;
                                Applet.moveValue = 10;
                                pkey = true;
                                break;
                            case 11:
                                SetAniEvent(0, 2,1,0,0);
                                pkey = true;
                                break;
                            case 12:
                                DelayGameFocus_In(2,1);
                                Sound.SetEf(12,0);
                                pkey = true;
                                break;
                            case 13:
                                DelayGameFocus_In(1,1);
                                Sound.SetEf(12,0);
                                pkey = true;
                                break;
                            case 14:
                                pPy.m_SelC = (pPy.m_SelC+pPy.m_CardCount-1) % pPy.m_CardCount;
                                UserChangeCard();
                                break;
                            case 15:
                                pPy.m_SelC = (pPy.m_SelC+1) % pPy.m_CardCount;
                                UserChangeCard();
                                break;
                            case 16:
                                pkeyOk = true;
                                break;
                            case 17:
                                changeNextScreenPush(5,1,0,0);
                                Applet.ChangeMoveTick(-5,17);
                                pkey = true;
                                break;
                            case 18:
                                SetAniEvent(0, 41,1,0,0);
                                pkey = true;
                                break;
                            }
                            if( pkey == false ){
                                g_BackEqualCardOld = g_BackEqualCard;
                                g_BackEqualCard = pPy.m_MyCard[ pPy.m_SelC ];
                                if( pkeyOk == true ){
                                    g_BackEqualCard = 100;
                                    if( Applet.skillBox.stackCardTurnView > 0 ) --Applet.skillBox.stackCardTurnView;

                                    GOSTOP_CheckBeforeSelect(pPy.m_SelC);
                                }
                            }
                            if( Applet.skillBox.enemyCardView > 0 ){
                                Applet.skillBox.enemyCardView = -1;
                                Applet.skillBox.powerItemUseArr = 0;
                                powerItemApply = -1;
                            }

                        }
                    }
                    break;

                case 50:
                    if( bTwoSelect == false ){
                        if( Applet.KeyPressCheck( 14 ) && !bViewBoard ){
                            m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
                            m_Player[m_CurPlayer].m_GoCnt++;
                            DelayState_Out( 80, 6 );
                            keyStore = 14;
                            bTwoSelect = true;
                            Sound.SetEf(1,0);
                        }
                        else if( Applet.KeyPressCheck( 15 ) && !bViewBoard ){
                            DelayState_Out( 81, 6 );
                            keyStore = 15;
                            bTwoSelect = true;
                            Sound.SetEf(1,0);
                        }
                        else if( Applet.KeyPressCheck( 10 ) ){
                            bViewBoard = !bViewBoard;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                            if( Applet.netManager.adControl.CheckBannerVisible() ){
                                Applet.netManager.adControl.HideBannerAd();
                            }
                        }
                        else if( Applet.KeyPressCheck( 16 ) ){
                            bViewBoard = false;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                        }
                    }
                    break;

                case 51:
                case 52:
                case 53:
                    if( bTwoSelect == false || (bTwoSelect == true && m_delay_state_out == 0) ){
                        int pk= -1;
                        if( Applet.KeyPressCheck_Ctrl( 14 ) && !bViewBoard ){
                            keyStore = 14;
                            pk = 0 ;
                        }
                        else if( Applet.KeyPressCheck_Ctrl( 15 ) && !bViewBoard ){
                            keyStore = 15;
                            pk = 1 ;
                        }

                        if( pk == 0 || pk == 1 ){
                            bTwoSelect = true;
                            if( m_PlayState == 53 ){
                                if( pk == 1 ){
                                    m_Player[m_CurPlayer].SetGetCard(32, 1);
                                    m_Player[m_CurPlayer].CardDelete_Kind(6,32);
                                }
                                DelayState_Out( 43, 6 );
                            }
                            else{
                                if( m_PlayState == 51 ){
                                    m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 1 : 0 ];
                                    DelayState_Out( 26 , 6 );
                                }
                                else if( m_PlayState == 52 ) {
                                    m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 1 : 0 ];
                                    DelayState_Out( 27 , 6 );
                                }
                                selectCardStore = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 0 : 1 ];
                                m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[ pk == 0 ? 0 : 1 ];
                            }
                            Sound.SetEf(1,0);
                        }
                        else if(Applet.KeyPressCheck(10)){
                            bViewBoard = !bViewBoard;
                            Sound.SetEf(2,0);
                            TouchSetting(0);
                        }
                        else if(Applet.KeyPressCheck(16)){
                            bViewBoard = false;
                            TouchSetting(0);
                        }
                    }
                    break;

                default:
                    break;
                }
                break;

            case 1:
                if( Applet.KeyPressCheck(17) ){
                    DelayGameFocus_Out(0,1);
                    Sound.SetEf(2,0);
                }
                else if( Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13) ){
                    Applet.ChangeMoveTick(-10,12);
                    if( m_GameFocus == 1 ) m_GameFocus = 2;
                    else m_GameFocus = 1;
                    Sound.SetEf(0,0);
                }
                break;

            case 2:
                if( Applet.KeyPressCheck(17) ){
                    DelayGameFocus_Out(0,1);
                    Sound.SetEf(2,0);
                }
                else if( Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13) ){
                    Applet.ChangeMoveTick(-10,12);
                    if( m_GameFocus == 1 ) m_GameFocus = 2;
                    else m_GameFocus = 1;
                    Sound.SetEf(0,0);
                }
                break;

            case 4:
                Applet.skillBox.inputProcess(Applet.keyInput);
                break;
            }
            break;
        }


        Applet.KeyPressReset();
        return true;
    }

	/*  게임 컨트롤  */
	public void update() {
		tick++;
		if(pushDrawApply > 0 )
			pushDrawApply--;
		
		m_Player[0].Update();
		m_Player[1].Update();
		if( !gameEvent.bAction )
			if( UpdateScript() )
				return;

		runState_tick++;
		if(skillDefenceTick> 0)
			skillDefenceTick--;		

		if( runState == 2 ) {	/* 종료준비중 */
			
			if( Applet.changeScreen_Id == 5 ) {
				changeRunState(0);
				Applet.updateChangeScreen();
			}
			
			if( tick > 3 ) {
				Applet.updateChangeScreen();
			}
			return;
		}		
	
		m_pro_tick++;
		if( m_Pro_runState == 2) {	/* 종료준비중 */
			if( m_pro_tick > 3 ) {
				ChangeProcessState(m_NextPro);
				m_pro_tick = 1;
			}
		}

		if( m_Pro_runState == 1) {	/* 시작 */
			if( m_pro_tick > 3 ) {
				m_Pro_runState = 0;	/* 진행중 */
			}
		}
		
		switch( m_CurrentPro ) {
		case 30:				/* 찬스 미션 성공 */
			{
				UpdateChanceMissionSuccess();
			}
			break;
			
		case 40:				/* 스테이지 정보 출력 */		
			UpdateStageInfo();
			break;
			
		case 41:				/* 카드 돌리기 */
			UpdateCardGive();
			break;
				
		case 50:				/* 플레이 컨트롤 */
			{
				m_GameFocus_tick++;
				if( m_GameFocus_delay > 0 ) {
					m_GameFocus_delay--;
					if( m_GameFocus_delay == 0  )
						ChangeGameFocus(m_NextGameFocus);
				}
				
				switch( m_GameFocus ) {
				case 4:			/* 스킬선택 */
					if( Applet.skillBox.update() ) {
						DelayGameFocus_Out(0, 1);
					}
					break;

				case 0:			/* 기본 */
					
					if( !gameEvent.bGamePause ) {
						GOSTOP_PlayControl();
					}

					if( gameEvent.bAction )
						EVE_Control();	/* 이벤트 예외처리 갱신 */
					break;
				}
			}
			break;

		case 51:				/* 플레이 결과 */
			UpdatePlayResult();			
			break;			
		}
		
		if( m_SoundIndex >= 0 ) {
			if( m_StrikePower > 0 ) {
				m_SoundIndex = 9;
			}

			Sound.SetEf(m_SoundIndex, 1);
			m_SoundIndex = -1;
			m_StrikePower = 0;	
		}

	}

	public void paint(CanvasData canvasData) {

		switch( m_CurrentPro ) {
			case 30:
				PaintChanceMissionSuccess();
				break;
				
			case 40:
				Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
				PaintStageInfo(imgTemp_play);
				break;

			case 41:
				PaintCardGive();
				break;

			case 50:
				DrawPlayLoop();
				break;				

			case 51:
				if( Applet.getActiveCanvasId() != 67)
				{
					if( gameResult_ex ==	2 )	/* 하이레이트 */
					{
						Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
						Applet.highLowBatting.Paint();					
					}
					else
					{
						Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
						PaintPlayResult();
					}
				}
				break;

			default:
				Graph.CopyImageFrameBuffer(Graph.lcd_cw,	Graph.lcd_ch, 1, 1, 0);
				break;
		}

		if( Applet.gameScript.scriptMode > 0 ) {
			Applet.gameScript.Draw();
			return;
		}
		
	}// end paint
	

	
	/***
	 * 	스크린 체인지 보통 이때 리소스를 부른다. 
	 *
	 ****/
	public boolean screenChange(int cid, int isfreeOwn, int param2)  {
		
		if( cid == 10000 )	
			freeResource(this.screenId, 0);
		
		this.screenId = cid;
		changeRunState(0);	
		
//	재 장전 시간 즉 재시작
		if( isfreeOwn > 0 ) {
			loadResource(this.screenId, param2);
			initData();
			GOSTOP_SetBoardStyle();

			ChangeProcessState(1);
		}
		
		int _sd = screenId;
		Sound.stop(1);
		TouchSetting(0);
		return true;
	}// end screenChange
	
	
	public void changeRunState(int state) {
		runState = state;
		runState_tick = 0;
	}


	/***
	 *	리소스의 해제를 담당한다. 
	 *   
	 ****/

	public boolean freeResource(int cid, int param2) {
		
		Applet.netManager.adControl.HideBannerAd();
			
		
		cons.SAFE_DELETE_IMAGE(imgIcon_shake_bbak);	imgIcon_shake_bbak	= null;
		cons.SAFE_DELETE_IMAGE(imgIcon_mission);	
		imgIcon_mission = null;
		
		cons.SAFE_DELETE_IMAGE(imgIcon_cornerMark);	
		imgIcon_cornerMark = null;
		
		cons.SAFE_DELETE_IMAGE(imgNumberScore);		
		imgNumberScore = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnMenu);			
		imgBtnMenu = null;
		
		cons.SAFE_DELETE_IMAGE(imgBtnItem);			
		imgBtnItem = null;
		
		cons.SAFE_DELETE_IMAGE(imgCardArrow);			
		imgCardArrow = null;

		/* 사실상 전체적으로 사용되는 카드 */		
		if( Applet.imgCardHang != null ) {
			for( int i = 0; i < 42; i++ ) {
				cons.SAFE_DELETE_IMAGE(Applet.imgCardHang[i]);
				Applet.imgCardHang[i] = null;
			}
			Applet.imgCardHang = null;
		}

		cons.SAFE_DELETE_IMAGE(imgUiScore);
		imgUiScore = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_dirty);
		Applet.imgEff_card_dirty = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_spc_emergency_free);
		Applet.imgEff_spc_emergency_free = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_strike);
		Applet.imgEff_card_strike = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal_finger);		
		Applet.imgHand_normal_finger = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal);		
		Applet.imgHand_normal = null;
		
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hang);		
		Applet.imgHand_hang = null;
				
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_take);		
		Applet.imgHand_take = null;
				
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hit);		
		Applet.imgHand_hit = null;		

		Applet.TempImageFreeAll();
		TempImageDeleteAll();
		
		CharacterManager.FreeDataAllCharacter();
		if( Sound.getCurPlayingIndex(16) != 35  )
			Sound.play(35, 0, true, 16);
		bPlayGostop = false;
		System.gc();
		return true;
	}// end freeResource
	
	
	/***
	 *	리소스 로더:  각 이미지 로딩 처리 
	 *
	 ****/
	
	public boolean loadResource(int cid, int param2) {
		Applet.MakeBackImage(1,0,0);
		imgIcon_shake_bbak	 = ClbLoader.CreateImage(38, 0 ,0);	
		imgIcon_mission = ClbLoader.CreateImage(14, 0 ,0);
		imgIcon_cornerMark = ClbLoader.CreateImage(37, 0 ,0);
		imgNumberScore = ClbLoader.CreateImage(208, 0 ,0);
		imgBtnItem = ClbLoader.CreateImage(4, 0 ,0);
		imgBtnMenu = ClbLoader.CreateImage(5, 0 ,0);
		imgCardArrow = ClbLoader.CreateImage(8, 0 ,0);
		imgSkillDefence = ClbLoader.CreateImage(436, 0 ,0);
		imgUiScore = ClbLoader.CreateImage(6, 0 ,0);
		
		/* 카드는 여기서 한번만 */
		if( Applet.imgCardHang == null ) {
			Applet.imgCardHang = new myImage[42];
			for( int i = 0; i < 42; i++ )  {
				Applet.imgCardHang[i] = ClbLoader.CreateImage(4800+i, 0, 0);
			}
		}
		
		if( Applet.imgEff_card_dirty == null )
			Applet.imgEff_card_dirty = ClbLoader.CreateImage(12, 0, 0);
		if( Applet.imgEff_spc_emergency_free == null )
			Applet.imgEff_spc_emergency_free = ClbLoader.CreateImage(11, 0, 0);
		if( Applet.imgEff_card_strike == null )
			Applet.imgEff_card_strike = ClbLoader.CreateImage(13, 15, 0);	
		
		if( Applet.imgHand_normal_finger == null )
			Applet.imgHand_normal_finger = ClbLoader.CreateImage(42, 1, 0);		
		if(Applet.imgHand_normal == null )	
			Applet.imgHand_normal = ClbLoader.CreateImage(43, 1, 0);		
		if(Applet.imgHand_hang == null )	
			Applet.imgHand_hang = ClbLoader.CreateImage(45, 1, 0);		
		if(Applet.imgHand_take== null )	
			Applet.imgHand_take = ClbLoader.CreateImage(44, 1, 0);		
		if(Applet.imgHand_hit == null )	
			Applet.imgHand_hit= ClbLoader.CreateImage(46, 1, 0);		
		
		bPlayGostop = true;
		System.gc();
		return true;
	}// end loadResource
	


	public boolean PrepareGamePlay(boolean isReLoadResource, int subParam) {
		if( isReLoadResource ) {
			freeResource(screenId, 0);
			loadResource(screenId, subParam);
		}
		
		initData();		
		GOSTOP_SetBoardStyle();		
		changeRunState(0);
		return true;
	}

	public void StartGamePlay() {
		ChangeProcessState(1);
	}
	

	/* 임시 이미지 제거 */	
	public void TempImageDeleteAll() {
		for( int i = 0 ;i < 22; i++ ) {
			cons.SAFE_DELETE_IMAGE(imgTemp_play[i]);
			imgTemp_play[i] = null;
		}
	}
	
	public void TempImageDelete(int id) {
		cons.SAFE_DELETE_IMAGE(imgTemp_play[id]);
		imgTemp_play[id] = null;
	}
	
	public void changeNextScreenPush(int id, int param1, int param2, int param3) {
		if( Applet.KeyPressCheck(17) ) 
			Sound.SetEf(11, 0);
		else
			Sound.SetEf(1, 0);

		Applet.postScreenPush(id, param1, param2, param3);
		tick = 0;		

	}

	public void changeNextScreenDirect(int id, int param1, int param2, int param3) {
		if( id != 40 ) 
			if( id != 41 ) {
				if( Applet.KeyPressCheck( 17 ) )	
					Sound.SetEf(11, 0);
				else
					Sound.SetEf(1, 0);
			}
		
		Applet.postScreenChange(id, param1, param2, param3);
	}
	

	public void UserChangeCard() { 
		m_CardFlashTick= -1; 
		Sound.SetEf(5, 0);
	}
	
	
	public void SetEGXY(int id)
		{ EQX = m_BCard[id].x; EQY = m_BCard[id].y; }

	
	public void DelayState_Out(int next, int delay) {
		m_delay_state_out = delay;
		m_NextState = next; 
	}
	
	public void DelayState_In(int next, int delay) {
		m_delay_state_in = delay;
		m_NextState = next;
	}
	
	public void DelayGameFocus_Out(int next, int delay) {
		if( m_GameFocus== 1 || m_GameFocus== 2 ) {
			if( m_GameFocus != next ) {
				CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
				CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
			}
		}
		m_GameFocus_delay = delay;
		m_NextGameFocus = next;
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 2;	/* 종료준비중 */
		TempImageDeleteAll();
		System.gc();
	}
	
	public void DelayGameFocus_In(int next, int delay) {
		m_GameFocus_delay = delay;
		m_NextGameFocus = next;
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 1;	/* 시작 */
		TempImageDeleteAll();
		
		if( next == 1 || next == 2 ) {
			m_step = 0;
			Applet.charViewState_tick = 0;
			imgTemp_play[0] =ClbLoader.CreateImage(422, 0, 0);
			imgTemp_play[1] =ClbLoader.CreateImage(423, 0, 0);			
			imgTemp_play[2] =ClbLoader.CreateImage(35, 0, 0);
			imgTemp_play[3] =ClbLoader.CreateImage(36, 0, 0);
			imgTemp_play[4] =ClbLoader.CreateImage(205, 0, 0);
			imgTemp_play[5] =ClbLoader.CreateImage(612, 0, 0);			
			imgTemp_play[6] =ClbLoader.CreateImage(7, 0, 0);
			imgTemp_play[10]=ClbLoader.CreateImage(m_Player[0].gameCha.cha_kind+5001, 0, 0);
			imgTemp_play[11]=ClbLoader.CreateImage(m_Player[1].gameCha.cha_kind+5001, 0, 0);
		}
		return;
	}	
	
	public void ChangeGameFocus(int focus)	{
		m_GameFocus = focus;
		m_GameFocus_tick = 0;
		TouchSetting(0);
	}
	
	public void ChangeProState_RunState(int state) {
		m_Pro_runState = state;
		m_pro_tick = 0;		
	}

	public void ChangeNextProPush(int next) {
		m_NextPro = next;
		ChangeProState_RunState(2);
	}

	public void ChangeProcessState(int pro) {
		if (m_CurrentPro == 51) {
			Applet.netManager.adControl.HideBannerAd();
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
			Applet.womanRoom.FreeHeroSkillCloth();
		}

		m_BeforePro = m_CurrentPro;
		m_CurrentPro = pro;
		m_step = 0;
		ChangeProState_RunState(1);
		TempImageDeleteAll();

		switch (m_CurrentPro) {
		case 1:
			GOSTOP_StageInit();
			ChangeProcessState(40);
			Applet.MakeBackImage(1, 0, 0);
			break;
		case 40:
			stageMulty = 1;

			stageMulty = ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
			stageMulty *= (m_calcStraightWin < 2) ? 1 : m_calcStraightWin;
			stageMulty *= ClbUtil.GetDoubleCnt(m_NogameCnt, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(610, 0, 0);
			imgTemp_play[1] = ClbLoader.CreateImage(1214, 0, 0);
			imgTemp_play[2] = ClbLoader.CreateImage(417, 0, 0);
			imgTemp_play[3] = ClbLoader.CreateImage(1201, 0xff, 0);
			Sound.SetEf(4, 0);
			break;
		case 51:

			if (m_CurPlayer == 1 && m_Player[m_CurPlayer].GetCardCount(8) >= 10) {

				if (m_Player[(m_CurPlayer + 1) % 2].GetCardRelativeIndex(6, 32) > -1) {
					int cnt = m_Player[(m_CurPlayer + 1) % 2].GetCardCount(8);
					if (cnt > 0 && cnt < 8) {
						m_Player[(m_CurPlayer + 1) % 2].SetGetCard(32, 1);
						m_Player[(m_CurPlayer + 1) % 2].CardDelete_Kind(6, 32);
					}
				}
			}
			Applet.netManager.adControl.ShowBannerAll();
			Applet.bPlaying = false;
			Applet.faceChangeCnt = 0;
			result_step = 0;
			CalcGameResult();

			GameChar winCha = m_Player[0].gameCha;
			GameChar loseCha = m_Player[1].gameCha;
			if (loseCha.charInfo.GetMoneyCount_Game() <= 0 && Applet.playMode < 3) {
				CharacterManager.defaultHeroData.m_Level++;
				byte l_playCount = Applet.GetCDataIndex_Game(5 + Applet.playMode);
				Applet.SetCDataIndex_Game(5 + Applet.playMode, l_playCount + 1);
				Applet.SetCDataIndex_Game(10, 0);
			}

			m_GameForceStop = 0;

			if (m_Winner == 0 && m_Player[0].m_TotalScore >= 7) {
				System.arraycopy(m_GameResultMoneyArr, 0, m_GameResultMoneyArr, 1, 2);
				m_GameResultMoneyArr[0] = m_Player[0].m_VScore;

			}
			Applet.SaveFile(2, 0, 0);
			Applet.SaveFile(6, 0, 0);

			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			if (Applet.playMode < 3)
				Applet.SaveFile(3, loseCha.cha_kind, 0);
			int winnerIndex, loserIndex;

			if (loseCha.charInfo.GetMoneyCount_Game() <= 0 || (winCha.charInfo.GetMoneyCount_Game() > 0 && m_Winner == 0)) {
				winnerIndex = 1;
				loserIndex = 2;
			} else {
				winnerIndex = 2;
				loserIndex = 1;
			}
			m_Player[0].m_Face = winnerIndex;
			m_Player[1].m_Face = loserIndex;

			byte myCloth = CharacterManager.defaultHeroData.GetSpecialCloth_Game();
			if (Applet.gameData[15] != 0 && myCloth >= 0 && myCloth < 7)
				Applet.womanRoom.LoadHeroSkillCloth((byte) myCloth);
			else {
				CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind, 0, 0);
				CharacterManager.ChangeFace(m_Player[0].gameCha.cha_kind, m_Player[0].m_Face);
				CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind).draw_state = 0;
			}

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind, 0, 0);
			CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind, m_Player[1].m_Face);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind).draw_state = 0;
			CharacterManager.ChangeFlip(m_Player[1].gameCha.cha_kind, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(1812, 0, 0);
			imgTemp_play[1] = ClbLoader.CreateImage(15, 15, 0);

			imgTemp_play[2] = ClbLoader.CreateImage(32, 15, 0);
			imgTemp_play[3] = ClbLoader.CreateImage(33, 0, 0);

			imgTemp_play[4] = ClbLoader.CreateImage(34, 0, 0);

			imgTemp_play[5] = ClbLoader.CreateImage(1005, 0, 0);

			imgTemp_play[6] = ClbLoader.CreateImage(39, 0, 0);

			imgTemp_play[8] = ClbLoader.CreateImage(40, 0, 0);

			imgTemp_play[9] = ClbLoader.CreateImage(41, 0, 0);
			imgTemp_play[10] = ClbLoader.CreateImage(611, 0, 0);
			imgTemp_play[11] = ClbLoader.CreateImage(206, 0, 0);
			imgTemp_play[12] = ClbLoader.CreateImage(421, 0, 0);
			imgTemp_play[13] = ClbLoader.CreateImage(615, 0, 0);
			imgTemp_play[14] = ClbLoader.CreateImage(616, 0, 0);
			imgTemp_play[15] = ClbLoader.CreateImage(406, 0, 0);
			imgTemp_play[16] = ClbLoader.CreateImage(1219, 0, 0);
			imgTemp_play[17] = ClbLoader.CreateImage(1220, 0, 0);
			imgTemp_play[18] = ClbLoader.CreateImage(1204, 0xff, 0);
			Sound.SetEf(2, 0);
			break;
		case 30:
			bChanceSuccess = 0;
			Sound.SetEf(19, 0);
			break;
		case 41:
			Applet.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style, 15, stageMulty, 0,
					0);
			break;
		}
		TouchSetting(0);
	}

	public void ChangePlayState(int state) {
		GamePlayer py = m_Player[m_CurPlayer];

		m_BeforeState = m_PlayState;
		m_PlayState = state;
		m_tick_state = 0;
		m_step = 0;

		switch (m_PlayState) {
		case 6:		/* 피 뺏기: 특수 플래그 수만큼 */
		case 104:	/* 손에서 낸 보너스 패: 피 한 장 */
			{
				int takePee = 1;
				if (m_PlayState == 6) {
					takePee = py.m_BombFlag + py.m_ThreeFlag + py.m_KissFlag + py.m_EqualFlag + py.m_AllFlag + py.m_BonusFlag + py.m_SpecialPeeTakeFlag;
					py.m_BombFlag = py.m_ThreeFlag = py.m_KissFlag = py.m_EqualFlag = 0;
					py.m_AllFlag = py.m_BonusFlag = py.m_SelfThreeFlag = py.m_SpecialPeeTakeFlag = 0;
				}
				SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_TAKE_PEE, takePee, 0, 0);
				PY_GetBloodCard(takePee);
				SetTakeCardInitPosition(py, 0);
			}
			break;
		case 10:	/* 스킬: 상대 카드 뺏기 */
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_TAKE_CARD, m_TakeCardKind, 0, 0);
			PY_GetBloodCard(m_TakeCardCount);
			SetTakeCardInitPosition(py, 1);
			break;
		case 21:	/* 흔들기 */
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_SHAKE, 0, 0, 0);
			break;
		case 30: case 31: case 32: case 33: case 34:
		case 35: case 36: case 37: case 38: case 39:
		case 48:	/* 뒤집은 패의 결과 */
			m_TurnupState = m_PlayState;
			break;
		case 40:	/* 먹을 카드 모으기 */
			GOSTOP_CheckPickup();
			break;
		case 42:	/* 쓸 */
			py.m_AllFlag = 1;
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_ALL_THREE, 0, 0, 0);
			break;
		case 46:	/* 나가리 */
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_NAGARY, 0, 0, 0);
			break;
		case 50:	/* 고/스톱 묻기 */
			CheckScoreMoney(1);
		case 51:
		case 52:
		case 53:	/* 둘 중 하나 고르기 */
			bTwoSelect = false;
			bViewBoard = false;
			break;
		case 58: case 59: case 60:	/* 3,4,5광 */
			SetAniEvent(m_CurPlayer, m_PlayState - 36, 0, 0, 0);
			break;
		case 62:	/* 미션 성공 */
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_MISSION_CLEAR, 0, 0, 0);
			break;
		case 65: case 66: case 67: case 68:	/* 고도리, 청단, 홍단, 초단 */
			SetAniEvent(m_CurPlayer, m_PlayState - 40, 0, 0, 0);
			break;
		case 69: case 70: case 71: case 72: case 73:	/* 2장: 상대에게 주의 */
			py.m_Emergency[m_PlayState - 69] = 1;
			SetAniEvent(m_CurPlayer, m_PlayState - 60, 0, 0, 0);
			break;
		case 80:	/* 고 */
			CheckScoreMoney(1);
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_GO, 0, 0, 0);
			break;
		case 81:	/* 스톱 */
		case 82:	/* 판 끝 (총통, 3뻑) */
			CheckScoreMoney(1);
			SetAniEvent(m_CurPlayer, GameEvtAction.EVEACT_STOP, 0, 0, 0);
			break;
		}
		TouchSetting(0);
	}

	public void ChangePlayState_Check(int state) {
		if (state < 0)
			return;

		if (state != m_PlayState)
			ChangePlayState(state);
	}

	/*  한 프레임의 고스톱 진행  */
	public void GOSTOP_PlayControl() {
		m_tick_state++;
		m_CardFlashTick++;

		if (cardSendMoveState == 1)
			Update_CardSendMove();

		if (m_delay_state_out > 0) {
			m_delay_state_out--;
			if (m_delay_state_out == 0)
				ChangePlayState(m_NextState);
			return;
		}
		if (m_delay_state_in > 0) {
			m_delay_state_in--;
			if (m_delay_state_in == 0)
				ChangePlayState(m_NextState);
			return;
		}

		switch (m_PlayState) {
		case 0: case 1: case 2:		/* 시작: 총통, 바닥 보너스 패 */
			ChangePlayState_Check(GOSTOP_ControlStart());
			break;
		case 3: case 4: case 5: case 6: case 7:
		case 94: case 95: case 96:
		case 103: case 104: case 105:	/* 피 뺏기 */
			ChangePlayState_Check(GOSTOP_ControlTakePee());
			break;
		case 8: case 9: case 10: case 11: case 12:	/* 스킬로 카드 뺏기 */
			ChangePlayState_Check(GOSTOP_ControlTakeCard());
			break;
		case 13:	/* 턴 시작 */
			m_Player[m_CurPlayer].MyOrderInit();
			ChangePlayState(gameProStep == 0 ? 61 : 15);
			break;
		case 14:	/* 턴 끝: 다음 사람, 낼 패가 없으면 나가리 */
			m_CurPlayer = (m_CurPlayer + 1) % 2;
			m_PlayCount++;
			ChangePlayState(m_Player[m_CurPlayer].m_CardCount > 0 ? 13 : 46);
			break;
		case 15:	/* 낼 패 고르기 */
			if (bServiceTurnupTakeCard != 0) {
				ServiceTurnupTakeCard();
				break;
			}
			if (m_CurPlayer == 0) {
				if (powerItemApply == -1) {
					powerItemApply = PowerItemUseCheck();
					if (powerItemApply != -1)
						itemUse_Step = 1;
				}
				if (powerItemApply != -1) {
					PowerItemApply();
					if (m_PlayState != 15)
						break;
				}
				bCardSelectPrepareOk = true;
			}
			ChangePlayState_Check(GOSTOP_ControlCardSelect());
			break;
		case 17: case 18: case 19: case 20: case 21:
		case 22: case 23: case 24: case 47:
			ChangePlayState_Check(GOSTOP_ControlChoice());
			break;
		case 25:	/* 패 내기 (m_BeforeState 에 따라) */
			ChangePlayState_Check(GOSTOP_ControlThrow());
			break;
		case 26:	/* 뒤집을 패 확인 */
			ChangePlayState_Check(GOSTOP_CheckTurnup());
			break;
		case 30: case 31: case 32: case 33: case 34:
		case 35: case 36: case 37: case 38: case 39: case 48:
			ChangePlayState_Check(GOSTOP_ControlTurnup());
			break;
		case 28:	/* 뒤집은 패 내기 (m_BeforeState 에 따라) */
			ChangePlayState_Check(GOSTOP_ControlTurnUpThrow());
			break;
		case 27:
			ChangePlayState_Check(GOSTOP_ControlTurnup_End());
			break;
		case 40: case 41: case 42:	/* 먹은 패 가져오기 */
			ChangePlayState_Check(GOSTOP_ControlPickup());
			break;
		case 43: case 44:	/* 점수 계산 */
			ChangePlayState_Check(GOSTOP_ControlCalculation(0));
			break;
		case 45:	/* 판 끝 */
			if (m_CurPlayer == 0 && m_Player[0].CheckMissionChance(chanceMissionKind, m_PlayCount) == 1)
				ChangeProcessState(30);
			else
				ChangeProcessState(51);
			break;
		case 46:	/* 나가리 */
			if (GOSTOP_ControlNagary()) {
				m_NogameCnt++;
				ChangeProcessState(1);
			}
			break;
		case 50: case 51: case 52: case 53: case 54:	/* 입력 대기 */
			ChangePlayState_Check(GOSTOP_ControlMessage());
			break;
		case 57: case 79:	/* 고/스톱 */
			ChangePlayState_Check(GOSTOP_ControlGoOrStop());
			break;
		case 74: case 75: case 76: case 77:	/* 2장 모은 상대가 막힘 */
			m_Player[storeVal].m_Emergency[m_PlayState - 74] = -8;
			ChangePlayState(44);
			break;
		case 55: case 56:
		case 58: case 59: case 60: case 61: case 62:
		case 65: case 66: case 67: case 68:
		case 69: case 70: case 71: case 72: case 73:
		case 80: case 81: case 82: case 83:
		case 86: case 87: case 88: case 89: case 90: case 91:
			ChangePlayState_Check(GOSTOP_ControlEvent());
			break;
		}
	}

	public void initData()
	{
		// 캐릭 데이터 정비
		pChar_Hero = CharacterManager.pChar_hero;
		pChar_Enemy = CharacterManager.pChar_enemy;

		// 영웅-0 / 적-1
		m_Player[0].gameCha = pChar_Hero;
		m_Player[1].gameCha = pChar_Enemy;

		// 게임플레이어 초기화
		for (int i = 0; i < 2; ++i)
		{
			m_Player[i].init (CardValue);
		}
		m_Player[0].OtherPlayer = m_Player[1];
		m_Player[1].OtherPlayer = m_Player[0];

		// 고스톱 바닥 카드 전처리
		for (int i = 0; i < 12; ++i)
		{
			m_BCard[i].init ();
		}

		m_BigCard.init ();

		gameEvent.init ();

		// 그래픽 전처리
		pImgMyCard = Applet.imgMyCard;
		pImgBigCard = Applet.imgBoardCard;
		pImgSmallCard = Applet.imgSmallCard;

		m_GameFocus = 0;
		m_Winner = 0;

		InitCardGive ();

		m_TurnMoney = 0;
		m_TurnScore = 0;
		m_DefMoney = 1;
		m_NogameCnt = 0;
		m_PushCnt = 0;
		m_GameForceStop = 0;
		m_calcStraightWin = 1;
		m_StraightWin = 0;

		m_BeforeWinner = 0;

		straightLose = 0;

		uluck_max = 0;

		bServiceCardTakePee = true;
		specialClothTakePeeKind = -1;
		pushPerMulty = 2;

		pushMaxNum = 3;

		// 찬스 미션 종류와 배수
		chanceMissionKind = ClbUtil.Rand (7);

		if ((chanceMissionKind == 3)
				|| (chanceMissionKind == 4)
				|| (chanceMissionKind == 6))
		{
			chanceMissionMulty = 5;
		}
		else if (chanceMissionKind == 5)
		{
			chanceMissionMulty = 4;
		}
		else
		{
			chanceMissionMulty = 3;
		}

		for (int i = 0; i < 2; i++)
		{
			touchArea_pos_y[i] = touchArea_pos_x[i] = 0;
		}

		// 스코어 계산
		if (Applet.playMode < 3)		// 일반 모드
		{
			if (Applet.playMode == 2)
			{
				byte be = CharacterManager.pChar_enemy.cha_kind;
				byte di = (byte) Applet.GetCDataIndex_Game (Applet.playMode + 0);
				byte sd = CharacterManager.character[be].charInfo.GetStripCount_Game ();

				if (sd < 0)
				{
					sd = 0;
				}
				else if (sd > 2)
				{
					sd = 2;
				}
				int index = (di * 3) + sd;
				m_DefMoney = CharacterManager.scoreMoney[Applet.playMode][index];
			}
			else
			{
				int di = Applet.GetCDataIndex_Game (Applet.playMode + 0);

				if (di >= CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode])
				{
					di = CharacterManager.MODE_ENTRY_MAXNUM[Applet.playMode] - 1;
				}
				m_DefMoney = CharacterManager.scoreMoney[Applet.playMode][di];
			}
		}
	}

	// 보드 위치 설정
	public void SetBoardPosition()
	{
		QY[1] = BLANKET_RANGE_Y[0];
		QY[2] = Graph.lcd_h - (BLANKET_RANGE_Y[2] + BLANKET_RANGE_Y[3]) + 3;
		QY[3] = Graph.lcd_h - BLANKET_RANGE_Y[3];

		QY[0] = 3;
		QY[5] = QY[1] + 182;
		QY[6] = QY[0];
		QY[7] = QY[2];
		QY[8] = QY[3];
		QY[9] = QY[5];
		QY[10] = QY[0] + (BLANKET_RANGE_Y[0] / 2);
		QY[11] = QY[2] + (BLANKET_RANGE_Y[2] / 2);
		QY[15] = QY[1];
	}

	public void GOSTOP_SetBoardStyle()
	{
		// 보드위 위치 설정
		SetBoardPosition ();

		ST_BNx = Graph.lcd_cw;

		hasCardPosX = 3;
		hasCardPosY = QY[3] + 3;

		ST_BNy = QY[5] + 5;

		m_BCard[0].x = ST_BNx - 90;	// 화투판 카드들
		m_BCard[1].x = ST_BNx - 90;
		m_BCard[2].x = ST_BNx + 90;
		m_BCard[3].x = ST_BNx + 90;
		m_BCard[0].y = ST_BNy - 80;
		m_BCard[1].y = ST_BNy + 80;
		m_BCard[2].y = ST_BNy - 80;
		m_BCard[3].y = ST_BNy + 80;
		m_BCard[4].x = ST_BNx - 180;
		m_BCard[5].x = ST_BNx + 180;
		m_BCard[4].y = ST_BNy;
		m_BCard[5].y = ST_BNy;
		m_BCard[6].x = ST_BNx;
		m_BCard[6].y = ST_BNy - 80;
		m_BCard[7].x = ST_BNx - 180;
		m_BCard[8].x = ST_BNx + 180;
		m_BCard[7].y = ST_BNy - 120;
		m_BCard[8].y = ST_BNy - 120;
		m_BCard[9].x = ST_BNx - 180;
		m_BCard[10].x = ST_BNx + 180;
		m_BCard[9].y = ST_BNy + 120;
		m_BCard[10].y = ST_BNy + 120;
		m_BCard[11].x = ST_BNx - 112;
		m_BCard[11].y = ST_BNy;

		dumy_x = ST_BNx;
		dumy_y = ST_BNy + 80 - ((int) (15 * Applet.ratio_lcd));

		EQX = dumy_x;
		EQY = dumy_y;

		for (int i = 0; i < 12; i++) // 바닥카드 리스트
			m_BCard[i].back_index = i;

	}

	public void GOSTOP_InitCard()
	{
		// 카드 섞어!
		ClbUtil.MixArray_Byte (m_GameCard, 0, Applet.cardMaxCount);
		ClbUtil.MixArray_Byte_NoInit (m_GameCard, 0, Applet.cardMaxCount, 2);

		// 카드 세팅
		PY_LuckyStageInit ();

		m_CardCur = 0;

		for (int i = 0; i < 12; i++)
		{
			for (int l = 0; l < 8; l++)
			{
				m_BCard[i].backCard[l].card = 100;
				m_BCard[i].backCard[l].scale = 100;
				m_BCard[i].backCard[l].angle = 0;
				m_BCard[i].backCard[l].forceAngle = 0;
				m_BCard[i].backCard[l].forceVec.x = m_BCard[i].backCard[l].forceVec.y = 0;

				m_BCard[i].backCard[l].off_x = 0;
				m_BCard[i].backCard[l].off_y = 0;
			}
		}

		// 마지막 카드가 보너스 카드(48 이상)인 동안 앞쪽 카드와 바꿈
		for (int i = Applet.cardMaxCount - 1; i >= Applet.cardMaxCount - 2 && m_GameCard[i] >= 48; ++i, i--)
		{
			int change = ClbUtil.Rand_2 (30, Applet.cardMaxCount - 2);
			byte t = m_GameCard[change];
			m_GameCard[change] = m_GameCard[i];
			m_GameCard[i] = t;
		}
	}

	public void GOSTOP_InitMission()
	{
		for (int i = 0; i < 13; i++)
			m_Mission[i] = 0;

		m_Mission[7] = -1;

		int missionID = ClbUtil.Rand (6);
		m_Mission[6] = missionID;
		m_Mission[8] = 3;

		switch (missionID)
		{
			case 5:
			{
				m_Mission[0] = 32;
				m_Mission[1] = 41;
				m_Mission[2] = 47;
			} break;
			case 4:
			{
				m_Mission[0] = 0;
				m_Mission[1] = 8;
				m_Mission[2] = 28;
			} break;
			case 3:
			{
				m_Mission[0] = 4;
				m_Mission[1] = 12;
				m_Mission[2] = 29;
			} break;
			case 2:
			{
				m_Mission[0] = 13;
				m_Mission[1] = 17;
				m_Mission[2] = 25;

			} break;
			case 1:
			{
				m_Mission[0] = 1;
				m_Mission[1] = 5;
				m_Mission[2] = 9;
			} break;
			case 0:
			{
				m_Mission[0] = 21;
				m_Mission[1] = 33;
				m_Mission[2] = 37;
			} break;
		}

		m_Mission[3] = 100;

		if (missionID <= 3)
		{
			m_Mission[4] = 2;
		}
		else
		{
			m_Mission[4] = 3;
		}
	}

	// 플레이어의 정보를 새롭게해라~~
	public void GOSTOP_InitPlayer()
	{
		for (int i = 0; i < 2; i++)
		{
			m_CardCur = m_Player[i].StageInit (2, i, m_GameCard, m_CardCur);
		}
		m_Player[0].MyCardSort ();

		m_Player[0].m_ComOrPeople = 1;
		m_Player[m_Winner].m_MyOrder = 1;
	}

	public void GOSTOP_StageInit()
	{
		Applet.netManager.adControl.HideBannerAd ();
		// 적 레벨로 난이도 결정
		int diffLv = 0;
		for(;diffLv<gameDifficultyLevel.length; ++diffLv)
		{
			if(CharacterManager.pChar_enemy.charInfo.m_Level >= gameDifficultyLevel[diffLv])
			{
				continue;
			}
			break;
		}
		cur_difficult = diffLv;

		cur_comLucky = 0;
		add_comLucky = 0;
		max_comLucky = 0;
		com_KissCnt = 0;
		gwangSpecialCheck = 0;

		max_comLucky = diffLv * 10;

		if (m_PushCnt > 0)
		{
			add_comLucky = m_PushCnt * 6;
		}
		max_comLucky += add_comLucky;

		if (straightLose > 1)
		{
			max_comLucky -= (straightLose/2) * 15;
		}

		if (max_comLucky < 0)
		{
			max_comLucky = 0;
		}

		if (straightLose > 0)
		{
			uluck_max += straightLose * 4;

			uluck_max += ClbUtil.Rand_2 (m_Player[1].m_GoCnt, 3 * m_Player[1].m_GoCnt);
		}
		else
		{
			uluck_max -= 5;

			if (uluck_max < -5)
			{
				uluck_max = -5;
			}
		}

		// 게임 준비
		Applet.bPlaying = true;

		GOSTOP_InitCard ();
		GOSTOP_InitPlayer ();
		GOSTOP_InitMission ();

		m_GameFocus = 0;
		m_PlayCount = 0;
		m_CurPlayer = m_Winner;
		m_tick_state = 0;
		m_PlayState = 13;
		m_TurnupCard = 100;
		m_SoundIndex = -1;

		InitCardGive ();

		m_StrikePower = 0;
		m_CardStrikePower = 0;

		cardSendMoveState = 0;

		gameEvent.bAction = false;

		g_EndFlag = 0;

		m_TurnMoney = 0;
		m_TurnScore = 0;

		bTakeCardMode = false;

		m_GameForceStop = 0;

		gameProStep = 0;
		myCardBottomOffset = 0;
		gameResult_ex = 0;

		cardStrikeState = -1;

		pushDrawGage = 0;
		pushDrawGageMult = 1;
		pushDrawApply = 0;
		userSleepTick = 0;

		m_sexyBatMulty = 1;
		bSexyBatCan = true;

		STAGEGAGE_DEGREE_CNT = 10;

		bServiceTurnupTakeCard = 0;
		serviceTurnupTakeCardStep = 0;

		if(m_PushCnt<0)
		{
			m_PushCnt = 0;
		}

		Applet.skillBox.StageInit ();
		Applet.highLowBatting.init ();

		powerItemApply = -1;
		itemUse_Step = 1;
		itemUse_tick = 0;

		if(bChanceSuccess>=0)
		{
			++CharacterManager.defaultHeroData.count_mission_chance;
			Applet.SaveFile (3, CharacterManager.defaultHeroIndex, 0);

			chanceMissionKind = ClbUtil.Rand (7);

			if ((chanceMissionKind == 3)
					|| (chanceMissionKind == 4)
					|| (chanceMissionKind == 6))
			{
				chanceMissionMulty = 5;
			}
			else if (chanceMissionKind == 5)
			{
				chanceMissionMulty = 4;
			}
			else
			{
				chanceMissionMulty = 3;
			}
		}

		bChanceSuccess = -1;

		m_GameForceStop = 0;
		m_GameForceStop = 1;
		skillDefenceTick = 0;

		ClbUtil.memset (stageSkillUse, 0, 0, stageSkillUse.length);

		// 스테이지 아이템 사용 처리
		if (Applet.skillBox.GetStageCnt_Game (2) > 0 || Applet.skillBox.GetStageCnt_Game (0) > 0 || Applet.skillBox.GetStageCnt_Game (1) > 0 || Applet.skillBox.GetStageCnt_Game (3) > 0)
		{
			for (int i = 0; i < 4; ++i)
			{
				if (Applet.skillBox.GetStageCnt_Game (i) > 0)
				{
					Applet.skillBox.SubStageItem_Game (i, 1);
					this.stageSkillUse[i] = 1;
				}
			}
			Applet.SaveFile (5, 0, 0);
		}

		Applet.SaveFile (1, 0, 0);
		Applet.SaveFile (2, 0, 0);
		Applet.SaveFile (6, 0, 0);

		gameEvent.FreeAll ();

		if (Sound.getCurPlayingIndex (16) != 34)
		{
			Sound.play (34, 0, true, 16);
		}

	}

	public int GOSTOP_ControlStart()
	{
		int i;
		GamePlayer py = m_Player[m_CurPlayer];

		pPy = py;

		switch (m_PlayState)
		{
			case 1:
			{
				if ((Applet.playMode >= 3))
				{
					ChangeProcessState (1);
					break;
				}

				py.RecordScore (7);

				CheckScoreMoney (1);

				g_EndFlag = 1;

				ChangePlayState (82);
			}

			break;

			// 빈 바닥 자리에 뒤집은 카드 채우기
			case 2:
				for (i = 0; i < 12; i++)
				{
					if (m_BCard[i].backCard[0].card == 100)
					{
						m_BCard[i].backCard[0].card = PY_GetTurnupCard ();

						if (--py.m_Temp <= 0)
						{
							break;
						}
					}
				}
				return 0;

			case 0:

				if (PY_Check4Card (m_CurPlayer, 0))
				{
					return 90;
				}

				for (i = py.m_PlayerNum; i < py.m_PlayerNum + 2; i++)
				{
					if (PY_Check4Card (i % 2, 1))
					{
						m_CurPlayer = i % 2;
						return 90;
					}
				}

				// 바닥에 깔린 보너스 카드 가져오기
				py.m_Temp = 0;
				for (i = 0; i < 12; i++)
				{
					if ((m_BCard[i].backCard[0].card >= 48) && (m_BCard[i].backCard[0].card < 52))
					{
						py.SetGetCard (m_BCard[i].backCard[0].card, 0);
						m_BCard[i].backCard[0].card = 100;
						py.m_Temp++;
						Sound.SetEf (11, 1);
					}
				}

				if (py.m_Temp != 0)
				{
					return 2;
				}

				Applet.noticeStringCount = 0;

				// 바닥패 정리하기
				BC_BackCardLineup ();
				BC_UiCardMoveSort ();

				return 15;

			default:
		}
		return m_PlayState;
	}

	public void ServiceTurnupTakeCard_Start()
	{
		bServiceTurnupTakeCard = 1;
		serviceTurnupTakeCardStep = 0;
	}

	public void ServiceTurnupTakeCard()
	{
		GamePlayer py = m_Player[m_CurPlayer];

		switch (serviceTurnupTakeCardStep)
		{
			case 0:
				py.m_TurCard = PY_GetTurnupCard ();
				m_TurnupCard = py.m_TurCard;
				SetBigCard (py.m_TurCard, py.m_SelC, py.m_PlayerNum, 128);
				serviceTurnupTakeCardStep = 1;
				m_BigCard.StartAni (0);
			break;
			case 1:
				if (m_BigCard.Update (m_CurPlayer) == 0)
				{
					py.m_MyCard[py.m_SelC] = (byte) py.m_TurCard;
					py.m_SelC = 10;
					py.MyCardSort ();

					bServiceTurnupTakeCard = 0;
				}
			break;
		}
	}
	public int GOSTOP_ControlTakePee(){ int retval = m_PlayState;
		GamePlayer pPy = m_Player[m_CurPlayer];
		switch(m_PlayState){
			case 6:
				if(ControlCardTake() < 0)
					retval = 7;
				break;
			case 5:
			{
				retval = 6;
			}
			break;
			case 7:
			{
				m_Player[0].GetScore(255);
				m_Player[1].GetScore(255);
				retval = m_NextState;
			}
			break;
			case 103:
				retval = 104;
				break;
			case 104:
				if(ControlCardTake() < 0)
					retval = 105;
				break;
			case 105:
				retval=15;
				m_Player[0].GetScore(255);
				m_Player[1].GetScore(255);
				ServiceTurnupTakeCard_Start();
				break;
			case 94:
				retval=95;
				break;
			case 95:
				if(ControlCardTake() < 0)
					retval = 96;
				break;
			case 96:
				retval = 44;
				m_Player[0].GetScore(255);
				m_Player[1].GetScore(255);
				break;
			case 3:
			{
				int takePee = pPy.m_BombFlag + pPy.m_ThreeFlag + pPy.m_KissFlag + pPy.m_EqualFlag + pPy.m_AllFlag + pPy.m_BonusFlag + pPy.m_SpecialPeeTakeFlag;
				int otherPee = pPy.OtherPlayer.GetCardCount(8);
				if(otherPee==0){
					retval = 4;
					break;
				}
				if(otherPee < takePee)
				{
					retval = 5;
				}else
				{
					retval = 6;
				}
				
				break;
			}
			case 4:
			{					
				pPy.m_BombFlag = 0;
				pPy.m_ThreeFlag = 0;
				pPy.m_KissFlag = 0;
				pPy.m_EqualFlag = 0;
				pPy.m_AllFlag = 0;
				pPy.m_BonusFlag = 0;
				pPy.m_SelfThreeFlag = 0;
				pPy.m_SpecialPeeTakeFlag = 0;
				retval = m_NextState;
			}
			break;
		}
		return retval;
	}
	public int GOSTOP_ControlTakeCard(){ int retval = m_PlayState;
		GamePlayer pPy = m_Player[m_CurPlayer];
		switch(m_PlayState){
			case 8:
			{
				int otherPee = pPy.OtherPlayer.GetCardCount(m_TakeCardKind);
				if(otherPee > 0)	
					retval = 10;
				else if(m_TakeCardKind == 4 && pPy.OtherPlayer.GetCardCount(8) > 0)
					retval = 10;
				else if(m_TakeCardKind == 8 && pPy.OtherPlayer.GetCardCount(4) > 0){
					retval = 10;
					m_TakeCardCount = 2;m_TakeCardKind = 4;
				}
				else retval = 9;
			}
			break;
			case 9:
			{
				if(m_StoreState == 13)
					m_StoreState = 15;
				else if(m_StoreState != 26)
					ServiceTurnupTakeCard_Start();
				retval = m_StoreState;
			}
			break;
			case 10:
			if(ControlCardTake() < 0){
				retval = 11;
				bTakeCardMode = true;
			}
			break;
			case 11:
			{
				retval = GOSTOP_ControlCalculation(1);
				if(retval != 12){
					
				}else{
					retval=12;
					bTakeCardMode = true;
				}
			}
			break;
			case 12:
			{
				m_Player[0].GetScore(255);
				m_Player[1].GetScore(255);
				if(m_StoreState == 13)
					m_StoreState = 15;
				else if(m_StoreState != 26)
					ServiceTurnupTakeCard_Start();
				retval = m_StoreState;
				bTakeCardMode = false;
			}
			break;
		}
		
		return retval;
	}
	public void GOSTOP_CheckBeforeSelect(int selIndex){
		GamePlayer pPy = m_Player[m_CurPlayer];
		bCardSelectPrepareOk = false;
		selectCardEat = 1;
		pPy.m_SelCard = pPy.m_MyCard[selIndex];
		if(pPy.m_SelCard >= 48 && pPy.m_SelCard < 52){
			ChangePlayState(17);
		}else if(pPy.m_SelCard == 52){
			ChangePlayState(18);
		}else{
			// count hand cards of the same month (month = card >> 2)
			int sameCount = 0;
			for(int i = 0; i < 10; i++){
				if(pPy.m_MyCard[i] >> 2 == pPy.m_SelCard >> 2)
					sameCount++;
			}
			if(sameCount >= 3){
				int choIndex = 1;
				for(int i = 0; i < 10; i++){
					if(pPy.m_MyCard[i] >> 2 == pPy.m_SelCard >> 2){
						pPy.m_ChoCard[choIndex] = pPy.m_MyCard[i];
						if(++choIndex == 4)
							break;
					}
				}
				for(int b = 0; b < 12; b++){
					if(m_BCard[b].backCard[0].card >> 2 == pPy.m_SelCard >> 2){
						pPy.m_ChoCard[0] = m_BCard[b].backCard[0].card;
						pPy.m_SelBackIndex = b;
						pPy.m_BombFlag = 1;
						pPy.m_BombCnt++;
						SetEGXY(b);
						ChangePlayState(19);
						return;
					}
				}
				ChangePlayState(21);
				return;
			}
			if(sameCount == 2){
				int choIndex = 2;
				for(int i = 0; i < 10; i++){
					if(pPy.m_MyCard[i] >> 2 == pPy.m_SelCard >> 2){
						pPy.m_ChoCard[choIndex] = pPy.m_MyCard[i];
						if(++choIndex == 4)
							break;
					}
				}
				for(int b = 0; b < 12; b++){
					if(m_BCard[b].backCard[0].card >> 2 == pPy.m_SelCard >> 2
							&& m_BCard[b].backCard[1].card >> 2 == pPy.m_SelCard >> 2){
						pPy.m_ChoCard[0] = m_BCard[b].backCard[0].card;
						pPy.m_ChoCard[1] = m_BCard[b].backCard[1].card;
						pPy.m_SelBackIndex = b;
						pPy.m_BombFlag = 1;
						pPy.m_BombCnt++;
						SetEGXY(b);
						ChangePlayState(20);
						return;
					}
				}
			}
			// 100 marks an empty card slot
			int singleCard = 100;
			for(int b = 0; b < 12; b++){
				if(m_BCard[b].backCard[0].card >> 2 == pPy.m_SelCard >> 2){
					pPy.m_SelBackIndex = b;
					if(m_BCard[b].backCard[2].card != 100){
						SetEGXY(b);
						pPy.m_ChoCard[0] = m_BCard[b].backCard[0].card;
						pPy.m_ChoCard[1] = m_BCard[b].backCard[1].card;
						pPy.m_ChoCard[2] = m_BCard[b].backCard[2].card;
						pPy.m_ChoCard[3] = pPy.m_SelCard;
						for(int peeIndex = 0; peeIndex < 3; peeIndex++){
							if(pPy.m_PeeBuf[peeIndex] >> 2 == pPy.m_SelCard >> 2){
								pPy.m_PeeBuf[peeIndex] = 100;
								pPy.m_PeeBuf[3] = 1;
								pPy.m_ThreeFlag++;
								break;
							}
						}
						ChangePlayState(22);
						return;
					}
					if(m_BCard[b].backCard[1].card != 100){
						if(CardValue[m_BCard[b].backCard[0].card] == CardValue[m_BCard[b].backCard[1].card]){
							pPy.m_ChoCard[0] = m_BCard[b].backCard[1].card;
							ChangePlayState(23);
						}else if(pPy.m_ComOrPeople == 0){
							pPy.m_ChoCard[0] = pPy.ComSelectCardByTwo(m_Player[0], m_BCard[b].backCard[0].card,
									m_BCard[b].backCard[1].card);
							pPy.m_NotChoBack1 = (pPy.m_ChoCard[0] == m_BCard[b].backCard[0].card
									? m_BCard[b].backCard[1] : m_BCard[b].backCard[0]).card;
							ChangePlayState(23);
						}else{
							pPy.m_ChoCard[0] = m_BCard[b].backCard[0].card;
							pPy.m_ChoCard[1] = m_BCard[b].backCard[1].card;
							int card = m_BCard[b].backCard[0].card;
							pPy.m_SelBackIndex = b;
							ChangePlayState(47);
						}
						return;
					}
					singleCard = m_BCard[b].backCard[0].card;
					pPy.m_SelBackIndex = b;
				}
			}
			if(singleCard != 100){
				pPy.m_ChoCard[0] = singleCard;
				ChangePlayState(23);
			}else{
				selectCardEat = 0;
				ChangePlayState(24);
			}
		}
	}
	public int GOSTOP_ControlCardSelect(){
		pPy = m_Player[m_CurPlayer];
		if(m_CurPlayer == 0){
			if(pPy.m_SelC < pPy.m_CardCount && pPy.m_SelC >= 0){
				for(int i = 0; i < 12; i++){
					// periodically swap the two cards of a two-card back stack
					if(GetBackCount(i) == 2 && m_CardFlashTick % 40 == 29){
						int card = m_BCard[i].backCard[0].card;
						m_BCard[i].backCard[0].card = m_BCard[i].backCard[1].card;
						m_BCard[i].backCard[1].card = card;
					}
				}
			}else{
				PY_AutoSelectCur();
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}
			if(TouchScreen.clk_value >= 0 && TouchScreen.clk_value <= 9 && TouchScreen.bTouch
					&& TouchScreen.dragLength > 15 && TouchScreen.dragAngle > 30 && TouchScreen.dragAngle < 150){
				cardStrikeState = 1;
				Applet.postSendEvent(100, 16, 0, 0, 0, null);
			}
		}else if(m_CurPlayer == 1){
			m_Player[1].MyCardStateSet(m_GameCard, Applet.cardMaxCount, (byte)m_CardCur);
			pPy.m_SelC = PY_GetComPlayCard();
			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
		}
		throwCardCount = 0;
		return m_PlayState;
	}
	public int GOSTOP_ControlChoice(){ int retval = m_PlayState;
		GamePlayer pPy = m_Player[m_CurPlayer];
		switch(m_PlayState){
			case 17:
				PushDrawGageIncrease(1);
				SetBigCard(pPy.m_SelCard, -1, pPy.m_PlayerNum, 2);
				retval = 25;
				break;
			case 18:
				SetBigCard(pPy.m_SelCard, -1, pPy.m_PlayerNum, 16);
				retval = 25;
				break;
			case 19:
				pPy.IncreaseShakeCnt(1);
				PushDrawGageIncrease(3);
				retval = 25;
				break;
			case 20:
				pPy.IncreaseShakeCnt(1);
				PushDrawGageIncrease(3);
				retval = 25;
				break;
			case 21:
				if(m_CurPlayer == 0)
					CharacterManager.defaultHeroData.count_shake++;
				pPy.IncreaseShakeCnt(1);
				pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				PushDrawGageIncrease(2);
				SetBigCard(pPy.m_SelCard, pPy.m_SelBackIndex, pPy.m_PlayerNum, 1);
				retval = 25;
				break;
			case 22:
				SetBigCard(pPy.m_SelCard, pPy.m_SelBackIndex, pPy.m_PlayerNum, 5);
				retval = 25;
				break;
			case 23:
			{
				byte value = CardValue[pPy.m_ChoCard[0]];
				int bigType = value > 5 && (value > 100 && pPy.GetCardCount(5) >= 2
						|| value == 11 && pPy.GetCardCount(0) == 2 || value == 8 && pPy.GetCardCount(1) == 2
						|| value == 7 && pPy.GetCardCount(2) == 2 || value == 6 && pPy.GetCardCount(3) == 2) ? 5 : 1;
				SetBigCard(pPy.m_SelCard, pPy.m_SelBackIndex, pPy.m_PlayerNum, bigType);
				retval = 25;
			}
			break;
			case 24:
				pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				SetBigCard(pPy.m_SelCard, pPy.m_SelBackIndex, pPy.m_PlayerNum, 1);
				retval = 25;
				break;
			case 47:
				SetBigCard(pPy.m_SelCard, pPy.m_SelBackIndex, pPy.m_PlayerNum, 1);
				retval = 25;
				break;
		}
		return retval;
	}
	public int GOSTOP_ControlThrow(){ int retval = m_PlayState;
		GamePlayer pPy = m_Player[m_CurPlayer];
		switch(m_BeforeState){
			case 17:
			{
				if(m_tick_state==1)m_BigCard.StartAni(0);
				if(m_BigCard.Update(m_CurPlayer)==0){
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					PY_SetGetCardX(pPy.m_SelCard, 0);
				}
				if(cardSendMoveState == 2){// move complete----------------					
					cardSendMoveState = 0;
					if(bServiceCardTakePee){
						if(m_CurPlayer==1 && stageSkillUse[0] > 0){//com service------------
							ServiceTurnupTakeCard_Start();
							pPy.GetScore(255);
							skillDefenceTick = 30;
							retval = 15;
							break;
						}
						retval = 103;
					}else{
						
						ServiceTurnupTakeCard_Start();
						pPy.GetScore(255);
						retval = 15;
					}
					
				}
			}
			break;
			case 18:
				if(m_tick_state==1)m_BigCard.StartAni(0);
				if(m_BigCard.Update(m_CurPlayer) == 0){
					pPy.ChoiceCardDelete();
					retval = 26;
				}
				break;
			case 19:
			{	
				if(cardStrikeState == 1 && this.m_tick_state > 3){
					this.m_tick_state--;
					this.m_BigCard.Update(m_CurPlayer);
					break;
				}
				if(m_tick_state==1){
					SetBigCard(pPy.m_ChoCard[1], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);	
					m_BigCard.StartAni(0);
					pPy.SetThrowCard(pPy.m_ChoCard[1]);
				}else if(m_tick_state==8){
					SetBigCard(pPy.m_ChoCard[2], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
					m_BigCard.StartAni(1);
					pPy.SetThrowCard(pPy.m_ChoCard[2]);
				}else if(m_tick_state==15){
					SetBigCard(pPy.m_ChoCard[3], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
					m_BigCard.StartAni(2);
					pPy.SetThrowCard(pPy.m_ChoCard[3]);
				}
				int rtIndex = m_BigCard.Update(m_CurPlayer);
				if(rtIndex != -1){
					pPy.CardDelete_Index(pPy.GetCardOrder(m_BigCard.bigCard[rtIndex].mCard_index));
					
					PY_SendBack_BigCard(m_BigCard.bigCard[rtIndex]);
					if(m_BigCard.mCnt==1)Applet.screenShake_Virt = 5;
				}
				if(m_BigCard.mCnt==0 && cardSendMoveState == 2){// move complete----------------					
					cardSendMoveState = 0;
						
					pPy.BombCardDelete(3);
					SetAniEvent(m_CurPlayer, 36, (m_BCard[pPy.m_SelBackIndex]).GetAveragePosX(), 
							(m_BCard[pPy.m_SelBackIndex]).GetAveragePosY(),0);
					
					return 26;
				}
			}
			break;
			case 20:
			{	
				if(cardStrikeState == 1 && this.m_tick_state > 3){
					this.m_tick_state--;
					this.m_BigCard.Update(m_CurPlayer);
					break;
				}

				if(m_tick_state==1){
					SetBigCard(pPy.m_ChoCard[2], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);	
					m_BigCard.StartAni(0);
					pPy.SetThrowCard(pPy.m_ChoCard[2]);
				}else if(m_tick_state==8){
					SetBigCard(pPy.m_ChoCard[3], pPy.m_SelBackIndex, pPy.m_PlayerNum, 9);
					m_BigCard.StartAni(1);
					pPy.SetThrowCard(pPy.m_ChoCard[3]);
				}

				int rtIndex = m_BigCard.Update(m_CurPlayer);
				if(rtIndex != -1){
					pPy.CardDelete_Index(pPy.GetCardOrder(m_BigCard.bigCard[rtIndex].mCard_index));
					
					PY_SendBack_BigCard(m_BigCard.bigCard[rtIndex]);
					if(m_BigCard.mCnt==1)Applet.screenShake_Virt = 5;
				}
				if(m_BigCard.mCnt==0 && cardSendMoveState == 2){// move complete----------------					
					cardSendMoveState = 0;
						
					pPy.BombCardDelete(2);
					SetAniEvent(m_CurPlayer, 36, (m_BCard[pPy.m_SelBackIndex]).GetAveragePosX(), 
							(m_BCard[pPy.m_SelBackIndex]).GetAveragePosY(),0);
					
					return 26;
				}
			}	
			break;
			case 22:
			{						
				if(m_tick_state==1)m_BigCard.StartAni(0);
				if(m_BigCard.Update(m_CurPlayer) == 0){
					pPy.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					Applet.screenShake_Virt = 5;
				}
				if(cardSendMoveState == 2){// move complete----------------					
					cardSendMoveState = 0;
					SetAniEvent(m_CurPlayer, 37, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), 
							m_BCard[pPy.m_SelBackIndex].GetAveragePosY(),0);
					retval = 26;
				}
			}
			break;
			case 21:
			case 23:
			case 24:
			case 47:
			{
				if(m_tick_state==1)m_BigCard.StartAni(0);				
				if(m_BigCard.Update(m_CurPlayer) == 0){
					pPy.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);					
				}
				if(cardSendMoveState == 2){// move complete----------------					
					cardSendMoveState = 0;
					if(m_BeforeState!=47)
						retval = 26;
					else retval = 51;
					
				}
			}
			break;
		}
		return retval;
	}

	    
		 /**
		  * 턴업 카드를 확인해 다음 상태를 정한다.
		  * @return 다음 상태
		  */
	public int GOSTOP_CheckTurnup() {
		int rv = 30;
		int i, j;
		int turnuped;
		
		pPy = m_Player[m_CurPlayer];
		for(i=0 ; i<4 ; i++)
			pPy.m_ChoCard[i] = 100;
		
		pPy.m_TurCard = m_GameCard[m_CardCur];
		m_TurnupCard = pPy.m_TurCard;
		if( pPy.m_TurCard >= 48 && pPy.m_TurCard < 52 ) {
			rv = 30;
		}
		else
		{
			turnuped = 0;
			// 바닥 카드 수가 1~3 이 아니면 다음 자리를 계속 찾는다
			for( j=0 ; j<12 && ( turnuped == 0 ) ; j++ ) {
				if( ( pPy.m_TurCard >> 2 ) == ( m_BCard[j].backCard[0].card >> 2 ) ) {
					pPy.m_SelBackIndex = j;						
					if( GetBackCount(j) == 3 ) {
						SetEGXY(j);
						pPy.m_ChoCard[0] = m_BCard[j].backCard[0].card;
						if( ( m_BCard[j].backCard[0].card >> 2 ) == ( pPy.m_SelCard >> 2 ) )
							rv = 31;
						else {
							for(i=0 ; i<3 ; i++) {
								if((pPy.m_PeeBuf[i]>>2) == (pPy.m_TurCard>>2)) {
									pPy.m_PeeBuf[i] = 100;
									pPy.m_PeeBuf[3] = 1;
									pPy.m_ThreeFlag++;
									pPy.m_SelfThreeFlag = 1;
									break;
								}
							}
							pPy.CheckMyPeeCard(pPy.m_TurCard);
							rv = 32;
						}
						return rv;
					}
					else if( GetBackCount(j) == 2 ) {
						turnuped = 1;
						if( ( m_BCard[j].backCard[0].card >> 2 ) == ( pPy.m_SelCard >> 2 ) ) {
							pPy.m_ChoCard[0] = m_BCard[j].backCard[0].card;
							if( m_PlayCount < Applet.playTurnMaxCount ) {
								pPy.IncreaseBBakCnt(1, m_PlayCount);
								for(i=0 ; i<3 ; i++) {
									if(pPy.m_PeeBuf[i] == 100) {
										pPy.m_PeeBuf[i] = pPy.m_SelCard;
										break;
									}
								}
							}
							if( pPy.m_PeeCnt < 3 )
								if( m_PlayCount <= 1 )
									rv = 37;
								else if( m_PlayCount == ( pPy.m_Bbak_LastTurn + 2 ) )
									rv = 38;
								else if( m_PlayCount < Applet.playTurnMaxCount )
									rv = 36;
								else {
									pPy.m_ChoCard[0] = 100;
									rv = 34;
								}
							else
								rv = 39;
						}
						else if( CardValue[m_BCard[j].backCard[0].card] == CardValue[m_BCard[j].backCard[1].card] ) {
							pPy.m_ChoCard[0] = m_BCard[j].backCard[1].card;
							rv = 33;
						}
						else if( pPy.m_ComOrPeople == 0 ) {
							pPy.m_ChoCard[0] = pPy.ComSelectCardByTwo(m_Player[0], m_BCard[j].backCard[0].card, m_BCard[j].backCard[1].card);
							if( pPy.m_ChoCard[0] == m_BCard[j].backCard[0].card )
								pPy.m_NotChoBack2 = m_BCard[j].backCard[1].card;
							else
								pPy.m_NotChoBack2 = m_BCard[j].backCard[0].card;
							rv = 33;
						}
						else {
							pPy.m_ChoCard[0] = m_BCard[j].backCard[0].card;
							pPy.m_ChoCard[1] = m_BCard[j].backCard[1].card;
							rv = 48;
						}
					}
					else if( GetBackCount(j) == 1 ) {
						turnuped = 1;
						pPy.m_ChoCard[0] = m_BCard[j].backCard[0].card;
						if( ( ( pPy.m_SelCard >> 2 ) == ( pPy.m_TurCard >> 2 ) ) && ( m_PlayCount < Applet.playTurnMaxCount ) )
							rv = 35;
						else
							rv = 33;
					}
				}
			}
			if( turnuped == 0 ) rv = 34;
		}		
		return rv;
	}		

	public int GOSTOP_ControlTurnup() {
		int state = this.m_PlayState;
		
		pPy = m_Player[m_CurPlayer];
		pPy.m_TurCard = PY_GetTurnupCard();
		m_TurnupCard = pPy.m_TurCard;
		switch( state ) {
		case 31:
		case 32:
		case 35:
			SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 40 );
			state = 28;
			break;
		case 30:
			if( pPy.m_SelCard != 100 ) {
				int no;
				for(no=0 ; no<12 ; no++) {
					if( m_BCard[no].backCard[0].card == pPy.m_SelCard )
						break;
				}						
				if(no == 12) {
					pPy.m_SelBackIndex = GetBackCardLayIndexByCard(pPy.m_SelCard);
					SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );		
				}
				else {
					pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
					SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );		
				}
			}
			else {
				// 낸 카드가 없으면 빈 자리를 찾는다
				pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );						
			}
			state = 28;
			break;
		case 33:
			int selVal = CardValue[pPy.m_ChoCard[0]];
			if(selVal > 5) {
				if(((selVal>100) && (pPy.GetCardCount(5)>=2))
						||((selVal==11)&&(pPy.GetCardCount(0)==2))
						||((selVal==8)&&(pPy.GetCardCount(1)==2))
						||((selVal==7)&&(pPy.GetCardCount(2)==2))
						||((selVal==6)&&(pPy.GetCardCount(3)==2)))
					state = 36;
				else
					state = 32;
			} else {
				state = 32;
			}			
			SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, state );		
			state = 28;
			break;
		case 34:
			pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
			SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );		
			state = 28;
			break;
		case 36:
		case 37:
		case 38:
		case 39:
			SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );		
			state = 28;
			break;
		case 48:
			SetBigCard( pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32 );		
			state = 28;
			break;
		}
		
		return state;		
	}
	
	public int GOSTOP_ControlTurnUpThrow() {
		int p_state = this.m_PlayState;		
		
		pPy = m_Player[m_CurPlayer];		
		switch(this.m_BeforeState) {
		case 33:
		case 34:
		case 48:
			if( m_tick_state == 1 ) m_BigCard.StartAni(0) ;
			if( m_BigCard.Update(m_CurPlayer) == 0 ) PY_SendBack_BigCard( m_BigCard.bigCard[0] ) ;
			if( cardSendMoveState == 2 ) {
				cardSendMoveState = 0;
				if(this.m_BeforeState == 48)
					p_state = 52;
				else
					p_state = 27;
			}
			break;
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 31:
		case 32:
			if(m_tick_state==1) {
				m_BigCard.StartAni(0);
			}
			if(m_BigCard.Update(m_CurPlayer)==0) {
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				if((this.m_BeforeState)>=36 && (this.m_BeforeState)<=39) {
					Sound.VibrationSet( 40, 600 ) ;
				}
			}
			if( cardSendMoveState == 2 ) {
				int que = 0 ;
				switch((this.m_BeforeState)) {
				case 31:
					que = 29;
					break;
				case 32:
					que = 37;
					break;
				case 35:
					que = 30;
					break;
				case 36:
					que = 31;
					break;
				case 37:
					que = 32;
					break;
				case 38:
					que = 33;
					break;
				case 39:
					que = 34;
					break;
				}				
				SetAniEvent(m_CurPlayer, que, m_BCard[pPy.m_SelBackIndex].GetAveragePosX(), m_BCard[pPy.m_SelBackIndex].GetAveragePosY(), 0 ) ;
				cardSendMoveState = 0;
				if((this.m_BeforeState) == 37)
					p_state = 87;
				else if((this.m_BeforeState) == 38)
					p_state = 88;
				else if((this.m_BeforeState) == 39)
					p_state = 89;
				else
					p_state = 27;
			}
			break;
		case 30:
			if( m_tick_state == 1 ) m_BigCard.StartAni(0) ;
			if( m_BigCard.Update(m_CurPlayer) == 0 ) {
				PY_SendBack_BigCard( m_BigCard.bigCard[0] ) ;
				
				Applet.SetVoiceSound(pPy.gameCha.m_style, 53, 2, 0, 0);
			}
			if( cardSendMoveState == 2 ) {
				cardSendMoveState = 0;
				p_state = 26;
			}
			break;
		}
		
		return p_state;
	}		
	
	/**
	 * 턴업이 끝난 후 통계와 게이지, 판돈을 처리한다.
	 * @return 다음 상태
	 */
	public int GOSTOP_ControlTurnup_End() {
		switch( this.m_TurnupState ) {
		case 31:
		case 32:
		case 35:			
		case 36:
		case 37:
		case 38:
		case 39:			
			GamePlayer py = m_Player[this.m_CurPlayer];					
			if( this.m_CurPlayer == 0 ) {
				if( this.m_TurnupState == 31 ) {				
					CharacterManager.defaultHeroData.count_eat_two++;
				}
				else if( this.m_TurnupState == 32 ) {
					CharacterManager.defaultHeroData.count_eat_bbak++;
				}
				else if( this.m_TurnupState == 35 ) {			
					CharacterManager.defaultHeroData.count_eat_self++;
				}				

			}
			
			// 게이지 증가
			
			if( this.m_TurnupState == 32 ) {
				PushDrawGageIncrease(3);
			}
			else {
				PushDrawGageIncrease(2);
			}

			if( this.m_TurnupState == 37 ) {
				PY_SubtractMoney(5);
			}
			else if( this.m_TurnupState == 38 ) {
				// 판돈 차감
				PY_SubtractMoney(10);
			}
			else if( this.m_TurnupState == 39 ) {
				py.RecordScore(20);
				
				CheckScoreMoney(1);
				g_EndFlag = 2;
				return 82;
			}
			return 40;
		}
		return 40;
	}	
	

	public void GOSTOP_CheckPickup() {
		
		pPy = m_Player[m_CurPlayer];
		int j;
		int i;
		
		if(this.m_TurnupState==36 || this.m_TurnupState==37 || this.m_TurnupState==38) {
			pPy.m_MkCk[6] = 1;
			for( j=0 ; j<12 ; j++ ) {							
				if(m_BCard[j].backCard[2].card != 100) {							
					for(i=0 ; i<8 ; i++) {
						BACKCARD_PART pC = m_BCard[j].backCard[i];
						m_BCard[j].backCard[i].off_y = 0;
						pC.off_x = 0;
						m_BCard[j].backCard[i].angle = 0;
					}
				}
			}					
		}
		else {
			for( j=0 ; j<12 ; j++ ) {
				if( ( m_BCard[j].backCard[0].card >= 48 ) && ( m_BCard[j].backCard[0].card < 52 ) ) {
					pPy.SetPickupCard(m_BCard[j].backCard[0].card, j, 0, m_BCard[j].backCard[0].off_x, m_BCard[j].backCard[0].off_y, m_BCard[j].backCard[0].angle);
					m_BCard[j].backCard[0].card = 100;
				}
			}

			// 낸 카드와 같은 달의 바닥 카드를 가져온다
			if( pPy.m_SelCard != 100 ) {
				for( j=0 ; j<12 ; j++ ) {
					if( ( m_BCard[j].backCard[0].card / 4 ) != ( pPy.m_SelCard / 4 ) )
						continue;
					int cnt = GetBackCount(j);
					if((cnt==4) || (cnt==2)) {						
						if(cnt==4) {
							if((m_BCard[j].backCard[2].card != pPy.m_SelCard)) {
								if(pPy.m_BombFlag == 0)
									pPy.m_ThreeFlag++;
							}
						}
						for(i=0 ; i < 8 ; i++)
						{							
							pPy.SetPickupCard(m_BCard[j].backCard[i].card, j, i, m_BCard[j].backCard[i].off_x, m_BCard[j].backCard[i].off_y, m_BCard[j].backCard[i].angle);
							m_BCard[j].backCard[i].card = 100;
						}
					}
					else {
						if(cnt==3) {
							if(pPy.m_NotChoBack1 != 100) {
								pPy.PickupBackCard(m_BCard[j], pPy.m_NotChoBack1);
							}
							else {
								pPy.PickupBackCard(m_BCard[j], m_BCard[j].backCard[0].card);
							}
						}
					}
				}
			}
			
			if(this.m_TurnupState==34) {
				m_PickupCount = pPy.GetPickupCardCount();
				pPy.SortPickupCard(throwCardBuf, throwCardCount);
				return;
			}
			// 턴업 카드와 같은 달의 바닥 카드를 가져온다
			if( pPy.m_TurCard != 100 ) {
				for( j=0 ; j<12 ; j++ ) {
					if( ( m_BCard[j].backCard[0].card / 4 ) == ( pPy.m_TurCard / 4 ) ) {
						int sec = GetBackCount(j);
						if( ( sec == 4 ) || ( sec == 2 ) ) {
							if( sec == 4 )
								pPy.m_ThreeFlag++;
							for(i=0 ; i<8 ; i++) {
								pPy.SetPickupCard( m_BCard[j].backCard[i].card, j, i, m_BCard[j].backCard[i].off_x, m_BCard[j].backCard[i].off_y, m_BCard[j].backCard[i].angle);
								m_BCard[j].backCard[i].card = 100;
							}
						}
						else {
							if( sec == 3 )
								if( pPy.m_NotChoBack2 != 100 ) {
									pPy.PickupBackCard(m_BCard[j], pPy.m_NotChoBack2);
								}
								else {
									pPy.PickupBackCard(m_BCard[j], m_BCard[j].backCard[0].card);
								}
						}
					}
				}
			}
			if( m_PlayCount < Applet.playTurnMaxCount ) {

				if( this.m_TurnupState == 31 ) {
					pPy.m_EqualFlag = 1;
				}
				if( this.m_TurnupState == 35 ) {
					pPy.m_KissFlag = 1;
					com_KissCnt++;
				}

			}
			
			m_PickupCount = pPy.GetPickupCardCount();
			pPy.SortPickupCard(throwCardBuf, throwCardCount);

		}
	}
	
	public int GOSTOP_ControlPickup() {
		if(this.m_PlayState == 40) return 41;
		if(ControlCardPicup() < 0)
		{
			if(this.m_PlayState==42)
			{
				if(m_PlayCount < Applet.playTurnMaxCount) PushDrawGageIncrease(2);
			}
			else
			{
				if(m_PlayCount < Applet.playTurnMaxCount && GetBackCardLayCount() == 0) {
					return 42;
				}
			}
			m_Player[0].RecordEatCard();
			m_Player[1].RecordEatCard();
			throwCardCount = 0;
			return 43;
		}
		return this.m_PlayState;
	}	
	

	/**
	 * 족보, 특수 플래그, 미션, 10피 질문을 차례로 확인한다.
	 * @param p_mode 0 이면 특수 플래그를 처리하고, 1 이면 고/스톱 판정을 건너뛴다
	 * @return 다음 상태
	 */
	public int GOSTOP_ControlCalculation(int p_mode) {
		pPy = m_Player[m_CurPlayer];
		
		switch(pPy.CheckGwang()) {
		case 3: return 58;
		case 4: return 59;
		case 5: return 60;
		}
		
		switch(pPy.CheckGodolee()) {
		case 3: return 65;
		case 2: return 69;
		}
		
		switch(pPy.CheckDan(3)) {
		case 3: return 66;
		case 2: return 70;
		}
		
		switch(pPy.CheckDan(4)) {
		case 3: return 67;
		case 2: return 71;
		}
		
		switch(pPy.CheckDan(5)) {
		case 3: return 68;
		case 2: return 72;
		}
		
		for(int f_r=0 ; f_r < 4 ; f_r++) {
			for(int f_i=0 ; f_i < 2 ; f_i++) {
				if(m_Player[f_i].m_MkCkFlg[f_r+2] < -3) {
					
					int no = (f_i+1)%2;
					m_Player[f_i].m_MkCkFlg[f_r+2] = -m_Player[no].GetCardCount(f_r+0);
					
					storeVal = f_i;
					return 74+f_r;					
				}							
			}
		}
			
		if( p_mode == 0 && ( ( pPy.m_BombFlag != 0 ) || ( pPy.m_ThreeFlag != 0 ) || ( pPy.m_KissFlag != 0 ) || ( pPy.m_EqualFlag != 0 ) || ( pPy.m_AllFlag != 0 ) || ( pPy.m_BonusFlag != 0 ) || ( pPy.m_SpecialPeeTakeFlag != 0 ) ) ) {
			if(pPy.m_SelfThreeFlag == 1) {
				pPy.m_SelfThreeFlag = 0;
			}
			// 상대가 방어 스킬을 쓰고 있으면 특수 플래그를 모두 지운다
			if(this.m_CurPlayer == 1 && stageSkillUse[0] > 0) {
				pPy.m_BombFlag = 0;
				pPy.m_ThreeFlag = 0;
				pPy.m_KissFlag = 0;
				pPy.m_EqualFlag = 0;
				pPy.m_AllFlag = 0;
				pPy.m_BonusFlag = 0;
				pPy.m_SelfThreeFlag = 0;
				skillDefenceTick = 30;
				return 79;
			}
			m_NextState = 44;
			return 3;
		}

		if(pPy.CheckMissionSuccess(m_Mission) == 1) {
			return 62;
		}

		if(this.bTakeCardMode || ( p_mode == 1 )) {
			return 12;
		}
		
		// 10피 질문
		if(pPy.m_GoCnt == 0) {
			int score = PY_GetScore(this.m_CurPlayer, 255);
			if(score < 7) {
				if((pPy.GetCardRelativeIndex(6, 32) != -1) && !pPy.bAsk_10_pee) {
					int score_6 = (pPy.GetCardCount(6) >= 5) ? 1 : 2;
					if(score + score_6 >= 7) {
						pPy.bAsk_10_pee = true;
						if(this.m_CurPlayer == 0) return 53;
						return 56;
					}						
				}
				return 79;
			}
			
			if((pPy.GetCardRelativeIndex(6, 32) == -1)) {
				return 55; 
			}

			if(!pPy.bAsk_10_pee) {
				pPy.bAsk_10_pee = true;
				if(this.m_CurPlayer == 0) return 53;
				return 56;					
			}
		}
		else {

			if(pPy.GetCardRelativeIndex(6, 32) >= 0) {
				if(!pPy.bAsk_10_pee) {
					pPy.bAsk_10_pee = true;
					if(this.m_CurPlayer == 0) return 53;
					return 56;					
				}
			}
							
		}
				
		return 79;
	}	
	
	public int GOSTOP_ControlGoOrStop()
	{
		int v_ret = 14;
		pPy = m_Player[m_CurPlayer];
		switch( this.m_PlayState )
		{
		case 57:
			int stop = 1; // 0 : go; 1: stop
			if(m_PlayCount < Applet.playTurnMaxCount)
			{
				stop = PY_GetComGoStop();
			}
			if(stop == 0)
			{
				pPy.m_GoPoint = m_PlayCount;
				pPy.m_GoCnt++;
				v_ret = 80;
			}					
			else
				v_ret = 81;				
			break;
		case 79:
			if(this.m_CurPlayer != 0)
				PY_GetScore(0, 255);
			else
				PY_GetScore(1, 255);

			if(pPy.m_GoCnt == 0)
			{
				PY_GetScore(this.m_CurPlayer, 255);
				pPy.m_ScoreOld = pPy.m_VScore;
				if(pPy.m_VScore < 7)
					v_ret = 14;
				else
				{
					if(pPy.m_PlayerNum == 0)
						v_ret = 50;
					else
						v_ret = 57;					
				}
			}
			else
			{
				PY_GetScore(this.m_CurPlayer, 255);				
				if( pPy.m_VScore > pPy.m_ScoreOld )
				{
					pPy.m_ScoreOld = pPy.m_VScore;
					if( pPy.m_PlayerNum == 0 )
						v_ret = 50;
					else
						v_ret = 57;					
				}
				else
					v_ret = 14;
			}
			break;
		default:
			v_ret = this.m_PlayState;
			break;
		}		
		return v_ret;
	}

	public boolean GOSTOP_ControlNagary() {
		if(this.m_bForceNextState) return true;

		if(m_tick_state > 50) return true;
		
		return false;		
	}


public int GOSTOP_ControlEvent()
{
	GamePlayer py;
	GamePlayer opy;
	py = m_Player[m_CurPlayer];
	opy = m_Player[(m_CurPlayer+1)%2];
	
	// hero statistics
	if(m_CurPlayer == 0) {
		switch(m_PlayState)
		{
		case 60 :
			CharacterManager.defaultHeroData.count_gwang_5++;
			if(m_PlayCount < 10){
				CharacterManager.defaultHeroData.count_5gwang_in_5turn++;
			}
			break;
		case 62 :
			CharacterManager.defaultHeroData.count_mission_main++;
			break;
		case 80 :
			CharacterManager.defaultHeroData.count_go++;
			break;
		case 65 :
			CharacterManager.defaultHeroData.count_godory++;
			break;
		case 66 :
			CharacterManager.defaultHeroData.count_Chungdan++;
			break;
		case 67 :
			CharacterManager.defaultHeroData.count_Hongdan++;
			break;
		case 68 :
			CharacterManager.defaultHeroData.count_chodan++;
			break;
		default :
			break;
		}

		if(py.m_GoCnt == 3){
			CharacterManager.defaultHeroData.count_go_3_over++;
		}
		else if(py.m_GoCnt == 7){
			CharacterManager.defaultHeroData.count_go_7_over++;
		}
	}

	switch(m_PlayState)
	{
	case 55 :
		if(py.m_GoCnt == 0 && opy.m_GoCnt > 0)
		{
			SetAniEvent( m_CurPlayer,19,0,0,0);
		}
		if(m_CurPlayer == 0 && m_PlayCount < 4){
			CharacterManager.defaultHeroData.count_turn_2++;
		}
		return 79;

	case 56 :
		py.SetGetCard(32,1);
		py.CardDelete_Kind(6, 32);
		return 44;

	case 58 :
	case 59 :
	case 60 :
		PushDrawGageIncrease(m_PlayState - 58 + 2);
		if(m_CurPlayer == 0){
			for(int i = 58; i <= m_PlayState; i++){
			if( (gwangSpecialCheck&(1<<(i-58))) == 0){
				
				if(CharacterManager.defaultHeroData.GetClothSkill_Game(4+(i-58)) != 0)
				{
					gwangSpecialCheck|=(1<<(i-58));
					m_Player[0].m_itemScore += SkillBox.CLOTH_CAP_PLUS[4+(i-58)];
					m_Player[0].GetScore(255);
					Applet.AddNoticeString(SkillBox.CLOTH_CAP_APPLY_PLUS_EXPLAIN[4+(i-58)],4);
				}
			}
			}
		}
		return 44;

	case 61 :
		// item bonuses are applied only once per game
		if(m_Mission[9] == 0){
			if(stageSkillUse[2] > 0){
				m_Player[0].m_itemScore+=3;
				m_Player[0].GetScore(0xff);
				Applet.AddEffectList( 8, Graph.lcd_cw, BLANKET_POS_Y[2]-50, 3, -1, -1);

			}
			if(stageSkillUse[3] > 0){
				m_Player[0].m_itemMulty *= 3;
				Applet.AddEffectList( 8, Graph.lcd_cw+90, BLANKET_POS_Y[2] - 50, 3, -1, 10);
			}
		}
		m_Mission[9] = 1;
		gameProStep = 1;
		return 0;

	case 62 :
		break;

	case 65 :
	case 66 :
	case 67 :
	case 68 :
		PushDrawGageIncrease(3);
		if(m_CurPlayer == 0 && CharacterManager.defaultHeroData.GetClothSkill_Game(m_PlayState-65) != 0){
			m_Player[0].m_itemScore += SkillBox.CLOTH_CAP_PLUS[m_PlayState-65];
			m_Player[0].GetScore(255);
			Applet.AddNoticeString(SkillBox.CLOTH_CAP_APPLY_PLUS_EXPLAIN[m_PlayState-65],4);

			py.m_SpecialPeeTakeFlag++;
		}
		break ;

	case 69 :
	case 70 :
	case 71 :
	case 72 :
	case 73 :
		return 44;

	case 80 :
		return 14;

	case 81 :
	case 82 :
		return 45;

	case 83 :
		TouchSetting(0);
		return 54;

	case 86 :
	case 87 :
	case 88 :
	case 89 :
	case 91 :
		return 27;

	case 90 :
		return 1;

	default :
		return m_PlayState;
	}
	
	return 44;
}

public int GOSTOP_ControlMessage()
{
	return this.m_PlayState;
}


public int GetBackIndexByOrder(int nFind)
{
	int i;
	for(i=0;i<12;i++)
	{
		if(m_BCard[i].backCard[0].card==100)
			continue;
		if(nFind<=0)
			return i;
		nFind--;
	}
	return -1;
}

public int GetBackCount(int line)
{
	int Cnt=0;
	int i;
	
	for(i=0;i<8;i++)
		if(this.m_BCard[line].backCard[i].card < 48)
			Cnt++;
	return Cnt;
}

public int GetBackCardLayCount()
{
	int Count=0;
	int i;
	for(i=0;i<12;i++)
	{
		if(this.m_BCard[i].backCard[0].card==100)
		{	
			continue;
		}
		Count++;
	}
	return Count;
}

public int GetBackFirstEmptyIndex()
{
	int i;
	for(i=0;i<12;i++)
		if(this.m_BCard[i].backCard[0].card==100)
			break;
	return i;
}

public int GetBackCardLayIndexByCard(int m_Number)
{
	int i;
	int j;
	for(i=0;i<12;i++)
		for(j=0;j<8;j++)
			if(this.m_BCard[i].backCard[j].card == m_Number)
				return i;
	return GetBackFirstEmptyIndex();
}

public int ControlCardPicup()
{
	int i;
	int count;
	GamePlayer py = this.m_Player[this.m_CurPlayer];
	
	count = this.m_PickupCount;
	
	if(count>=0)
	{
		for(i=count;i>=0;i--){
			if(py.m_PicCard[i] == 100) continue;
			
			py.m_PicCard_Count[i]++;
			if(py.m_PicCard_Count[i] > 2){ 	
				PY_SetGetCardX(py.m_PicCard[i],0);
				py.m_PicCard[i] = 100;
				this.m_PickupCount --;
			}
		}
		if(py.m_PicCard[0] == 100){
			this.m_PickupCount = -1; 
		}
		else if(py.m_PickupCheckTick==0){
			Sound.SetEf(11, 1);
		}
		py.m_PickupCheckTick++;
	}
	
	
	if(m_PickupCount < 0){
		py.InitPicCards();
	}
	return m_PickupCount;
}

public int ControlCardTake()
{
	int i;
	int count;
	GamePlayer py = this.m_Player[this.m_CurPlayer];
	
	count = this.m_PickupCount;
	
	if(count>=0)
	{
		for(i=count;i>=0;i--){
			if(py.m_PicCard[i] == 100) continue;
			
			py.m_PicCard_Count[i]++;
			if(py.m_PicCard_Count[i] > 5){ 	
				py.TakeCard_Send_MyEatCard(py.m_PicCard[i]);
				py.m_PicCard[i] = 100;
				this.m_PickupCount --;
			}
		}
		if(py.m_PicCard[0] == 100){
			this.m_PickupCount = -1; 
		}
		else if(py.m_PickupCheckTick==0){
			Sound.SetEf(11, 1);
		}
		py.m_PickupCheckTick++;
	}
	
	
	if(m_PickupCount < 0){
		py.InitPicCards();
	}
	return m_PickupCount;
}

public void SetTakeCardInitPosition(GamePlayer myPy, int a_b_case)
{
	GamePlayer forPy;
	int i;
	int j;
	int x;
	int y;
	int picCount = 0;
	forPy = myPy.OtherPlayer;
	
	
	if(a_b_case ==0)
	{
		
		this.m_PickupCount = myPy.GetPickupCardCount();
		for(i=0;i<=this.m_PickupCount;i++)
		{
			x = EatedCardByIndex_x( (m_CurPlayer+1)%2,3,forPy.m_PicCard_back_index[i])+cons.smallCard_width_half;
			
			y = EatedCardByIndex_y( (m_CurPlayer+1)%2,3,forPy.m_PicCard_back_index[i])+cons.smallCard_height_half;
			
			// x in the low 16 bits, y in the high 16 bits
			myPy.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
			myPy.m_PicCard_back_index[i] = -1;
			if(forPy.m_PicCard[i] < 52 && CardValue[forPy.m_PicCard[i]] > 1){
				picCount++;
			}
		}
	}else if(a_b_case == 1) 	{
		this.m_PickupCount = myPy.GetPickupCardCount();
		for(i=0,j=0;i<=this.m_PickupCount;i++)
		{
			switch(m_TakeCardKind)
			{
			case 0:
			case 6: 	j = 1;  
				break;
			case 1:
			case 2:
			case 3:
			case 7: 	j = 2;  
				break;
			case 4:
			case 8: 	j = 3; 	
				break;
			case 5: 	j = 0; 	
				break;
			}
			
			x = EatedCardByIndex_x( (m_CurPlayer+1)%2,j,forPy.m_PicCard_back_index[i])+cons.smallCard_width_half+cons.card_width_half;
			
			y = EatedCardByIndex_y( (m_CurPlayer+1)%2,j,forPy.m_PicCard_back_index[i])+cons.card_height_half;
			
			
			myPy.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
			myPy.m_PicCard_back_index[i] = -1;
			if(m_TakeCardKind==5 || m_TakeCardKind == 4)
				picCount ++;
		}
	}else if(a_b_case == 2) 	{
		this.m_PickupCount = myPy.GetPickupCardCount();
		for(i=0;i<=this.m_PickupCount;i++)
		{
			j = GetCardGroup(CardValue[myPy.m_PicCard[i]]);
			 if(j == 0 || (j==3 && CardValue[myPy.m_PicCard[i]]>1)){
				 picCount++;
			 }
			
			x = EatedCardByIndex_x( (m_CurPlayer+1)%2,j,forPy.m_PicCard_back_index[i])+cons.smallCard_width_half+cons.card_width_half;
			
			y = EatedCardByIndex_y( (m_CurPlayer+1)%2,j,forPy.m_PicCard_back_index[i])+cons.card_height_half;
			
			
			myPy.m_PicCard_back_stack[i] = ((y & 0xffff) << 16) | (x & 0xffff);
			myPy.m_PicCard_back_index[i] = -1;
		}
	}
	if(picCount > 0)
		PushDrawGageIncrease(picCount);
	
}

public int EatedCardByIndex_x(int who,int kind,int index)
{
	int ret;
	int divCnt;
	int tmp;
	GamePlayer py =	m_Player[who];
	ret = EAT_CARD_OFF_X[kind];
	if(kind==0)
	{
		if(0 >= (divCnt=py.GetSpecialCardCount(0)))
			return ret;
		tmp = cons.smallCard_width - EAT_CARD_INIT_GAP_X[0];
		ret += index*(divCnt>EAT_CARD_SHRINK_CNT[0]?EAT_CARD_OFF_WIDTH[0]/(divCnt+1):tmp);
	}
	else if(kind==1)
	{
		if(0 >= (divCnt=py.GetCardCount(6)))
			return ret;
		tmp = cons.smallCard_width - EAT_CARD_INIT_GAP_X[1];
		if(divCnt>EAT_CARD_SHRINK_CNT[1])
			tmp = EAT_CARD_OFF_WIDTH[1]/(divCnt+1);
		ret += index*tmp;
	}
	else if(kind==2)
	{
		if(0 >= (divCnt=py.GetCardCount(7)))
			return ret;
		tmp = cons.smallCard_width - EAT_CARD_INIT_GAP_X[2];
		if(divCnt>EAT_CARD_SHRINK_CNT[2])
			tmp = EAT_CARD_OFF_WIDTH[2]/(divCnt+1);
		ret += index*tmp;
	}
	else
	{
		if(0 >= (divCnt=py.GetPeeCardCount()))
			return ret;
		tmp = cons.smallCard_width - EAT_CARD_INIT_GAP_X[3];
		if(divCnt>EAT_CARD_SHRINK_CNT[3])
		{
			tmp = EAT_CARD_OFF_WIDTH[3]/((divCnt>>1)+1);
			index/=2;
		}
		else
			index/=2;
		ret += index*tmp;
	}
	return ret;
}

public int EatedCardByIndex_y(int who,int kind,int index)
{
	int ret=1;
	int divCnt;
	
	if(kind==0)
		ret = 1+cons.smallCard_height_half;
	else if(kind==2)
	{
		ret = 1+EAT_CARD_GAP_Y;
	}
	else if(kind==3)
	{
		divCnt = pPy.GetPeeCardCount();
		if(divCnt<=EAT_CARD_SHRINK_CNT[3])
		{
			if(index>=EAT_CARD_SHRINK_CNT[3]>>1)
				ret = 1+EAT_CARD_GAP_Y;
		}
		else
		{
			if(index>=divCnt>>1)
				ret = 1+EAT_CARD_GAP_Y;
		}
	}
	return ret+QY[who == 0 ? 7 : 6];
}

public int CheckInThrowCard(int _cardNumber)
{
	int throwNoFirst;
	if(_cardNumber >= 52){
		return -1;
	}
	for(throwNoFirst = 0;throwNoFirst<this.throwCardCount;throwNoFirst++){
		if(this.throwCardBuf[throwNoFirst] == _cardNumber){
			return throwNoFirst;
		}
	}
	return -1;
}

public int CheckMissionCard(int card)
{
	int returnValue=0;
	int j;
	for(j=0;j<3;j++){
		if(this.m_Mission[j] == card ){
			returnValue = 2; break;
		}
	}
	return returnValue;
}

public long CheckScoreMoney(int turn){
	GamePlayer py = m_Player[m_CurPlayer];
	int multyTemp= (m_BeforeWinner == 0 && stageSkillUse[1] > 0)? m_calcStraightWin : 0;
	multyTemp = (multyTemp >=2)?multyTemp:1;
	
	this.storeScore = py.SetScore(this.m_Mission
			, 	ClbUtil.GetDoubleCnt(this.m_NogameCnt,1)
				*ClbUtil.GetDoubleXXCnt(this.m_PushCnt,pushPerMulty,1)
				*multyTemp
				*pushDrawGageMult
				*py.m_itemMulty
				*py.itemMulty_cloth
				*m_sexyBatMulty
			, py.m_VScore, turn);
	
	this.storeScore = this.storeScore*this.m_DefMoney;
	
	return this.storeScore;
}

public void SetAniEvent(int target, int eventCase, int cardLoc,int moveEventTarget,int cardcase)
{
	if(eventCase!=-1){
		gameEvent.Set(this, target, eventCase,cardLoc,moveEventTarget,cardcase);
		TouchSetting(1);
	}
	else{
		gameEvent.ForceExit();
	}
}

public boolean EVE_Control(){
	if(this.gameEvent.Run(this, 0))
	{
		if(m_PlayState==82 || m_PlayState == 81){
			if(m_CurPlayer==0){
				if(m_Player[0].CheckMissionChance(this.chanceMissionKind,m_PlayCount)==1){
					ChangeProcessState(30);
					return true;
				}
			}
			ChangeProcessState(51);
		}
	}
	return true;
}

public void EVE_Draw()
{
	if(false==gameEvent.bAction)return ;
	gameEvent.Draw(this);
}

public void SetBigCard_Move(int value,int _startType,int _endType,int _startIndex,int _endIndex) 
{
		int startPosX=0;
		int startPosY=0;
		int endPosX=0;
		int endPosY=0;
		if(_startType == 2)
		{
			int offCurTemp
				=(60-m_CardCur)/2;
			
			startPosX = this.dumy_x - offCurTemp;
			startPosY = this.dumy_y - offCurTemp;
		}
		else if(_startType == 3){
			startPosX = this.m_BCard[_startIndex].x;
			startPosY = this.m_BCard[_startIndex].y;
		}
		else if(_startType == 1){
			startPosX = CARD_START_X+cons.bigCard_width_half+((BLANKET_RANGE_X-cons.bigCard_width_half)/10)*(_startIndex);
			switch(_startType)
			{
				case 0 : 
					startPosY = QY[3]+cons.bigCard_height_half;
					break;
				case 1 : 
					startPosY = -cons.bigCard_height_half;
					break;
				default : 
					startPosY = 0;
					break;
			}
		}
		else{
			startPosX  = this.hasCardPosX+cons.bigCard_width_half;
			startPosY  = this.hasCardPosY+cons.bigCard_height_half;
			startPosX += (_startIndex%5)*(cons.bigCard_width + CARD_GAP_X);
			startPosY += (_startIndex/5)*(cons.bigCard_height + CARD_GAP_Y);
		}
		
		if(_endType == 2)
		{
			int offCurTemp
				=(60-this.m_CardCur)/2;
			endPosX = this.dumy_x - offCurTemp;
			endPosY = this.dumy_y - offCurTemp;
		}
		else if(_endType == 3){
			endPosX = this.m_BCard[_endIndex].x;
			endPosY = this.m_BCard[_endIndex].y;
		}
		else if(_endType == 1){
			endPosX = CARD_START_X+cons.bigCard_width_half+((BLANKET_RANGE_X-cons.bigCard_width_half)/10)*(_endIndex);
			switch(_endType)
			{
				case 0 : 
					endPosY = QY[3]+cons.bigCard_height_half;
					break;
				case 1 : 
					endPosY = -cons.bigCard_height_half;
					break;
				default : 
					endPosY = 0;
					break;
			}
		}
		else{
			endPosX  = this.hasCardPosX+cons.bigCard_width_half;
			endPosY  = this.hasCardPosY+cons.bigCard_height_half;
			endPosX += (_startIndex%5)*(cons.bigCard_width + CARD_GAP_X);
			endPosY += (_startIndex/5)*(cons.bigCard_height + CARD_GAP_Y);
		}
		m_BigCard.SetCard(startPosX, startPosY, value, cardImgIdx[(_startType==0)?value:53]
			                   ,-1, endPosX , endPosY, 512, this.m_CurPlayer, _startType);
		
	}

    // send 2 back
    public void PY_ChoiceSendBack(int myMoveCard, int cardIndex) {
        int i, j;

        cardSendMoveState = 1;
        // empty card
        if (myMoveCard == 100) {
            for (i = 0; i < 12; i++) {
                if (m_BCard[i].backCard[0].card == 100) {
                    m_BCard[i].backCard[0].card = cardIndex;
                    m_SoundIndex = 10;
                    SetEGXY(i);
                    return;
                }
            }
        }
        // same card
        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                if (m_BCard[i].backCard[j].card == myMoveCard) // Already exist.
                {
                    if (myMoveCard == 100) {
                        m_BCard[i].backCard[j].card = cardIndex;
                        m_SoundIndex = 10;
                        return;
                    }
                    // searching empty card first
                    for (j = 1; j < 8; j++) {
                        if (m_BCard[i].backCard[j].card == 100) {
                            m_BCard[i].backCard[j].card = cardIndex;
                            break;
                        }
                    }

                    m_SoundIndex = 8;
                    // i : index of background card
                    SetEGXY(i);
                    return;
                }
            }
        }
    }

    public void PY_SendBack_BigCard(BIG_CARD_PART pEBC) {
        cardSendMoveState = 1;
        cardSendMoveState_tick = 0;

        if (pEBC.mBackLay_index == -1)
            return;

        ////////////////////////////////////////////////////////////
        //
        //	pEBC 정보를 가지고 백카드 어느(index)곳에
        //	놓을 것인가를 본다. mBackLay_index로.
        ////////////////////////////////////////////////////////////

        BACKCARD pBC = m_BCard[pEBC.mBackLay_index];

        // if empty stack, insert card index
        if (pBC.backCard[0].card == 100) {
            pBC.backCard[0].Reset();
            pBC.backCard[0].card = pEBC.mCard_index;
            pBC.backCard[0].scale = 90;
            SetEGXY(pEBC.mBackLay_index);
            if (m_CurrentPro == 50) {
                if (m_GameFocus == 0)
                    m_SoundIndex = 10;
            }
        } else {
            // 비어있는 첫 칸에 카드를 놓는다.
            int lastSlot = 0;
            for (; lastSlot < 8; lastSlot++) {
                if (pBC.backCard[lastSlot].card == 100) {
                    break;
                }
            }
            if (lastSlot >= 8)
                return;

            pBC.backCard[lastSlot].card = pEBC.mCard_index;

            // 카드가 날라가는 거리.
            int dx = (pEBC.mDest_x - pEBC.mStart_x) / 15;
            int dy = (pEBC.mDest_y - pEBC.mStart_y) / 15;
            int angle_range;

            if (m_CardStrikePower > 0) {
                m_CardStrikePower = 0;
                if (dx > 0) {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else if (dx < 0) {
                    dx -= (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half) - (cons.smallCard_width_half >> 1);
                }
                if (dy > 0) {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else if (dy < 0) {
                    dy -= (int) ClbUtil.Rand(cons.smallCard_width_half);
                } else {
                    dy += (int) ClbUtil.Rand((int) cons.smallCard_width_half) - (cons.smallCard_width_half >> 1);
                }

                if (dx > cons.card_width_half) {
                    dx = cons.card_width_half;
                } else if (dx < -cons.card_width_half) {
                    dx = -cons.card_width_half;
                }

                if (dy > cons.card_width_half) {
                    dy = cons.card_width_half;
                } else if (dy < -cons.card_width_half) {
                    dy = -cons.card_width_half;
                }
                angle_range = 10;
            } else {
                if (dx > 0) {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else if (dx < 0) {
                    dx -= (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else {
                    dx += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1) - (cons.smallCard_width_half >> 2);
                }
                if (dy > 0) {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else if (dy < 0) {
                    dy -= (int) ClbUtil.Rand(cons.smallCard_width_half >> 1);
                } else {
                    dy += (int) ClbUtil.Rand(cons.smallCard_width_half >> 1) - (cons.smallCard_width_half >> 2);
                }

                dx = (dx >> 1) + (dx >> 2);
                dy = (dy >> 1) + (dy >> 2);
                angle_range = 5;
            }

            pBC.backCard[lastSlot].forceVec.x = cons.FIX(dx);
            pBC.backCard[lastSlot].forceVec.y = cons.FIX(dy);

            int rand_factor = ClbMath.Distance2D(0, 0, dx, dy) >> 1;

            if (dx > 0) {
                pBC.backCard[lastSlot].forceAngle = -(ClbUtil.Rand_2(0, rand_factor + 1) + ClbUtil.Rand_2(0, angle_range));
            } else {
                pBC.backCard[lastSlot].forceAngle = ClbUtil.Rand_2(0, rand_factor + 1) + ClbUtil.Rand_2(0, angle_range);
            }
            pBC.backCard[lastSlot].off_x = pBC.backCard[lastSlot].off_y = 0;

            // copy quadObj coords, 처음위치를 셋팅해줌.
            int i = 0;
            for (; i < 4; i++) {
                stCoordinate.copy(pBC.backCard[lastSlot].coord[i], pEBC.quadObj.coord[i]);
            }

            if (lastSlot == 1) // 2층이다.
            {
                // 이 코드는 1층카드를 살짝 흔들어주는 것인데 거리값을 조정해주면 된다.
                pBC.backCard[0].forceVec.x = pBC.backCard[1].forceVec.x >> 1;
                pBC.backCard[0].forceVec.y = pBC.backCard[1].forceVec.y >> 1;
            } else if (lastSlot == 2) // 3층이다.
            {
                // 이 코드는 2층카드를 살짝 흔들어주는 것인데 거리값을 조정해주면 된다.
                pBC.backCard[1].forceVec.x += pBC.backCard[2].forceVec.x >> 1;
                pBC.backCard[1].forceVec.y += pBC.backCard[2].forceVec.y >> 1;

                // 1,2층 중 angle이 있으면 2층을 랜덤하게 흔든다.
                if (pBC.backCard[0].angle != 0 || pBC.backCard[1].angle != 0) {
                    int dist = ClbMath.Distance2D(0, 0, pBC.backCard[lastSlot].forceVec.x, pBC.backCard[lastSlot].forceVec.y);
                    pBC.backCard[1].forceVec.x += (int) ClbUtil.Rand(dist) - (dist >> 1);
                    pBC.backCard[1].forceVec.y += (int) ClbUtil.Rand(dist) - (dist >> 1);
                    pBC.backCard[1].forceAngle = (int) ClbUtil.Rand(20) - 10;    // -10~+10
                }
            } else if (lastSlot >= 3) // 4층 이상이다.
            {
                int dist = ClbMath.Distance2D(0, 0, pBC.backCard[lastSlot].forceVec.x, pBC.backCard[lastSlot].forceVec.y);
                // 먼저 제일 위애서 부터 어느만큼 밀리는지 보아보자.
                if (pBC.backCard[1].angle == 0 && pBC.backCard[2].angle == 0) {
                    for (int j = (lastSlot - 1); j > 0; j--) {
                        int push_x = pBC.backCard[lastSlot].forceVec.x / (lastSlot - j);
                        int push_y = pBC.backCard[lastSlot].forceVec.y / (lastSlot - j);
                        pBC.backCard[j].forceVec.x += ClbUtil.Rand_2(push_x >> 1, push_x);
                        pBC.backCard[j].forceVec.y += ClbUtil.Rand_2(push_y >> 1, push_y);
                        pBC.backCard[j].forceVec.x += (int) ClbUtil.Rand(dist) - (dist >> 1);
                        pBC.backCard[j].forceVec.y += (int) ClbUtil.Rand(dist) - (dist >> 1);
                        pBC.backCard[j].forceAngle = (int) ClbUtil.Rand(90) - 45;    // -45~+45
                    }
                } else {
                    for (int j = (lastSlot - 1); j > 0; j--) {
                        if (j <= 4) // 4층까지만 바운싱이 있다.
                        {
                            int push_x = pBC.backCard[lastSlot].forceVec.x / (lastSlot - j);
                            int push_y = pBC.backCard[lastSlot].forceVec.y / (lastSlot - j);
                            pBC.backCard[j].forceVec.x += ClbUtil.Rand_2(push_x >> 1, push_x);
                            pBC.backCard[j].forceVec.y += ClbUtil.Rand_2(push_y >> 1, push_y);
                            pBC.backCard[j].forceVec.x += (int) ClbUtil.Rand(dist >> 1) - (dist >> 2);
                            pBC.backCard[j].forceVec.y += (int) ClbUtil.Rand(dist >> 1) - (dist >> 2);
                            pBC.backCard[j].forceAngle += (int) ClbUtil.Rand(j * 10) - ((j * 10) >> 1);
                        }
                    }
                }
            }

            // 애니메이션을 돌려라~~~~
            Update_CardSendMove();

            m_SoundIndex = 8;
            SetEGXY(pEBC.mBackLay_index);

            //////////////////////////////////////////////
            //
            //	애니메이션을 시작하게 하는 루틴
            //
            //////////////////////////////////////////////
            throwCardBuf_index[throwCardCount] = (byte) pEBC.mBackLay_index;
            throwCardBuf_depth[throwCardCount] = (byte) lastSlot;
            throwCardBuf_tick[throwCardCount] = 0;
            throwCardBuf[throwCardCount++] = (byte) pEBC.mCard_index;
        }
    }


    public void SetBigCard(int index, int shot_index, int myid, int type) {
        if (m_BigCard.mCnt >= 5)
            return;

        GamePlayer pGP = null;
        if (myid < 2)
            pGP = m_Player[myid];
        int dumy_size = (60 - m_CardCur) / 2;
        int dx, dy;

        if (type == 128) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;

            // replicate rendering sequence
            if (myid == 1)// outter card
            {
                dx = CARD_START_X + cons.bigCard_width_half
                        + (BLANKET_RANGE_X - cons.bigCard_width_half) / 10 * shot_index;
                dy = -cons.bigCard_height_half;
            } else {
                dx = hasCardPosX + cons.bigCard_width_half
                        + (shot_index % 5) * (cons.bigCard_width + CARD_GAP_X);
                dy = hasCardPosY + cons.bigCard_height_half
                        + (shot_index / 5) * (cons.bigCard_height + CARD_GAP_Y);
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, dx, dy, type,
                    m_CurPlayer, 2);
            return;
        }

        if (type == 64) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, 0, 0, type,
                    m_CurPlayer, 2);
            return;
        }

        if (type == 256) {
            int start_x = dumy_x - dumy_size;
            int start_y = dumy_y - dumy_size;
            // replicate rendering sequence
            if (myid == 2) {
                dx = m_BCard[shot_index].x;
                dy = m_BCard[shot_index].y;
            } else {
                if (myid == 1) // outter card
                {
                    dx = CARD_START_X + cons.bigCard_width_half
                            + (BLANKET_RANGE_X - cons.bigCard_width_half) / 10 * shot_index;
                    dy = -cons.bigCard_height_half;
                } else {
                    dx = hasCardPosX + cons.bigCard_width_half
                            + (shot_index % 5) * (cons.bigCard_width + CARD_GAP_X);
                    dy = hasCardPosY + cons.bigCard_height_half
                            + (shot_index / 5) * (cons.bigCard_height + CARD_GAP_Y);
                }
            }

            m_BigCard.SetCard(start_x, start_y,
                    index, myid != 1 ? (int) cardImgIdx[index] : (int) cardImgIdx[53],
                    shot_index, dx, dy, type,
                    myid, myid);
            return;
        }

        int start_x;
        int start_y;
        // for myid == 0,1,2
        if (myid == 2) // MYID = 2
        {
            start_x = dumy_x - dumy_size;
            start_y = dumy_y - dumy_size;
        } else if (myid == 1) // MYID == 1
        {
            start_x = CARD_START_X + cons.bigCard_width_half
                    + (BLANKET_RANGE_X - cons.bigCard_width_half)
                    / 10 * pGP.GetCardOrder(index);
            start_y = 10;
        } else // MYID == 0
        {
            start_x = hasCardPosX + cons.bigCard_width_half
                    + (pGP.GetCardOrder(index) % 5) * (cons.bigCard_width + CARD_GAP_X);
            start_y = hasCardPosY + cons.bigCard_height_half
                    + (pGP.GetCardOrder(index) / 5) * (cons.bigCard_height + CARD_GAP_Y);
        }

        if (myid != 2)
            pGP.SetThrowCard(index);

        if (shot_index >= 0) {
            if (myid != 2) {
                if (m_BCard[shot_index].backCard[0].card != 100) {
                    dx = m_BCard[shot_index].x;
                    dx += (int) ClbUtil.Rand(10) - 5;
                    dy = m_BCard[shot_index].y;
                    dy += (int) ClbUtil.Rand(10) - 5;
                } else {
                    dx = m_BCard[shot_index].x;
                    dy = m_BCard[shot_index].y;
                }
            } else {
                dx = m_BCard[shot_index].x;
                dy = m_BCard[shot_index].y;
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    shot_index, dx, dy, type,
                    m_CurPlayer, myid);
        } else if (shot_index == -1) {
            if (index < CardValue.length) {
                int cardGroup = GetCardGroup(CardValue[index]);
                dx = EatedCardByIndex_x(m_CurPlayer, cardGroup,
                        pGP.GetGroupCardCount(cardGroup));
                if (m_CurPlayer == 0)
                    dy = QY[7];
                else
                    dy = QY[1];
            } else {
                dx = 0;
                dy = 0;
            }
            m_BigCard.SetCard(start_x, start_y,
                    index, cardImgIdx[index],
                    -1, dx, dy, type,
                    m_CurPlayer, myid);
        }
    }

    public void DrawThrowCard() {
        if (m_BigCard.mCnt <= 0)
            return;
        m_BigCard.Draw(m_CurPlayer);
    }

    public void DrawPickupCard() {
        GamePlayer pGP = m_Player[m_CurPlayer];

        int ATTR = 0;
        int my_dest_x = (m_CurPlayer == 0) ? QY[7] - cons.card_width_half : QY[6] + cons.card_width_half;
        int action_cards = m_PickupCount;
        for (int i = 0; i <= action_cards; i++) {
            if (pGP.m_PicCard[i] == 100)
                continue;
            if (pGP.m_PicCard_back_index[i] >= 0) {
                BACKCARD_PART pBcg = m_BCard[pGP.m_PicCard_back_index[i]].backCard[pGP.m_PicCard_back_stack[i]];
                int dx = m_BCard[pGP.m_PicCard_back_index[i]].x + pBcg.off_x;
                int dy = m_BCard[pGP.m_PicCard_back_index[i]].y + pBcg.off_y;

                int card_index = CardValue[pGP.m_PicCard[i]];
                int group = GetCardGroup(card_index);
                int mx = dx + (EatedCardByIndex_x(m_CurPlayer, group, pGP.GetGroupCardCount(group)) - dx) * pGP.m_PicCard_Count[i] / 3;
                int my = dy + (EatedCardByIndex_y(m_CurPlayer, group, pGP.GetGroupCardCount(group)) - dy) * pGP.m_PicCard_Count[i] / 3;

                int angle = (pGP.m_PicCard_Count[i] < 2) ? pBcg.angle >> pGP.m_PicCard_Count[i] : 0;

                if (angle == 0) {
                    DrawBackCard(mx - pGP.m_PicCard_back_stack[i] * 3, my - pGP.m_PicCard_back_stack[i] * 3,
                            0, pGP.m_PicCard[i], 0, 0, 0, 0, true);
                } else {
                    DrawBackCard(mx, my, angle, pGP.m_PicCard[i], 0, 0, 0, 0, true);
                }
            } else {
                if (pGP.m_PicCard_Count[i] < 4) {
                    int dx = pGP.m_PicCard_back_stack[i] & 0xFFFF;
                    int dy = (pGP.m_PicCard_back_stack[i] >> 16) & 0xFFFF;
                    dy = dy + ((my_dest_x - dy) / 12 * pGP.m_PicCard_Count[i]);
                    int scl = (6 - pGP.m_PicCard_Count[i]) * 10 + 100;
                    ATTR = scl;
                    Graph.DrawImageScalePart(pImgBigCard,
                            dx, dy, cons.card_width, cons.card_height,
                            (cardImgIdx[pGP.m_PicCard[i]] % 8) * cons.card_width,
                            (cardImgIdx[pGP.m_PicCard[i]] / 8) * cons.card_height,
                            0, 0, 0, scl, ATTR, 1, 1, 0, 0, null);
                } else {
                    int dx = pGP.m_PicCard_back_stack[i] & 0xFFFF;
                    int dy = (pGP.m_PicCard_back_stack[i] >> 16) & 0xFFFF;
                    dy = dy + ((my_dest_x - dy) / 6 * pGP.m_PicCard_Count[i]);
                    int scl = (6 - pGP.m_PicCard_Count[i]) * 10 + 100;
                    ATTR = scl;
                    Graph.DrawImageScalePart(pImgBigCard,
                            dx, dy, cons.card_width, cons.card_height,
                            (cardImgIdx[pGP.m_PicCard[i]] % 8) * cons.card_width,
                            (cardImgIdx[pGP.m_PicCard[i]] / 8) * cons.card_height,
                            0, 0, 0, scl, ATTR, 1, 1, 0, 0, null);
                }
            }
        }
    }

    public byte PY_GetTurnupCard() {
        byte val = m_GameCard[m_CardCur];
        m_CardCur++;
        // mark the drawn card's slot as used
        m_GameCard[m_CardCur - 1] = 100;

        return val;
    }

    public int Update_CardSendMove() {
        int i, j, cnt = 0;
        BACKCARD_PART cp;

        for (i = 0; i < 12; i++) {
            for (j = 0; j < 8; j++) {
                cp = m_BCard[i].backCard[j];
                if (cp.card == 100) {
                    break;
                } else {

                    if (cp.forceAngle != 0) {
                        cp.angle = (cons.ROTATE_RESULT(cp.angle, cp.forceAngle));
                        cp.forceAngle /= 3;
                        if (cp.forceAngle == -1 || cp.forceAngle == 1) {
                            cp.forceAngle = 0;
                        }
                        cnt++;
                    }
                    if (cp.forceVec.x < -30000 || cp.forceVec.x > 30000) {
                        cp.off_x += cons.UNFIX(cp.forceVec.x);
                        cp.forceVec.x /= 2;
                        cnt++;
                    }
                    if (cp.forceVec.y < -30000 || cp.forceVec.y > 30000) {
                        cp.off_y += cons.UNFIX(cp.forceVec.y);
                        cp.forceVec.y /= 2;
                        cnt++;
                    }

                    if (cp.scale == 90) {
                        cp.scale = 100;
                        cnt++;
                    }
                }
            }
        }
        // nothing left moving: card sending is finished
        if (cnt == 0) {
            cardSendMoveState = 2;
        }
        return cnt;
    }

    public int PY_SetGetCardX(int card, int count) {
        m_Player[m_CurPlayer].SetGetCard(card, count);
        return 0;
    }

    public boolean PY_Check4Card(int p, int card) {
        return m_Player[p].Check4Card(m_BCard, 12, card);
    }

    public int PY_GetCardCount(int p, int select) {
        return m_Player[p].GetCardCount(select);
    }

    public int PY_GetScore(int p, int scoreInfo) {
        return m_Player[p].GetScore(scoreInfo);
    }

    public void PY_AutoSelectCur() {
        m_Player[m_CurPlayer].MyCardStateSet(m_GameCard, Applet.cardMaxCount, (byte) m_CardCur);
        m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
    }

    public int PY_GetComGoStop() {
        int i, j, p0score, p1score, nineCount, goCnt, comScore, playerScore, gtPoint0, gtPoint0Ent, gtPoint1, gtPoint1Ent,
                sm_bigCard, bm_exceptCard, groupCnt, groupCard, dgroupCard, gpCard, myCardCount, peeBonus, eatIndex,
                serviceCnt, groupCnt4, groupCnt8;

        GamePlayer player = m_Player[0], com = m_Player[1];

        p0score = PY_GetScore(0, 31);
        p1score = PY_GetScore(1, 31);
        nineCount = player.GetCardCount(8);
        goCnt = com.GetCardCount(8);

        // a weaker computer tends to stop after several Go calls
        if (com.gameCha.charInfo.m_Level < 80) {
            if (com.m_GoCnt > com.gameCha.charInfo.m_Level / 20 + 2) {
                if (ClbUtil.Rand(100) < 30) {
                    return 1;
                }
                p0score += 3 - com.gameCha.charInfo.m_Level / 20;
            } else if (com.m_GoCnt > com.gameCha.charInfo.m_Level / 20 + 4) {
                return 1;
            }
        }
        if (p0score >= 6) {
            return 1;
        }

        gtPoint0 = 0;
        gtPoint0Ent = 0;
        gtPoint1 = 0;
        gtPoint1Ent = 0;
        for (i = 0; i < 4; i++) {
            if (player.m_MkCkFlg[2 + i] < 0) {
                continue;
            }
            if (player.m_MkCk[2 + i] == 3 || com.m_MkCk[2 + i] == 3) {
                continue;
            }

            groupCard = i + 0;
            gpCard = SpecialCardCount_HasGroup(1, groupCard);
            myCardCount = com.GetCardCount_MyCard(groupCard);

            if (com.m_MkCk[2 + i] + myCardCount + gpCard > 2) {
                if (
                    (com.m_MkCk[2 + i] > 0 && gpCard == 0)
                    || (gpCard == 1)) {
                    if (gpCard == 1) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j < 0 || com.NumCard[j] != 4) {
                                continue;
                            }
                        }
                    }
                    int v = 0;
                    if (i == 0) {
                        v = 5;
                    } else {
                        v = 3;
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                }
            }

            if (player.m_MkCk[2 + i] == 2 && myCardCount == 0) {

                if (gpCard == 1) {
                    dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                    if (dgroupCard >= 0) {
                        j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                        if (j < 0 || com.NumCard[j] != 4) {
                            continue;
                        }
                    }
                }
                int v = 0;
                if (i == 0) {
                    v = 5;
                } else {
                    v = 3;
                }

                if (v > 0) {
                    gtPoint1 += v;
                    gtPoint1Ent++;
                }
            }
        }

        groupCard = 5;
        sm_bigCard = SpecialCardCount_HasGroup(1, groupCard);

        bm_exceptCard = com.GetCardCount_MyCard(groupCard);

        int backCardSm1 = com.GetSpecialCardCount(0);
        int playerSmCount = player.GetSpecialCardCount(0);
        if (backCardSm1 + playerSmCount < 5) {
            if (backCardSm1 + bm_exceptCard + sm_bigCard > 2) {
                int v = 0;
                if (backCardSm1 == 2) {
                    if (bm_exceptCard == 0) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j >= 0 && com.NumCard[j] == 4) {
                                v = 3;
                            }
                        }
                    } else {
                        v = 3;
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                } else if (playerSmCount == 0 
                        && backCardSm1 + playerSmCount + bm_exceptCard + sm_bigCard == 5
                        && backCardSm1 > 2 && (sm_bigCard == 0 || sm_bigCard == 1)) {
                    v = ClbUtil.Rand_2(5, 11);

                    if (sm_bigCard == 1) {
                        dgroupCard = IndexSpecialCard(1, groupCard, 0, 1);
                        if (dgroupCard >= 0) {
                            j = com.IndexFamilyCardMyCard(dgroupCard, 0);
                            if (j >= 0 && com.NumCard[j] == 4) {
                            } else {
                                v = 0;
                            }
                        } else {
                            v = 0;
                        }
                    }

                    if (v > 0) {
                        gtPoint0 += v;
                        gtPoint0Ent++;
                    }
                }

            }
            if ((sm_bigCard + playerSmCount >= 2)) {
                if (playerSmCount == 2) {
                    gtPoint1 += 3;
                    gtPoint1Ent++;
                } else if (backCardSm1 + bm_exceptCard == 0) {
                    if (playerSmCount >= 3) {
                        gtPoint1 += playerSmCount == 4 ? 15 : ClbUtil.Rand_2(1, 6);
                        gtPoint1Ent++;
                    }
                }
            }
        }


        // score the piles on the board as if they were eaten
        if (CountBBak() > 0) {
            for (i = 0; i < 12; i++) {
                if (m_BCard[i].backCard[2].card == 100) {
                    continue;
                }
                if (CardFamilyCount_HasGroup(3, m_BCard[i].backCard[0].card) > 0) {
                    com.Copy_TestEatCard();
                    for (j = 0; j < 8 && m_BCard[i].backCard[j].card < 52; j++) {
                        com.SetGetCard_TestEatCard(m_BCard[i].backCard[j].card, 1);
                    }

                    peeBonus = 1;
                    for (j = 0; j < 3; j++) {
                        if (com.m_PeeBuf[j] >> 2 == m_BCard[i].backCard[0].card >> 2) {
                            peeBonus++;
                            break;
                        }
                    }

                    comScore = com.GetScore_TestEatCard(255);
                    if (goCnt < 10) {
                        peeBonus += goCnt;
                        if (peeBonus >= 10) {
                            peeBonus -= 9;
                            comScore += peeBonus;
                        }
                    } else {
                        comScore += peeBonus;
                    }
                    gtPoint0 += comScore - p1score;
                    gtPoint0Ent++;
                } else {
                    player.Copy_TestEatCard();
                    for (j = 0; j < 8 && m_BCard[i].backCard[j].card < 52; j++) {
                        player.SetGetCard_TestEatCard(m_BCard[i].backCard[j].card, 1);
                    }

                    peeBonus = 1;
                    for (j = 0; j < 3; j++) {
                        if (player.m_PeeBuf[j] >> 2 == m_BCard[i].backCard[0].card >> 2) {
                            peeBonus++;
                            break;
                        }
                    }

                    playerScore = player.GetScore_TestEatCard(255);
                    if (nineCount < 10) {
                        peeBonus += nineCount;
                        if (peeBonus >= 10) {
                            peeBonus -= 9;
                            playerScore += peeBonus;
                        }
                    } else {
                        playerScore += peeBonus;
                    }
                    gtPoint1 += playerScore - p0score;
                    gtPoint1Ent++;
                }
            }
        }

        eatIndex = player.CheckCardEatedCard(32);
        gpCard = 0;
        if (eatIndex >= 0) {
            if (player.m_GetCard_pee[eatIndex] != 32 && nineCount > 8) {
                gpCard = nineCount == 9 ? 1 : 2;
            }
        }

        serviceCnt = com.GetServiceCardCount_MyCard(0)
                + com.GetServiceCardCount(0)
                + player.GetServiceCardCount(0);

        if (serviceCnt < 4) {
            groupCard = 10 - (com.GetServiceCardCount_MyCard(1)
                    + com.GetServiceCardCount(1)
                    + player.GetServiceCardCount(1));
            dgroupCard = groupCard > 5 ? 5 : groupCard;
            groupCard = ClbUtil.Rand_2(3, dgroupCard + (4 - serviceCnt) + 1);

            if (nineCount + gpCard <= 8) {
                if (nineCount + gpCard + groupCard > 9) {
                    groupCard = nineCount + gpCard + groupCard - 9;
                } else {
                    groupCard = 0;
                }
            }
            gpCard += groupCard;

        }

        SpecialCardCount_HasGroup(1, 9);
        groupCnt4 = SpecialCardCount_HasGroup(1, 4);
        groupCnt8 = SpecialCardCount_HasGroup(1, 8);

        if (gtPoint1 > 2) {
            gtPoint1 /= gtPoint1Ent > 1 ? gtPoint1Ent : 1;
        }

        if (groupCnt4 + groupCnt8 > 0) {
            comScore = ClbUtil.Rand_2(2, 4);
            if (nineCount > 9) {
                gtPoint1 += comScore;
            } else if (nineCount + comScore > 9) {
                gtPoint1 += nineCount + comScore - 9;
            }
        }

        if (gtPoint1 < 4) {
            if (player.GetCardCount(7) >= 4) {
                groupCnt = SpecialCardCount_HasGroup(1, 7);
                if (groupCnt > 0) {
                    gtPoint1++;
                }
            }

            if (player.GetCardCount(6) >= 4) {
                groupCnt = SpecialCardCount_HasGroup(1, 6);
                if (groupCnt > 0) {
                    gtPoint1++;
                }
            }

        }


        if (gtPoint0 > 2) {
            gtPoint0 /= gtPoint0Ent > 1 ? gtPoint0Ent : 1;
        }


        gtPoint0 = gtPoint0 >> 1;

        if (p0score > 1 && p0score + gpCard + gtPoint1 - gtPoint0 + (1 - com.trend_danger) >= 7) {
            return 1;
        }
        if (m_Player[1].gameCha.charInfo.m_Level < 100 && m_Player[1].m_GoCnt > 1) {
            if (uluck_max > 10) {
                gtPoint1 += ClbUtil.Rand(uluck_max / 5);

                if (p0score > 1 && p0score + gpCard + gtPoint1 - gtPoint0 >= 6) {
                    uluck_max -= 10;
                    return 1;
                }
            }
        }
        return 0;
    }

    public int PY_LuckyStageInit() {
        int i, j, n, comCar, comLuckyCnt;
        if (CharacterManager.pChar_enemy.charInfo.m_Level < 40) {
            comCar = ClbUtil.Rand(4 - CharacterManager.pChar_enemy.charInfo.m_Level / 10 + 1);
            if (comCar > 0) {
                for (i = 9; i <= 27; i++) {
                    if ((i < 9 || i > 13) && (i < 23 || i > 27)) {
                        continue;
                    }
                    if (m_GameCard[i] < 48 || m_GameCard[i] >= 52) {
                        continue;
                    }
                    j = ClbUtil.Rand(100) < 80 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 8, 0)
                            : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 6, 0);
                    if (j != -1) {
                        n = m_GameCard[j];
                        m_GameCard[j] = m_GameCard[i];
                        m_GameCard[i] = (byte) n;
                        if (--comCar <= 0) {
                            break;
                        }
                    }
                }
            }
        }
        // a losing streak gives the computer a negative luck count
        comCar = CharacterManager.pChar_enemy.charInfo.m_Level < 100 && straightLose > 1
                ? 0 - (straightLose - 1) : 0;
        comLuckyCnt = comCar;
        if (comLuckyCnt < 0) {
            comLuckyCnt = CharacterManager.pChar_enemy.charInfo.m_Level >= 50 ? CharacterManager.pChar_enemy.charInfo.m_Level < 100
                    ? comLuckyCnt >= -2 ? comLuckyCnt : -2 : comLuckyCnt / 2 >= -2 ? comLuckyCnt / 2 : -2 : comLuckyCnt >= -3 ? comLuckyCnt : -3;
        }
        if (Applet.playMode == 0) {
            if (Applet.GetCDataIndex_Game(Applet.playMode + 0) < 4) {
                for (i = 4; i <= 27; i++) {
                    if ((i < 4 || i > 8) && (i < 18 || i > 22)) {
                        continue;
                    }
                    if (CardValue[m_GameCard[i]] != 1) {
                        continue;
                    }

                    j = IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0);
                    if (j != -1) {
                        n = m_GameCard[j];
                        m_GameCard[j] = m_GameCard[i];
                        m_GameCard[i] = (byte) n;
                        break;
                    }
                }

            }
            if (Applet.GetCDataIndex_Game(Applet.playMode + 0) < 8) {
                if (ClbUtil.Rand(100) > Applet.GetCDataIndex_Game(Applet.playMode + 0) * 10) {
                    comLuckyCnt--;
                }
            }

        }
        if (comLuckyCnt > 0) {

            for (i = 9; i <= 27; i++) {
                if ((i < 9 || i > 13) && (i < 23 || i > 27)) {
                    continue;
                }
                if (CardValue[m_GameCard[i]] != 1) {
                    continue;
                }

                j = ClbUtil.Rand(100) < 50 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0)
                        : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 5, 0);
                if (j != -1) {
                    n = m_GameCard[j];
                    m_GameCard[j] = m_GameCard[i];
                    m_GameCard[i] = (byte) n;
                    comLuckyCnt--;
                    max_comLucky -= 10;
                    if (comLuckyCnt <= 0) {
                        break;
                    }
                }
            }
        } else if (comLuckyCnt < 0) {
            for (i = 4; i <= 27; i++) {
                if ((i < 4 || i > 8) && (i < 18 || i > 22)) {
                    continue;
                }
                if (CardValue[m_GameCard[i]] != 1) {
                    continue;
                }

                j = ClbUtil.Rand(100) < 70 ? IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 4, 0)
                        : IndexSpecialGameCardRange(29, Applet.cardMaxCount - 2, 5, 0);
                if (j != -1) {
                    n = m_GameCard[j];
                    m_GameCard[j] = m_GameCard[i];
                    m_GameCard[i] = (byte) n;
                    comLuckyCnt++;
                    if (comLuckyCnt >= 0) {
                        break;
                    }
                }
            }
        }
        return comLuckyCnt;
    }

    public int PY_UserHelpAfter() {
        int i, j, phelp_lower, phelp_upper;

        if (Applet.skillBox.stackCardTurnView > 0) {
            return -1;
        }

        if (m_Player[1].m_GoCnt < 1) {
            return -1;
        }
        phelp_lower = CharacterManager.pChar_enemy.charInfo.m_Level;
        if (uluck_max >= 30
                || (uluck_max > 20 && ClbUtil.Rand(150) > phelp_lower && ClbUtil.Rand(100) < 30)
                ) {

            {

                if (CardValue[m_GameCard[m_CardCur]] > 100) {
                    return -1;
                } else if (
                        (m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52)) {
                    return -1;
                }
                i = CountBBak();
                if (i > 0) {
                    phelp_upper = IndexBBak_BackCard(ClbUtil.Rand(i));

                    j = IndexFamilyCardStackCard(m_BCard[phelp_upper].backCard[0].card, 0);
                    if (j > m_CardCur && (j - m_CardCur) % 2 == 1) {
                        if (ClbUtil.Rand(100) < 40) {
                            if (ClbUtil.Rand(150) > phelp_lower) {
                                ChangeStackCardIndex(m_CardCur, j);
                                uluck_max -= 30;
                                return m_Player[0].m_SelC;
                            }
                        }
                    }

                }
                if (selectCardEat == 0 && ClbUtil.Rand(100) < 40 && ClbUtil.Rand(150) > phelp_lower) {
                    j = IndexFamilyCardStackCard(m_Player[0].m_SelCard, 0);
                    if (j != -1) {
                        if (j > m_CardCur) {
                            ChangeStackCardIndex(m_CardCur, j);
                            uluck_max -= 20;
                            return m_Player[0].m_SelC;
                        }
                    }
                }

                phelp_upper = SpecialCardCount_HasGroup(0, 4);
                if (phelp_upper > 0) {

                    if (ClbUtil.Rand(100) < 40 && ClbUtil.Rand(150) > phelp_lower) {
                        i = IndexSpecialCardStackCard(4, ClbUtil.Rand(phelp_upper), 0);
                        if (i > m_CardCur && (i - m_CardCur) % 2 == 1 && (m_GameCard[i] >= 48 && m_GameCard[i] < 52)) {
                            ChangeStackCardIndex(m_CardCur, i);
                            uluck_max -= 20;
                            return m_Player[0].m_SelC;
                        }
                    }
                }

            }

        } else {
            return -1;
        }
        return -1;
    }

    public int PY_GetComPlayCard() {
        return m_Player[1].GetComPlayCard(m_Player[0], m_BCard, 12);
    }

    public int PY_DifficultyTurnMix() {
        int j, k;

        if (Applet.skillBox.stackCardTurnView > 0) {
            return -1;
        }

        if (CharacterManager.pChar_enemy.charInfo.m_Level > 80) {
            return -1;
        }

        j = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
        if (j != -1) {

            if (m_BCard[j].backCard[1].card == 100 || m_GameCard[m_CardCur] >> 2 != 
                    m_Player[m_CurPlayer].m_SelCard >> 2) {
                if (m_CurPlayer == 1) {
                    if (m_Player[m_CurPlayer].m_SelCard >> 2 == m_GameCard[m_CardCur] >> 2
                        && com_KissCnt > 0 && (ClbUtil.Rand(100) > 30 + com_KissCnt * 20)
                        && ClbUtil.Rand(150) > CharacterManager.pChar_enemy.charInfo.m_Level) {
                        if (m_CardCur < Applet.cardMaxCount - 3) {
                                k = ClbUtil.Rand_2(m_CardCur + 1, Applet.cardMaxCount - 2);
                                ChangeStackCardIndex(m_CardCur, k);
                                return 2;
                        }
                    }
                }

                return -1;
            }

            int peeScore;
            peeScore = m_Player[0].m_PeeCnt + m_Player[1].m_PeeCnt;
            if (peeScore > 0
                    && (ClbUtil.Rand(100) > 20 + peeScore * 20)
                    && ClbUtil.Rand(120) > CharacterManager.pChar_enemy.charInfo.m_Level
                    && m_CardCur < Applet.cardMaxCount - 3) {
                k = ClbUtil.Rand_2(m_CardCur + 1, Applet.cardMaxCount - 2);
                ChangeStackCardIndex(m_CardCur, k);
                return 1;
            }
        }
        return -1;
    }

    //- Game
	public int CardFamilyCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;

		switch (uGroup) {
		case 0:
			nCount = CountFamilyCardStackCard(uKind);
			break;
		case 1:
			nCount = CountFamilyCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].CountFamilyCardMyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].CountFamilyCardMyCard(uKind);
			break;
		case 4:
			nCount = m_Player[0].CountFamilyCardEatedCard(uKind);
			break;
		case 5:
			nCount = m_Player[1].CountFamilyCardEatedCard(uKind);
			break;
		}

		return nCount;
	}

	public int SpecialCardCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;
		switch (uGroup) {
		case 0:
			nCount = CountSpecialCardStackCard(uKind);
			break;
		case 1:
			nCount = CountSpecialCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].GetCardCount_MyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].GetCardCount_MyCard(uKind);
			break;
		case 4:
			nCount = m_Player[0].GetCardCount(uKind);
			break;
		case 5:
			nCount = m_Player[1].GetCardCount(uKind);
			break;
		}
		return nCount;
	}

	public int MissionCardCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;
		switch (uGroup) {
		case 0:
			nCount = CountMissionCardStackCard(uKind);
			break;
		case 1:
			nCount = CountMissionCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].GetMissionCardCount_MyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].GetMissionCardCount_MyCard(uKind);
			break;
		case 4:
			if (uKind == 0)
				nCount = m_Player[0].m_MkCk[1];
			break;
		case 5:
			if (uKind == 0)
				nCount = m_Player[1].m_MkCk[1];
			break;
		}

		return nCount;
	}

    // Card지배 Group을 검사 
    public int WhatHasGroupCard(int card)
    {
        if(CheckCardStackCard(card)          !=-1)    return 0;
        if(m_Player[1].CheckCardMyCard(card)  !=-1)    return 3;    // 3번 Group
        if(m_Player[1].CheckCardEatedCard(card)!=-1)    return 5;
        if(m_Player[0].CheckCardMyCard(card)  !=-1)    return 2;    // 2번 Group
        if(m_Player[0].CheckCardEatedCard(card)!=-1)    return 4;
                                                        return 1;    // 1번 Group
    }


    //- Game Index
	public int IndexSpecialCard(int uGroup, int uKind, int uCount, // Index번째 카드
			int bCard) {

		int uIndex = -1;

		switch (uGroup) {
		case 0:
			uIndex = IndexSpecialCardStackCard(uKind, uCount, bCard);
			break;
		case 1:
			uIndex = IndexSpecialCard_BackCard(uKind, uCount, bCard);
			break;
		case 2:
			uIndex = m_Player[0].IndexSpecialCardMyCard(uKind, uCount, bCard);
			break;
		case 3:
			uIndex = m_Player[1].IndexSpecialCardMyCard(uKind, uCount, bCard);
			break;
		case 4:
			uIndex = m_Player[0].IndexSpecialCardByEated(uKind, uCount, bCard);
			break;
		case 5:
			uIndex = m_Player[1].IndexSpecialCardByEated(uKind, uCount, bCard);
			break;
		}

		return uIndex;
	}


    //- Game Card Check 
    public int CheckCardStackCard( int card )
    {
        if(52<=card   )    return -1;
    	for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if (m_GameCard[i] == card)
                return i;
            return -1;
    }
    public int CheckCardBackCard( int card )
    {
    	if(52<=card)   return -1;
    	int i;
    	for( i = 0; i < 12; i++ )
    		for(int j = 0; j < 8; j++ ){
    			if(m_BCard[i].backCard[j].card==100) break;
    			if(m_BCard[i].backCard[j].card==card) return i;
    		}
    	return -1;
    }
    
    //- Game Card Range 
    public int IndexGameCardRange(int sql,int eql, int card){
    	for(int i = sql; i <= eql; i++)
    		if(m_GameCard[i]==card)	return i;
    	return -1; 
    }
    
    public int IndexFamilyGameCardRange(int sql,int eql, int family, int Count){
        int index = -1;
        int famiKind = family>>2;
        
        if(52<=family   )    return -1;
        
        for(int i = sql; i <= eql; i++)
            if((m_GameCard[i]>>2)==famiKind){
            	if(Count==++index) return i;
            }
        return -1;
    }
    
    public int IndexSpecialGameCardRange(int sql,int eql, int kind, int count){
        int index = 0;
        int kindKind = 0;
        
        switch(kind)
        {
            case 0: case 1: case 2: case 3:
                switch(kind)
                {
                    case 0:kindKind = 11;break;
                    case 1:kindKind =  8;break;
                    case 2:kindKind =  7;break;
                    case 3:kindKind =  6;break;
                }
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]==kindKind){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 4:
                for(int i = sql; i <= eql; i++){
                    if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52)){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 5:
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]>100 ){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 6: // 십기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]==10 || CardValue[m_GameCard[i]]==11){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 7: // 중기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]>=5 &&   CardValue[m_GameCard[i]]<10 ){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 8: // 말기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]<5){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 9: // 밭기루
                for(int i = sql; i <= eql; i++){
		            if(count==index++) return i;
		        }
                break;
        }
        
        return -1;    
    } 
    

    //- Game Index
    public int IndexFamilyCardStackCard(int family, int Count ){
        int index  = -1;    
        int famiKind = family>>2;
        if(48<=family   )    return -1;	    
        for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if((m_GameCard[i]>>2)==famiKind){
            	if(Count==++index)	return i;
            }
        return -1;    
    }
	public int IndexSpecialCardStackCard(int kind, int count, int bCard)
    {
		int index = 0;
        int kindKind = 0;
    
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {            	
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]==kindKind)
                    if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
		    break;

        case 4: 
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52))
                    if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
	        break;
        case 5:
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]>100 )
                     if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
  	        break;
        case 6: // 십기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10
						|| CardValue[m_GameCard[i]] == 11)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        break;
        case 7: // 중기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        break;
        case 8: // 쌀기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
        	break;
        case 9: // 밭기루
            for (int i = m_CardCur; i < Applet.cardMaxCount; i++) {
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        }
        	break;
        }
    return -1;
    }


    //- Back Index
    public int IndexFamilyCard_BackCard( int family )
    {
        int i;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for( i = 0; i < 12; i++ )
            if(m_BCard[i].backCard[0].card!=100 && (m_BCard[i].backCard[0].card>>2)==famiKind)
	    return i;
            return -1;
    }
    public int  IndexSpecialCard_BackCard(int kind, int count, int bCard)
    {
        int i, j, index = 0;
        int kindKind = 0;
        
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {        	
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(  i = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]==kindKind)
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}       
            break;
        case 4:         
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(m_BCard[i].backCard[j].card==32 || m_BCard[i].backCard[j].card==41 || (m_BCard[i].backCard[j].card>=47 && m_BCard[i].backCard[j].card<52))
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	
            break;
        case 5:
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]>100 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	      
            break;
        case 6: // 십기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]==10 || CardValue[m_BCard[i].backCard[j].card]==11)
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                  
            break;
        case 7: // 중기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]>=5 && CardValue[m_BCard[i].backCard[j].card]<10 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                    
            break;
        case 8: // 말기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]<5 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                          	
            break;
        case 9: // 밭기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                          	        	
            break;
        }
        return -1;
    }

    //- Count Card
    public int CountFamilyCardStackCard( int family )
    {
        int count = 0;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if((m_GameCard[i]>>2)==famiKind)
         	    count++;
        return count;
    }
    public int CountFamilyCardBackCard( int family )
    {
        int count = 0;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for(int i = 0; i < 12; i++ )
    	    for(int j = 0; j < 8; j++) {
        		if(m_BCard[i].backCard[j].card==100)    break;
        		if((m_BCard[i].backCard[j].card>>2)==famiKind) count++;
        
    	    }
        return count;
    }
    public int CountSpecialCardStackCard(int kind)
    {
        int count = 0;
        int kindKind = 0;
        
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]==kindKind) count++;
		    break;
        case 4: 
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52)) count++;
	        break;
        case 5:
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]>100 ) count++;
  	        break;
        case 6: // 십기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11)
					count++;
  	        break;
        case 7: // 중기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10)
					count++;
  	        break;
        case 8: // 말기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5)
					count++;
        	break;
        case 9: // 밭기루
            count = Applet.cardMaxCount-1-m_CardCur;
        	break;
        }
    return count;
    }

	public int CountSpecialCardBackCard(int eveSkill){
		int special = 11;
		int i,j;
		int cntNum = 0;

		switch( eveSkill ){
			case 0:
				case 1:
				case 2:
				case 3:
					// card value counted for skills 0..3
					if( eveSkill == 1 ) special = 8;
					else if( eveSkill == 2 ) special = 7;
					else if( eveSkill == 3 ) special = 6;
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] == special ){
								cntNum++;
							}
						}
					}
					break;
				case 4:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( m_BCard[i].backCard[j].card == 32 ||
									m_BCard[i].backCard[j].card == 41 ||
									(47 <= m_BCard[i].backCard[j].card && m_BCard[i].backCard[j].card < 52) ){
								cntNum++;
							}
						}
					}
					break;
				case 5:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
								cntNum++;
							}
						}
					}
					break;
				case 6:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card]== 10 || CardValue[m_BCard[i].backCard[j].card]== 11 ){
								cntNum++;
							}
						}
					}
					break;
				case 7:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card] >= 5 && CardValue[m_BCard[i].backCard[j].card] < 10 ){
								cntNum++;;
							}
						}
					}
					break;
				case 8:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							if( CardValue[m_BCard[i].backCard[j].card]< 5 ){
								cntNum++;;
							}
						}
					}
					break;
				case 9:
					for( i = 0; i<12; i++ ) {
						for( j = 0; j<8; j++ ) {
							if(m_BCard[i].backCard[j].card == 100) break;
							cntNum++;;
						}
					}
					break;
				default:
					break;
			}
		return cntNum;
	}

	public int CountBBak() {
		int BBak = 0;
		int i;
		for( i = 0; i<12; i++ ) {
			if(m_BCard[i].backCard[2].card != 100) BBak++;
		}
		return BBak;
	}
	
	public int CountMissionCardBackCard(int type){
				int i,j;
				int cntNum = 0;
				int m_Mission[] = this.m_Mission;

				switch( type ) {
					case 0:
						for( i = 0; i<12; i++ ){
							for( j = 0 ;j<8 ;j++ ){
						    if( m_BCard[i].backCard[j].card == m_Mission[0]
								|| m_BCard[i].backCard[j].card == m_Mission[1]
								|| m_BCard[i].backCard[j].card == m_Mission[2] ){
								cntNum++;
							}
						}
					}
				}
		return cntNum;
		}

		public int CountMissionCardStackCard(int type){
			int i;
			int cntNum = 0;
			int m_Mission[] = this.m_Mission;

			switch( type ) {
				case 0:
					for( i = m_CardCur; i<Applet.cardMaxCount; i++ ) {
						if (m_GameCard[i] == m_Mission[0] || m_GameCard[i] == m_Mission[1] || m_GameCard[i] == m_Mission[2]) {
							cntNum++;
						}
					}
							break;
			}
			return cntNum;
		}

		public int IndexBBak_BackCard(int val_BBak){
				int i;
				int cntNum = 0;
				int retIndex = -1;
				for( i = 0; i<12; i++ ){
					if(m_BCard[i].backCard[2].card != 100){
					if(val_BBak == cntNum){
						return i;
					}
					cntNum++;
					}
				}
				return retIndex;
		}

		public int ChangeStackCardIndex( int index1, int index2 ){
			if( index1 < m_CardCur || index1 >= Applet.cardMaxCount
				 || index2 < m_CardCur || index2 >= Applet.cardMaxCount ) return 0;
			byte temp = 0;
			temp = m_GameCard[index1];
			m_GameCard[index1] = m_GameCard[index2];
			m_GameCard[index2] = (byte) temp;
			return 1;
		}

		public int PY_GetBloodCard(int cntCard){
			GamePlayer m_Player[] = this.m_Player;
			int tempCount = 0;
			tempCount = 0;
			m_TakePeeCnt = cntCard;
			while( cntCard > 0 ){
				tempCount = (cntCard < 4)? cntCard : 4;
				if( m_CurPlayer != 0){
				m_Player[0].GetBloodCard(tempCount, m_Player[1]);
			}else{
				m_Player[1].GetBloodCard(tempCount, m_Player[0]);
			}
				cntCard -= tempCount;
			}
			return tempCount;
		}

		public int PY_TakeCard(int state){
			return m_Player[m_CurPlayer].TakeCard(state);
		}

		public void PY_AddMoney(int player, long addMoney){
			m_Player[player].gameCha.charInfo.AddMoney(addMoney);
		}

		public boolean PY_SubMoney(int player, long subMoney){
			return m_Player[player].gameCha.charInfo.AddMoney(-subMoney);
		}

		public void PY_SubtractMoney(long money) {
			long myMoney = 0;
			myMoney = m_Player[(m_CurPlayer==0)?1:0].gameCha.charInfo.GetMoneyCount_Game();
			if( PY_SubMoney( (m_CurPlayer!=0)?0:1,  money ) ){
				PY_AddMoney(m_CurPlayer, money);
				m_TurnMoney = money;
			} else{
				PY_AddMoney( m_CurPlayer, myMoney);
				m_TurnMoney = myMoney;
			}
			m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
		}
		
		public void PY_PushSubtractMoney(long money) {
			PY_SubMoney(m_CurPlayer, money);
			PY_AddMoney((m_CurPlayer==0)?1:0, money);
			
		}

		public void BC_UiCardMoveSort(){
			int i;
			int blank_column = -1;
			for( i = 11; i>=7; i-- ){
				if(m_BCard[i].backCard[0].card != 100){
				for( blank_column = 0; blank_column < 7; blank_column++ ){

					if(m_BCard[blank_column].backCard[0].card == 100){
						for(int j =0;j<8;j++){
						m_BCard[blank_column].backCard[j].copy(m_BCard[i].backCard[j]);
						m_BCard[i].backCard[j].card = 100;
						}
					}
				}
			}
		}
		}

		public void BC_BackCardLineup(){
			int	i, k;
			int	zj1, zj2, zj3;
			for( i = 0; i<12; i++ ){
				zj1 = zj2 = zj3 = 0;
				if(m_BCard[i].backCard[0].card < 48 ){
					for( k = i+1; k<12; k++ ){
						if(m_BCard[i].backCard[0].card / 4 == m_BCard[k].backCard[0].card/ 4 ){
							if( zj1 == 0 ){
								zj1 = k;
							}
							else if( zj2 == 0 ){
								zj2 = k;
							}
							else{
								zj3 = k;
							}
						}

					}
					if( zj1 != 0 ){
						m_BCard[i].backCard[1].card = m_BCard[zj1].backCard[0].card;
						m_BCard[zj1].backCard[0].card = 100;
					}
					if( zj2 != 0){
						m_BCard[i].backCard[2].card = m_BCard[zj2].backCard[0].card;
						m_BCard[zj2].backCard[0].card = 100;
					}
					if( zj3 != 0){
						m_BCard[i].backCard[3].card = m_BCard[zj3].backCard[0].card;
						m_BCard[zj3].backCard[0].card = 100;
					}

				}
			}
		}

		public void DrawPlayerCardView(int player) {
	    // cards slide in from the left during the first ticks
	    int elipsis = -((3 - ((tick > 3 ) ? 3 : tick)) * 200);
	    PixelOp.set(Applet.gPixelOp, 1, 220, -0x1000000);
	    Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
	    
	    for( int i=0; i<clickCardCnt; i++ ){
	      if(clickCards[i].cardIdx == storeCards[0] || clickCards[i].cardIdx == storeCards[1]){
	        Graph.SetColor(0xffffffff);
	        Graph.FillRect(clickCards[i].x , clickCards[i].y, cons.card_width + 6, cons.card_height + 6, 1, 1);
	      }
	      DrawBackCard(clickCards[i].x + elipsis, clickCards[i].y  , 0,
	        clickCards[i].cardIdx, 0, 0, 0, 0, false);
	    }
	  }
		
	public void SetPlayerCardView(int player)
    {
		      int	_x = cons.card_width, _y = cons.card_height_half + BLANKET_RANGE_Y[0] + 10; int offest_x = _x+5; int offest_y = cons.card_height + 10; 
		      int i;
		      GamePlayer m_Player[]=this.m_Player;
		      
		      clickCardCnt = 0;
		    	  for(i=0;i<5;i++){
		    	if( m_Player[player].m_GetCard_gwang[i]==100 )break;
		    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	clickCards[clickCardCnt].cardCat = 0;
		    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_GetCard_gwang[i];
		    	_x +=offest_x;
		    	  }
		    	  _x += cons.card_width_half;

		    	  for(i=0;i<9;i++){
		    		  if( m_Player[player].m_Sort_GetCard_10[i]==100 )break;
	    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
	    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
	    	clickCards[clickCardCnt].cardCat = 1;
	    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_Sort_GetCard_10[i];
	    	_x +=offest_x;
		    	  }
		    	  _x += cons.card_width_half;

		      for(i=0;i<10;i++){
		    	if( m_Player[player].m_Sort_GetCard_tti[i]==100 )break;
		    	if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	clickCards[clickCardCnt].cardCat = 2;
		    	clickCards[clickCardCnt++].cardIdx = m_Player[player].m_Sort_GetCard_tti[i];
		    	_x +=offest_x;
		    	  }
		    	 _x += cons.card_width_half;


		      for(i=0;i<28;i++){
		    	  if( m_Player[player].m_GetCard_pee[i]==100 )break;
		    	  if( _x>BLANKET_RANGE_X){_y+=offest_y;_x=cons.card_width;}
		    	  clickCards[clickCardCnt].x = _x;clickCards[clickCardCnt].y = _y;
		    	  clickCards[clickCardCnt].cardCat = 3;
		    	  clickCards[clickCardCnt++].cardIdx = m_Player[player].m_GetCard_pee[i];
		    	  _x +=offest_x;
		      }
		      _x += cons.card_width_half;
              tick = 0;
             storeCardCnt = 0;
             ClbUtil.memset(storeCards,-1,0,3);
  }

	public void	DrawPlayLoop(){
		switch( m_GameFocus ){
		case	4:
			DrawPlay();
				Applet.skillBox.paint(m_GameFocus_tick,0);
			break;
		case	1:
		case	2:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch ,1,1, 0);


			DrawUserCard( m_GameFocus - 1 );
			break;
		case	0:

			DrawPlay();
			break;		
		}
	}
	
	public void DrawMainLoop(){
		
		BC_DrawBack();
		
		BC_DrawUi();	
		
		PY_DrawComCard();
			
		PY_DrawMyCard();
		BC_DrawBackObject();
		
		DrawThrowCard();
	}
	
	public void DrawPlay()
	{
		DrawMainLoop();
		
		switch(m_PlayState){
		case 6:
		case 10:
		case 0x5f:
		case 0x68:
			if(m_PickupCount>=0){
				DrawPickupCard();
		}
			break;
		case 0x28:
		case 0x29:
			if(m_PickupCount>=0){
				DrawPickupCard();
			}
			break;
		case 50:
		case 51:
		case 52:
		case 53:
			if(bViewBoard==false){
				DrawOneOfTwoMessage();
			}
			break;
		}
	
		
		if(powerItemApply != -1){
			PowerItemDraw();
		}
		
		EVE_Draw();
		
		
		if(m_BigCard.throwHand_tick>0){
			m_BigCard.throwHand_cur_x += cons.UNFIX( m_BigCard.throwHand_vec2.x*6 );
			m_BigCard.throwHand_cur_y += cons.UNFIX( m_BigCard.throwHand_vec2.y*6 );
			Applet.DrawPlayerHand(m_BigCard.throwHand_cur_x,m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2,8 * m_BigCard.throwHand_tick);
			m_BigCard.throwHand_tick--;
			
		}

	}
	public void	DrawOneOfTwoMessage()
	{

		int	pos_x, pos_y,imageIdx;
		pos_x = 0; pos_y = 0;
		boolean flicker = false;
		if ((m_delay_state_out%2 == 0))	{
			flicker = true;
	  }

		PixelOp.set(Applet.gPixelOp,((byte)1),((byte)50),0xFF000000);
		Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,Applet.gPixelOp);
		
		Graph.DrawImage(imgTemp_play[0],dumy_x , Graph.lcd_h - 120 -50,  0, 0, 0, 1, 1, 0,null);
		
		pos_y = 0;
		
		pos_x = Graph.lcd_cw;
		if( m_PlayState == 50 ){
			pos_y = Graph.lcd_ch;
			pos_x -= (int)(Applet.ratio_lcd*20) + (( tick%10 < 5 )?( tick%10<<1 ):0);
			int pos_x2 = Graph.lcd_cw + (int)(Applet.ratio_lcd*20) + (( tick%10 >= 5 )? (( tick%10-5 )<<1 ):0);
			if( GameNetConnect.bander_kind == 3){
			if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				//왼쪽플레이어 이미지
				Graph.DrawImage(imgTemp_play[3],pos_x , pos_y -90 ,0, 0, 0, 2, 1, 0,null);
				Graph.DrawImage(imgTemp_play[2],pos_x - 85 , pos_y -100 ,0, 0,0, 1, 1, 0,null);			
			}
			if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
				Graph.DrawImage(imgTemp_play[3],pos_x2 , pos_y -90 ,0, 1,0, 0, 1, 0,null);
				Graph.DrawImage(imgTemp_play[2],pos_x2 +95 , pos_y -100 ,0, 1,0, 1, 1, 0,null);
		}
			}else{

				if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
					//왼쪽플레이어 이미지
					Graph.DrawImage(imgTemp_play[3],pos_x , pos_y -90 ,0, 0, 0, 2, 1, 0,null);
					Graph.DrawImage(imgTemp_play[1],pos_x + 30 , pos_y - 30 ,0, 0,0, 2, 2, 0,null);
					Graph.DrawImage(imgTemp_play[2],pos_x - 80 , pos_y + 10 ,0, 0,0, 1, 1, 0,null);			
				}
				if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
							Graph.DrawImage(imgTemp_play[3],pos_x2 , pos_y -90 ,0, 1,0, 0, 1, 0,null);
							Graph.DrawImage(imgTemp_play[1],pos_x2 + 10 , pos_y - 30 ,0, 1,0, 0, 2, 0,null);
							Graph.DrawImage(imgTemp_play[2],pos_x2 + 90 , pos_y + 10 ,0, 1,0, 1, 1, 0,null);
				
			}
		}

			if (m_delay_state_out == 0 )
			{
				PixelOp.set(Applet.gPixelOp,1,240, 0xff000000);
				Graph.FillRect_Ex(0, BLANKET_POS_Y[3]-30, Graph.lcd_w, 40, 0, 0, 0, Applet.gPixelOp);  
				Applet.DrawMoneyAndUnit(storeScore,Graph.lcd_cw,BLANKET_POS_Y[3] + 5 ,1,2,0xffff,-2,Applet.imgNumber_Middle,Applet.imgMoneyUnit);
				
			}
			
		}
		else
		{
			pos_y = Graph.lcd_ch - 50;
			imageIdx = 1;
			pos_x = Graph.lcd_cw -120 - (((tick%10<5)?(tick%10):0)<<1);
			int pos_x2 = Graph.lcd_cw + (120 ) + (((tick%10>=5)?(tick%10-5):0)<<1);
			if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				Graph.DrawImage(imgTemp_play[imageIdx],pos_x , pos_y ,0, 0,0, 1, 1, 0,null);
				
			}
			if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
			Graph.DrawImage(imgTemp_play[imageIdx],pos_x2 , pos_y ,0, 1,0, 1, 1, 0,null);
			}
			if(m_PlayState == 53){
				if(m_delay_state_out==0 || (keyStore == 14 && flicker)){
				Graph.DrawImage(imgTemp_play[2],pos_x + 20 , pos_y ,0, 0,0, 1, 1, 0,null);
				}
				if(m_delay_state_out==0 || (keyStore == 15 && flicker)){
				Graph.DrawImage(imgTemp_play[2],pos_x2 - 20 , pos_y ,1, 0,0, 1, 1, 0,null);
				}
			}else{
				//둘중에 하나의 카드를 선택하여 주십시요. 
				if(m_delay_state_out==0)	{
				DrawBigCard(pos_x + 25, pos_y-5,0,m_Player[m_CurPlayer].m_ChoCard[0],0,0,0,0,true);
				DrawBigCard(pos_x2 - 25, pos_y-5, 0,m_Player[m_CurPlayer].m_ChoCard[1],0,0,0,0,true);
			}else if( flicker ){//선택한놈 보여주기
				if( keyStore == 14 ){
					DrawBigCard(pos_x + 25, pos_y-5,0,selectCardStore,0,0,0,0,true);
				}else{
					DrawBigCard(pos_x2 - 25, pos_y-5, 0,selectCardStore,0,0,0,0,true);;
				}
			}
		}
		}
		
	}

	public void DrawRectBackCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge,
			boolean rect, long rr_color) {
		DrawBackCard(ax, ay, aa, aindex, amode, aalpha, apixel, apixel_back,
				edge);
		if (rect && aa == 0) {
			Graph.SetColor(rr_color);
			Graph.DrawRect(ax, ay, cons.card_width, cons.card_height, 1, 1);
		}
	}

	public void DrawBigCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge) {
		if (aa == 0) {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImagePart(pImgMyCard, ax, ay, cons.bigCard_width,
					cons.bigCard_height, cardImgIdx[aindex] % 8
							* cons.bigCard_width, cardImgIdx[aindex] / 8
							* cons.bigCard_height, 0, 0, 0, 1, 1, 0,
					Applet.gPixelOp);
			if (edge) {
				PixelOp.set(Applet.gPixelOp, 1, 60,
						-16777216L);
				Graph.SetGeometryPixel(Applet.gPixelOp);
				Graph.DrawLine_Virt_Ex(ax + cons.bigCard_width_half + 1, ay
						- cons.bigCard_height_half + 2, ay
						+ cons.bigCard_height_half, false);
				Graph.DrawLine_Horz_Ex(ax - cons.bigCard_width_half + 2, ax
						+ cons.bigCard_width_half, ay
						+ cons.bigCard_height_half + 1, false);
				Graph.UnsetImagePixel();
			}
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgMyCard, ax, ay, cons.bigCard_width,
					cons.bigCard_height, cardImgIdx[aindex] % 8
							* cons.bigCard_width, cardImgIdx[aindex] / 8
							* cons.bigCard_height, 0, 0, 0, 1, 1, aa, 0, 1,
					Applet.gPixelOp);
		}
	}

	public void DrawBackCard(int ax, int ay, int aa, int aindex, int amode,
			int aalpha, long apixel, long apixel_back, boolean edge) {
		if (aa == 0) {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImagePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					0, Applet.gPixelOp);
			if (edge) {
				PixelOp.set(Applet.gPixelOp, 1, 60,
						-16777216L);
				Graph.SetGeometryPixel(Applet.gPixelOp);
				Graph.DrawLine_Virt_Ex(ax + cons.card_width_half + 1, ay - cons.card_height_half + 2, ay + cons.card_height_half + 1, false);
				Graph.DrawLine_Horz_Ex(ax - cons.card_width_half + 2, ax + cons.card_width_half + 1, ay + cons.card_height_half + 1, false);
				Graph.UnsetImagePixel();
			}
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					aa, 0, 1, Applet.gPixelOp);
		}
	}

	public void DrawBoardBackCard(int ax, int ay, BACKCARD_PART part,
			int amode, int aalpha, long apixel, long apixel_back, boolean edge) {
		int aindex;
		int aa;
		aindex = part.card;
		aa = part.angle;
		if (aa == 0) {
			DrawBackCard(ax, ay, 0, aindex, amode, aalpha, apixel, apixel_back,
					edge);
		} else {
			Applet.gPixelOp.kind = 0;
			switch (amode) {
			case 1:
				PixelOp.set(Applet.gPixelOp, 3, 64,
						-16777216L);
				break;
			case 2:
				PixelOp.set(Applet.gPixelOp, 4,
						aalpha, apixel);
				break;
			case 6:
				PixelOp.set(Applet.gPixelOp, 5, 1,
						-16777216L);
				break;
			default:
				break;
			}
			Graph.DrawImageRotatePart(pImgBigCard, ax, ay, cons.card_width,
					cons.card_height, cardImgIdx[aindex] % 8 * cons.card_width,
					cardImgIdx[aindex] / 8 * cons.card_height, 0, 0, 0, 1, 1,
					aa, 0, 1, Applet.gPixelOp);
		}
	}

	public void DrawEatedCard(int ax, int ay, int aindex, int amode,
			int aalpha, long apixel, long apixel_back) {
		Applet.gPixelOp.kind = 0;
		switch (amode) {
		case 1:
			PixelOp.set(Applet.gPixelOp, 3, 64,
					-16777216L);
			break;
		case 2:
			PixelOp.set(Applet.gPixelOp, 4, aalpha,
					apixel);
			break;
		case 6:
			PixelOp.set(Applet.gPixelOp, 5, 1,
					-16777216L);
			break;
		default:
			break;
		}
		Graph.DrawImagePart(pImgSmallCard, ax, ay, cons.smallCard_width,
				cons.smallCard_height, cardImgIdx[aindex] % 8
						* cons.smallCard_width, cardImgIdx[aindex] / 8
						* cons.smallCard_height, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
	}

	//===================================================
	//							drawFunction 구연관련
	//===================================================
	public void DrawRectNum(myImage aimg, int ax, int ay, int amode,
			int aindex, long bg) {
		if (bg >= 0) {
			Graph.SetColor(bg);
			Graph.FillRect(ax, ay, 9, 9, 0, 0);
		}
		Graph.DrawImagePart(aimg, ax, ay, 7, 7, aindex * 7, 0, 0, amode, 0, 0,
				0, 0, null);
	}

	//===================================================
	//							Game Paint Function
	//===================================================

	public void DrawEatCardRectNum(int ax, int ay, int anum, int aindex) {
		if (Applet.lcd_kind == 0) {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 9 : 0) + 13, 16, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 2, ay + 2, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 2, (anum > 9 ? 10 : 0) + 12, 16, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 2, ay, 0, anum, 2,
						0, 0, false);
			}
		} else if (Applet.lcd_kind == 2) {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 18 : 0) + 26, 32, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 4, ay + 4, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 4, (anum > 9 ? 20 : 0) + 24, 32, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 4, ay, 0, anum, 2,
						0, 0, false);
			}
		} else {
			if (aindex <= 0) {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay, (anum > 9 ? 13 : 0) + 18, 23, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Small, ax - 2, ay + 2, 0, anum,
						2, 0, 0, false);
			} else {
				Graph.SetColor(-16777216);
				Graph.FillRect(ax, ay - 3, (anum > 9 ? 14 : 0) + 19, 25, 2, 0);
				Graph.DrawNum(Applet.imgNumber_Middle, ax - 3, ay, 0, anum, 2,
						0, 0, false);
			}
		}
	}

	public void DrawCardPopup(int ax, int ay, int w, int card0, int card1,
			int card2, int card3, int cnt, int align_kind, int mCha_Kind,
			myImage img_face, myImage img_deco, String atext) {
		int comCard[];
		int startx;
		int i;
		comCard = new int[4];
		comCard[0] = card0;
		comCard[1] = card1;
		comCard[2] = card2;
		comCard[3] = card3;
		i = 0;
		int h = 150;
		// 1: centered, 2: right aligned, otherwise left aligned
		startx = (align_kind == 1 ? ax - (cnt
				* (cons.bigCard_width + 2) >> 1) + cons.bigCard_width_half
				: (align_kind == 2 ? ax + (w >> 1)
						- cons.bigCard_width_half - 12 : ax - (w >> 1)
						+ cons.bigCard_width_half + 12));
		if (atext == null) {
			Applet.DrawPopupBlack(ax, ay, w, h, 1, 1, -1, null, null);
		} else {
			Applet.DrawPopupBlack(ax, ay, w, h, 1, 1, -1, null, atext);
		}
		for (i = 0; i < cnt; i++) {
			if (comCard[i] < 100) {
				Graph.DrawImagePart(pImgMyCard, startx, ay + 10,
						cons.bigCard_width, cons.bigCard_height, cardImgIdx[comCard[i]]
								% 8 * cons.bigCard_width, cardImgIdx[comCard[i]]
								/ 8 * cons.bigCard_height, 0, 0, 0, 1, 1, 0,
						null);
			} else {
				Graph.SetColor(-1);
				Graph.DrawRect(startx, ay + 10, cons.bigCard_width,
						cons.bigCard_height, 1, 1);
			}
			startx += cons.bigCard_width + 5;
		}
	}

	public void UpdateStageInfo() {
		if (m_pro_tick > 100) {
			ChangeProcessState(41);
			return;
		}
	}

	//카드 Throw
	public void InitCardGive() {
		g_startFlg = 2;
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startCardCnt = 4;
	}

	public void UpdateCardGive() {
		int last;
		int i;
		if (g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
			SetBigCard(PY_GetTurnupCard(), g_startIndex * g_startCardCnt
					+ g_startGiveCnt, g_startFlg, 256);
			m_BigCard.StartAni(m_BigCard.mCnt - 1);
			g_startGiveCnt++;
		}
		g_StartCnt++;
		last = m_BigCard.Update(0);
		if (last != -1) {
			i = 0;
			while (i <= last) {
				if (m_BigCard.bigCard[i].mUser == 2) {
					PY_SendBack_BigCard(m_BigCard.bigCard[i]);
				} else {
					//내 카드가 움직인경우. 카드의 위치와 번호를 알고있는다
					m_Player[m_BigCard.bigCard[i].mUser].m_MyCard[m_BigCard.bigCard[i].mBackLay_index] = (byte) m_BigCard.bigCard[i].mCard_index;
				}
				i++;
			}
		}
		if (g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
			cardSendMoveState = 0;
			if (m_CardCur == 28) {
				ChangeProcessState(50);
				m_BigCard.mCnt = 0;
			} else {
				g_startGiveCnt = 0;
				g_StartCnt = 0;
				g_startFlg++;
				g_startFlg %= 3;
				if (g_startFlg == 2) {
					g_startIndex++;
					g_startCardCnt = 4;
				} else {
					g_startCardCnt = 5;
				}
			}
		}
	}

	public void UpdatePlayResult() {
		if (m_step == 0
				&& gameResult_ex == 2) {
			if (Applet.highLowBatting.Update() > 0) {
				Applet.highLowBatting.Free();
				gameResult_ex = 0;
				TouchSetting(0);
			}
		}

		if (Applet.faceChangeCnt > 0) {
			Applet.faceChangeCnt--;
			if (Applet.faceChangeCnt == 0) {
				CharacterManager.ChangeFace(m_Player[0].gameCha.cha_kind,
						m_Player[0].m_Face);
				CharacterManager.ChangeFace(m_Player[1].gameCha.cha_kind,
						m_Player[1].m_Face);
			}
		}

		if (m_Pro_runState != 2
				&& m_pro_tick == 3
				&& m_Winner == 0) {
			playCnt++;
			int rate = fbrconfig.getFULL_ADS_RATE_CNT();
			if (playCnt % rate == 3) {
				Applet.netManager.adControl
						.ShowFullAd(1,
								0, 0);
			}
		}
	}

	public void PaintStageInfo(myImage[] imgStageInfo) {
		int centerx, centery;
		int baseY;
		int buyaeduYPos;
		int row_ypos;
		int i;
		int[] result_money;
		String[] reasonStr;
		result_money = new int[4];
		reasonStr = new String[4];
		reasonStr[0] = "밀기배수";
		reasonStr[1] = "나가리배수";
		reasonStr[2] = "연승배수";
		reasonStr[3] = "아이템배수";
		centerx = Graph.lcd_cw;
		centery = Graph.lcd_ch;
		int tick;
		if (m_Pro_runState != 2) {
			tick = (m_pro_tick > 3 ? 3 : m_pro_tick);
			tick = 3 - tick;
			centery += 0 - tick * 200;
		} else {
			tick = (m_pro_tick > 3 ? 3 : m_pro_tick);
			centery += 0 - tick * 200;
		}
		baseY = centery - 205;
		Applet.DrawNoteBook(centerx, centery, 400, 560, 4, 40, -4542050L,
				imgStageInfo[0], Applet.imgNoteBookHold, null);
		Applet.DrawLargyShadowString(centerx - 120, baseY, 0, 2, -16776961L, 0,
				"총배율");
		Applet.DrawLargyShadowString(centerx + 120, baseY, 2, 2, -16776961L, 0,
				stageMulty + "배");
		Applet.DrawLargyShadowString(centerx - 140, centery - 165, 0, 2,
				-16776961L, 0, "점당머니");
		Applet.DrawLargyShadowString(centerx + 140, centery - 165, 2, 2,
				-16776961L, 0, Applet.ConvertMoneyString(m_DefMoney));
		{
			row_ypos = centery - 122;
			for (i = 0; i < 4; i++) {
				long textColor;
				if (i < 3) {
					row_ypos += 40;
					textColor = -16777216L;
				} else {
					row_ypos += 40;
					textColor = -16776961L;
				}
				if (i == 2) {
					if (m_Winner == 0) {
						if (m_calcStraightWin>1) {
							Applet.tempString = m_calcStraightWin + reasonStr[i];
						} else {
							Applet.tempString = reasonStr[i];
						}
					} else {
						Applet.tempString = reasonStr[i];
					}
				} else {
					Applet.tempString = reasonStr[i];
				}
				Applet.DrawLargyShadowString(centerx - 140, row_ypos, 0, 2,
						textColor, 0, Applet.tempString);
				if (i == 0) {
					result_money[i] = ClbUtil.GetDoubleXXCnt(m_PushCnt,
							pushPerMulty, 1);
				} else if (i == 1) {
					result_money[i] = ClbUtil.GetDoubleCnt(m_NogameCnt,
							1);
				} else if (i == 2) {
					result_money[i] = (m_calcStraightWin >= 2 ? m_calcStraightWin
							: 1);
				} else if (i == 3) {
					result_money[i] = m_Player[0].m_itemMulty
							* m_Player[0].itemMulty_cloth;
				}
				Applet.tempString = "x " + result_money[i];
				Applet.DrawLargyShadowString(centerx + 140, row_ypos, 2, 2,
						textColor, textColor, Applet.tempString);
			}
		}
		PixelOp.set(Applet.gPixelOp, 1, 80,
				-16777216L);
		buyaeduYPos = centerx - 130;
		row_ypos = centery + 120;
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX,
				-16777216L);
		for (i = 0; i < 4; i++) {
			Graph.DrawImage(imgStageInfo[2], buyaeduYPos, row_ypos, 0, 0, 0, 1,
					1, 0, Applet.gPixelOp);
			Graph.DrawImage(
					imgStageInfo[3],
					buyaeduYPos,
					row_ypos,
					0,
					i,
					0,
					1,
					1,
					0,
					Applet.skillBox.GetStageCnt_Game(i) > 0 ? null : Applet.gPixelOp_2);
			Graph.DrawImage(imgStageInfo[1], buyaeduYPos, row_ypos + 30, i, 0,
					0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_Micro, buyaeduYPos + 33,
					row_ypos - 25, 0, Applet.skillBox.GetStageCnt_Game(i), 2,
					1, 0, false);
			buyaeduYPos += 85;
		}
		Graph.DrawImage(Applet.imgBtnYellowRound, centerx, centery + 230, 0, 0,
				0, 1, 1, 0, null);
		Applet.DrawCommonText(0, centerx, centery + 230, 1, 1);

	}

	public void PaintCardGive() {
		// BackGround
		BC_DrawBack();
		PY_DrawComCard();
		PY_DrawMyCard();
		BC_DrawBackObject();
		DrawThrowCard();
	}

	public void PaintChanceMissionSuccess() {
		int lcd_cw = Graph.lcd_cw;
		int lcd_ch = Graph.lcd_ch;
		int stateLevel;
		if (m_Pro_runState != 2) {
			stateLevel = (m_pro_tick > 3 ? 3 : m_pro_tick);
			stateLevel = 3 - stateLevel;
		} else {
			stateLevel = (m_pro_tick > 3 ? 3 : m_pro_tick);
		}
		Graph.CopyImageFrameBuffer(lcd_cw, lcd_ch, 1, 1, 0);
		Applet.DrawQuestCard(lcd_cw, lcd_ch, 400, 240 - stateLevel
				* 40, 1, 1, 0, null, "찬스 성공");
		if (stateLevel==0){
			Applet.DrawLargyShadowString(lcd_cw, lcd_ch - 20, 1, 1, -1L, -16777216L, cons.missionChanceStr[chanceMissionKind]);
			Applet.tempString = "( x"+chanceMissionMulty+"배 )";
			Applet.DrawLargyShadowString(lcd_cw, lcd_ch + 20, 1, 1, -256L, -16777216L, Applet.tempString);
		}
	}
	
	public void PaintPlayResult()
	{
		GamePlayer nowPlayer = m_Player[m_Winner];
		
		
		int lcd_cw, lcd_ch;
		
		lcd_cw = Graph.lcd_cw;
		lcd_ch = Graph.lcd_ch;
		
		
		
		boolean bCanPush;
		
		bCanPush = false;
		if( Applet.playMode < 3 && m_Winner == 0 && m_Player[1].gameCha.charInfo.GetMoneyCount_Game() > 0 )
		{
			if( m_PushCnt < pushMaxNum )
				bCanPush = true;
		}	
		
		
		
		// GAME RESULT 그려주기. 
		if( m_Pro_runState == 2 )
			;
		else
			;
		
	
		// 배경.
		Graph.DrawImage( imgTemp_play[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null );
		
		if( gameResult_ex == 2 )
		{
			// 하이로우중심배팅
			Applet.highLowBatting.Paint();
			return;
		}
		
		
		
		
		// 싸울 상대
		Graph.DrawImage( imgTemp_play[1], 20, 5, 0, (m_Winner==0?1:0), 0, 0, 0, 0, null );
		
		
		// 상대 캐릭터
		int _x, _y;
		_x = Graph.lcd_w + 0;
		_y = Graph.lcd_ch;
		
		{
			byte cha_kind = m_Player[1].gameCha.cha_kind;
			
			Graph.SetClip(0, 0, Graph.lcd_w, Graph.lcd_ch);
			Applet.DrawCharacterStripByMode(_x - 140 - CharacterManager.drawFaceOffset[cha_kind*2], _y - 210 + CharacterManager.drawFaceOffset[cha_kind*2+1], 100, cha_kind, true, null);
			
			Graph.ResetClip();
			
			
			Applet.DrawMoney22HorzVirt( m_Player[1].gameCha.charInfo.GetMoneyCount_Game(), Graph.lcd_w-20, Graph.lcd_ch-120, 30, 2, 2, -2, Applet.imgNumber_Middle, Applet.imgMoneyUnit );
		}
		
		// 돈.
		Graph.DrawImage( imgTemp_play[6], lcd_cw, lcd_ch, 0, 0, 0, 1, 1, 0, null );
		// 이것은 턴 돈
		Applet.DrawMoney22HorzVirt(m_TurnMoney, lcd_cw, lcd_ch+20, 50, 1, 1, -2, Applet.imgNumber_Large, Applet.imgMoneyUnitLargy);
		
		
		{
			int cha_kind = m_Player[0].gameCha.cha_kind;
			
			Graph.SetClip(0, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_ch);
			byte specialCloth = CharacterManager.defaultHeroData.GetSpecialCloth_Game();
			if( Applet.gameData[15] == 0 || specialCloth < 0 || specialCloth >= 7 )
			{
				Applet.DrawCharacterStripByMode( 120 - CharacterManager.drawFaceOffset[0], Graph.lcd_h - 170 + CharacterManager.drawFaceOffset[1], 100, CharacterManager.defaultHeroIndex, true, null );				
			}
			else
			{
				Applet.womanRoom.DrawCharacter( 120 + CharacterManager.drawFaceSpecialClothOffset[specialCloth*2], Graph.lcd_h-170 + CharacterManager.drawFaceSpecialClothOffset[specialCloth*2+1], null );
			}
			Graph.ResetClip();

			Applet.DrawMoney22HorzVirt( m_Player[0].gameCha.charInfo.GetMoneyCount_Game(), 10, Graph.lcd_h-10-115, 30, 0, 2, -2, Applet.imgNumber_Middle, Applet.imgMoneyUnit );			
		}
		
		if( Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) )
		{
			Applet.DrawImageScaleByMoveTick( Applet.imgBtnReward, 380, Graph.lcd_ch-70, 0, 1, 0, 1, 1, 0, null, 1, 0, Applet.moveParam, 0 );
		}
		
		
		
		
		// 버튼 그리기.
		int btn_x;
		int btn_y;
		
		int[] btnPosTx = { Graph.lcd_w-80, Graph.lcd_ch+130-10,
						   Graph.lcd_w-80, Graph.lcd_ch+200-15,
						   Graph.lcd_w-80, Graph.lcd_ch+270-20,
						   Graph.lcd_cw - 130, Graph.lcd_ch - 80,
							Graph.lcd_cw - 110, Graph.lcd_ch - 190,
							
							Graph.lcd_cw, Graph.lcd_ch+180
							};
		
		
		for( int i = 0; i < 6; i++ )
		{
			btn_x = btnPosTx[ i*2 ];
			btn_y = btnPosTx[ i*2 + 1];
			
			switch( i )
			{
			case 0:
			{
				int _scaleTick = 100;
				if( Applet.move_tick < 0 && Applet.moveValue == 15 )
					_scaleTick = 100 + (-Applet.move_tick * 2);				
				Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
			}
				break;
			case 1:
			{
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0 && CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0  )
				{
					int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 12 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					if( bCanPush == true )
						Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 2, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
					else
						Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y-4, 0, 3, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
					

					// 밀기아이템 갯수 그려주기.
					if( Applet.skillBox.GetPushItem_Game() > 0 )
					{
						PixelOp.set( Applet.gPixelOp, 6, 220, 0xff000000 );
						Graph.DrawImage( Applet.imgCircleMark, btn_x + 45, btn_y - 25, 0, 0, 0, 1, 1, 0, (bCanPush==true?Applet.gPixelOp:null));
						
						Graph.DrawNum( Applet.imgNumber_Micro, btn_x + 45+1, btn_y-25-4, 0, Applet.skillBox.GetPushItem_Game(), 1, 1, -1, false );
					}
				}
					
				break;
			}
			case 2:
				
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() > 0 && CharacterManager.defaultHeroData.GetMoneyCount_Game() > 0  )
				{
					int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 14 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					Graph.DrawImageScale( imgTemp_play[2], btn_x, btn_y, 0, 1, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				}
				break;
				
			case 3:
			{	
				int _scaleTick = 100;
					if( Applet.move_tick < 0 && Applet.moveValue == 11 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
					
					
					Graph.DrawImageScale( imgTemp_play[3], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
		}
				break;
			case 4:
			{
				
				if( GameNetConnect.bander_kind == 3 || m_Winner != 0 || bSexyBatCan == false )
					break;
				
				if( CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game() <= 0 || CharacterManager.defaultHeroData.GetMoneyCount_Game() <= 0 )
					break;
				
				int _scaleTick = 100;
				if( Applet.move_tick < 0 && Applet.moveValue == 10 )
					_scaleTick = 100 + (-Applet.move_tick * 2);
				
				Graph.DrawImageScale( imgTemp_play[4], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				
			}
			break;
			case 5:
			{
				int _scaleTick = 100;
				
				{	
					if( Applet.move_tick < 0 && Applet.moveValue == 11 )
						_scaleTick = 100 + (-Applet.move_tick * 2);
				}
				
				Graph.DrawImageScale( imgTemp_play[5], btn_x, btn_y, 0, 0, 0, _scaleTick, _scaleTick, 1, 1, 0, 0, null );
				
			}			
			break;
			}
		}
		
		
		
		
		
		
		
		// 규칙표 들어감.
		if( gameResult_ex == 1 )
		{
			int[] buf = {
					-125, -220,
					0, -220,
					125, -220,
					
					-125, -170,
					0, -170,
					125, -170,
					
					-125, -120,
					0, -120,
					125, -120,
					
					-125, -70,
					0, -70,
					125, -70,
					
					-125, -20,
					0, -20
					};
			
			_x = lcd_cw;
			_y = lcd_ch-50;
			
			Applet.DrawNoteBook( _x, _y, Graph.lcd_w, Graph.lcd_h, 1, 0, 0, Applet.imgTemp[10], Applet.imgNoteBookHold, Applet.imgNoteBookBtnClr );
			
			
			
			for( int i = 0; i < 14; i++ )
			{
				int _mulVal = 0;
				int kind = 1;
				int _addSpaceVal = (int)(Applet.ratio_lcd*15);
				
				switch( i )
				{
				case 0:
					if( (nowPlayer.m_PEndFlag1 & 0x10) != 0 )
					{
						_mulVal = 2;
					}		
					break;
				case 1:
					if( nowPlayer.m_MungFlag != 0 )
					{
						_mulVal = 2;
					}					
					break;	
				case 2:
					if( (nowPlayer.m_PEndFlag1 & 1) != 0 )
					{
						_mulVal = 2;
					}					
					break;	
				case 3:
					if( (nowPlayer.m_PEndFlag1 & 0x100) != 0 )
					{
						_mulVal = 2;
					}	
					break;	
				case 4:
					if( nowPlayer.m_GoCnt < 3 )
					{
						_mulVal = nowPlayer.m_GoCnt;
						kind = 2;
					}
					else
					{
						_mulVal = ClbUtil.GetDoubleCnt( nowPlayer.m_GoCnt-2, 1 );
						kind = 1;
					}
					break;	
				case 5:
					if( m_PushCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleXXCnt( m_PushCnt, pushPerMulty, 1 );	
						kind = 1;
					}					
					break;	
				case 6:
					if( m_calcStraightWin > 2 )
					{
						_mulVal = m_calcStraightWin -1;
						kind = 1;
					}	
					break;	
				case 7:
					if( nowPlayer.m_ShakeCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleCnt( nowPlayer.m_ShakeCnt, 1 );	
						kind = 1;
					}	
					break;	
				case 8:
					if( m_Mission[7] == m_Winner )
					{
						_mulVal = m_Mission[4];	
						kind = 1;
					}	
					break;	
				case 9:
					if( bChanceSuccess >= 0 )
					{
						_mulVal = chanceMissionMulty;	
						kind = 1;
					}	
					break;	
				case 10:
					if( m_NogameCnt > 0 )
					{
						_mulVal = ClbUtil.GetDoubleCnt( m_NogameCnt, 1 );	
						kind = 1;
					}		
					_addSpaceVal = (int)(Applet.ratio_lcd*15);
					break;
				case 11:
					// 섹시독
					_mulVal = m_sexyBatMulty;	
					kind = 1;					
					break;
					
				case 12:
					// 의상
					_mulVal = nowPlayer.itemMulty_cloth;	
					if( _mulVal <= 1 )
						_mulVal = 0;					
					break;	
					
				case 13:
					// 두수패
					_mulVal = nowPlayer.m_itemMulty;	
					if( _mulVal <= 1 )
						_mulVal = 0;					
					break;	
				}
				
				
				int _dx = (int)(_x + Applet.ratio_lcd * buf[i*2+0]);
				int _dy = (int)(_y + Applet.ratio_lcd * (buf[i*2+1]+15));
				
				if( _mulVal == 1 && ( i == 11 || i == 12 || i == 13 ) )
				{
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[13], _dx, _dy, i, 0, 0, 1, 1, 0, null );
				}
				else if( _mulVal == 0 )
				{
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[13], _dx, _dy, i, 0, 0, 1, 1, 0, null );
				}
				else
				{
					int gap = (ClbUtil.NumberCount( _mulVal )-1)*10;
					Graph.DrawImage( imgTemp_play[9], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( imgTemp_play[8], _dx, _dy, 0, 0, 0, 1, 1, 0, null );
					
					if( i == 4 )
					{
						Graph.DrawImage( imgTemp_play[14], _dx-gap, _dy, i, 0, 0, 1, 1, 0, null );
						Graph.DrawImage( imgTemp_play[11], _dx-10-gap, _dy, nowPlayer.m_GoCnt, 0, 0, 2, 1, 0, null );
					}
					else
					{
						Graph.DrawImage( imgTemp_play[14], _dx-10-gap, _dy, i, 0, 0, 1, 1, 0, null );
					}
					
					if( kind == 1 )
						Graph.DrawImage( imgTemp_play[11], _dx+_addSpaceVal-gap, _dy, 10, 0, 0, 0, 1, 0, null );
					else if( kind == 2 )
						Graph.DrawImage( imgTemp_play[11], _dx+_addSpaceVal-gap, _dy, 11, 0, 0, 0, 1, 0, null );
					
					Graph.DrawNum( imgTemp_play[11], _dx+_addSpaceVal+15-gap, _dy, 0, _mulVal, 0, 1, 0, false );
				}
			}
			
			Graph.SetColor( 0xffbab19e );
			Graph.FillRect_Ex( _x-200, _y+50, 400, 2, 0, 0, 0, null );
		
			DrawResultSimple( _x-170, _y+100, imgTemp_play[11], imgTemp_play[12] );
			
			Graph.SetColor( 0xffbab19e );
			Graph.FillRect_Ex( _x-200, _y+130, 400, 2, 0, 0, 0, null );
			
			Applet.DrawMoney22HorzVirt( m_TurnMoney, _x, _y+200, 50, 1, 1, -2, Applet.imgNumber_Large, Applet.imgMoneyUnitLargy );
		}
		// 밀기아이템 구매.
		else if( gameResult_ex == 3 )
		{		
			int _mx = 90;
			
			_x = lcd_cw;
			_y = lcd_ch-140;
			
			
			
			int[] _buf = { _x-_mx, _x+60, _x+_mx+60 };
			
					Graph.DrawImageScale( imgTemp_play[15], _x, _y, 0, 0, 0, 100, 100, 1, 0, 0, 0, null );
					
					int moveTick;
					for( int i = 0; i < 3; i++ )
					{
						moveTick = 100;
						if( Applet.move_tick < 0 && Applet.moveValue == 10 && i == Applet.store_value )
							moveTick = 100 + (-Applet.move_tick );
						
						if( i == 0 )
							Graph.DrawImageScale( imgTemp_play[17], _buf[i], _y + 120,	0, 0, 0, moveTick, moveTick, 1, 1, 0, 0, null );	
						else
						{
							Graph.DrawImageScale( imgTemp_play[18], _buf[i], _y + 120,	0, 2, 0, moveTick, moveTick, 1, 1, 0, 0, null );	
							Graph.DrawImageScale( imgTemp_play[16], _buf[i], _y + 120,	0, 0, 0, moveTick, moveTick, 1, 1, 0, 0, null );
							
							Graph.DrawNum( Applet.imgNumber_Small, _buf[i]+30, _y+100, 0, SkillBox.CNT_BUY_PUSH[i], 2, 1, 0, true );
						}
						
						Applet.DrawCashMoney(SkillBox.PUSH_CASH_MONEY[i],	_buf[i], _y + 180,	1, 1, -2, 11, Applet.imgNumber_Micro);
					}
					Graph.DrawImage( Applet.imgBtnClr_small, _x+215, _y+5, 0, 0, 0, 1, 1, 0, null );		
					
					if( m_pro_tick < 200 )	
					{
						
						if( m_Winner != 0 )
						{
							Applet.tempString = String.format( "상대방이 승리했습니다." );
							Applet.infoString = String.format( "밀기아이템으로 밀기를 할수 있습니다." );
						}
						else
						{
							Applet.tempString = String.format( "기본 3번밀기를 모두 사용했습니다." );
							Applet.infoString = String.format( "밀기아이템으로 밀기를 더 하실수 있습니다." );
						}
						
						PixelOp.set( Applet.gPixelOp, 1, 200, 0xff000000 );
						Graph.FillRect_Ex( 0, 0, Graph.lcd_w, 60, 0, 0, 0, Applet.gPixelOp );
						
						Applet.DrawShadowString( Graph.lcd_cw, 25, 1, 2, 0xffffffff, 0, Applet.tempString );
						Applet.DrawShadowString( Graph.lcd_cw, 50, 1, 2, 0xffffffff, 0, Applet.infoString );
					}					
		}		
		
		
		
		
		//현재 턴 배팅금 안내
		{
			// 알람창.
			int _tick;
			
			switch( m_step )
			{
			case 1:
				if( m_Pro_runState == 2 )
				{
					_tick= m_pro_tick;
					if( _tick > 3 )
						_tick = 3;
				}
				else
				{
					_tick = m_pro_tick;
					if( _tick > 3 )
						_tick = 3;
						
					_tick = 3 - _tick;
				}
				
				Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, (int)(Applet.ratio_lcd*400), (int)(Applet.ratio_lcd*(200-(_tick*50))), 1, 1, 0, 7, 200, null );
				
				
				if( _tick == 0 )
				{
					Graph.SetColor(0xffffffff);
					
					if( m_Winner == 0 )
					{
						// 플레이어가 이김..
						
						Applet.infoString = String.format( "다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty,1 )  );
						
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch, 1, 1, 0xffffffff, 0xff000000, Applet.infoString );
					}
					else
					{
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch-15, 1, 1, 0xffffffff, 0xff000000, "상대방이 밀기를 했습니다" );
						Applet.infoString = String.format( "다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty,1 )  );		
						
						Applet.DrawLargyShadowString( lcd_cw, lcd_ch + 15, 1, 1, 0xffffffff, 0xff000000,  Applet.infoString );
					}
				}
				break;
			}		
		}		
	}
	
	
	public void DrawResultSimple(int _x, int _y, myImage mnum1, myImage mimg0)
	{
		GamePlayer pPy = m_Player[m_Winner];
	
		int dx = _x;

		int totalPower = (int) pPy.m_Score;

		ClbUtil.NumberCount(totalPower);
		Graph.DrawNum(mnum1, dx, (_y), (0), (int) (totalPower), (0),
				((0) + 2), (0), false);

		dx += Graph.GetNumberWidth(mnum1, totalPower, 0, false);

		Graph.DrawImage(mimg0, dx, (_y), (5 + 0), (0), (0),
				((0)), ((0) + 2), 0, null);

		dx += myImage.getWidth_Image(mimg0, (5 + 0)) + 5;

		Graph.DrawImage(mnum1, dx+3, (_y), (10 + 0), (0), (0),
				((0)), ((0) + 2), 0, null);

		dx += myImage.getWidth_Image(mnum1, (10 + 0)) + 10;

		int l_multy = (int) (pPy.m_Mul);
		ClbUtil.NumberCount(pPy.m_Mul);
		Graph.DrawNum(mnum1, dx, (_y), (0), (int) (l_multy),
				(0), ((0) + 2), (0), false);

		dx += Graph.GetNumberWidth(mnum1, l_multy, 0, false);

		Graph.DrawImage(mimg0, dx, (_y + 2), (6 + 0), (0), (0), ((0)),
				((0) + 2), 0, null);

		dx += myImage.getWidth_Image(mnum1, (6 + 0)) + 10;

		Graph.DrawImage(mnum1, dx + 3, (_y), (10 + 0), (0), (0), ((0)),
				((0) + 2), 0, null);

		dx += myImage.getWidth_Image(mnum1, (10 + 0)) + 5;// +5

		int l_MoneyCount = m_DefMoney;
		int lm_len = Applet.DrawMoneyString(l_MoneyCount, dx,
				(_y), (0), (2), (3), (0L),
				(255), (mnum1), mimg0);

		dx += lm_len + 5;

		Graph.DrawImage(mimg0, dx, (_y), (7 + 0), (0), (0),
				((0)), ((0) + 2), 0, null);
	}
	
	public long GetPenaltyMoney()
	{
		int total_pakCount = 0;
		for (int i = 0; i < 3; i++)
			total_pakCount += m_GameResultMoneyArr[i];

		total_pakCount = (total_pakCount <= 0) ? 1 : total_pakCount;
		int defMoney = m_DefMoney;

		int l_rate = (m_PushCnt >= 0 && m_PushCnt <= pushMaxNum) ? m_PushCnt : 0;
		int l_softRate = (m_NogameCnt >= 0 && m_NogameCnt < 8) ? m_NogameCnt : 0;
		
		int baseWin = m_calcStraightWin < 2 ? 1 : m_calcStraightWin;
		int l_revivePenalty = ((total_pakCount
				* (ClbUtil.GetDoubleCnt(l_softRate, 1)) * ClbUtil.GetDoubleXXCnt(l_rate, ( pushPerMulty ), (1))) * baseWin);

		long l_changeCash = (long) (l_revivePenalty * defMoney)
				+ 500 * defMoney;

		if (defMoney > 3)
			l_changeCash *= (defMoney / 3);

		long l_cash30 = CharacterManager.defaultHeroData.GetMoneyCount_Game()
				* 30 / 100;

		if (l_changeCash > l_cash30)
			l_changeCash = l_cash30;

		return l_changeCash;
	}
	
	public void ReCalcGameResult() {

		int straightWinForPenalty = 0;

		GamePlayer ptrGuy = m_Player[m_Winner];

		if (m_Winner == 0) {
			if (stageSkillUse[1] > 0)
				straightWinForPenalty = m_calcStraightWin;
		}

		if (g_EndFlag == 0) 
		{
			int l_rate, l_houVal;

			l_rate = m_PushCnt;
			l_houVal = m_NogameCnt;

			ptrGuy.SetScore(m_Mission, 
					(
					(ClbUtil.GetDoubleCnt(l_houVal, (1))
							* (ClbUtil.GetDoubleXXCnt(l_rate, (pushPerMulty), (1))))
							* (straightWinForPenalty - 1 < 2 ? 1 : straightWinForPenalty - 1))
							* pushDrawGageMult * ptrGuy.m_itemMulty * ptrGuy.itemMulty_cloth * m_sexyBatMulty
							,ptrGuy.m_VScore, 0);
			
		
		} else {
			int l_rate, l_houVal;

			l_rate = m_PushCnt;
			l_houVal = m_NogameCnt;

			ptrGuy.SetScore(m_Mission, 
					(
							(ClbUtil.GetDoubleCnt(l_houVal, (1))
									* (ClbUtil.GetDoubleXXCnt(l_rate, (pushPerMulty), (1))))
									* (straightWinForPenalty - 1 < 2 ? 1 : straightWinForPenalty - 1))
									* pushDrawGageMult * ptrGuy.m_itemMulty * ptrGuy.itemMulty_cloth * m_sexyBatMulty
									,ptrGuy.m_VScore, 0);
		}

		int defMoney = m_DefMoney;

		PY_SubtractMoney((ptrGuy.m_TotalScore * defMoney));

		for (int i = 0; i < 2; i++) {
			
			m_Player[i].gameCha.charInfo.Set((m_Winner == i ? 1 : 0),
							m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[i].m_Mul);
		}


		if(m_Player[1].gameCha.charInfo.GetMoneyCount_Game() <= 0)
		{
			// 클리어한 것이다.
			if(Applet.playMode < 3){
				
				byte nums = Applet.GetCDataIndex_Game(5 + Applet.playMode);
				Applet.SetCDataIndex_Game((5 + Applet.playMode), nums + 1);
				Applet.SetCDataIndex_Game(10, 0);			
			}			
		}
		
		Applet.SaveFile(1, 0, 0);

		Applet.SaveFile(2, 0, 0);

		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		
		if(Applet.playMode < 3)
		{
			Applet.SaveFile(3, m_Player[1].gameCha.cha_kind, 0);
		}
		
		
	}

	
	
	
	
	public void CalcGameResult()
	{
		GamePlayer ptrGuy = m_Player[m_CurPlayer];

		m_BeforeWinner = m_Winner;
		m_Winner = m_CurPlayer;

		// 직전판 이긴 승자가 이승자면. straight로 만든다.

		if (m_BeforeWinner == m_Winner) {
			m_StraightWin++;
			if (m_CurPlayer == 0 && stageSkillUse[1] > 0)
				m_calcStraightWin++;
			else
				m_calcStraightWin = 1;

		} else {
			m_StraightWin = 0;
			m_calcStraightWin = 1;
		}

		CheckSpecialClothResult();

		if (g_EndFlag == 0) {
			int l_rate, l_houVal;

			l_rate = (m_PushCnt);
			l_houVal = (m_NogameCnt);

			ptrGuy.SetScore(m_Mission, 
					(
					(ClbUtil.GetDoubleCnt(l_houVal, (1))
							* (ClbUtil.GetDoubleXXCnt(l_rate, (pushPerMulty), (1))))
							* (m_calcStraightWin - 1 < 2 ? 1 : m_calcStraightWin - 1))
							* pushDrawGageMult * ptrGuy.m_itemMulty * ptrGuy.itemMulty_cloth * m_sexyBatMulty
							,ptrGuy.m_VScore, 0);
		} else {
			int l_rate, l_houVal;

			l_rate = (m_PushCnt);
			l_houVal = (m_NogameCnt);

			ptrGuy.SetScore(m_Mission, 
					(
							(ClbUtil.GetDoubleCnt(l_houVal, (1))
									* (ClbUtil.GetDoubleXXCnt(l_rate, (pushPerMulty), (1))))
									* (m_calcStraightWin - 1 < 2 ? 1 : m_calcStraightWin - 1))
									* pushDrawGageMult * ptrGuy.m_itemMulty * ptrGuy.itemMulty_cloth * m_sexyBatMulty
									,ptrGuy.m_VScore, 0);
		}

		PY_SubtractMoney((ptrGuy.m_TotalScore * m_DefMoney));

		for (int i = 0; i < 2; i++) {
			m_Player[i].gameCha.charInfo.Set((m_Winner == i ? 1 : 0),
							m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[i].m_Mul);
		}

		if (m_CurPlayer == 0) {
			if (g_MaxScore < ptrGuy.m_TotalScore) {
				g_MaxScore = ptrGuy.m_TotalScore;
			}
			if (g_MaxMoney < m_Player[0].gameCha.charInfo.GetMoneyCount_Game()) {
				g_MaxMoney = m_Player[0].gameCha.charInfo.GetMoneyCount_Game();
			}

			if ((ptrGuy.m_PEndFlag1 & 0x10) != 0) {
				CharacterManager.defaultHeroData.count_gwang_pak++; 
			}
			 
			if ((ptrGuy.m_PEndFlag1 & 1) != 0) {
				CharacterManager.defaultHeroData.count_pee_pak++;
			}

			if ((ptrGuy.m_PEndFlag1 & 0x100) != 0) {
				CharacterManager.defaultHeroData.count_go_pak++;
			}

			if (ptrGuy.m_MungFlag != 0) {
				CharacterManager.defaultHeroData.count_mung_pak++;
			}

			if ((ptrGuy.m_PEndFlag1 & 0x10) != 0 && (ptrGuy.m_PEndFlag1 & 1) != 0 && ptrGuy.m_MungFlag != 0) {
				CharacterManager.defaultHeroData.count_all_pak++;
			}

			if (m_TurnScore >= 10000)// 만냥 이상.
			{
				CharacterManager.defaultHeroData.count_score_10000_over++;
			}

			// 억.
			if (m_TurnScore >= 100000000)
			{
				CharacterManager.defaultHeroData.count_score_auk_over++;
			}

			int l_getCardAllCounts = 0;

			l_getCardAllCounts = ptrGuy.GetCardCount(7);
			if (l_getCardAllCounts >= 10) {
				CharacterManager.defaultHeroData.count_all_tti++;
			}
			
			l_getCardAllCounts = ptrGuy.GetCardCount(6);
			if (l_getCardAllCounts >= 9) {
				CharacterManager.defaultHeroData.count_all_10++;
			}



		}
	}
	
	public void CheckSpecialClothResult() {

		if (m_Winner == 0) {
			byte l_result = CharacterManager.defaultHeroData.GetSpecialCloth_Game();
			boolean needCalc = false;
			// 검사개시
			if (l_result >= 0 && l_result < 7) {
				int l_saveIndex = (int) CharacterManager.defaultHeroData.GetClothSkill_Game(l_result);
				if (l_saveIndex != 0) {
					// 옷마다 필요한 카드 장수를 검사한다
					switch (l_result) {
					case 0:
					{
						if(m_Player[0].GetCardCount(0) >= 3)
							needCalc = true;
					}
						break;
					case 1:
					{
						if(m_Player[0].GetCardCount(1) >= 3)
							needCalc = true;
						
					}
						break;
					case 2:
					{
						if(m_Player[0].GetCardCount(2) >= 3)
							needCalc = true;
					}
						break;
					case 3:
					{
						if(m_Player[0].GetCardCount(3) >= 3)
							needCalc = true;
					}
						break;
					case 4:
					{
						if(m_Player[0].GetCardCount(5) == 3)
							needCalc = true;
					}
						break;
					case 5:
					{
						if(m_Player[0].GetCardCount(5) == 4)
							needCalc = true;
					}
						break;
					case 6:
					{
						if(m_Player[0].GetCardCount(5) >= 5)
							needCalc = true;
					}
						break;
					
					}

					if (needCalc) {
						pPy.itemMulty_cloth *= SkillBox.CLOTH_CAP_MULTY[l_result];
						Applet.AddNoticeString(SkillBox.CLOTH_CAP_APPLY_MULTY_EXPLAIN[l_result],4);
					}

				}

			}
		}
	}
	
	public boolean UpdateScript() 
	{
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.Run();
			return true;
		}

		return false;
		
	}
		
	public int PowerItemUseCheck()
	{
		if(Applet.skillBox.powerItemUseArr == 0)
		{
			return -1;
		}
		
		int get = Applet.skillBox.powerItemUseArr;
		for(int i = 0; i < 8 ; i++){
			if (cons.BIT_CHECK((get), (i)) == 1) 
				return i;
		}
		return -1;
	}
	
	public void PowerItemApply() 
	{
		itemUse_tick++;

		switch (powerItemApply) 
		{
		case 1:
			if (itemUse_Step == 1) {
				PY_TakeCard(5);
				PY_TakeCard(6);
				PY_TakeCard(7);
				PY_GetBloodCard(1);
				SetTakeCardInitPosition(m_Player[0],2);
				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case 2:
			if (itemUse_Step == 1) {

				m_Player[0].SetTakeCardsAtEated(m_Player[1].m_BeforePicCard,m_Player[1].m_BeforePicCardCount);
				
				m_Player[1].InitBeforePicCards();
				
				SetTakeCardInitPosition(m_Player[0],2);
				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case 3:
			if(itemUse_Step == 0){
				if(itemUse_tick > 10){
					itemUse_Step = 1;
					itemUse_tick = 0;
				}
			}else if(itemUse_Step == 1){
				// 여기서 버튼을 넣어두게 한다.
				if(TouchScreen.button_count != 1)
				{
					TouchScreen.initTouch();
					TouchScreen.mButton[0].SetButton(16,0,BLANKET_RANGE_Y[0],BLANKET_RANGE_X,BLANKET_RANGE_Y[1],0,0,0,0);
					TouchScreen.button_count = 1;
				}
			}else if(itemUse_Step == 2){
				if(itemUse_tick > 10){
					itemUse_Step = 3;
					itemUse_tick = 0;
				}
			}else if(itemUse_Step == 3){			
				if(itemUse_tick > 10){
					m_Player[0].SetTakeCardsAtEated(storeCards, 2);
					SetTakeCardInitPosition(m_Player[0],2);
					m_StoreState = 13;
					m_PlayState = 10;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
				
			}
			break;
		case 4:
			// 자신의 패를 상대의 패 또는 쌓인 패와 교환한다
			if(itemUse_Step == 2){
				GamePlayer whom = m_Player[0];
				if(Applet.skillBox.restore_value_2 == 0)
					SetBigCard_Move(whom.m_MyCard[whom.m_SelC], (byte)0, 1,  whom.m_SelC,  whom.m_SelC);
				else
					SetBigCard_Move(whom.m_MyCard[whom.m_SelC], (byte)0, 2,  whom.m_SelC,  whom.m_SelC);
								
				whom.m_MyCard[whom.m_SelC] = 100;
				
				itemUse_Step = 3;
				itemUse_tick = 0;
			}else if(itemUse_Step == 3){
				if ( m_BigCard.Update(m_CurPlayer) == 0) {
					GamePlayer whom = m_Player[0];
					GamePlayer whom2 = m_Player[1];
					int src_idx;
					
					if(Applet.skillBox.restore_value_2 == 0){
						src_idx =  whom2.IndexFamilyCardMyCard(Applet.skillBox.restore_value, 0);
						byte temp = whom2.m_MyCard[src_idx];
						whom2.m_MyCard[src_idx] = (byte)m_BigCard.bigCard[0].mCard_index;
						SetBigCard_Move(temp, (byte)1, 0,  whom.m_SelC,  whom.m_SelC);
					}else{
						src_idx =  IndexFamilyCardStackCard(Applet.skillBox.restore_value, 0);
						byte temp = m_GameCard[src_idx];
						m_GameCard[src_idx] = (byte)m_BigCard.bigCard[0].mCard_index;
						SetBigCard_Move(temp, (byte)2, 0,  whom.m_SelC,  whom.m_SelC);
					}
					
					itemUse_Step = 4;
					itemUse_tick = 0;
				}
			}else if(itemUse_Step == 4){
				if ( m_BigCard.Update(m_CurPlayer) == 0) {
					GamePlayer whom = m_Player[0];
					whom.m_MyCard[whom.m_SelC] = (byte)(m_BigCard.bigCard[0].mCard_index);
					PY_AutoSelectCur();
					
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		case 5:
			if(itemUse_Step == 0){
				itemUse_Step = 1;
				itemUse_tick = 0;				
			}else{ // 60틱 뒤 종료
				if(itemUse_tick > 60){
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
					Applet.skillBox.enemyCardView = -1;		
				}
			}
			break;
		case 6:
			if(itemUse_Step == 1){		
				myCardBottomOffset += 20;
				if(itemUse_tick > 5){
					int[] mem_card = new int[10];
					int ppi = m_Player[0].GetMyCardCount(0);
					int oi = m_Player[1].GetMyCardCount(0);

					int piLoop;
					if(oi < ppi)
						piLoop = oi;
					else
						piLoop = ppi;
					
					int i;
					for(i = 0; i < piLoop; i++){
						mem_card[i] = m_Player[0].m_MyCard[i];
						m_Player[0].m_MyCard[i] = m_Player[1].m_MyCard[i];
					}
					for(i = 0; i < piLoop; i++){
						m_Player[1].m_MyCard[i] = (byte)mem_card[i];
					}
					
					itemUse_Step = 2;
					itemUse_tick = 0;
				}
			}else if(itemUse_Step == 2){
				myCardBottomOffset -= 20;
				if(myCardBottomOffset <= 0){
					// 종료
					myCardBottomOffset = 0;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		}
	}

	public void PowerItemDraw() 
	{
		switch(powerItemApply)
		{
		case 3:
			DrawPlayerCardView(1);
			break;
		case 4:
			if(itemUse_Step == 1){
				PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
				Graph.FillRect_Ex(0,(BLANKET_POS_Y[3]),Graph.lcd_w,40, 0, 2, 0, Applet.gPixelOp);
				Applet.DrawLargyShadowString(Graph.lcd_cw,(BLANKET_POS_Y[3]-5), 1, 2, -1L, 0xFF000000, "자신의 패중 교환할 패를 선택해주세요");				
			}
			break;
		case 5:
			PY_DrawComHasCard(1,itemUse_tick);
			break;
		}
	}

	public void PY_DrawEatCard(int playerIdx, int baseY) {
		GamePlayer player = m_Player[playerIdx];
		int gwangCount = player.GetCardCount(5);
		long tintColor;
		int blinkAlpha;
		int effectParam;
		int emergencyValue;
		// gwang cards
		if (gwangCount > 0) {
			int gapX = cons.smallCard_width - EAT_CARD_INIT_GAP_X[0];
			if (gwangCount > EAT_CARD_SHRINK_CNT[0]) {
				gapX = EAT_CARD_OFF_WIDTH[0] / (gwangCount + 1);
			}
			int y = baseY + cons.smallCard_height_half + (playerIdx == 0 ? -5 : -10);
			int mode;
			if (gwangCount == 2 && player.m_Emergency[4] != 0) {
				effectParam = player.m_Emergency[4];
				if (effectParam > 11) {
					blinkAlpha = cons.ABS(8 - tick % 16) << 3;
					tintColor = -65536L;
					mode = 2;
					emergencyValue = effectParam;
					effectParam = 0;
				} else if (effectParam > 0) {
					emergencyValue = effectParam;
					tintColor = -65536L;
					blinkAlpha = 0;
					mode = 4;
				} else if (effectParam < 0) {
					tintColor = -65536L;
					blinkAlpha = 0;
					mode = 5;
					emergencyValue = effectParam;
					effectParam = 8 - effectParam;
				} else {
					emergencyValue = effectParam;
					effectParam = 0;
					blinkAlpha = 0;
					tintColor = 0L;
					mode = 0;
				}
			} else {
				effectParam = 0;
				emergencyValue = 0;
				blinkAlpha = 0;
				tintColor = 0L;
				mode = 0;
			}
			int x = EAT_CARD_OFF_X[0];
			for (int k = 0; k < 5 && player.m_GetCard_gwang[k] != 100; k++) {
				DrawEatedCard(x, y, player.m_GetCard_gwang[k], mode, blinkAlpha, tintColor, effectParam);
				if (mode == 4) {
					PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
					Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
				} else if (mode == 5) {
					PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, -1L);
					Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
							y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
				}
				x += gapX;
			}
		} else {
			emergencyValue = 0;
			blinkAlpha = 0;
			tintColor = 0L;
			effectParam = 0;
		}
		// yeol cards
		int yeolCount = player.GetCardCount(6);
		if (yeolCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[1];
			int gapX = yeolCount > EAT_CARD_SHRINK_CNT[1] ? EAT_CARD_OFF_WIDTH[1] / (yeolCount + 1) : defaultGap;
			int y;
			int mode;
			if (player.GetCardCount(0) == 2 && player.m_Emergency[0] != 0) {
				emergencyValue = player.m_Emergency[0];
				if (emergencyValue > 11) {
					blinkAlpha = cons.ABS(8 - tick % 16) << 3;
					y = baseY;
					tintColor = 16711680L;
					mode = 2;
				} else if (emergencyValue > 0) {
					y = playerIdx == 0 ? baseY - cons.smallCard_height : baseY + cons.smallCard_height;
					tintColor = 16711680L;
					mode = 4;
					effectParam = emergencyValue;
				} else if (emergencyValue >= 0) {
					y = baseY;
					mode = 0;
				} else {
					effectParam = 8 - emergencyValue;
					y = playerIdx == 0 ? baseY - cons.smallCard_height : baseY + cons.smallCard_height;
					tintColor = 16711680L;
					mode = 5;
				}
			} else {
				y = baseY;
				mode = 0;
			}
			int x = EAT_CARD_OFF_X[1];
			for (int k = 0; k < 9 && player.m_Sort_GetCard_10[k] != 100; k++) {
				byte card = player.m_Sort_GetCard_10[k];
				if (CardValue[card] != 11) {
					DrawEatedCard(x, y, card, 0, 0, 0L, 0L);
				} else {
					DrawEatedCard(x, y, card, mode, blinkAlpha, tintColor, effectParam);
					if (mode == 4) {
						PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
						Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0,
								Applet.gPixelOp);
					} else if (mode == 5) {
						PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, 0L);
						Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
								y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
				}
				x += gapX;
			}
		}
		// pee cards, laid out in two rows
		int peeCount = player.GetPeeCardCount();
		if (peeCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[3];
			int gapX = peeCount > EAT_CARD_SHRINK_CNT[3] ? EAT_CARD_OFF_WIDTH[3] / ((peeCount >> 1) + 1) : defaultGap;
			int x = EAT_CARD_OFF_X[3];
			int y = baseY;
			for (int k = 0; k < 28 && player.m_GetCard_pee[k] != 100; k++) {
				if (peeCount <= EAT_CARD_SHRINK_CNT[3]) {
					if (k == EAT_CARD_SHRINK_CNT[3] >> 1) {
						x = EAT_CARD_OFF_X[3];
						y += EAT_CARD_GAP_Y;
					}
				} else if (k == peeCount >> 1) {
					x = EAT_CARD_OFF_X[3];
					y += EAT_CARD_GAP_Y;
				}
				DrawEatedCard(x, y, player.m_GetCard_pee[k], 0, 0, 0L, 0L);
				x += gapX;
			}
			DrawEatCardRectNum(x - gapX + cons.smallCard_width, y, player.GetCardCount(8), player.uiNumberChange[6]);
			if (playerIdx == 0 && skillDefenceTick > 0) {
				if (skillDefenceTick > 14) {
					PixelOp.set(Applet.gPixelOp, 4, (8 - cons.ABS(22 - skillDefenceTick)) * 30, -1L);
				} else if (skillDefenceTick < 10) {
					PixelOp.set(Applet.gPixelOp, 1, skillDefenceTick * 25, -16777216L);
				} else {
					Applet.gPixelOp.kind = 0;
				}
				Graph.DrawImage(imgSkillDefence, EAT_CARD_OFF_X[3] + (gapX * peeCount >> 1), baseY + 20, 0, 0, 0, 1, 1, 0,
						Applet.gPixelOp);
			}
		}
		// tti cards
		int ttiCount = player.GetCardCount(7);
		if (ttiCount > 0) {
			int defaultGap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[2];
			int gapX = ttiCount > EAT_CARD_SHRINK_CNT[2] ? EAT_CARD_OFF_WIDTH[2] / (ttiCount + 1) : defaultGap;
			int y = baseY + EAT_CARD_GAP_Y;
			int emergency1;
			int mode1;
			if (player.GetCardCount(1) == 2 && player.m_Emergency[1] != 0) {
				emergency1 = player.m_Emergency[1];
				if (emergency1 < 0) {
					effectParam = 8 - emergency1;
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					mode1 = -1;
				} else if (emergency1 > 0 && emergency1 <= 11) {
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					effectParam = emergency1;
					mode1 = 1;
				} else {
					mode1 = 2;
				}
			} else {
				mode1 = 0;
				emergency1 = 0;
			}
			int emergency2;
			int mode2;
			if (player.GetCardCount(2) == 2 && player.m_Emergency[2] != 0) {
				emergency2 = player.m_Emergency[2];
				if (emergency2 < 0) {
					effectParam = 8 - emergency2;
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					mode2 = -1;
				} else if (emergency2 > 0 && emergency2 <= 11) {
					if (playerIdx == 0) {
						y -= cons.smallCard_height;
					} else {
						y += cons.smallCard_height;
					}
					effectParam = emergency2;
					mode2 = 1;
				} else {
					mode2 = 2;
				}
			} else {
				mode2 = 0;
				emergency2 = 0;
			}
			int emergency3;
			int mode3;
			if (player.GetCardCount(3) == 2 && player.m_Emergency[3] != 0) {
				emergency3 = player.m_Emergency[3];
				if (emergency3 < 0) {
					effectParam = 8 - emergency3;
					y = playerIdx == 0 ? y - cons.smallCard_height : y + cons.smallCard_height;
					mode3 = -1;
				} else if (emergency3 > 0 && emergency3 <= 11) {
					y = playerIdx == 0 ? y - cons.smallCard_height : y + cons.smallCard_height;
					effectParam = emergency3;
					mode3 = 1;
				} else {
					mode3 = 2;
				}
			} else {
				mode3 = 0;
				emergency3 = 0;
			}
			int blink = cons.ABS(8 - tick % 16) << 3;
			int x = EAT_CARD_OFF_X[2];
			for (int k = 0; k < 10 && player.m_Sort_GetCard_tti[k] != 100; k++) {
				byte card = player.m_Sort_GetCard_tti[k];
				int overlay;
				if (CardValue[card] == 8 && mode1 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode1 != 2) {
						emergencyValue = emergency1;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else if (CardValue[card] == 7 && mode2 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode2 != 2) {
						emergencyValue = emergency2;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else if (CardValue[card] == 6 && mode3 != 0) {
					DrawEatedCard(x, y, card, 2, blink, -256L, effectParam);
					if (mode3 != 2) {
						emergencyValue = emergency3;
						overlay = 1;
					} else {
						overlay = 0;
					}
				} else {
					DrawEatedCard(x, y, card, 0, 0, 0L, 0L);
					overlay = 0;
				}
				if (overlay > 0) {
					if (emergencyValue > 0) {
						PixelOp.set(Applet.gPixelOp, 2, 80, -1L);
						Graph.FillRect_Ex(x, y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0,
								Applet.gPixelOp);
					} else {
						PixelOp.set(Applet.gPixelOp, 2, -emergencyValue * 30, 0L);
						Graph.DrawImage(Applet.imgEff_spc_emergency_free, x + cons.smallCard_width_half,
								y + cons.smallCard_height_half, emergencyValue + 8 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
					}
				}
				x += gapX;
			}
		}
	}

	public void PY_DrawMyCard() {
		final GamePlayer player = this.m_Player[0];
		this.pPy = player;
		this.PY_DrawEatCard(0, this.QY[7] + 2);
		int x = this.hasCardPosX + cons.bigCard_width_half;
		int y = this.hasCardPosY + cons.bigCard_height_half;
		final int stepX = cons.bigCard_width + CARD_GAP_X;
		Applet.lcd_value = 22;
		Applet.lcd_value2 = 17;
		Applet.lcd_value3 = 125;
		// the player is choosing a card to play
		boolean selecting = false;
		if (this.m_CurPlayer == 0) {
			switch (this.m_PlayState) {
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 51:
					selecting = true;
					break;
				default:
					break;
			}
		}
		if (selecting) {
			for (int i = 0; i < 10; ++i, x += stepX) {
				if (i == 5) {
					x = this.hasCardPosX + cons.bigCard_width_half;
					y += cons.bigCard_height + CARD_GAP_Y;
				}
				if (player.m_TFCard[i] == 0) {
					final byte card = player.m_MyCard[i];
					if (card != 100) {
						// marks a card whose month is already on the floor
						boolean matchesFloor = false;
						if (card < 48) {
							for (int k = 0; k < 12; ++k) {
								if (this.m_BCard[k].backCard[0].card / 4 == card / 4) {
									matchesFloor = true;
									break;
								}
							}
						}
						byte numCard = player.NumCard[i];
						if (numCard == 4 && player.CountFamilyCardMyCard(card) >= 3) {
							numCard = 0;
						}
						final int drawY = y + this.myCardBottomOffset;
						this.DrawBigCard(x, drawY, 0, card, numCard != 4 ? 0 : 1, 0, 0L, 0L, false);
						if (matchesFloor) {
							Graph.DrawImageScale(this.imgIcon_cornerMark, x - cons.bigCard_width_half - 1,
									drawY - cons.bigCard_height_half, 0, 0, 0, 75, 75, 0, 0, 0, 0, null);
						}
						final int mission = this.CheckMissionCard(card);
						if (mission > 0 && (mission & 2) != 0) {
							Graph.DrawImage(this.imgIcon_mission, x + cons.bigCard_width_half,
									drawY - cons.bigCard_height_half, 0, 0, 0, 2, 0, 0, null);
						}
					}
				}
			}
			return;
		}
		for (int i = 0; i < 10; ++i, x += stepX) {
			final byte card = player.m_MyCard[i];
			if (card != 100) {
				if (i == 5) {
					x = this.hasCardPosX + cons.bigCard_width_half;
					y += cons.bigCard_height + CARD_GAP_Y;
				}
				if (player.m_TFCard[i] == 0) {
					this.DrawBigCard(x, y, 0, card, 0, 0, 0L, 0L, false);
					final int mission = this.CheckMissionCard(card);
					if (mission > 0 && (mission & 2) != 0) {
						Graph.DrawImage(this.imgIcon_mission, x + cons.bigCard_width_half, y - cons.bigCard_height_half, 0,
								0, 0, 2, 0, 0, null);
					}
				}
			}
		}
	}

	public void PY_DrawComHasCard(final int reveal, final int revealFrame) {
		final int backSrcX = cardImgIdx[53] % 8 * cons.bigCard_width;
		final GamePlayer player = this.m_Player[1];
		int x = Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half;
		final int stepX = (Canvas_PlayGame.BLANKET_RANGE_X - cons.bigCard_width_half) / 10;
		if (this.m_CurPlayer != 1 && this.gameProStep != 0) {
			if (reveal > 0) {
				// the opponent's hand slides in face up
				final int slideY = -((revealFrame > 3 ? 0 : 4 - revealFrame) * 20);
				PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				for (int j = 0; j < 10; ++j) {
					if (j != player.m_SelC && player.m_TFCard[j] == 0 && player.m_MyCard[j] != 100) {
						Graph.DrawImagePart(this.pImgMyCard, x, slideY, cons.bigCard_width, cons.bigCard_height,
								cardImgIdx[player.m_MyCard[j]] % 8 * cons.bigCard_width,
								cardImgIdx[player.m_MyCard[j]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null);
					}
					x += stepX;
				}
				if (player.m_SelC != 10 && player.m_MyCard[player.m_SelC] != 100 && player.m_TFCard[player.m_SelC] == 0) {
					Graph.DrawImagePart(this.pImgMyCard, Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half + player.m_SelC * stepX, slideY,
							cons.bigCard_width, cons.bigCard_height,
							cardImgIdx[player.m_MyCard[player.m_SelC]] % 8 * cons.bigCard_width,
							cardImgIdx[player.m_MyCard[player.m_SelC]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null);
				}
				final int shift = (60 - this.m_CardCur) / 2;
				this.DrawBackCard(this.dumy_x - shift + 1, this.dumy_y - shift + 1, 0, this.m_GameCard[this.m_CardCur], 0, 0, 0L, 0L, false);
			}
		}
		else {
			// only the bottom strip of each card back is visible
			int stripHeight;
			if (this.gameProStep == 0) {
				stripHeight = 15;
			}
			else if (this.m_PlayState == 14) {
				stripHeight = 6;
			}
			else if (this.m_PlayState == 13) {
				stripHeight = 3;
			}
			else {
				stripHeight = 9;
			}
			final int srcY = cardImgIdx[53] / 8 * cons.bigCard_height + cons.bigCard_height - stripHeight;
			if (this.gameProStep == 0) {
				for (int i = 0; i < 10; ++i) {
					if (player.m_MyCard[i] != 100) {
						if (player.m_TFCard[i] == 0) {
							Graph.DrawImagePart(this.pImgMyCard, x, 0, cons.bigCard_width, stripHeight, backSrcX, srcY, 0, 0, 0, 1, 0, 0,
									null);
						}
						x += stepX;
					}
				}
			}
			else {
				switch (this.m_PlayState) {
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24: {
						PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp);
						for (int i = 0; i < 10; ++i) {
							if (i != player.m_SelC && player.m_TFCard[i] == 0 && player.m_MyCard[i] != 100) {
								Graph.DrawImagePart(this.pImgMyCard, x, 0, cons.bigCard_width, stripHeight, backSrcX, srcY, 0, 0, 0, 1,
										0, 0, null);
							}
							x += stepX;
						}
						if (player.m_SelC != 10 && player.m_MyCard[player.m_SelC] != 100
								&& player.m_TFCard[player.m_SelC] == 0) {
							Graph.DrawImagePart(this.pImgMyCard,
									Canvas_PlayGame.CARD_START_X + cons.bigCard_width_half + player.m_SelC * stepX, 0,
									cons.bigCard_width, stripHeight + 4, backSrcX, srcY - 3, 0, 0, 0, 1, 0, 0, null);
						}
						break;
					}
					default:
						break;
				}
			}
		}
	}

	public void PY_DrawComCard() {
		this.PY_DrawEatCard(1, this.QY[6] + 2);
		this.PY_DrawComHasCard(0, 0);
	}
    
    public void BC_DrawBack()
    {
        //바닥과 블랜켓 그리기.
        Graph.CopyImageFrameBuffer(Graph.lcd_cw,Graph.lcd_ch,1,1,0);
        int tempVar;
        // buttons shrink while pressed
        if(Applet.move_tick<0&&Applet.moveValue == 17)
            tempVar = (100-Applet.move_tick*3);
        else
            tempVar = 100;
        Graph.DrawImageScale(imgBtnMenu,Graph.lcd_w-45,Graph.lcd_h-40,0,0,0,tempVar,tempVar, 1, 1,0,0,null);
        if(Applet.move_tick<0&&Applet.moveValue == 10)
            tempVar = (100-Applet.move_tick*3);
        else
            tempVar = 100;
        Graph.DrawImageScale(imgBtnItem,Graph.lcd_w-45,Graph.lcd_h-145,0,0,0,tempVar,tempVar, 1, 1,0,0,null);
    }
    public void BC_DrawUi()
    {
        Graph.DrawImage(imgUiScore,Graph.lcd_cw,BLANKET_POS_Y[2]-5,0,0,0, 1, 2,0,null);
        Graph.DrawImage(imgUiScore,Graph.lcd_cw,BLANKET_POS_Y[1]+5,0,0,0, 1, 0,0,null);
        Graph.DrawImage(imgNumberScore,Graph.lcd_cw+63,BLANKET_POS_Y[2]-8,10,0,0, 2, 2,0,null);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+60,BLANKET_POS_Y[2]-8,0,stageMulty*m_Player[0].m_itemMulty*m_Player[0].itemMulty_cloth, 0,2,0,false);
        
        
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+24,BLANKET_POS_Y[2]-8-(m_Player[0].uiNumberChange[0]<<3), 0,m_Player[0].m_VScore, 2, 2, -3, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw+24,BLANKET_POS_Y[1]+27-(m_Player[1].uiNumberChange[0]<<3), 0,m_Player[1].m_VScore, 2, 2, 0, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw-26,BLANKET_POS_Y[2]-8, 0,m_Player[0].m_GoCnt, 2, 2, 0, false);
        Graph.DrawNum(imgNumberScore,Graph.lcd_cw-26,BLANKET_POS_Y[1]+27, 0,m_Player[1].m_GoCnt, 2, 2, 0, false);
        
        
        
    }
    public void BC_DrawBackObject()
    {
        int dis_y;
        int dis_x;
        BACKCARD m_pBCard[] = m_BCard;
        int g;
        int j;
        int h;
        int tempCard;
        int tempVar;
        

        int highlight;
        if(throwCardCount == 0)
        {
            for(j = 0; j < 8; j ++)
            {

                for(h = 0; h < 12; h ++)
                {
                    if(m_pBCard[h].backCard[j].card == 100)
                        continue;
                    tempCard = m_pBCard[h].backCard[j].card;
                    if(tempCard == 100)
                        break;
                    dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                    dis_y = m_pBCard[h].y +m_pBCard[h].backCard[j].off_y;
                    if(m_pBCard[h].backCard[j].angle == 0)
                    {
                        tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                        dis_x -= tempVar;dis_y -= tempVar;
                    }
                    DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j], 0, 0, 0xFFFFFFFF, 0,true);
                    g = CheckMissionCard(tempCard);
                    if(g>0&&(g&2)!=0)
                    {
                        Graph.DrawImage(imgIcon_mission,dis_x+cons.card_width_half,dis_y-cons.card_height_half,0,0,0, 2, 0,0,null);
                    }

                }
            }
        } else
        {
            for(j = 0; j < 8; j ++)
            {

                for(h = 0; h < 12; h ++)
                {
                    if(m_pBCard[h].backCard[j].card == 100)
                        continue;
                    tempCard = m_pBCard[h].backCard[j].card;
                    if(tempCard == 100)
                        break;
                    // cards being thrown are drawn afterwards
                    if(CheckInThrowCard(tempCard) != -1)
                        continue;
                    dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                    dis_y = m_pBCard[h].y + m_pBCard[h].backCard[j].off_y;
                    highlight = 0;
                    if(m_PlayState==15&&tempCard<48&&g_BackEqualCard/4==tempCard/4)
                    {
                        tempCard = (tick%10>=5?(10-tick%10):tick%10)<<1;
                        highlight = 2;
                    }
                    if(m_pBCard[h].backCard[j].angle == 0)
                    {
                        tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                        dis_x -= tempVar;dis_y -= tempVar;
                        DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFFFFFFFF, 0,true);
                        g = CheckMissionCard(tempCard);
                        if(g>0&&(g&2)!=0)
                        {
                            Graph.DrawImage(imgIcon_mission,dis_x+cons.card_width_half,dis_y-cons.card_height_half,0,0,0, 2, 0,0,null);
                        }
                    } else
                    {
                        DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFF0000FF, 0,true);
                    }
                }
            }
            for(int i = 0; i < throwCardCount; i ++)
            {
                throwCardBuf_tick[i] ++;
                h = throwCardBuf_index[i];
                j = throwCardBuf_depth[i];
                tempCard = m_pBCard[h].backCard[j].card;
                if(tempCard == 100)
                    continue;
                dis_x = m_pBCard[h].x + m_pBCard[h].backCard[j].off_x;
                dis_y = m_pBCard[h].y + m_pBCard[h].backCard[j].off_y;
                highlight = 0;
                if(m_PlayState==15&&tempCard<48&&g_BackEqualCard/4==tempCard/4)
                {
                    tempCard = tick%10>=5?(10-tick%10)<<1:(tick%10)<<1;
                    highlight = 2;
                }
                
                if(m_pBCard[h].backCard[j].angle == 0)
                {
                    tempVar = (m_pBCard[h].backCard[2].card==100)?(j*8):(j * 6);
                    DrawBoardBackCard(dis_x-tempVar,dis_y-tempVar,m_pBCard[h].backCard[j],highlight,tempCard, 0xFFFFFFFF, 0,true);
                } else
                {
                    DrawBoardBackCard(dis_x,dis_y,m_pBCard[h].backCard[j],highlight,tempCard, 0xFF0000FF, 0,true);
                }
            }
        }
        if(m_CardCur<Applet.cardMaxCount)
        {
            Applet.gPixelOp.kind = 0;
            Graph.SetPixelFlg(Applet.gPixelOp);

            // edge lines showing the thickness of the remaining deck
            g = (60-m_CardCur)/2;
            int red;
            for(h = 0; h < g; h ++)
            {
                red = 30+h*15;
                if(red>200)
                    red = 200;
                Graph.SetColor3(red,10,10);
                dis_x = dumy_x-h+cons.card_width_half; dis_y = dumy_y-h-cons.card_height_half;
                Graph.DrawLine(dis_x,dis_y,dis_x,(dumy_y-h+cons.card_height_half+1));
                Graph.DrawLine(dumy_x-h-cons.card_width_half,(dumy_y-h+cons.card_height_half),(dumy_x-h+cons.card_width_half),(dumy_y-h+cons.card_height_half));
                
            }
            DrawBackCard(dumy_x-h+1,dumy_y-h+1,0,53,0,0,0,0,false);
            if(Applet.skillBox.stackCardTurnView>0&&m_CurPlayer==0&&m_PlayState==15)
            {
                tempCard = m_GameCard[m_CardCur];
                DrawBackCard(dumy_x-h+1,dumy_y-h+1,0,tempCard,1,15,0,0,false);
            }
             

        } else
        {
            m_CardCur = m_CardCur;
        }
    }
    public void DrawUserCard(int account)
    {
        GamePlayer player = m_Player[account];
        m_GameFocus_tick = 0;
        m_GameFocus_runState = 2;
        int lcd_cw = Graph.lcd_cw;
        int lcd_ch = Graph.lcd_ch;
        int startX = lcd_cw - 160;
        int dis_y = lcd_ch - 360;
        int row_y;
        int underCardPosX;
        int cardCount;
        int tick_x, tick_y;
        int tempVar;
        Graph.DrawImage(imgTemp_play[0],0,0,0,0,0,0,0,0,null);
        // rows: gwang, tee, tti, pee
        for(int nextNx = 0; nextNx < 4; nextNx ++)
        {
            row_y = dis_y + (nextNx<3?50:95);
            tick_x = cons.card_width_half+startX-10;
            Graph.DrawImage(imgTemp_play[5],lcd_cw - 238,row_y,nextNx,0,0,0, 1,0,null);
            if(nextNx<3)
            {
                PixelOp.set(Applet.gPixelOp,1,80,0xFF000000);
                Graph.FillRect_Ex(0,row_y+50,Graph.lcd_w-65,2,0,0,0,Applet.gPixelOp);
            }
            switch (nextNx)
            {
                case 0:
                cardCount = player.GetCardCount(5);
                underCardPosX = cons.card_width + 3;
                for(int j = 0; j < 5; j++ )
                {
                    if(player.m_GetCard_gwang[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_GetCard_gwang[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
                case 1:
                cardCount = player.GetCardCount(6);
                underCardPosX = cardCount < 6 ? cons.card_width + 3
                               : 280/(cardCount+1);
                for(int j = 0; j < 9; j++ )
                {
                    if(player.m_Sort_GetCard_10[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_Sort_GetCard_10[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
                case 2:
                
                cardCount = player.GetCardCount(7);
                underCardPosX = cardCount < 6 ? cons.card_width + 3
                               : 280/(cardCount+1);
                for(int j = 0; j < 10; j++ )
                {
                    if(player.m_Sort_GetCard_tti[j] == 100)
                        break;
                    DrawBackCard(tick_x,row_y,0,player.m_Sort_GetCard_tti[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;

                default:
                dis_y = row_y - 40;
                
                cardCount = player.GetCardCount(8);
                int peeCardCount = player.GetPeeCardCount();
                underCardPosX = peeCardCount < 12 ? cons.card_width + 3
                               : 280/((peeCardCount+1)>> 1);
                for(int j = 0; j < 28; j++ )
                {
                    if(player.m_GetCard_pee[j] == 100)
                        break;
                    // pee cards are laid out in two lines
                    if(j==(peeCardCount>>1))
                    {
                        dis_y += cons.card_height+5;
                        tick_x = startX+cons.card_width_half-10;
                    }
                    DrawBackCard(tick_x,dis_y,0,player.m_GetCard_pee[j],0,0,0,0,false);
                    tick_x += underCardPosX;
                }
                break;
            }
            Graph.DrawNum(Applet.imgNumber_Middle,lcd_cw+218,row_y,0,cardCount,1, 1, -5,false);
            dis_y += 100;
        }
        Graph.DrawImage(imgTemp_play[1],Graph.lcd_w,360,0,0,0, 2, 1,0,null);
        Graph.DrawImage(imgTemp_play[2],0,Graph.lcd_h,0,0,0, 0, 2,0,null);
        Graph.DrawImage(imgTemp_play[3],Graph.lcd_w+3,Graph.lcd_h+4,0,0,0, 2, 2,0,null);
        Graph.DrawImage(imgTemp_play[10+account],4,Graph.lcd_h-5,0,0,0, 0, 2,0,null);
        Graph.DrawNum(Applet.imgNumber_Large,lcd_cw-10,lcd_ch+208,0,player.m_VScore,2,2,0,false);
        long moneyUnitAccount;
        moneyUnitAccount = account == 0 ? CharacterManager.defaultHeroData.GetMoneyCount_Game() : player.gameCha.charInfo.GetMoneyCount_Game();
        tick_x = moneyUnitAccount >= 10000000000000000L? 1: 0;
        for(tempVar =0; tempVar < 4; tempVar++ )
            Graph.DrawImage(Applet.imgMoneyUnit,lcd_cw-10,lcd_ch+380-tempVar*30,tick_x+(tempVar),0,0, 0, 2,0,null);
        Applet.DrawMoneyVirt45(moneyUnitAccount,lcd_cw-20,lcd_ch+380,30,Applet.imgNumber_Middle,-2);
        
        tick_x = lcd_cw-88;tick_y = lcd_ch+226;
        Graph.DrawNum(Applet.imgNumber_Small,tick_x,tick_y,0,player.m_GoCnt,0,2,0,false);
        Graph.DrawNum(Applet.imgNumber_Small,tick_x+37,tick_y,0,player.m_ShakeCnt,0,2,0,false);
        Graph.DrawNum(Applet.imgNumber_Small,tick_x+75,tick_y,0,player.m_PeeCnt,0,2,0,false);
        
        DrawMissionUi(0 ,imgTemp_play[4]);

    }
    public void DrawMissionUi(int nextNx,myImage _imgIcon_)
    {
        int nx = Graph.lcd_cw+145;
        int ny = Graph.lcd_ch+186;
        int nsy;
        nsy = m_Mission[4];
        Graph.DrawImage(_imgIcon_,nx+30,ny,10,0,0,0, 1,0,null);
        Graph.DrawImage(_imgIcon_,nx+48,ny-1,nsy,0,0,0, 1,0,null);
        int width = (cons.smallCard_width+5);

        int disX = nx-50;
        int disY = ny+58;

        for(int j = 0; j < 3; j ++)
        {
            Graph.DrawImagePart(pImgSmallCard,disX,disY,cons.smallCard_width,cons.smallCard_height,
                                cardImgIdx[m_Mission[j]]%8*cons.smallCard_width,
                                cardImgIdx[m_Mission[j]]/8*cons.smallCard_height,0,0,
                                0,1, 1,0,null);
            // arrow shows which player has taken the mission card
            if(m_Player[0].CheckCardEatedCard(m_Mission[j])!=-1)
            {
                Graph.DrawImage(imgCardArrow,disX,disY+25,0+2,0,0,1,1,0,null);
            } else if(m_Player[1].CheckCardEatedCard(m_Mission[j])!=-1)
            {
                Graph.DrawImage(imgCardArrow,disX,disY+25,0+3,0,0,1,1,0,null);
            }
            disX += width;
        }
        if(m_Mission[7]>=0)
        {
            Graph.DrawImage(imgTemp_play[6],nx+80,ny+50,0,0,0, 1, 1,0,null);
        }


        
        if(chanceMissionMulty>1)
        {
            ny += 114;
            Graph.DrawImage(_imgIcon_,nx+30,ny,10,0,0,0, 1,0,null);
            Graph.DrawImage(_imgIcon_,nx+48,ny-1,chanceMissionMulty,0,0,0, 1,0,null);
            Graph.SetColor(0xFFFFFFFF);
            ClbTextData.SetFont(3);
            ClbTextData.DrawMultiLineString(cons.missionChanceStr[chanceMissionKind],nx-80,ny+40,nx+60,2,0,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF);
        }
    }
	@Override
	public boolean delete_this()
	{
	return true;
	}
	@Override
	public boolean handleEvent(int keyCode)
	{
	return true;
	}
	public void UpdateChanceMissionSuccess()
	{
	
	}
	public int PY_GetComPush()
	{
	return 0;
	}
	
	public int GetCardGroup(int card)
	{
	return (card<100?(card<10?(card<5?3:2):1):0);
	}
	
	private void PushDrawGageIncrease(int number)
	{
	}
	@Override
	public boolean TouchDrag(int x,int y)
    {
        return true;
    }
    
    @Override
    public boolean TouchRelease(int x,int y)
    {
        return true;
    }
}
