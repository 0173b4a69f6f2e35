package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameChar;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	// 유저 데이타
	public GameChar	pChar_Hero;
	public GameChar	pChar_Enemy;
	public int							uluck_max;

	public static short[] BLANKET_RANGE_Y = { 102, 377, 102, 219, };

	// 게임 데이타
	public byte[]	m_GameCard		= new byte[52];
	public int[]	m_Mission		= new int[13];

	private static short[]	gameDifficultyLevel	= {	30, 55, 80, 100, 120 };	// 현재 게임 난이도 레벨

	public int[]	QY				= new int[30];
	public byte[]	stageSkillUse	= new byte[4];

	public int		cardStrikeState	= -1;

	public int[]	touchArea_pos_x	= new int[2];
	public int[]	touchArea_pos_y	= new int[2];

	// 게임 이벤트 발생
	public GameEvtAction	gameEvent	= new GameEvtAction();

	public int				m_Winner;
	public int				m_BeforeWinner;

	public GamePlayer[]		m_Player	= new GamePlayer[2];				// 영웅&적

	public int				m_GameFocus;
	public int				m_CurPlayer;
	public int				m_PlayCount;
	public int				m_PlayState;
	public int				bServiceTurnupTakeCard;
	public int				serviceTurnupTakeCardStep;

	// 턴 유지 타이머
	public int				m_tick_state;
	public int				skillDefenceTick;
	public int				m_TurnupCard;												// 화면에 뒤집은 카드
	public int				m_SoundIndex;

	public int				m_CardCur;
	public int				g_EndFlag;

	public int				dumy_x;
	public int				dumy_y;
	private myImage			pImgMyCard;													// 내 패
	private myImage			pImgBigCard;
	private myImage			pImgSmallCard;
	public BACKCARD[]		m_BCard		= new BACKCARD[12];				// 바닥패

	public BIG_CARD			m_BigCard	= new BIG_CARD();

	public long				m_TurnMoney;
	public long				m_TurnScore;
	public int				m_NogameCnt;
	public int				m_PushCnt;													// 계속치기 횟수
	public int				pushMaxNum;											// 계속치기 최대횟수
	public int				pushPerMulty;

	public int				m_CardStrikePower;
	public int				m_StrikePower;

	public int				pushDrawApply;
	public int				m_DefMoney;

	public int				ST_BNx;
	public int				ST_BNy;

	public int				m_GameForceStop;

	public int				hasCardPosX;
	public int				hasCardPosY;

	// 연패 횟수
	public int				straightLose;

	public int				gwangSpecialCheck;
	public boolean			bServiceCardTakePee;
	public int				specialClothTakePeeKind;

	public int					bChanceSuccess	= -1;
	public int					chanceMissionKind;
	public int					chanceMissionMulty;

	public int					cur_difficult;
	public int					cur_comLucky;
	public int					add_comLucky;
	public int					max_comLucky;
	public int					com_KissCnt;

	public boolean				bSexyBatCan;
	public int					m_sexyBatMulty;
	public GamePlayer			pPy;

	public int					m_calcStraightWin;
	public int					m_StraightWin;

	public int					EQX;
	public int					EQY;

	//유저 늦게치는것 처리
	public int					userSleepTick;

	public int					cardSendMoveState;
	public boolean				bTakeCardMode;

	// 계속치기 보정수단
	public int	pushDrawGage;														// 누적 게이지
	public int	pushDrawGageMult;													// 연속 게이지 상승		mult

	public int	myCardBottomOffset;

	public int	gameProStep;
	public int	gameResult_ex;

	// Item 적용
	public int	powerItemApply;
	public int	itemUse_Step;
	public int	itemUse_tick;

	public int	STAGEGAGE_DEGREE_CNT		= 10;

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
}
