package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.BIG_CARD;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas{
	public static short[] BLANKET_RANGE_Y = {100 + 2, 375 + 2, 100 + 2,  217 + 2};
	public static short[] BLANKET_POS_Y = {0, 102, 480 - 1, 579 + 2};
	public static short BLANKET_RANGE_X = 480;

	public byte[] m_GameCard = new byte[52];

	public int m_CurPlayer;
	public int m_PlayState;
	public int m_Winner;
	public int m_BeforeWinner;

	public int[] m_Mission = new int[12 + 1];

	public long g_MaxScore, g_MaxMoney;

	public int m_DefMoney;
	public int m_StraightWin;
	public long m_TurnMoney;
	public long m_TurnScore;

	public int m_NogameCnt;
	public int m_PushCnt;

	// 사용되면 종료신호.
	public int g_EndFlag;

	public int m_StoreState;

	public int m_GameResultMoneyArr[] = new int[3];

	// 아이템들 관련변수
	public byte[] stageSkillUse = new byte[4];

	public int[] storeCards = new int[52];

	public int m_sexyBatMulty;

	public int powerItemApply;
	public int itemUse_tick;
	public int itemUse_Step;

	public int pushPerMulty, pushMaxNum, pushDrawGageMult;
	public int myCardBottomOffset;

	public GamePlayer pPy;

	public int m_calcStraightWin;

	public GamePlayer[] m_Player = new GamePlayer[2];

	public BIG_CARD m_BigCard = new BIG_CARD();
	
	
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

		int l_cash30 = (int) (CharacterManager.defaultHeroData.GetMoneyCount_Game()
				* 30 / 100);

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
	
}
