package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas
{
	public byte[] m_GameCard = new byte[52];
	public GamePlayer[] m_Player = new GamePlayer[2];
	public GamePlayer pPy;
	public int m_PlayState, m_CurPlayer, m_TakeCardCount, m_tick_state, m_CardFlashTick, m_BeforeState, m_NextState, m_CardCur, m_TakeCardKind, m_StoreState;
	public int g_BackEqualCard;
	
	public boolean bTakeCardMode, bCardSelectPrepareOk;
	public int selectCardEat;
	public int cardStrikeState = -1;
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
	public int cardSendMoveState;
	public BIG_CARD m_BigCard = new BIG_CARD();
	public byte throwCardCount;
	public BACKCARD[] m_BCard = new BACKCARD[12];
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
	public boolean bServiceCardTakePee;
	public int skillDefenceTick;
	public byte[] stageSkillUse = new byte[4];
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
}
