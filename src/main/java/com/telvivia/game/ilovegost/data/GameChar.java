/*
 * Holds the on-screen state of one story character and drives it from script commands: position,
 * visibility, pixel colour effects, emoticon and clothing-strip values, plus a StandingChara that
 * does the painting. Commands arrive two ways. CommandApply is called again and again with the
 * same byte record, counts its calls in byte 14, and returns 1 while it wants another call.
 * SetScriptCommand sets the starting state and queues a timed effect in scriptCmd, which Run
 * advances once per tick. The Draw variants paint only when draw_state is not negative and a
 * StandingChara is loaded.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.StandingChara;

/**
 * Each instance owns at most one StandingChara through charData, and only Load_StandChara and
 * Free_StandChara replace it.
 */
public class GameChar
{
	//角色
	public byte cha_kind,
			gameCha_kind,
			cha_kind_same;//对应的原始值
	/**
	 * Counts Run calls and is reset by init and Free; painting uses charData.tick, which only
	 * UpdateStandCharacter advances.
	 */
	public	int tick;
	/**
	 * Slide commands move this by 90 per step between the off-screen positions (-180/-200 or
	 * lcd_w+180/+200) and the resting positions 180 or lcd_w-180.
	 */
	public int draw_x, draw_y;
	public byte draw_dir;//-1未见面 0从左进入 1从中间进入 2从右进入

	public byte draw_state;// -1 不显示 0 显示
	//特殊效果像素部分
	public byte pixel_kind;//特效效果 0 无 ; 1渐变
	/**
	 * Fades step this by 32 per CommandApply call or 64 per queued tick; fade-out starts it from
	 * Graph.ALPHA_MAX.
	 */
	public int pixel_value;//像素偏移值，默认值为0
	public long pixel_color;//渐变颜色，kind=0时无用
	public byte pixelIncCnt;//pixel_value 逐帧递增的剩余次数，小于0时停止
	/**
	 * Added to pixel_value on each Run while pixelIncCnt >= 0, so a count of 2 adds it three times
	 * (at counts 2, 1 and 0) before the count reaches -1.
	 */
	public int pixelIncVal;

	/**
	 * The caller passes the same record on every frame: byte 0 is the instruction, byte 3 the
	 * first parameter, byte 4 a call limit for shakes and moves, and longer values are read with
	 * ClbUtil at fixed offsets. Returns 1 while the effect wants more calls; instant commands
	 * return 0 or the Change* result.
	 */
	public int CommandApply(byte[] cmdQue)
	{
		int exist = 0;
		// The counter goes up before any case reads it, so a record that starts at 0 shows 1 on
		// its first call.
		cmdQue[14]++;
		switch(cmdQue[0])
		{
			case 3://入场
			{
				draw_state = 0;
				// The first call places the character off-screen or at the centre, and later calls
				// slide it inward. For direction 0 it goes from -180 to -90, 0 and 90, and reaches
				// 180 on call 5, which is also when 0 is returned.
				if (cmdQue[14] <= 1)
				{
					draw_dir = cmdQue[3];
					//初始化位置
					if (draw_dir == 0)
						draw_x = -180;
					else if (draw_dir == 2)
						draw_x = Graph.lcd_w + 180;
					else if (draw_dir == 1)
						draw_x = (short)Graph.lcd_cw;
				}
				else
				{
					if (draw_dir == 0)
					{
						draw_x += 90;
						if (draw_x > 180)
							draw_x = 180;
					}
					else if (draw_dir == 2)
					{
						draw_x -= 90;
						if (draw_x < Graph.lcd_w - 180)
							draw_x = (short)(Graph.lcd_w - 180);
					}
				}
				if (cmdQue[14] >= 5)
					exist = 0;
				else
					exist = 1;
			} break;
			// Slides outward 90 per call, clamped at -200 or lcd_w+200. The character is hidden on
			// call 4 wherever it is; from 180 it has reached -180 by then.
			case 4://退场
			{
				if (draw_dir == 0)
				{
					draw_x -= 90;
					if (draw_x < -200)
						draw_x = -200;
				}
				else if (draw_dir == 2)
				{
					draw_x += 90;
					if (draw_x > Graph.lcd_w + 200)
						draw_x = (short)(Graph.lcd_w + 200);
				}
				if (cmdQue[14] >= 4)
				{
					exist = 0;
					draw_state = -1;
				}
				else
					exist = 1;
			} break;
			// The resting position and fade set-up run only when the counter reads 0 after the
			// increment. pixel_value then grows by 32 per call, and pixel_kind returns to 0 once
			// the counter reaches 8.
			case 5://淡入
			{
				draw_state = 0;
				if (cmdQue[14] == 0)
				{
					draw_dir = cmdQue[3];
					//初始化位置
					if (draw_dir == 0)
						draw_x = 180;
					else if (draw_dir == 2)
						draw_x = (short)(Graph.lcd_w - 180);
					else if (draw_dir == 1)
						draw_x = (short)Graph.lcd_cw;

					pixel_kind = 1;
					pixel_value = 0;
					pixel_color = 0xff000000;
				}

				pixel_value += 32;

				if (cmdQue[14] >= 8)
				{
					exist = 0;
					pixel_kind = 0;
				}
				else
				{
					exist = 1;
				}
			} break;
			// When it finishes, the character is hidden and parked at -200 for direction 0, or
			// past the right edge for any other direction, including centred.
			case 6://淡出
			{
				if (cmdQue[14] == 0)
				{
					pixel_kind = 1;
					pixel_value = Graph.ALPHA_MAX;
					pixel_color = 0xff000000;
				}

				pixel_value -= 32;

				if (cmdQue[14] >= 8)
				{
					draw_state = -1;
					exist = 0;
					pixel_kind = 0;
					pixel_value = 0;
					pixel_color = 0xff000000;
					if (draw_dir == 0)
						draw_x = -200;
					else
						draw_x = (short)(Graph.lcd_w + 200);
				}
				else
				{
					exist = 1;
				}
			} break;
			// Uses the same resting positions as fade-in, but applies them in a single call and
			// returns 0.
			case 7://直接显示
			{
				draw_state = 0;
				draw_dir = cmdQue[3];
				if (draw_dir == 0)
					draw_x = 180;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w - 180);
				else if (draw_dir == 1)
					draw_x = (short)Graph.lcd_cw;
				break;
			}
			// Centred characters are parked on the left like direction 0; with draw_dir -1 only
			// draw_state changes.
			case 8://直接隐藏
			{
				draw_state = -1;
				if (draw_dir == 0)
					draw_x = -200;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w + 200);
				else if (draw_dir == 1)
					draw_x = -200;
				break;
			}
			case 9://初始化
			{
				Free();
				break;
			}
			// cha_kind is passed as the kind index, and this may load a different standing
			// resource before setting the motion.
			case 10://动作
			{
				exist = ChangeMotion(cmdQue[3], cha_kind, 0);
				break;
			}
			case 11://表情
			{
				exist = ChangeFace(cmdQue[3]);
				break;
			}
			case 12://服装
			{
				exist = ChangeCloth(cmdQue[3]);
				break;
			}
			case 13://特效
			{
				exist = ChangeEffect(cmdQue[3]);
				break;
			}
			case 14://翻转
			{
				if (charData!=null)
				charData.flip=cmdQue[3];
				break;
			}
			case 15://饰品
			{
				// The accessory is read as a signed 4-byte int at offset 3, while the three layer
				// commands below read signed shorts at offset 3.
				exist = ChangeAccesory(ClbUtil.readInt_Sign(cmdQue, 3));
				break;
			}
			case 16://底层
			{

				exist = ChangeLayerBase(ClbUtil.readShort_Sign(cmdQue, 3));
				break;
			}

			case 17://中间层
			{
				exist = ChangeLayerBetween(ClbUtil.readShort_Sign(cmdQue, 3));
				break;
			}
			case 18://表情后层
			{

				exist = ChangeLayerAfterFace(ClbUtil.readShort_Sign(cmdQue, 3));
				break;
			}
			// Byte 3 is the amplitude and its sign flips on each call. It is scaled by
			// Applet.lcd_kind: 134/100 for kind 0, 278/100 for kind 2, doubled otherwise. With
			// amplitude 5 on kind 0, calls 2 and 3 give 6 and -6, since Java division truncates
			// toward zero.
			case 19://横向震动
			{
				if (charData != null)
					if (cmdQue[14] < cmdQue[4])
					{
						if (Applet.lcd_kind == 0)
							charData.offset_x = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) * 134 / 100;
						else if (Applet.lcd_kind == 2)
							charData.offset_x = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) * 278 / 100;
						else
							charData.offset_x = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) << 1;
						exist = 1;
					}
					else
						charData.offset_x = 0;
				break;
			}
			// Uses half the horizontal factors for kinds 0 and 2 (67/100 and 134/100), and
			// doubling otherwise.
			case 20://纵向震动
			{
				if (charData != null)
					if (cmdQue[14] < cmdQue[4])
					{
						if (Applet.lcd_kind == 0)
							charData.offset_y = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) * 67 / 100;
						else if (Applet.lcd_kind == 2)
							charData.offset_y = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) * 134 / 100;
						else
							charData.offset_y = (cmdQue[14] % 2 == 0 ? (int)cmdQue[3] : -cmdQue[3]) << 1;
						exist = 1;
					}
					else
						charData.offset_y = 0;
				break;
			}

			// Adds the scaled byte 3 to move_x on each call while the counter is at most byte 4;
			// this case never resets move_x. On lcd_kind 0 a step of 1 gives 1*67/100 = 0.
			case 21://横向移动
			{
				if (charData != null)
					if (cmdQue[14] <= cmdQue[4])
					{
						if (Applet.lcd_kind == 0)
							charData.move_x += cmdQue[3] * 67 / 100;
						else if (Applet.lcd_kind == 2)
							charData.move_x += cmdQue[3] * 134 / 100;
						else
							charData.move_x += cmdQue[3];

						exist = 1;
					} break;
			}
			case 22://纵向移动
			{
				if (charData != null)
					if (cmdQue[14] <= cmdQue[4])
					{
						if (Applet.lcd_kind == 0)
							charData.move_y += cmdQue[3] * 67 / 100;
						else if (Applet.lcd_kind == 2)
							charData.move_y += cmdQue[3] * 134 / 100;
						else
							charData.move_y += cmdQue[3];
						exist = 1;
					} break;
			}

			// Byte 3 picks the pixel kind, and the colour read at offset 4 gets 0xff forced into
			// its top byte.
			case 23://闪烁
			{

				if (cmdQue[14] == 0)
				{
					pixel_kind = cmdQue[3];
					pixel_value = 0;
					pixel_color = 0xff000000 | ClbUtil.readInt_Sign(cmdQue, 4);
				}

				if (cmdQue[14] >= 8)
				{
					exist = 0;
					pixel_kind = 0;
					pixel_value = 0;
					pixel_color = 0xff000000;
				}
				else
				{
					exist = 1;
					//先增后减的一闪而过
					pixel_value = 40 * (4 - cons.ABS(cmdQue[14] - 4));
				}
				break;
			}
			// Byte 6 is the duration: 0 writes pixel_value at once, and any other value stores a
			// per-tick increment and count for Run to apply, starting from the current
			// pixel_value.
			case 24://像素颜色，时间0表示直接设定
			{
				if (cmdQue[6] == 0)
				{
					pixel_kind = cmdQue[3];
					pixel_value = ClbUtil.readShort_Sign(cmdQue, 4);
					pixel_color = 0xff000000 | ClbUtil.readInt_Sign(cmdQue, 7);
				}
				else
				{
					pixel_kind = cmdQue[3];
					pixelIncVal = ClbUtil.readShort_Sign(cmdQue, 4);
					pixelIncCnt = cmdQue[6];
					pixel_color = 0xff000000 | ClbUtil.readInt_Sign(cmdQue, 7);
				}

				break;
			}
			// The emoticon time is counted down by Run; 0 selects 300.
			case 25://表情符号
			{
				imot_kind = cmdQue[3];
				imot_time = ClbUtil.readShort_Sign(cmdQue, 4);
				imot_motion = cmdQue[6];

				//时间为0时使用默认时间
				if (imot_time == 0)
					imot_time = 300;
				break;
			}
			// Only stores the two values and returns 0; nothing here requires a loaded
			// StandingChara.
			case 26://换衣
			{
				cloth_strip = ClbUtil.readShort_Sign(cmdQue, 3);
				cloth_strip_param = ClbUtil.readShort_Sign(cmdQue, 5);
				break;
			}
			default: { break; }
		}
		return exist;
	}

	//角色部分：
	public StandingChara charData;
	public short char_res_id;
	//表情部分：
	public byte imot_kind;
	public byte imot_motion;
	public short imot_time;
	//换衣部分：
	public byte m_style;
	public short cloth_strip, cloth_strip_param;
	////////////////////////////////////////////////////////
	public GameCharInfo charInfo;

	/**
	 * Up to two queued effects, each stored as {instruction, param0, param1, elapsed ticks}; only
	 * slots below scriptCmdCnt are live.
	 */
	public int[][] scriptCmd = new int[2][4];
	public int scriptCmdCnt;
	/**
	 * SetCharacterKind sets draw_state to 0, and init then resets it to -1, so a new character
	 * starts hidden. Kind 0 gets hero info and every other kind gets enemy info.
	 */
	public GameChar(int kind)
	{
		SetCharacterKind(kind);

		init();

		if (kind == 0)
			charInfo = new GameCharInfo_Hero();
		else
			charInfo = new GameCharInfo_Enemy();

	}

	/**
	 * Resets the same fields to the same values as Free, including releasing the StandingChara and
	 * clearing the script queue.
	 */
	public void init()
	{
		tick = 0;
		draw_x = 0;
		draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xff000000;
		pixelIncCnt = -1;
		pixelIncVal = 0;

		imot_time = 0;
		imot_kind = -1;
		imot_motion = -1;

		cloth_strip = 0;
		cloth_strip_param = 0;
		if (charData !=null)
			Free_StandChara();//释放画面信息
		scriptCmdCnt = 0;
	}

	/**
	 * Kind 0 maps to group 0; kinds below 10 map to group 1 with base index kind-1; the rest map
	 * to group 2 with kind-10. For example 12 gives group 2 and index 2, and a negative kind falls
	 * into group 1.
	 */
	public void SetCharacterKind(int newIdx)
	{
		cha_kind = (byte)newIdx;
		if (newIdx == 0)
		{
			gameCha_kind = 0;
			cha_kind_same = cha_kind;
		}
		else if (newIdx < 10)
		{
			gameCha_kind = 1;// id = 1-9的角色为敌人 
			cha_kind_same = (byte)(cha_kind - 1);
		}
		else
		{ 
			gameCha_kind = 2;
			cha_kind_same = (byte)(cha_kind - 10);
		}
		draw_state = 0;
		m_style = (byte)CharacterManager.GetCharacterStyle(cha_kind);
	}

	public void Free()
	{
		tick = 0;
		draw_y = 0;
		draw_x = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xff000000;
		pixelIncCnt = -1;
		pixelIncVal = 0;

		imot_time = 0;
		imot_kind = -1;
		imot_motion = -1;

		cloth_strip = 0;
		cloth_strip_param = 0;
		if (charData != null)
			Free_StandChara();//释放画面信息
		scriptCmdCnt = 0;
	}

	/**
	 * Returns false when nothing is loaded, and clears char_res_id together with charData.
	 */
	public boolean Free_StandChara()
	{
		if (charData == null)
			return false;
		cons.SAFE_DELETE_STANDINGCHARA(charData);
		charData = null;
		char_res_id = 0;
		return true;
	}

	/**
	 * Returns 0 when the same id is already loaded with a wrapList, 1 after a new load, and -1
	 * when creation fails. The old character has already been freed by then, so charData stays
	 * null after a failure.
	 */
	public int Load_StandChara(int newRes)
	{
		if (charData != null)
		{
			if (charData.id == newRes)
				if (charData.wrapList != null)
					return 0;

			Free_StandChara();
		}

		StandingChara temp = ClbLoader.CreateStandingCharacter(newRes);

		if (temp == null)
			return -1;

		charData = temp;
		char_res_id = (short)newRes;
		return 1;
	}

	/**
	 * A positive emoticon time is cleared outright, and a negative one moves one step toward zero.
	 */
	public void InitSpeechLine()
	{
		if (imot_time > 0)
			imot_time = 0;
		else if (imot_time < 0)
		{
			imot_time++;
		}
	}

	/**
	 * Steps run in this order: queued script effects, then the pixel ramp, then the emoticon
	 * timer.
	 */
	public void Run()
	{
		tick++;

		if (scriptCmdCnt > 0)
			UpdateScriptCommand();

		if (pixelIncCnt >= 0)
		{
			pixelIncCnt--;
			pixel_value += pixelIncVal;
		}

		if (imot_time > 0)
			imot_time--;
	}

	/**
	 * Has no null check, so the caller must make sure charData is loaded.
	 */
	public void UpdateStandCharacter()
	{
		charData.tick++;
	}

	/**
	 * The two 100s go to the alpha and scale positions that the _scale variants fill. The emoticon
	 * is placed at the paint position plus the StandingChara's move and shake offsets.
	 */
	public void Draw()
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			draw_x,
			draw_y,
			0,
			100,
			100, 0, 0,
			pixel_kind,
			pixel_value,
			pixel_color
		);
		DrawImoticon(draw_x + charData.move_x + charData.offset_x, draw_y + charData.move_y + charData.offset_y, 100,100);
	}

	/**
	 * Treats draw_x and draw_y as offsets from the given logical origin.
	 */
	public void Draw_xy(int charLogicX, int charLogicY)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX + draw_x,
			charLogicY + draw_y,
			0,
			100,
			100, 0, 0,
			pixel_kind,
			pixel_value,
			pixel_color
		);
		DrawImoticon(charLogicX + draw_x + charData.move_x + charData.offset_x, charLogicY + draw_y + charData.move_y + charData.offset_y, 100,100);
	}

	/**
	 * Uses the given pixel effect in place of the character's own fields, leaving those fields
	 * unchanged.
	 */
	public void Draw_xy(int charLogicX, int charLogicY, int pixelKind, int pixelValue, long pixelColor)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX + draw_x,
			charLogicY + draw_y,
			0,
			100,
			100, 0, 0,
			pixelKind,
			pixelValue,
			pixelColor
		);
		DrawImoticon(charLogicX + draw_x + charData.move_x + charData.offset_x, charLogicY + draw_y + charData.move_y + charData.offset_y, 100,100);
	}

	/**
	 * Ignores draw_x and draw_y and paints exactly at the given point.
	 */
	public void Draw_direct(int charLogicX, int charLogicY)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX,
			charLogicY,
			0,
			100,
			100, 0, 0,
			pixel_kind,
			pixel_value,
			pixel_color
		);
		DrawImoticon(charLogicX + charData.move_x + charData.offset_x, charLogicY + charData.move_y + charData.offset_y, 100,100);
	}

	/**
	 * Passes alpha and scale to both the body and the emoticon.
	 */
	public void Draw_direct_scale(int charLogicX, int charLogicY, int alpha,int scale)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX,
			charLogicY,
			0,
			alpha,
			scale, 0, 0,
			pixel_kind,
			pixel_value,
			pixel_color
		);
		DrawImoticon(charLogicX + charData.move_x + charData.offset_x, charLogicY + charData.move_y + charData.offset_y, alpha,scale);
	}

	public void Draw_direct(int charLogicX, int charLogicY, int pixelKind, int pixelValue, long pixelColor)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX,
			charLogicY,
			0,
			100,
			100, 0, 0,
			pixelKind,
			pixelValue,
			pixelColor
		);
		DrawImoticon(charLogicX + charData.move_x + charData.offset_x, charLogicY + charData.move_y + charData.offset_y, 100,100);
	}
	public void Draw_direct_scale(int charLogicX, int charLogicY, int alpha, int scale, int pixelKind, int pixelValue, long pixelColor)
	{
		if (draw_state < 0)
			return;

		if (charData == null)
			return;

		charData.Paint_StandCharacter(charData.tick,
			charLogicX,
			charLogicY,
			0,
			alpha,
			scale, 0, 0,
			pixelKind,
			pixelValue,
			pixelColor
		);
		DrawImoticon(charLogicX + charData.move_x + charData.offset_x, charLogicY + charData.move_y + charData.offset_y, alpha,scale);
	}

	public void DrawImoticon(int x, int y, int a,int s)
	{
	}
	/**
	 * A third command is dropped without notice while two are queued; the elapsed counter starts
	 * at 0.
	 */
	public void AddScriptCmd(int instruction, int param0, int param1)
	{
		if (scriptCmdCnt >= 2)
			return;

		scriptCmd[scriptCmdCnt][0] = instruction;
		scriptCmd[scriptCmdCnt][1] = param0;
		scriptCmd[scriptCmdCnt][2] = param1;
		scriptCmd[scriptCmdCnt][3] = 0;

		scriptCmdCnt++;
	}

	/**
	 * Removes by moving the last entry into the gap, so queue order is not kept; an index at or
	 * past the count is ignored.
	 */
	public void DeleteScriptCmd(int idx)
	{
		if (idx == scriptCmdCnt - 1)
		{
			scriptCmdCnt--;
		}
		else if (idx < scriptCmdCnt - 1)
		{
			//用最后一条指令填补空位
			scriptCmd[idx][0] = scriptCmd[scriptCmdCnt - 1][0];
			scriptCmd[idx][1] = scriptCmd[scriptCmdCnt - 1][1];
			scriptCmd[idx][2] = scriptCmd[scriptCmdCnt - 1][2];
			scriptCmd[idx][3] = scriptCmd[scriptCmdCnt - 1][3];
			scriptCmdCnt--;
		}
	}

	/**
	 * Each live entry has its elapsed ticks raised before it acts, so the first update sees 1.
	 */
	public void UpdateScriptCommand()
	{
		for (int i = 0; i < scriptCmdCnt; i++)
		{
			int[] cmdTemp = scriptCmd[i];
			cmdTemp[3]++;
			switch (cmdTemp[0])
			{
				case 3://入场
				{
					if (draw_dir == 0)
					{
						draw_x += 90;
						if (draw_x > 180)
							draw_x = 180;
					}
					else if (draw_dir == 2)
					{
						draw_x -= 90;
						if (draw_x < Graph.lcd_w - 180)
							draw_x = (short)(Graph.lcd_w - 180);
					}

					if (cmdTemp[3] >= 5)
					{
						// After the swap-removal, i-- makes the loop visit the entry moved into
						// slot i during this same pass.
						DeleteScriptCmd(i); i--;
					}
				} break;
				case 4://退场
				{
					if (draw_dir == 0)
					{
						draw_x -= 90;
						if (draw_x < -200)
							draw_x = -200;
					}
					else if (draw_dir == 2)
					{
						draw_x += 90;
						if (draw_x > Graph.lcd_w + 200)
							draw_x = (short)(Graph.lcd_w + 200);
					}

					if (cmdTemp[3] >= 4)
					{
						DeleteScriptCmd(i); i--;
						draw_state = -1;
					}
				} break;


				// Queued fades are twice as fast as in CommandApply: 64 per tick, finishing at
				// tick 4, so from 0 the value ends at 256.
				case 5://淡入
				{
					pixel_value += 64;

					if (cmdTemp[3] >= 4)
					{
						pixel_kind = 0;
						DeleteScriptCmd(i); i--;
					}
				} break;
				case 6://淡出
				{
					pixel_value -= 64;
					if (cmdTemp[3] >= 4)
					{
						draw_state = -1;
						pixel_kind = 0;
						pixel_value = 0;
						pixel_color = 0xff000000;

						if (draw_dir == 0)
							draw_x = -200;
						else
							draw_x = (short)(Graph.lcd_w + 200);

						DeleteScriptCmd(i); i--;

					}				
				} break;

				// The shake and move cases use charData without a check, relying on
				// SetScriptCommand queuing them only while a character is loaded. The amplitude
				// here is not scaled by lcd_kind.
				case 19://横向震动
				{
					if (cmdTemp[3] < cmdTemp[2])
						charData.offset_x = cmdTemp[3] % 2 == 0 ? cmdTemp[1] : -cmdTemp[1];
					else
					{
						charData.offset_x = 0;
						DeleteScriptCmd(i); i--;
					}
				} break;
				case 20://纵向震动
				{
					if (cmdTemp[3] < cmdTemp[2])
						charData.offset_y = cmdTemp[3] % 2 == 0 ? cmdTemp[1] : -cmdTemp[1];
					else
					{
						charData.offset_y = 0;
						DeleteScriptCmd(i); i--;
					}
				} break; 
				case 21://横向移动
				{

					if (cmdTemp[3] <= cmdTemp[2])
						charData.move_x += cmdTemp[1];
					else
					{
						DeleteScriptCmd(i); i--;
					}
				} break;
				case 22://纵向移动
				{
					if (cmdTemp[3] <= cmdTemp[2])
						charData.move_y += cmdTemp[1];
					else
					{
						DeleteScriptCmd(i); i--;
					}
				} break;

				case 23://闪烁
				{

					// Ticks 1 to 3 give 80, 160, 80 from 80*(2-|n-2|), and tick 4 clears the
					// effect.
					if (cmdTemp[3] >= 4)
					{
						pixel_kind = 0;
						pixel_value = 0;
						pixel_color = 0xff000000;
						DeleteScriptCmd(i); i--;
					}
					else
					{
						//先增后减的一闪而过
						pixel_value = 80 * (2 - cons.ABS(cmdTemp[3] - 2));
					}
				} break;

			}
		}
	}

	/**
	 * Instant commands take effect at once, and animated ones set their starting state and queue
	 * themselves. The return is 1 for those and for commands 15–18 passes the Change* result;
	 * every other command returns 0.
	 */
	public int SetScriptCommand(int instruction, int param0, int param1, int param2)
	{
		int exist = 0;
		switch (instruction)
		{
			case 3://入场
			{
				draw_state = 0;

				// Unlike CommandApply, the start is ±200, so direction 0 goes to -110, -20, 70 and
				// 160, then is clamped to 180 on tick 5 and removed.
				draw_dir = (byte)param0;
				//初始化位置
				if (draw_dir == 0)
					draw_x = -200;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w + 200);
				else if (draw_dir == 1)
					draw_x = (short)Graph.lcd_cw;
				AddScriptCmd(instruction, param0,0);

				exist = 1;
				break;
			}
			case 4://退场
			{
				AddScriptCmd(instruction, param0,0);
				exist = 1;
				break;
			}
			case 5://淡入
			{
				draw_state = 0;

				draw_dir = (byte)param0;
				//初始化位置
				if (draw_dir == 0)
					draw_x = 180;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w - 180);
				else if (draw_dir == 1)
					draw_x = (short)Graph.lcd_cw;

				pixel_kind = 1;
				pixel_value = 0;
				pixel_color = 0xff000000;

				AddScriptCmd(instruction, param0, 0);

				exist = 1;
				break;
			}
			case 6://淡出
			{

				AddScriptCmd(instruction, param0, 0);

				exist = 1;
				break;
			}
			case 7://直接显示
			{
				draw_state = 0;
				draw_dir = (byte)param0;
				if (draw_dir == 0)
					draw_x = 180;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w - 180);
				else if (draw_dir == 1)
					draw_x = (short)Graph.lcd_cw;
				break;
			}
			case 8://直接隐藏
			{
				draw_state = -1;
				if (draw_dir == 0)
					draw_x = -200;
				else if (draw_dir == 2)
					draw_x = (short)(Graph.lcd_w + 200);
				else if (draw_dir == 1)
					draw_x = -200;
				break;
			}
			case 9://初始化
			{
				Free();
				break;
			}
			case 10://动作
			{
				ChangeMotion(param0, cha_kind, 0);
				break;
			}
			case 11://表情
			{
				ChangeFace(param0);
				break;
			}
			case 12://服装
			{
				ChangeCloth(param0);
				break;
			}
			case 13://特效
			{
				ChangeEffect(param0);
				break;
			}
			case 14://翻转
			{
				if (charData != null)
					charData.flip = (byte)param0;
				break;
			}
			case 15://饰品
			{
				exist = ChangeAccesory(param0);
				break;
			}
			case 16://底层
			{
				exist = ChangeLayerBase(param0);
				break;
			}
			case 17://中间层
			{
				exist = ChangeLayerBetween(param0);
				break;
			}
			case 18://表情后层
			{
				exist = ChangeLayerAfterFace(param0);
				break;
			}
			// Returns 1 even when nothing was queued because no character is loaded.
			case 19://横向震动
			{
				if (charData != null)
				{
					AddScriptCmd(instruction, param0,param1);
				}
				exist = 1;
				break;
			}
			case 20://纵向震动
			{
				if (charData != null)
				{
					AddScriptCmd(instruction, param0, param1);
				}
				exist = 1;
				break;
			}
			case 21://横向移动
			{
				if (charData != null)
				{
					AddScriptCmd(instruction, param0, param1);
				}
				exist = 1;
				break;
			}
			case 22://纵向移动
			{
				if (charData != null)
				{
					AddScriptCmd(instruction, param0, param1);
				}
				exist = 1;
				break;
			}

			case 23://闪烁
			{
				pixel_kind = (byte)param0;
				pixel_value = 0;
				pixel_color = 0xff000000 | param1;

				AddScriptCmd(instruction, param0, param1);

				exist = 1; break;
			}
			// Applies the value directly, with no ramp, and returns 0.
			case 24://像素颜色
			{
				pixel_kind = (byte)param0;
				pixel_value = param1;
				pixel_color = 0xff000000 | param2;
				break;
			}

			default: { break; }
		}
		return exist;
	}

	public int ChangeClothStrip(int param0, int param1)
	{
		if (charData == null)
			return 0;
		cloth_strip = (short)param0;
		cloth_strip_param = (short)param1;
		return 0;
	}

	/**
	 * CharacterManager decides whether the motion needs another resource. A non-negative id is
	 * loaded as id+20000, and the world motion number is then converted to the character's local
	 * index.
	 */
	public int ChangeMotion(int param0, int kind_idx, int isDead)
	{		
		int resource_id = CharacterManager.CheckMotionChangeResource(param0, kind_idx, isDead);

		if (resource_id >= 0)
			Load_StandChara(resource_id + 20000);

		if (charData == null)
			return 0;
		int motionId = CharacterManager.Motion_WorldToLocal(kind_idx, param0);
		charData.curMotion = (byte)motionId;
		return 0;
	}

	/**
	 * This and the other Change* setters do nothing without a loaded character, narrow the value
	 * to the field's type, and always return 0.
	 */
	public int ChangeFace(int param0)
	{
		if (charData == null)
			return 0;
		charData.curFace = (byte)param0;
		return 0;
	}

	public int ChangeCloth(int param0)
	{
		if (charData == null)
			return 0;
		charData.curCloth = (byte)param0;
		return 0;
	}

	public int ChangeAccesory(int param0)
	{
		if (charData == null)
			return 0;
		charData.curAccesory = (byte)param0;
		return 0;
	}
	public int ChangeEffect(int param0)
	{
		if (charData == null)
			return 0;
		charData.curEffect = (byte)param0;
		return 0;
	}
	public int ChangeLayerBase(int param0)
	{
		if (charData == null)
			return 0;
		charData.curBase = (short)param0;
		return 0;
	}
	public int ChangeLayerBetween(int param0)
	{
		if (charData == null)
			return 0;
		charData.curBetween = (short)param0;
		return 0;
	}
	public int ChangeLayerAfterFace(int param0)
	{
		if (charData == null)
			return 0;
		charData.curAfterFace = (short)param0;
		return 0;
	}
	public int ChangeFlip(int param0)
	{
		if (charData == null)
			return 0;
		charData.flip = (byte)param0;
		return 0;
	}
}
