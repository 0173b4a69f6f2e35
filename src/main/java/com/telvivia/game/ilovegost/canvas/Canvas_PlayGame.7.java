package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BACKCARD_PART;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas
{
	
	public byte[] m_GameCard = new byte[52];
	public int[] m_Mission = new int[13];
	public byte[] stageSkillUse = new byte[4];
	public byte[] throwCardBuf = new byte[10];
	public byte throwCardCount;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();
	public GamePlayer pPy;
	public int m_CardCur;
	public int m_TurnupCard;
	public int m_CurPlayer;
	public int g_EndFlag;
	public boolean m_bForceNextState;
	public int m_NextState;
	public int m_TurnupState;
	public int m_PickupCount;
	public int m_PlayState;
	public int m_BeforeState;
	public int m_PlayCount;
	public int cardSendMoveState;
	public boolean bTakeCardMode;
	public int com_KissCnt;
	public int m_tick_state;
	public int skillDefenceTick;
	public int storeVal;

	    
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
	
}
