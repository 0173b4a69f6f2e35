/*
 * Runs the high/low bet after a won hand as a state machine: DEAL, then SELECT, then OPEN, and
 * after OPEN either DEAL for the next step or END, then CLOSE. After init the state is NONE and
 * Update changes nothing until SetStepState sets a state. Load records the hand's winnings as
 * baseMoney and picks the shown card. Bet settles a guess by moving money between players 0 and 1
 * in Canvas_PlayGame, updates m_TurnMoney and m_sexyBatMulty, and saves both characters. Update
 * drives the timed steps, TouchSetting rebuilds the buttons for the state, and Update returns 1 in
 * CLOSE.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

// 섹시베팅(하이로우): 이긴 판의 결과 화면에서, 펼친 패보다 다음 패의 월이 높을지(하이) 낮을지(로우) 맞힌다.
// 5번까지 배팅하고, 맞힐 때마다 이번 판 획득금액이 두 배가 된다(최대 32배, m_sexyBatMulty).
// 틀리면 배팅으로 딴 금액을 잃고 처음 획득금액은 남는다. (팝업 15: 배팅에 실패해도 금액획득과 밀기는 가능)
public class HighLowBatting
{
	/**
	 * OPEN moves to another DEAL only while step + 1 is below this, so at most 5 bets are made.
	 */
	public static final int BET_MAXNUM = 5;

	public static final int STATE_NONE		= 0;
	public static final int STATE_DEAL		= 1;	// 패를 펼친다
	public static final int STATE_SELECT	= 2;	// 하이/로우 선택 대기
	public static final int STATE_OPEN		= 3;	// 다음 패 공개
	public static final int STATE_END		= 4;	// 결과, 터치하면 닫는다
	public static final int STATE_CLOSE		= 5;

	public int step;		// 몇 번째 배팅 (0 ~ BET_MAXNUM-1)
	public int state;
	public int tick;

	/**
	 * Month is card / 4: card 29 is month index 7, drawn as 8월.
	 */
	public int curCard;		// 0~47, 월 = card/4
	public int nextCard;	// -1 이면 뒷면
	public boolean bSuccess;
	/**
	 * A lost bet sets m_TurnMoney back to this value.
	 */
	public long baseMoney;	// 배팅 전 획득금액

	public void init()
	{
		step = 0;
		state = STATE_NONE;
		tick = 0;
		curCard = -1;
		nextCard = -1;
	}

	public void Load()
	{
		baseMoney = ((Canvas_PlayGame)Applet.canvas_play).m_TurnMoney;
		curCard = ClbUtil.Rand(48);
		nextCard = -1;
	}

	public void SetStepState(int step, int state)
	{
		this.step = step;
		this.state = state;
		tick = 0;
	}

	public void InputKey(int keyCode)
	{
		if( keyCode == 0 ) return;

		// Only SELECT accepts high (14), low (15) and stop (17). END also needs tick > 5, so the
		// tap that ended the round does not close it too.
		if( state == STATE_SELECT )
		{
			if( Applet.KeyPressCheck(14) )
			{
				Applet.ChangeMoveTick(-5, 14);
				Bet(true);
			}
			else if( Applet.KeyPressCheck(15) )
			{
				Applet.ChangeMoveTick(-5, 15);
				Bet(false);
			}
			else if( Applet.KeyPressCheck(17) )	// 그만하고 지금 금액을 받는다
			{
				SetStepState(step, STATE_END);
				TouchSetting();
				Sound.SetEf(2, 0);
			}
		}
		else if( state == STATE_END && tick > 5 )
		{
			if( Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17) )
			{
				SetStepState(step, STATE_CLOSE);
				Sound.SetEf(0, 0);
			}
		}

		Applet.KeyPressReset();
	}

	void Bet(boolean bHigh)
	{
		Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
		int curMonth = curCard / 4;
		// If Rand(11) gives 0 to 10, the added offset is 1 to 11 and the same month cannot come
		// out. For example, month 3 with a roll of 9 gives (3 + 1 + 9) % 12 = 1, so low wins.
		int nextMonth = (curMonth + 1 + ClbUtil.Rand(11)) % 12;	// 같은 월은 나오지 않는다
		nextCard = nextMonth * 4 + ClbUtil.Rand(4);
		// Months never tie, so the result rests only on comparing the two months.
		bSuccess = bHigh ? nextMonth > curMonth : nextMonth < curMonth;

		if( bSuccess )
		{
			// 상대가 가진 만큼까지 획득금액을 한 번 더 받는다.
			long pay = gm.m_Player[1].gameCha.charInfo.GetMoneyCount_Game();
			// The gain is capped by the opponent's money: winnings of 500 against an opponent
			// holding 300 pays 300, giving 800 rather than 1000. The multiplier doubles anyway.
			if( pay > gm.m_TurnMoney )
				pay = gm.m_TurnMoney;
			gm.PY_SubMoney(1, pay);
			gm.PY_AddMoney(0, pay);
			gm.m_TurnMoney += pay;
			gm.m_sexyBatMulty *= 2;
			CharacterManager.defaultHeroData.count_bet_success++;
		}
		else
		{
			// A loss gives back everything won by betting: a base of 500 raised to 1500 moves 1000
			// back to player 1.
			long lose = gm.m_TurnMoney - baseMoney;
			gm.PY_SubMoney(0, lose);
			gm.PY_AddMoney(1, lose);
			gm.m_TurnMoney = baseMoney;
			gm.m_sexyBatMulty = 1;
		}

		// Save slot 3 is the character file, so both the hero's and the enemy's new totals are
		// saved after each bet.
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		Applet.SaveFile(3, CharacterManager.pChar_enemy.cha_kind, 0);

		SetStepState(step, STATE_OPEN);
		// With no buttons during OPEN, nothing can be tapped while the card is shown.
		TouchScreen.button_count = 0;
	}

	public int Update()
	{
		tick++;

		switch( state )
		{
		case STATE_DEAL:
			if( tick > 10 )
			{
				SetStepState(step, STATE_SELECT);
				TouchSetting();
			}
			break;
		case STATE_OPEN:
			if( tick > 20 )
			{
				Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
				// Play goes on only after a win, while steps remain and while the opponent still
				// has money. Otherwise the round ends.
				if( bSuccess && step + 1 < BET_MAXNUM && gm.m_Player[1].gameCha.charInfo.GetMoneyCount_Game() > 0 )
				{
					curCard = nextCard;
					nextCard = -1;
					SetStepState(step + 1, STATE_DEAL);
				}
				else
				{
					SetStepState(step, STATE_END);
					TouchSetting();
				}
			}
			break;
		case STATE_CLOSE:
			// Returns 1 on every Update while in CLOSE, until the caller removes or resets the
			// bet.
			return 1;
		}

		return 0;
	}

	void TouchSetting()
	{
		if( state == STATE_SELECT )
		{
			// The fixed slots 0-2 are overwritten and button_count is set directly, so buttons
			// from earlier states are dropped.
			TouchScreen.mButton[0].SetButton(14, Graph.lcd_cw - 120, Graph.lcd_ch + 180, 150, 70, 1, 1, 0, 0);
			TouchScreen.mButton[1].SetButton(15, Graph.lcd_cw + 120, Graph.lcd_ch + 180, 150, 70, 1, 1, 0, 0);
			TouchScreen.mButton[2].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 270, 150, 70, 1, 1, 0, 0);
			TouchScreen.button_count = 3;
		}
		else
		{
			// One full-screen button with key 16 lets any tap end the result screen.
			TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			TouchScreen.button_count = 1;
		}
	}

	public void Free()
	{
		state = STATE_NONE;
		curCard = -1;
		nextCard = -1;
	}

	public void Paint()
	{
		Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch;

		// Dims the whole screen with 160-level black before drawing the bet.
		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		Applet.DrawTitleBandString(cx, cy - 250, "섹시베팅");
		Applet.DrawShadowString(cx, cy - 190, 1, 1, 0xffffffff, 0xff000000, (step+1) + " / " + BET_MAXNUM + " 번째 배팅, 현재 " + gm.m_sexyBatMulty + "배");
		Applet.DrawLargyShadowString(cx, cy - 150, 1, 1, 0xffffff00, 0xff000000, "획득금액 " + Applet.ConvertMoneyString(gm.m_TurnMoney));

		DrawCard(cx - 80, cy - 30, curCard);
		DrawCard(cx + 80, cy - 30, nextCard);

		switch( state )
		{
		case STATE_SELECT:
			Applet.DrawShadowString(cx, cy + 80, 1, 1, 0xffffffff, 0xff000000, "다음 패의 월이 높을까요, 낮을까요?");
			Applet.DrawBtnString(cx - 120, cy + 180, Applet.imgBtnYellowRound, null, 0, 4, "하이", 14, 0, 0, 0, 0xffffffff, 0xff000000, 4, 1);
			Applet.DrawBtnString(cx + 120, cy + 180, Applet.imgBtnYellowRound, null, 0, 4, "로우", 15, 0, 0, 0, 0xffffffff, 0xff000000, 4, 1);
			Applet.DrawBtnString(cx, cy + 270, Applet.imgBtnYellowRound, null, 0, 4, "그만", 17, 0, 0, 0, 0xffffffff, 0xff000000, 4, 1);
			break;
		case STATE_OPEN:
			Applet.DrawLargyShadowString(cx, cy + 100, 1, 1, bSuccess ? 0xff40ff40 : 0xffff4040, 0xff000000, bSuccess ? "성공! " + gm.m_sexyBatMulty + "배" : "실패");
			break;
		case STATE_END:
			Applet.DrawShadowString(cx, cy + 180, 1, 1, 0xffffffff, 0xff000000, "화면을 터치하세요");
			break;
		}
	}

	// 큰 화투 패, card < 0 이면 뒷면
	void DrawCard(int x, int y, int card)
	{
		// A negative card uses image index 53, the card back. The sheet has 8 cards per row: index
		// 10 is column 2, row 1, read from x = 136, y = 104.
		int idx = Canvas_PlayGame.cardImgIdx[card < 0 ? 53 : card];
		Graph.DrawImagePart(Applet.imgMyCard, x, y, cons.bigCard_width, cons.bigCard_height,
				idx % 8 * cons.bigCard_width, idx / 8 * cons.bigCard_height, 0, 0, 0, 1, 1, 0, null);
		if( card >= 0 )
			Applet.DrawShadowString(x, y + 70, 1, 1, 0xffffffff, 0xff000000, (card / 4 + 1) + "월");
	}
}
