/*
 * Shows one reward in a popup and grants it when the player presses receive or back: money is
 * drawn as text, any other kind as an icon, with the reward's description below. Each frame
 * TouchSetting registers the button, InputKey reads keys, Update counts ticks and returns 1 to
 * close, and Paint draws. Call init before showing so tick and runState start again.
 */
package com.telvivia.game.ilovegost.canvas.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.data.M_Compensation;
import com.telvivia.game.ilovegost.lib.Graph;

// 보상 받기 화면 (SCREEN_20_COMPBOX): 광고, 쿠폰 보상을 보여주고 받기를 누르면 지급한다.
public class View_CompensationBox
{
	/**
	 * SetComp copies kind, param and value into this object through Set, so the box keeps its own
	 * values apart from the caller's object.
	 */
	public M_Compensation comp = new M_Compensation();

	public int tick;
	public int runState; //1 in, 2 out

	public void init()
	{
		tick = 0;
		runState = 1;
	}

	public void SetComp(M_Compensation src)
	{
		comp.Set(src.kind, src.param, src.value);
	}

	public void SetComp(int kind, int param, int value)
	{
		comp.Set(kind, param, value);
	}

	public void TouchSetting(int param_1, int param_2)
	{
		// Appends one 150x70 button with key code 0x10 (16, the receive key InputKey checks), 90
		// px below screen centre, and advances button_count.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(0x10, Graph.lcd_cw, Graph.lcd_ch + 90, 150, 70, 1, 1, 0, 0);
	}

	public void InputKey(int keyCode)
	{
		if( keyCode == 0 ) return;

		// Keys are ignored for the first 5 ticks and once closing has begun, so a single press
		// cannot apply the reward twice.
		if( tick < 5 || runState == 2 ) return;

		// 받기. 이미 얻은 보상이므로 뒤로가기도 받고 닫는다.
		if( Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17) )
		{
			Applet.ChangeMoveTick(-5, 16);
			comp.Apply();
			runState = 2;
			tick = 0;
		}

		Applet.KeyPressReset();
	}

	public int Update()
	{
		// After a press resets tick to 0, the sixth Update call makes tick 6 and returns 1.
		tick++;

		// 버튼 눌림 연출이 끝나면 닫는다.
		if( runState == 2 && tick > 5 )
			return 1;

		return 0;
	}

	public void Paint()
	{
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch;

		Applet.DrawPopupWarn(cx, cy, 440, 260, 1, 1, -1, -1, 220, "보상 획득");

		if( comp.kind == M_Compensation.COMPENSATION_MONEY )
			Applet.DrawLargyShadowString(cx, cy - 60, 1, 1, 0xffffff00, 0xff000000, Applet.ConvertMoneyString(comp.value));
		else
			Applet.DrawCompensationIcon(cx, cy - 60, comp.kind, comp.param, comp.value);

		Applet.DrawShadowString(cx, cy + 10, 1, 1, 0xffffffff, 0xff000000, comp.ToString(0));

		Applet.DrawBtnString(cx, cy + 90, Applet.imgBtnYellowRound, null, 0, 4, "받기", 16, 0, 0, 0, 0xffffffff, 0xff000000, 4, 1);
	}
}
