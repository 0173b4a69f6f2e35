/*
 * Keeps the game's touch input as static state: pointer and drag positions, frame timers, a fixed
 * table of 30 buttons and 5 drag areas, and a clear/OK button. SetScreen takes a screen id, clears
 * the previous layout through initTouch and fills the tables from index 0, so button_count and
 * touchArea_count bound the entries that later checks scan. Touch events enter through TouchClick
 * and TouchRelease, and CheckButton and CheckDragArea turn a point into a code. Update,
 * TouchProcess and Draw run each frame to advance the counters and paint the clear button. For
 * some screens CheckButton writes its result straight into other game objects.
 */
package com.telvivia.game.ilovegost;

import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.canvas.Canvas_Popup;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.ClbMath;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.lib.stVector2;

/**
 * All members are static, so every screen shares one set of tables, and creating an instance only
 * reruns initialize.
 */
public class TouchScreen {
	
	public static final int TOUCHSCRN_SCRIPT_CHOOSE = 1000;
	/**
	 * Number of frames loaded into dragTime when a screen with a drag area is set up or a drag
	 * restarts; TouchProcess lowers it by one per call.
	 */
	public static final int TOUCHSCRN_DRAG_TIME = 50;
	
	/**
	 * Last press position; TouchRelease moves it to -1000,-1000 so it lies outside every on-screen
	 * rectangle.
	 */
	public static int pointerX;
	public static int pointerY;
	public static int dragX;
	public static int dragY;
	public static int dragLength;
	public static int dragAngle;
	public static int dragTime;
	/**
	 * Set to 1 on press and to 2 on release or on a button check, then counted down to 0 by
	 * TouchProcess.
	 */
	public static int touchTime;
	public static boolean bTouch;
	public static int touchArea_count;
	/**
	 * Index of the drag area hit by the last CheckDragArea, or negative when none was hit;
	 * initTouchMove uses it to pick which area to clear.
	 */
	public static int touchArea_value;
	/**
	 * Code of the last accepted button press, or -1 when CheckButton rejected the press or found
	 * nothing.
	 */
	public static int clk_value;

	public static int touchTick;
	public static int tick;
	
	public static int curScreen;
	
	public static int paramStore;
	/**
	 * Key code waiting to be forced through Applet.KeyForceApply once keyDelayTime reaches zero; a
	 * negative value means nothing is pending.
	 */
	public static int keyStore;
	public static int keyDelayTime;
	
	public static stVector2 dragVector;
	
	/**
	 * 0 hides the clear button, 1 shows the animated small button, and 2 shows the static image
	 * with a larger hit box; Draw also animates values above 2.
	 */
	public static int bClrBtn;
	/**
	 * Frame counter for the clear button, which Update raises to at most 5; a press sets it to
	 * -20, which keeps the animated button hidden until it climbs back above 1.
	 */
	public static int clrBtnTick;
	public static int clrBtn_x;
	public static int clrBtn_y;
	public static int bOkBtn;
	
	/**
	 * Fixed pool of 30 buttons; SetScreen fills it from index 0 and button_count marks how many
	 * CheckButton scans, while the static SetButton takes the first slot whose mActive is 0.
	 */
	public static TouchButton mButton[] = new TouchButton[30];
	/**
	 * Five drag areas, filled the same way as the buttons and bounded by touchArea_count.
	 */
	public static TouchDragArea mTouchArea[] = new TouchDragArea[5];
	public static int button_count, start_idx, end_idx;
	
	public TouchScreen()
	{
		initialize();
	}
	
	/**
	 * Allocates every slot before init uses them, so it must run before any other method here; the
	 * constructor calls it.
	 */
	public static void initialize()
	{
		int i;
		
		for(i=0; i<30; i++) {
			mButton[i] = new TouchButton();
		}
		
		for(i=0; i<5; i++) {
			mTouchArea[i] = new TouchDragArea();
		}
		
		dragVector = new stVector2();
		
		init();
	}
	
	/**
	 * Resets all 30 buttons and all 5 areas, unlike initTouch, which resets only the areas in use
	 * and the counters.
	 */
	public static void init()
	{
		bClrBtn = 0;
		bOkBtn = 0;
		
		int i;
		
		touchTime = 0;
		dragTime = 0;
		dragLength = 0;
		bTouch = false;
		touchTick = 0;
		
		for(i = 0; i< 30; i++)
		{
			mButton[i].init();
		}
		
		for(i = 0; i< 5; i++)
		{
			mTouchArea[i].init();
		}
	}
	
	public static void initTouch()
	{
		int i;
		
		// Runs before touchArea_count is zeroed below; in the other order the loop would cover no
		// areas.
		for(i=0; i<touchArea_count; i++) {
			mTouchArea[i].init();
		}
		
		bClrBtn = 0;
		bOkBtn = 0;
		
		button_count = 0;
		touchArea_count = 0;
		tick = 0;
		touchTime = 0;
		dragTime = 0;
		dragLength = 0;
		bTouch = false;
		touchTick = 0;
		
		// -1 marks that no area and no button has been hit yet.
		touchArea_value = -1;
		clk_value = -1;
	}
	
	/**
	 * Restarts a drag: refreshes the dragTime window and, if an area was hit, clears its previous,
	 * click, move and vector positions.
	 */
	public static void initTouchMove()
	{
		dragTime = TOUCHSCRN_DRAG_TIME;
		
		if(touchArea_value >= 0) {
			mTouchArea[touchArea_value].touchDragBefore.init();
			mTouchArea[touchArea_value].touchClick.init();
			mTouchArea[touchArea_value].touchDragMove.init();
			mTouchArea[touchArea_value].touchDragVec.init();
		}
	}
	
	/**
	 * Both bounds are inclusive: KillButton(2, 4) resets slots 2, 3 and 4.
	 */
	public static void KillButton(int start, int end)
	{
		for( ; start<=end; start++) {
			mButton[start].reset();
		}
	}
	
	public static void KillTouchArea(int start, int end)
	{
		for( ; start<=end; start++) {
			mTouchArea[start].reset();
		}
	}
	
	/**
	 * Does nothing when all 30 slots have mActive set; this path does not change button_count.
	 */
	public static void SetButton(int type, int class_x, int class_y, int class_w, int class_h, int nVisible, int nMnu, int param3, int param2)
	{
		for(int t=0; t<30; t++)
		{
			if(mButton[t].mActive == 0)
			{
				mButton[t].SetButton(type, class_x, class_y, class_w, class_h, nVisible, nMnu, param3, param2);
				break;
			}
		}
	}
	
	public static void SetTouchArea(int class_x, int class_y, int class_w, int class_h, int slide_h, int nMnu, int nGage, int dragType, int param)
	{
		for(int t=0; t<5; t++)
		{
			if(mTouchArea[t].mActive == 0)
			{
				mTouchArea[t].SetTouchDragArea(class_x, class_y, class_w, class_h, slide_h, nMnu, nGage, dragType, param);
				break;
			}
		}
	}
	
	public static void SetButton_Clr(int x, int y)
	{
		bClrBtn = 1;
		clrBtn_x = x;
		clrBtn_y = y;
	}
	
	/**
	 * value lets a screen pick the static style 2 instead of style 1.
	 */
	public static void SetButton_Clr(int x, int y, int value)
	{
		bClrBtn = value;
		clrBtn_x = x;
		clrBtn_y = y;
	}
	
	/**
	 * Starts a press at x, y, with the drag origin at the same point and a drag length of zero.
	 */
	public static void TouchClick(int x, int y)
	{
		pointerX = x;
		pointerY = y;
		dragX = x;
		dragY = y;
		dragLength = 0;
		dragAngle = 0;
		bTouch = true;
		touchTime = 1;
	}
	
	public static void TouchRelease()
	{						
		touchTime = 2;
		
		// -1000 puts the pointer and drag outside every hit box until the next press.
		pointerX = -1000;
		pointerY = -1000;
		dragX = -1000;
		dragY = -1000;
		dragLength = 0;
		dragAngle = 0;
		bTouch = false;	
		touchTick = 0;
	}
	
	/**
	 * Per-frame countdowns in which touchTime and dragTime stop at 0. A pending key fires only on
	 * the frame where keyDelayTime steps from 1 to 0, and only if keyStore is not negative.
	 */
	public static void TouchProcess(int value)
	{
		if(touchTime > 0)
			touchTime--;
		
		if(dragTime > 0)
			dragTime--;
		
		if(keyDelayTime > 0)
		{			
			keyDelayTime--;
			
			if(keyDelayTime == 0 && keyStore >= 0)
				Applet.KeyForceApply(keyStore);
		}	
	}
	
	/**
	 * Per-frame counters: tick always grows, the active drag areas update, clrBtnTick stops at 5,
	 * and touchTick counts frames while the finger is down.
	 */
	public static void Update()
	{
		tick++;
		
		for(int t=0; t<touchArea_count; t++)
		{
			mTouchArea[t].Update();
		}
		
		if(clrBtnTick < 5)
			clrBtnTick++;
		
		if(bTouch)
			touchTick++;
	}
	
	/**
	 * In style 1 the button appears once clrBtnTick passes 1 and plays from its own animation
	 * tick; style 2 always draws the static image; higher values play frames 1 to 4 taken from
	 * clrBtnTick.
	 */
	public static void Draw()
	{
		if(bClrBtn == 1 && clrBtnTick > 1) {
			if(Applet.aniBtn_clr != null) {
				if(AniContainer.Update(Applet.aniBtn_clr) == 0)
					KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, Applet.aniBtn_clr.tick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0L);
			}
		} else if(bClrBtn == 2) {
			if(Applet.move_tick < 0) {
				if(Applet.moveValue == 0x11) {
					;
				}
			}
			Graph.DrawImage(Applet.imgBtnClr_2, clrBtn_x, clrBtn_y, 0, 0, 0, 1, 1, 0, null);
		} else if(bClrBtn > 1) {
			if(clrBtnTick > 0 && clrBtnTick < 5) {				
				if(AniContainer.Update(Applet.aniBtn_clr) == 0)
					KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, clrBtnTick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0L);
			}
		}
	}
	
	/**
	 * Checked before the normal buttons. Style 1 hits within 20 pixels of the center, so a button
	 * at 450, 770 has the box 430..470 by 750..790; style 2 uses 30 pixels. The OK area is 50 wide
	 * and 30 tall in the bottom-left corner. Every hit returns 17, which is the same value as
	 * 0x11.
	 */
	public static int CheckButton_OkClr(int x, int y)
	{
		if(bClrBtn > 0) {
			if(bClrBtn == 1) {
				if(ClbMath.Collision_rect2point(clrBtn_x - 20, clrBtn_y - 20, clrBtn_x + 20, clrBtn_y + 20, x, y)) {
					// Hides the animated button and restarts its animation from 0.
					clrBtnTick = -20;
					Applet.aniBtn_clr.tick = 0;
					return 0x11;
				}
			} else if(bClrBtn == 2) {
				if(ClbMath.Collision_rect2point(clrBtn_x - 30, clrBtn_y - 30, clrBtn_x + 30, clrBtn_y + 30, x, y)) {
					Applet.ChangeMoveTick(-5, 0x11);
					return 0x11;
				}
			}
		}
		
		if(bOkBtn > 0) {
			if(ClbMath.Collision_rect2point(0, Graph.lcd_h - 30, 50, Graph.lcd_h, x, y)) {
				return 17;
			}
		}
		
		return -1;
	}
	
	/**
	 * Stops at the first area that reports a hit; otherwise value keeps the result of the last
	 * area checked, or -1 when no areas are active. The result is stored for initTouchMove.
	 */
	public static int CheckDragArea(int x, int y)
	{
		int res, t;
		int value = -1;
		
		for(t=0; t<touchArea_count; t++)
		{
			res = mTouchArea[t].CheckDragArea(x, y);
			value = res;
			
			if(res >= 0) {
				break;
			}
		}
		
		touchArea_value = value;
		
		return value;
	}
	
	/**
	 * Clears the previous result and any pending key, marks touchTime as released, and lets the
	 * clear/OK buttons win before any listed button.
	 */
	public static int CheckButton(int x, int y)
	{
		int clk_check;
		int idx;
		int t;
		
		clk_value = -1;
		keyStore = -1;
		touchTime = 2;
		
		clk_check = CheckButton_OkClr(x, y);
		
		if(clk_check >= 0) {
			return clk_check; 
		}
		
		// The first button in layout order that returns a code wins, so overlapping buttons
		// resolve to the one SetScreen added earlier.
		for(t=0; t<button_count; t++)
		{
			clk_check = mButton[t].CheckButton(x, y);
			if(clk_check >= 0) {
				break;
			}
		}
		idx = t;
		
		// paramStore keeps the hit button's param_2 for other code to read.
		paramStore = mButton[idx].param_2;
		
		switch(curScreen) {
		
		// skill box
		case 6 :			
			// In run state 1 only param_2 values 50 to 99 are queued as a key; in state 3 the
			// parameter becomes the selection and a sound effect plays.
			if(Applet.skillBox.runState == 1) {
				if(clk_check == 0x10 && (mButton[idx].param_2 >= 50 && mButton[idx].param_2 < 100)) {
					keyStore = mButton[idx].param_2;
				}
			}
			if(Applet.skillBox.runState == 3) {
				if(clk_check == 0x10) {
					Applet.skillBox.mSelect = mButton[idx].param_2;
					Sound.SetEf(1, 0);
				}
			}
			
			break;
			
		// play screen: card selection from the hand
		case 50 :
			
			Canvas_PlayGame play = ((Canvas_PlayGame) Applet.canvas_play);
			int		myIndex = 0;
			
			// A card pick counts only when focus is 0, play state is 15, player 0 is to act and
			// the selection is prepared.
			if(play.m_GameFocus == 0 && play.m_PlayState == 15 && play.m_CurPlayer == myIndex && play.bCardSelectPrepareOk == true) {			
				if(clk_check >= 0 && clk_check <= 9) {					
					// Code 0 is accepted only with exactly 10 cards in hand; codes 1 to 9 need
					// clk_check - 1 below the card count, so code 4 with 3 cards returns -1 and
					// leaves clk_value at -1.
					if(clk_check == 0) {
						if(play.pPy.m_CardCount != 10) {
							return -1;
						}
						// Selects the card, calls UserChangeCard, then moves the previous back
						// card into the old slot before recording the new one.
						play.pPy.m_SelC = mButton[idx].param_2;
						play.UserChangeCard();
						play.g_BackEqualCardOld = play.g_BackEqualCard;
						play.g_BackEqualCard = play.pPy.m_MyCard[play.pPy.m_SelC];
						clk_value = clk_check;
						// This break leaves the switch, so clk_value is still assigned below.
						break;
					}
					
					if((clk_check-1) >= play.pPy.m_CardCount) {
						return -1;
					}
					play.pPy.m_SelC = mButton[idx].param_2;
					play.UserChangeCard();
					play.g_BackEqualCardOld = play.g_BackEqualCard;
					play.g_BackEqualCard = play.pPy.m_MyCard[play.pPy.m_SelC];
					clk_value = clk_check;
				}
			}
			
			break;
			
		// popup menu
		case 40 :		
			// The popup choice is taken from the button's param_2.
			if(clk_check == 0x10) {
				((Canvas_Popup) Applet.canvas_popup).menuSelect = mButton[idx].param_2;
			}
			
			break;
			
		}

		clk_value = clk_check;
		
		return clk_check;
	}
	
	/**
	 * Replaces the whole layout: curScreen is set first so CheckButton can route by it, initTouch
	 * zeroes the counters, and then each case appends buttons from slot 0. Only some cases use
	 * param_1 and param_2, for example as a vertical position or passed on to a box's own
	 * TouchSetting.
	 */
	public static void SetScreen(int state, int param_1, int param_2)
	{
		curScreen = state;
		initTouch();
		
		int i;
		int x, y;
		int[] dat = null;
		int[] dat_2 = null;
		
		switch(state) {
			
		case 4 :
			
			dat = new int[] {
					Graph.lcd_cw - 100, Graph.lcd_ch + 100,
					Graph.lcd_cw - 50, Graph.lcd_ch + 210,
			};
			
			dat_2 = new int[] {
					70, Graph.lcd_h - 45,
					160, Graph.lcd_h - 45,
					250, Graph.lcd_h - 45,
					340, Graph.lcd_h - 45,
					430, Graph.lcd_h - 45,
			};
			
			for(i=0; i<2; i++) {
				// Coordinates are read in pairs: i << 1 is the x index and the next entry is the
				// y, so i = 1 uses dat[2] and dat[3].
				mButton[button_count++].SetButton(0x10, dat[i << 1], dat[(i << 1)+1], 250, 90, 1, 1, 0, i);
			}
			
			for(i=0; i<3; i++) {
				mButton[button_count++].SetButton(0xb, dat_2[i << 1], dat_2[(i << 1)+1], 80, 80, 1, 1, 0, i);
			}
						
			break;
			
		
		case 5 :
			for(i=0; i<4; i++) {
				mButton[button_count++].SetButton(0x10, Graph.lcd_cw, Graph.lcd_ch - 125 + (i * 80), 200, 70, 1, 1, 0, i);
			}
			
			break;
			
		// skill box
		case 6 :

			if(Applet.skillBox.runState == 1) {
				x = Graph.lcd_cw;
				y = Graph.lcd_ch - 320;
				
				// Buttons are placed relative to x, y, the center column 320 pixels above the
				// screen center.
				mButton[button_count++].SetButton(0x11, x + 180, y + 680, 80, 80, 1, 1, 0, 0);
				
				for(i=0; i<3; i++) {
					mButton[button_count++].SetButton(0x0a, x - 135 + (i * 135), y, 135, 50, 1, 2, 0, i);
				}
				
				// The chosen tab decides the grid: tab 0 has eight items, four extras and two wide
				// buttons; tab 1 has four wide items plus a list drag area; tab 2 has only a
				// longer list.
				if(Applet.skillBox.clickedCashTab == 0) {
					dat = new int[] {
						x - 120, y + 90,
						x - 40, y + 90,
						x + 40, y + 90,
						x + 120, y + 90,
						x - 120, y + 190,
						x - 40, y + 190,
						x + 40, y + 190,
						x + 120, y + 190,
					};
					
					dat_2 = new int[] {
						x - 120, y + 350,
						x - 40, y + 350,
						x + 40, y + 350,
						x + 120, y + 350,
					};
					
					for(i=0; i<8; i++) {
						mButton[button_count++].SetButton(1, dat[i << 1], dat[(i << 1)+1], 90, 90, 1, 1, 0, i);
					}
					
					for(i=0; i<4; i++) {
						mButton[button_count++].SetButton(2, dat_2[i << 1], dat_2[(i << 1)+1], 90, 90, 1, 1, 0, i);
					}
					
					for(i=0; i<2; i++) {
						mButton[button_count++].SetButton(3, x - 100 + (i * 200), y + 490, 200, 90, 1, 1, 0, i);
					}
				} else if(Applet.skillBox.clickedCashTab == 1) {
					dat = new int[] {
						x - 100, y + 70,
						x + 100, y + 70,
						x - 100, y + 160,
						x + 100, y + 160,
					};
					
					for(i=0; i<4; i++) {
						mButton[button_count++].SetButton(1, dat[i << 1], dat[(i << 1)+1], 200, 90, 1, 1, 0, i);
					}
					
					// The slide height is the list row height times the visible rows, five here
					// and seven on the next tab; setting dragTime opens the drag window at once.
					mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 90, 410, Applet.skillBox.list_contents_height * 5, 1, 0, 0, 0);
					dragTime = TOUCHSCRN_DRAG_TIME;
				} else if(Applet.skillBox.clickedCashTab == 2) {
					mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 280, 410, Applet.skillBox.list_contents_height * 7, 1, 0, 0, 0);
					dragTime = TOUCHSCRN_DRAG_TIME;
				}
				
				mButton[button_count++].SetButton(0xd, x, y + 690, 130, 50, 1, 1, 0, 0);
			} else if(Applet.skillBox.runState == 2) {
				// param_1 is passed to the button as its third parameter.
				mButton[button_count++].SetButton(0x10, Graph.lcd_cw, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, param_1, 0);
			} else if(Applet.skillBox.runState == 3) {
				mButton[button_count++].SetButton(0x10, Graph.lcd_cw - 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, param_1, 0);
				mButton[button_count++].SetButton(0x10, Graph.lcd_cw + 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, param_1, 1);
			}
			
			break;
			
		case 61 :
			
			dat = new int[] {
					Graph.lcd_cw, Graph.lcd_ch - 280,
					Graph.lcd_cw, Graph.lcd_ch - 80,
					Graph.lcd_cw, Graph.lcd_ch + 120,
			};
			
			dat_2 = new int[] {
					60, Graph.lcd_h - 55,
					160, Graph.lcd_h - 55,
					300, Graph.lcd_h - 70,
			};
			
			for(i=0; i<3; i++) {
				mButton[button_count++].SetButton(0x10, dat[i << 1], dat[(i << 1)+1] + 20, 360, 140, 1, 1, 0, i);
			}
			
			for(i=0; i<3; i++) {
				mButton[button_count++].SetButton(0xb, dat_2[i << 1], dat_2[(i << 1)+1], 90, 110, 1, 1, 0, i);
			}
			
			SetButton_Clr(Graph.lcd_w - 30, Graph.lcd_h - 30);
			break;
			
		// stage selection pages
		case 62 :
		case 63 :
			
			mButton[button_count++].SetButton(0xe, Graph.lcd_cw - 180, 225, 100, 70, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0xf, Graph.lcd_cw + 180, 225, 100, 70, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0x10, Graph.lcd_w - 60, Graph.lcd_ch + 200, 120, 120, 1, 1, 0, 0);
			
			// The page's stage count comes from the current play mode.
			int stageMax = CharacterManager.MODE_PAGE_STAGE_MAXNUM[Applet.playMode];
			
			for(i=0; i<stageMax; i++) {
				int row;
				// Screen 62 splits the stages across two rows: with 8 stages perRow is 4, so stage
				// 5 sits at lcd_cw - 30 on row 1, at y 150. Screen 63 uses three columns, so stage
				// 4 sits at lcd_cw + 50, also at y 150.
				if(state == 62) {
					int perRow = stageMax / 2;
					x = Graph.lcd_cw - 120 + (i % perRow) * 90;
					row = i / perRow;
				} else {
					x = Graph.lcd_cw - 50 + (i % 3) * 100;
					row = i / 3;
				}
				y = row * 90 + 60;
				mButton[button_count++].SetButton(0xb, x, y, 90, 70, 1, 1, 0, i);
			}
			
			SetButton_Clr(Graph.lcd_w - 35, Graph.lcd_h - 35);
			break;
			
		case 64 :
			mTouchArea[touchArea_count++].SetTouchDragArea(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			mButton[button_count++].SetButton(0x10, 60, Graph.lcd_h - 60, 120, 120, 1, 1, 0, 0);
			SetButton_Clr(Graph.lcd_w - 35, Graph.lcd_h - 35);
			break;
			
		case 65 :
			// A single full-screen button with nVisible 0 catches a tap anywhere on the screen.
			mButton[button_count++].SetButton(0x10, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			SetButton_Clr(Graph.lcd_w - 35, Graph.lcd_h - 35);
			break;
			
		case 66 :
			mTouchArea[touchArea_count++].SetTouchDragArea(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			mButton[button_count++].SetButton(0xc, Graph.lcd_w - 35, Graph.lcd_h - 150, 50, 90, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0xd, Graph.lcd_w - 90, Graph.lcd_h - 150, 50, 90, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0x0a, Graph.lcd_w - 70, Graph.lcd_h - 40, 140, 80, 1, 1, 0, 0);
			SetButton_Clr(Graph.lcd_w - 35, 35);
			break;
			
		case 67 :
			y = Graph.lcd_ch - 200;
			// Seven hidden buttons stacked 85 pixels apart from lcd_ch - 200, each carrying its
			// row index.
			for(i=0; i<7; i++) {
				mButton[button_count++].SetButton(0x10, 0, y, 100, 85, 0, 1, 0, i);
				y += 85;
			}
			mButton[button_count++].SetButton(0x0a, 50, 50, 100, 100, 1, 1, 0, 0);
			// Uses the static clear style 2 at the top right.
			SetButton_Clr(Graph.lcd_w - 50, 50, 2);
			break;
			
		case 9 :
		
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 180, Graph.lcd_ch - 310, 60, 60, 1, 1, 0, 0);
			
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 265, 434, 550, 1, 0, 0, 0);
			dragTime = TOUCHSCRN_DRAG_TIME;
			
			break;
			
		case 10 :
			
			for(i=0; i<3; i++) {
				mButton[button_count++].SetButton(0x0a, Graph.lcd_cw - 135 + (i * 135), Graph.lcd_h, 135, 50, 1, 2, 0, i);
			}
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 180, Graph.lcd_ch - 310, 60, 60, 1, 1, 0, 0);
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 265, 434, 505, 1, 0, 0, 0);
			dragTime = TOUCHSCRN_DRAG_TIME;
			
			break;
			
		case 11 :
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 180, Graph.lcd_ch - 310, 60, 60, 1, 1, 0, 0);
			break;
			
		case 12 :
			for(i=0; i<2; i++) {
				mButton[button_count++].SetButton(0x10, Graph.lcd_cw, Graph.lcd_ch - 100 + (i * 120), 410, 100, 1, 1, 0, i);
			}
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 180, Graph.lcd_ch - 310, 60, 60, 1, 1, 0, 0);
			break;
			
		// play screen
		case 50 :
			((Canvas_PlayGame) Applet.canvas_play).TouchSetting(0);
			break;
			
		case 22 :
			Applet.rewardBox.TouchSetting(param_1, param_2);
			break;
			
		case 20 :
			Applet.compBox.TouchSetting(param_1, param_2);			
			break;
			
		// coupon input
		case 7 :
			
			// Coupon rows are 75 pixels apart starting at lcd_ch - 170, and each button's type is
			// its row index. Row 2 holds five cells 45 pixels wide starting at x - 85, so cell 4
			// sits at x + 95; row 3 uses ±60 spacing instead of the ±80 of rows 0 and 1.
			x = Graph.lcd_cw + 80;
			
			for(i=0; i<4; i++) {
				y = Graph.lcd_ch - 170 + (i * 75);
				if(i == 3) {
					mButton[button_count++].SetButton(i, x - 60, y, 80, 50, 1, 1, 0, 0);
					mButton[button_count++].SetButton(i, x + 60, y, 80, 50, 1, 1, 0, 1);
				} else if(i == 2) {
					for(int t=0; t<5; t++) {
						mButton[button_count++].SetButton(i, (x - 80 - 5) + (t * 45), y, 45, 50, 1, 1, 0, t);
					}
				} else {
					mButton[button_count++].SetButton(i, x - 80, y, 80, 50, 1, 1, 0, 0);
					mButton[button_count++].SetButton(i, x + 80, y, 80, 50, 1, 1, 0, 1);
				}
			}
			
			y = Graph.lcd_ch + 230;
			mButton[button_count++].SetButton(6, Graph.lcd_cw - 150, y, 150, 70, 1, 1, 0, 0);
			// The type 5 button is added only when the ad control reports the coupon dialog.
			if(Applet.netManager.adControl.CheckCouponDialog()) {
				mButton[button_count++].SetButton(5, Graph.lcd_cw, y, 150, 70, 1, 1, 0, 0);
			}
			y = Graph.lcd_ch + 140;
			mButton[button_count++].SetButton(7, Graph.lcd_cw - 150, y, 150, 70, 1, 1, 0, 0);
			mButton[button_count++].SetButton(7, Graph.lcd_cw, y, 150, 70, 1, 1, 0, 1);
			mButton[button_count++].SetButton(7, Graph.lcd_cw + 150, y, 150, 70, 1, 1, 0, 2);
			
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 190, Graph.lcd_ch - 270, 50, 50, 1, 1, 0, 0);
			
			break;
			
		case 8 :
			
			y = Graph.lcd_ch + 270;
			mButton[button_count++].SetButton(0xe, Graph.lcd_cw - 120, y, 80, 60, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0xf, Graph.lcd_cw + 120, y, 80, 60, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw, y, 120, 60, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + 180, Graph.lcd_ch - 310, 50, 50, 1, 1, 0, 0);
			
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch + 5, 420, 470, 1, 1, 0, 0);
			dragTime = TOUCHSCRN_DRAG_TIME;
			
			break;
			
			
		case 41 :
			mButton[button_count++].SetButton(0x10, Graph.lcd_cw, param_1, 160, 120, 1, 1, 0, 0);
			break;
			
		// popup with two buttons scaled to the screen ratio
		case 40 :

			// Offsets and sizes follow the screen ratio: at ratio 1.5 the buttons sit 120 pixels
			// either side of center and are 180 pixels square. The values are written to Applet
			// fields, so they remain there after this call.
			Applet.lcd_value = (int) (Applet.ratio_lcd * 80.0f);
			Applet.lcd_value2 = (int) (Applet.ratio_lcd * 120.0f);
			
			mButton[button_count++].SetButton(0x10, Graph.lcd_cw - Applet.lcd_value, param_1, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
			mButton[button_count++].SetButton(0x11, Graph.lcd_cw + Applet.lcd_value, param_1, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 1);
			
			break;
			
		default :
			// Any screen id not listed gets one invisible full-screen button, so any tap reports a
			// press.
			mButton[button_count++].SetButton(0x10, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			break;
		}
	}
	
	/**
	 * Only area 0 is handled. An x of 0 counts as nothing stored; otherwise the saved position
	 * becomes the current and moving drag point, and it is then cleared so it applies only once.
	 */
	public static void CopyStoreDragPos()
	{
		if(mTouchArea[0].storeDragPos.x != 0) {
			mTouchArea[0].curDrag.copy(mTouchArea[0].storeDragPos);
			mTouchArea[0].touchDragMove.copy(mTouchArea[0].storeDragPos);
			mTouchArea[0].storeDragPos.init();
		}
	}
}
