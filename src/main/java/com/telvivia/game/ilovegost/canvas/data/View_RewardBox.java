/*
 * Shows the rewarded-video popup: a 5x4 grid of the per-ad rewards from compensationVideo, with
 * claimed ones darkened, the next one outlined, and the next reward's text below. Pressing key 16
 * asks adControl to show a rewarded video and closes the box; this class never grants the reward.
 * Key 17 closes it with a sound. As in the other popups, init resets tick and runState, InputKey
 * ignores keys for 5 ticks or while closing, and Update returns 1 once closing has run past 5
 * ticks.
 */
package com.telvivia.game.ilovegost.canvas.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.ads.AdGame;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.M_Compensation;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

// 동영상 광고 보상 상자 (SCREEN_22_REWARD): 광고를 볼 때마다 차례로 받는 20개의 보상을 보여주고,
// 광고 보기를 누르면 보상형 동영상을 띄운다. 보상은 광고가 끝난 뒤 AdControl.ApplyRewardVideo 가 준다.
public class View_RewardBox
{
	// 차례별 보상 (kind, param, value) x AdGame.VIDEO_DAY_BONUS_CNT
	// kind: 0 머니, 1 스킬아이템, 3 판아이템, 4 아이템팩, 5 랜덤 스킬아이템 (M_Compensation)
	public static int[] compensationVideo = {
		5, 0, 1,
		0, 0, 1000,
		1, 0, 1,
		3, 0, 1,
		5, 0, 2,
		0, 0, 2000,
		1, 1, 1,
		3, 1, 1,
		5, 0, 3,
		4, 1, 1,
		0, 0, 3000,
		1, 2, 1,
		3, 2, 1,
		5, 0, 3,
		4, 0, 1,
		0, 0, 5000,
		1, 3, 2,
		3, 3, 2,
		5, 0, 5,
		4, 3, 1,
	};

	public int tick;
	public int runState; //1 in, 2 out

	// param: 화면을 열 때 넘긴 값 (지금은 항상 0)
	public void init(int param)
	{
		tick = 0;
		runState = 1;
	}

	public void TouchSetting(int param_1, int param_2)
	{
		// The ad button uses key 16, 200 px below centre; SetButton_Clr adds another button at the
		// popup's upper right.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(0x10, Graph.lcd_cw, Graph.lcd_ch + 200, 200, 70, 1, 1, 0, 0);
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 190, Graph.lcd_ch - 230);
	}

	public void InputKey(int keyCode)
	{
		if( keyCode == 0 ) return;

		// The 5-tick guard stops the tap that opened the popup from also starting a video.
		if( tick < 5 || runState == 2 ) return;

		if( Applet.KeyPressCheck(16) )
		{
			Applet.ChangeMoveTick(-5, 16);
			// The video is requested before runState becomes 2, so the popup still closes about 5
			// ticks later whatever the ad does.
			Applet.netManager.adControl.ShowRewardVideo();
			runState = 2;
			tick = 0;
		}
		else if( Applet.KeyPressCheck(17) )
		{
			runState = 2;
			tick = 0;
			Sound.SetEf(2, 0);
		}

		Applet.KeyPressReset();
	}

	public int Update()
	{
		tick++;

		if( runState == 2 && tick > 5 )
			return 1;

		return 0;
	}

	public void Paint()
	{
		int cx = Graph.lcd_cw;
		int cy = Graph.lcd_ch;
		// next is the day's video reward count wrapped to the table size: a count of 23 with a
		// constant of 20 gives 3, so entries 0-2 are drawn dark and entry 3 gets the outline.
		int next = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() % AdGame.VIDEO_DAY_BONUS_CNT;
		int kind, param, value, x, y;

		Applet.DrawPopupWarn(cx, cy, 440, 480, 1, 1, -1, -1, 220, "동영상 보상 상자");

		for( int i = 0; i < AdGame.VIDEO_DAY_BONUS_CNT; i++ )
		{
			kind = compensationVideo[i*3];
			param = compensationVideo[i*3+1];
			value = compensationVideo[i*3+2];
			// Five columns 85 px apart: i = 7 gives column 2, row 1, so x = cx - 170 + 170 = cx
			// and y = cy - 170 + 85 = cy - 85.
			x = cx - 170 + (i % 5) * 85;
			y = cy - 170 + (i / 5) * 85;

			if( kind == M_Compensation.COMPENSATION_MONEY )
				Applet.DrawSmallShadowString(x, y, 1, 1, 0xffffff00, 0xff000000, Applet.ConvertMoneyString(value));
			else
				Applet.DrawCompensationIcon(x, y, kind, param, value);

			Applet.DrawSmallShadowString(x, y + 32, 1, 1, 0xffffffff, 0xff000000, (i+1) + "번째");

			// 이미 받은 보상은 어둡게, 다음 보상은 테두리
			if( i < next )
			{
				PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
				Graph.FillRect_Ex(x, y, 80, 80, 1, 1, 0, Applet.gPixelOp);
			}
			else if( i == next )
			{
				Graph.SetColor(0xffffff00);
				Graph.DrawRect(x, y, 80, 80, 1, 1);
			}
		}

		Applet.DrawShadowString(cx, cy + 150, 1, 1, 0xffffffff, 0xff000000,
				"다음 보상: " + M_Compensation.ToString(compensationVideo[next*3], compensationVideo[next*3+1], compensationVideo[next*3+2], 0));

		Applet.DrawBtnString(cx, cy + 200, Applet.imgBtnYellowRound, null, 0, 4, "광고 보기", 16, 0, 0, 0, 0xffffffff, 0xff000000, 4, 1);
	}
}
