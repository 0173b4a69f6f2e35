package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameEvtAction;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;

public class Canvas_PlayGame extends ClbCanvas {

	public int m_PlayState;
	public int m_CurPlayer;
	public int m_PlayCount;
	public int m_NogameCnt;
	public int m_PushCnt;
	public int pushPerMulty;
	public int pushDrawGageMult ; 
	public int m_BeforeWinner;
	public int m_DefMoney;
	public int m_CardCur;
	public int m_PickupCount;
	public int m_TakeCardKind;
	public int chanceMissionKind;
	public int gameProStep;
	
	public long storeScore;
	public int m_calcStraightWin;
	public int m_sexyBatMulty;
	
	public int hasCardPosX;
	public int hasCardPosY;
	
	
	public int	gwangSpecialCheck;
	
	public int	m_Mission[] = new int[13];
	public int[] QY = new int[30];
	

	public GameEvtAction gameEvent = new GameEvtAction();

	public int dumy_x;
	public int dumy_y;
	public GamePlayer pPy;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();
	public static  short[] BLANKET_POS_Y = new short[] {  0, 102, 479, 581};
	public static  short BLANKET_RANGE_X = 480;
	private static short[] EAT_CARD_OFF_X = new short[]{ 5, 105, 105, 295};
	private static short[] EAT_CARD_OFF_WIDTH = new short[]{80, 170, 170, 165};
	private static short[] EAT_CARD_INIT_GAP_X = new short[]{ 10, 10, 10, 10};
	private static short[] EAT_CARD_SHRINK_CNT = new short[]{ 2, 5, 5, 10};
	private static int EAT_CARD_GAP_Y;
	private static short CARD_GAP_X = 3;
	private static short CARD_GAP_Y = 3;
	private static int CARD_START_X = 5;

	
	public byte[] stageSkillUse = new byte[4];
	public byte throwCardCount;
	public byte[] throwCardBuf = new byte[10];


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
}
