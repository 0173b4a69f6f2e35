/*
 * Runs the menu-side screens: the opening splash screens, the main menu, the in-game pause menu,
 * the options, help and user-info popups and the free-item screen. It also hands the shop, gift
 * box, rank, comp box, reward and network screens to helper objects held on Applet. Each frame the
 * host calls inputProcess, update and paint. Those three branch on screenId, and runState marks
 * the phase: 1 while fading in, 2 while fading out, 0 when idle. screenChange starts a fade-in,
 * resets selection state and loads images into Applet.imgTemp slots, which freeResource later
 * releases. While Applet.gameScript.scriptMode is positive, the script takes input and update
 * instead of the menus.
 */
package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbSound;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.KeyAniManager;
import com.telvivia.game.ilovegost.lib.PixelOp;

public class Canvas_Menu extends ClbCanvas
{
	static int								tempX, tempY, tempZ;
	static boolean							bMenuBool = false;

	/**
	 * Main-menu item indices come in two groups. GAME_START and SHOP index the two large images
	 * and are matched against menuSelect after key 16. OPTION, EXPLAIN and RANK index the bottom
	 * button row and are matched against menuSelect_2 after key 11. Equal values in different
	 * groups therefore never meet in the same switch.
	 */
	public static final int					ITEM_MAINMENU_GAME_START = 0;
	public static final int					ITEM_MAINMENU_SHOP		 = 1;
	public static final int					ITEM_MAINMENU_EXPLAIN	 = 1;
	public static final int					ITEM_MAINMENU_RANK		 = 2;
	public static final int					ITEM_MAINMENU_OPTION	 = 0;
	public static final int					ITEM_MAINMENU_MAXNUM	 = 3;

	/**
	 * Pause-menu rows in the order drawCanvas_GameMenu lists them; MAXNUM is that loop's bound.
	 */
	public static final int					ITEM_GAMEMENU_CONTINUE	 = 0;
	public static final int					ITEM_GAMEMENU_OPTION	 = 1;
	public static final int					ITEM_GAMEMENU_EXPLAIN	 = 2;
	public static final int					ITEM_GAMEMENU_EXIT		 = 3;
	public static final int					ITEM_GAMEMENU_MAXNUM	 = 4;

	/**
	 * Option row indices double as the key codes tested in the SCREEN_7_OPTIONMENU input branch (0
	 * BGM, 1 effects, 2 speed, 3 vibration) and as the row order in drawCanvas_Option.
	 */
	public static final int					ITEM_OPTION_SOUND_BGM	 = 0;
	public static final int					ITEM_OPTION_SOUND_EFF	 = 1;
	public static final int					ITEM_OPTION_VIB			 = 3;
	public static final int					ITEM_OPTION_SPEED_GAME	 = 2;
	public static final int					ITEM_OPTION_MAXNUM		 = 4;

	/**
	 * Help page count; menuTap wraps modulo this value, while the page label drawn in
	 * drawCanvas_Explain writes its total as a fixed text.
	 */
	public static final int					EXPLAIN_PAGE_CNT		 = 4;

	/**
	 * menuSelect is the highlighted item; screenChange sets it to -1 (nothing highlighted) on the
	 * main menu, user info, options and help, and to 0 on the rest.
	 */
	public int								menuSelect, menu_step;
	public int								stateStep;
	public int								menuSelect_before;

	/**
	 * menuSelect_2 keeps the bottom-row main-menu button last pressed, so drawCanvas_MainMenu can
	 * animate only that icon.
	 */
	public int								menuSelect_2, menuSelect_sub, menuSelect_sub_before;

	/**
	 * menuTap is the current help page, kept in 0..EXPLAIN_PAGE_CNT-1 by the modulo steps in
	 * inputProcess.
	 */
	public int								menuTap, menuTap_before;

	/**
	 * Frames since the last screen or item change; update increments it, and screenChange and
	 * changeMenuItem reset it to 0.
	 */
	public int								itemChangeTime;
	public int								store_value;

	boolean									bNotifyView = false;

	public Canvas_Menu()
	{
		canvasType = 0;
	}

	/**
	 * Refuses drags (returns false) while a fade in or out is running; otherwise reports the drag
	 * as handled.
	 */
	@Override
	public boolean TouchDrag(int x, int y)
	{
		if (runState == 2 || runState == 1)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Clicks during a fade are rejected. Otherwise the shop, gift box and rank screens forward the
	 * coordinates to their helper, and every other screen reports the click as handled without
	 * acting on it.
	 */
	@Override
	public boolean TouchClick(int x, int y)
	{
		if (runState == 2 || runState == 1)
		{
			return false;
		}
		
		switch(this.screenId)
		{
		case Applet.SCREEN_6_ITEMSHOP:
			Applet.skillBox.TouchClick(x, y);
			break;
		case Applet.SCREEN_9_GIFTBOX:
			Applet.giftBox.TouchClick(x, y);
			break;
		case Applet.SCREEN_10_RANK:
			Applet.gameRank.TouchClick(x, y);
			break;
		}
		
		return true;
	}
	
	/**
	 * Returns true during a fade or while TouchScreen.bTouch is set, and false only when idle with
	 * no touch recorded.
	 */
	@Override
	public boolean TouchRelease(int x, int y)
	{
		if (runState == 2 || runState == 1)
		{
			return true;
		}
		else if(TouchScreen.bTouch)
		{
			return true;
		}
		return false;
	}

	/**
	 * Order matters: no key returns false, script mode takes the key next, a fade swallows it, and
	 * only then does the per-screen switch run. The reset at the end means each press is handled
	 * once, including presses no branch used.
	 */
	@Override
	public boolean inputProcess()
	{
		if (Applet.keyInput == 0)
		{
			return false;
		}
		
		if (Applet.gameScript.scriptMode > 0)
		{
			Applet.gameScript.KeyProcess(Applet.keyInput);

			Applet.KeyPressReset();
			return true;
		}
		
		if (runState == 2 || runState == 1)
		{
			Applet.KeyPressReset();
			return true;
		}

		switch (this.screenId)
		{
			case Applet.SCREEN_1_COW:
				// Splash screens move on only after a minimum tick count; a key pressed earlier is
				// discarded by the reset at the end, so the user must press again.
				if (tick > 60)
				{
					changeNextScreenDirect(Applet.SCREEN_2_COMPANY, 0, 1, 0);
				}

				break;

			case Applet.SCREEN_2_COMPANY:
				if (tick > 20)
				{
					changeNextScreenDirect(Applet.SCREEN_3_TITLE, 0, 1, 0);
				}
				break;
			case Applet.SCREEN_3_TITLE:
				if (tick > 30)
				{
					changeNextScreenDirect(Applet.SCREEN_4_MAINMENU, 0, 1, 0);
				}
				break;
			case Applet.SCREEN_4_MAINMENU:
				// Key 16 is a tap on one of the two large images, and TouchScreen.paramStore says
				// which one. Setting move_tick -10 and moveValue 16 drives the press scale in
				// drawCanvas_MainMenu: 100-(move_tick<<1) gives 120 at -10.
				if (Applet.KeyPressCheck_Ctrl(16))
				{
					Applet.move_tick = -10;
					Applet.moveValue = 16;

					menuSelect = TouchScreen.paramStore;

					switch (menuSelect)
					{
						case ITEM_MAINMENU_GAME_START:
							changeNextScreenPush(Applet.SCREEN_61_GAMEMENU, 0, 1, 0);

							break;
						case ITEM_MAINMENU_SHOP:
							changeNextScreenDirect(Applet.SCREEN_6_ITEMSHOP, 1, 0, 0);

							break;
						default:
							break;
					}
				}
				else if (Applet.KeyPressCheck(11))
				{
					// Key 11 is the bottom button row; menuSelect_2 takes paramStore, so 0 opens
					// options, 1 opens help and 2 requests the leaderboard.
					Applet.ChangeMoveTick(-10, 11, TouchScreen.paramStore);

					menuSelect_2 = TouchScreen.paramStore;
					switch (menuSelect_2)
					{
						case ITEM_MAINMENU_OPTION:
							changeNextScreenDirect(Applet.SCREEN_7_OPTIONMENU, 1, 0, 0);

							break;
						case ITEM_MAINMENU_EXPLAIN:
							changeNextScreenDirect(Applet.SCREEN_8_EXPLAIN, 1, 0, 0);

							break;
						case ITEM_MAINMENU_RANK:
							// The rank button calls the host app instead of changing screen, so no
							// fade starts here.
							Applet.mainApp.RequestReaderboard();

							break;
						default:
							break;
					}
				}

				break;
			case Applet.SCREEN_5_GAMEMENU:
				// Key 17 closes the pause menu the same way as the continue item: it switches the
				// play canvas back to SCREEN_50_PLAY and pops this popup.
				if (Applet.KeyPressCheck(17))
				{
					Applet.canvas_play.screenChange(Applet.SCREEN_50_PLAY, 0, 0);
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
				else if (Applet.KeyPressCheck_Ctrl(16))
				{
					Applet.ChangeMoveTick(-5, 16);
					menuSelect = TouchScreen.paramStore;
					switch (menuSelect)
					{
						case ITEM_GAMEMENU_CONTINUE:
							Applet.canvas_play.screenChange(Applet.SCREEN_50_PLAY, 0, 0);
							Applet.postScreenBack();
							Sound.SetEf(2, 0);
							break;
						case ITEM_GAMEMENU_OPTION:
							changeNextScreenPush(Applet.SCREEN_7_OPTIONMENU, 1, 0, 0);
							break;
						case ITEM_GAMEMENU_EXPLAIN:
							changeNextScreenPush(Applet.SCREEN_8_EXPLAIN, 1, 0, 0);
							break;
						case ITEM_GAMEMENU_EXIT:
							// Exit replaces the screen with the map (param 1) rather than popping,
							// so the pause menu does not return to play.
							changeNextScreenDirect(Applet.SCREEN_40_MAP, 1, 0, 1);
							break;
					}
				}

				break;
			case Applet.SCREEN_7_OPTIONMENU:
				if (Applet.KeyPressCheck(17))
				{
					// Leaving options calls SaveFile(0,0,0) before popping back, so the save runs
					// after every change made on this screen.
					Applet.SaveFile(0, 0, 0);
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}

				// 옵션
				else if (Applet.KeyPressCheck(0))
				{
					Applet.ChangeMoveTick(-5, 0);

					// bgm
					if (TouchScreen.paramStore == 0)
					{
						Applet.bgmVolume = (Applet.bgmVolume + 6 - 1) % 6;
					}
					else
					{
						Applet.bgmVolume = ++Applet.bgmVolume % 6;
					}

					ClbSound.setVolumeBgm(Applet.bgmVolume);
					
					// After setting the BGM volume, the last track on channel 16 is played again
					// if an index was recorded (non-negative).
					if(ClbSound.getLastSoundIndex(16) >= 0)
					{
						Sound.play(ClbSound.getLastSoundIndex(16),0,true, 16);
					}
				}
				else if (Applet.KeyPressCheck(1))
				{
					if (TouchScreen.paramStore == 0)
					{
						Applet.soundVolume = (Applet.soundVolume + 6 - 1) % 6;
					}
					else
					{
						// Same wrap-around as the BGM volume, applied to effect volume; the press
						// animation is set after the value changes.
						Applet.soundVolume = ++Applet.soundVolume % 6;
					}

					ClbSound.setVolume(Applet.soundVolume);
					Applet.ChangeMoveTick(-5, 1);
				}
				else if (Applet.KeyPressCheck(2))
				{
					Applet.ChangeMoveTick(-5, 2);
					// paramStore picks one of the five speed slots that drawCanvas_Option draws;
					// the frame time is looked up in cons.refreshRate, so the index must stay
					// inside that table.
					Applet.refreshIndex = TouchScreen.paramStore;
					Applet.refreshTime = cons.refreshRate[Applet.refreshIndex];
				}
				else if (Applet.KeyPressCheck(3))
				{
					// Vibration changes only when the tapped slot differs from the current
					// setting. Any non-zero slot maps to 1, and the 40/600 call gives immediate
					// feedback.
					if (ClbSound.getVibration() != TouchScreen.paramStore)
					{
						ClbSound.setVibration(TouchScreen.paramStore != 0 ? 1 : 0);
						ClbSound.VibrationSet(40, 600);
					}
				}
				else if (Applet.KeyPressCheck(5))
				{
					Applet.ChangeMoveTick(-5, 5);
					Applet.netManager.adControl.ShowCouponDialog();
				}
				else if(Applet.KeyPressCheck(6))
				{
					Applet.ChangeMoveTick(-5, 6);

					Applet.mainApp.SendMail();
				}
				else if(Applet.KeyPressCheck(7))
				{
					// The three bottom buttons move to the map with params 43, 44 and 45. The
					// third one needs the saved-time string loaded in screenChange to be longer
					// than one character, the same test drawCanvas_Option uses before drawing that
					// button.
					if(TouchScreen.paramStore == 0)
					{
						Applet.ChangeMoveTick(-5, 7, 0);
						Applet.changeNextScreenDirect(Applet.SCREEN_40_MAP, 1,0, 43);
					}
					else if(TouchScreen.paramStore == 1)
					{
						Applet.ChangeMoveTick(-5, 7, 1);
						Applet.changeNextScreenDirect(Applet.SCREEN_40_MAP, 1,0, 44);
					}
					else if(TouchScreen.paramStore == 2)
					{
						if(Applet.infoString != null && Applet.infoString.length() > 1)
						{
							Applet.ChangeMoveTick(-5, 7, 2);
							Applet.changeNextScreenDirect(Applet.SCREEN_40_MAP, 1,0, 45);
						}
					}
				}
				break;
			
			case Applet.SCREEN_8_EXPLAIN:
				if (Applet.KeyPressCheck(17))
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
				else if(Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15))
				{
					// Key 14 steps back and key 15 steps forward through the pages with
					// wrap-around. For example, going back from page 0 gives (0+4-1)%4 = 3.
					if(Applet.KeyPressCheck_Ctrl(14))
					{
						changeMenuTap((menuTap + EXPLAIN_PAGE_CNT - 1) % EXPLAIN_PAGE_CNT);
						Applet.ChangeMoveTick(-10, 14);
					}
					else
					{
						changeMenuTap((menuTap + 1) % EXPLAIN_PAGE_CNT);
						Applet.ChangeMoveTick(-10, 15);
					}
					
					// The new page's text is loaded from string file 200 at index menuTap. The
					// drag state is then cleared so the page starts unscrolled, because curDrag.y
					// offsets the text in drawCanvas_Explain.
					Applet.infoString = ClbLoader.openStringFile( 200, -1, menuTap );
					
					TouchScreen.mTouchArea[0].curDrag.init();
					TouchScreen.mTouchArea[0].touchDragMove.init();
					TouchScreen.initTouchMove();
				}
				break;
			case Applet.SCREEN_11_USERINFO:
				if (Applet.KeyPressCheck(17))
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
				break;

			// Delegated screens receive the raw key code and handle their own selection; the
			// shared reset below still clears the key afterwards.
			case Applet.SCREEN_6_ITEMSHOP:
				Applet.skillBox.inputProcess(Applet.keyInput);
				break;
			case Applet.SCREEN_9_GIFTBOX:
				Applet.giftBox.InputKey(Applet.keyInput);
				break;
			case Applet.SCREEN_10_RANK:
				Applet.gameRank.InputProcess(Applet.keyInput);
				break;
				
			// 무료아이템 교환
			case Applet.SCREEN_12_FREEITEM:
				if (Applet.KeyPressCheck(17))
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
				else if(Applet.KeyPressCheck(16) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 2)
				{
					menuSelect = TouchScreen.paramStore;
					Applet.ChangeMoveTick(-5, 16);
				}
				break;
			case Applet.SCREEN_20_COMPBOX:
				Applet.compBox.InputKey(Applet.keyInput);
				break;

			case Applet.SCREEN_22_REWARD:
				Applet.rewardBox.InputKey(Applet.keyInput);
				break;

			case Applet.SCREEN_80_GAME_NETWORK:
				Applet.gameNet.InputProcess(Applet.keyInput);
				break;
			case Applet.SCREEN_81_GAME_NETWORK:
				Applet.gameNet.InputProcess(Applet.keyInput);
				break;
			case Applet.SCREEN_82_GAME_NETWORK:
				Applet.gameNet.InputProcess(Applet.keyInput);
				break;
			case Applet.SCREEN_83_GAME_NETWORK:
				Applet.gameNet.InputProcess(Applet.keyInput);
				break;
			case Applet.SCREEN_84_GAME_NETWORK:
				Applet.gameNet.InputProcess(Applet.keyInput);
				break;
		}
		
		// Clears the pressed key for every screen, whether or not a branch used it.
		Applet.KeyPressReset();
		return true;
	}

	@Override
	public void update()
	{
		// These counters advance every frame, even in script mode, so runState_tick keeps counting
		// while a script holds the screen.
		tick++;
		runState_tick++;
		itemChangeTime++;
		
		// A running script takes the whole update, so fades and screen logic pause until it ends.
		if (Applet.gameScript.scriptMode > 0)
		{
			Applet.gameScript.Run();
			return;
		}

		if (runState == 2)
		{
			// A fade-out ends once runState_tick passes pageFadeTick; Applet.updateChangeScreen
			// then performs the queued change, and nothing else runs this frame.
			if (runState_tick > this.pageFadeTick)
			{
				// 페이드 종료 시점
				Applet.updateChangeScreen();
				return;
			}
		}
		else if (runState == 1)
		{
			// A fade-in ends one frame after runState_tick reaches pageFadeTick; touch areas for
			// the current screen are registered only then, so taps during the fade have no
			// targets.
			if (runState_tick > this.pageFadeTick)
			{
				// 페이드 in 종료 시점
				runState = 0;
				
				TouchScreen.SetScreen(Applet.curScreenId,0,0);
			}
			else if(runState_tick == pageFadeTick)
			{
				// The frame where runState_tick equals pageFadeTick comes once per fade-in. On the
				// main menu it opens at most one popup: the force-stop screen takes precedence
				// over the notice, and either one returns before the per-screen update.
				if(screenId == Applet.SCREEN_4_MAINMENU)
				{
					// 게임중 강제종료했으면 벌금 팝업
					if(((Canvas_PlayGame)Applet.canvas_play).m_GameForceStop != 0)
					{
						changeNextScreenPush(Applet.SCREEN_41_GAME_MAIN, 1, 0, 6);
						return;
					}
					if(Applet.netManager.adControl.CheckNoticePopup())
					{
						Applet.netManager.adControl.ShowNoticePopup();
						
						// 공지사항을 처음 열었으면
						if(Applet.gameData[15] == 0)
						{
							Applet.gameData[15] = 1;
							Applet.SaveFile(1,0,0);
						}
						
						return;
					}
				}
			}
		}

		switch(this.screenId)
		{
		case Applet.SCREEN_6_ITEMSHOP:
			// The shop updates only while skillBox has focus; a true result closes it with the
			// back sound.
			if(Applet.skillBox.bFocus)
			{
				if(Applet.skillBox.update())
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
			}
			break;
			
		case Applet.SCREEN_9_GIFTBOX:
			if (Applet.giftBox.Update() > 0)
			{
				// The close is skipped while a fade-out is already running, so a helper that keeps
				// returning a positive result cannot queue a second back step.
				if (runState != 2)
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
			}

			break;

		case Applet.SCREEN_10_RANK:
			if (Applet.gameRank.Update() > 0)
			{
				if (runState != 2)
				{
					Applet.postScreenBack();
					Sound.SetEf(2, 0);
				}
			}
			break;
			
		case Applet.SCREEN_20_COMPBOX:
			// The comp box is not updated during a fade-out, and it closes through
			// postScreenBackDirect without the back sound the other popups play.
			if(runState != 2)
			{
				if(Applet.compBox.Update() > 0)
				{
					Applet.postScreenBackDirect();
				}
			}
			break;

		case Applet.SCREEN_80_GAME_NETWORK:
			Applet.gameNet.Run();
			break;
		case Applet.SCREEN_81_GAME_NETWORK:
			Applet.gameNet.Run();
			break;
		case Applet.SCREEN_82_GAME_NETWORK:
			Applet.gameNet.Run();
			break;
		case Applet.SCREEN_83_GAME_NETWORK:
			Applet.gameNet.Run();
			break;
		case Applet.SCREEN_84_GAME_NETWORK:
			Applet.gameNet.Run();
			break;

			// 보상
		case Applet.SCREEN_22_REWARD:
			// The reward box follows the same rule: a positive result closes it directly unless a
			// fade-out is already running.
			if(Applet.rewardBox.Update() > 0)
			{
				if(runState != 2)
				{
					Applet.postScreenBackDirect();
				}
			}
			break;
		}
	}

	@Override
	public void paint(CanvasData canvasdata)
	{
		// Popup screens darken whatever is already in the frame with black at alpha 160, so the
		// screen underneath stays visible. Full screens start from Graph.CopyImageFrameBuffer
		// instead.
		switch(canvasdata.id)
		{
		case Applet.SCREEN_20_COMPBOX: 
		case Applet.SCREEN_22_REWARD:
		case Applet.SCREEN_80_GAME_NETWORK:
		case Applet.SCREEN_81_GAME_NETWORK:
		case Applet.SCREEN_82_GAME_NETWORK:
		case Applet.SCREEN_83_GAME_NETWORK:
		case Applet.SCREEN_84_GAME_NETWORK:
		case Applet.SCREEN_5_GAMEMENU:
		case Applet.SCREEN_6_ITEMSHOP:
		case Applet.SCREEN_8_EXPLAIN:
		case Applet.SCREEN_7_OPTIONMENU:
		case Applet.SCREEN_9_GIFTBOX:
		case Applet.SCREEN_10_RANK:
		case Applet.SCREEN_11_USERINFO:
		case Applet.SCREEN_12_FREEITEM:
			
			// dim the screen behind popup screens
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,
					Applet.gPixelOp);
		break;
		default:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
			break;

		}

		switch (canvasdata.id)
		{
			case Applet.SCREEN_1_COW:
				drawCanvas_19Over();
				break;
			case Applet.SCREEN_2_COMPANY:
				drawCanvas_Company();
				break;
			case Applet.SCREEN_3_TITLE:
				drawCanvas_Title();
				break;
			case Applet.SCREEN_4_MAINMENU:
				drawCanvas_MainMenu();
				break;
			case Applet.SCREEN_5_GAMEMENU:
				drawCanvas_GameMenu();
				break;
			case Applet.SCREEN_6_ITEMSHOP:
				drawCanvas_ItemShop();
				break;
			case Applet.SCREEN_7_OPTIONMENU:
				drawCanvas_Option();
				break;
			case Applet.SCREEN_8_EXPLAIN:
				drawCanvas_Explain();
				break;
			case Applet.SCREEN_11_USERINFO:
				drawCanvas_UserInfo();
				break;

			case Applet.SCREEN_9_GIFTBOX:
				drawCanvas_GiftBox();
				break;
			case Applet.SCREEN_10_RANK:
				drawCanvas_Rank();
				break;
				
			case Applet.SCREEN_12_FREEITEM:
				drawCanvas_FreeItem();
				break;

			case Applet.SCREEN_80_GAME_NETWORK:
				Applet.gameNet.Draw();
				break;
			case Applet.SCREEN_81_GAME_NETWORK:
				Applet.gameNet.Draw();
				break;
			case Applet.SCREEN_82_GAME_NETWORK:
				Applet.gameNet.Draw();
				break;
			case Applet.SCREEN_83_GAME_NETWORK:
				Applet.gameNet.Draw();
				break;
			case Applet.SCREEN_84_GAME_NETWORK:
				Applet.gameNet.Draw();
				break;
				
			case Applet.SCREEN_20_COMPBOX:
				drawCanvas_CompBox();
				break;
			case Applet.SCREEN_22_REWARD:
				drawCanvas_RewardBox();
				break;
		}
		
		// The script overlay is drawn after the screen, so script graphics sit on top of menus.
		if (Applet.gameScript.scriptMode > 0)
		{
			Applet.gameScript.Draw();
		}

		// The pageFadeTick > 0 test keeps the alpha step ALPHA_MAX / pageFadeTick from dividing by
		// zero.
		if(pageFadeTick > 0)
		{
			if(runState_tick <= pageFadeTick)
			{
				// A black fade is drawn only when neither the target screen (changeScreen_Id) nor
				// the current screen is a popup; popups slide in through PopupMoveTick instead.
				switch(Applet.changeScreen_Id)
				{
				case Applet.SCREEN_20_COMPBOX: 
				case Applet.SCREEN_22_REWARD:
				case Applet.SCREEN_80_GAME_NETWORK:
				case Applet.SCREEN_81_GAME_NETWORK:
				case Applet.SCREEN_82_GAME_NETWORK:
				case Applet.SCREEN_83_GAME_NETWORK:
				case Applet.SCREEN_84_GAME_NETWORK:
				case Applet.SCREEN_5_GAMEMENU:
				case Applet.SCREEN_6_ITEMSHOP:
				case Applet.SCREEN_7_OPTIONMENU:
				case Applet.SCREEN_8_EXPLAIN:
				case Applet.SCREEN_9_GIFTBOX:
				case Applet.SCREEN_10_RANK:
				case Applet.SCREEN_11_USERINFO:
				case Applet.SCREEN_12_FREEITEM:
				break;
				default:
					switch(canvasdata.id)
					{
					case Applet.SCREEN_20_COMPBOX: 
					case Applet.SCREEN_22_REWARD:
					case Applet.SCREEN_80_GAME_NETWORK:
					case Applet.SCREEN_81_GAME_NETWORK:
					case Applet.SCREEN_82_GAME_NETWORK:
					case Applet.SCREEN_83_GAME_NETWORK:
					case Applet.SCREEN_84_GAME_NETWORK:
					case Applet.SCREEN_5_GAMEMENU:
					case Applet.SCREEN_6_ITEMSHOP:
					case Applet.SCREEN_7_OPTIONMENU:
					case Applet.SCREEN_8_EXPLAIN:
					case Applet.SCREEN_9_GIFTBOX:
					case Applet.SCREEN_10_RANK:
					case Applet.SCREEN_11_USERINFO:
					case Applet.SCREEN_12_FREEITEM:
						break;
					default:
						if(runState == 1)
						{
							// Fade-in alpha falls from ALPHA_MAX in integer steps. For example, if
							// ALPHA_MAX were 255 and pageFadeTick 10, the step is 25 and
							// runState_tick 4 gives 255-100 = 155.
							PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, 0xff000000);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,
									Applet.gPixelOp);
						}
						else if(runState == 2)
						{
							// Fade-out alpha rises by the same truncated step. With the numbers
							// above, tick 10 gives 250, so the last frame may stop just short of
							// ALPHA_MAX.
							PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, 0xff000000);
							Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,
									Applet.gPixelOp);
							
						}
						break;
					}
				}
				
			}
		}
	}

	@Override
	public boolean delete_this()
	{
		return true;
	}

	@Override
	public boolean handleEvent(int i)
	{
		return true;
	}

	
	/**
	 * Every state change restarts runState_tick and stateStep, so fade timing always counts from
	 * the switch.
	 */
	@Override
	public void changeRunState(int state)
	{
		this.runState = state;
		this.runState_tick = 0;
		this.stateStep = 0;
		
	}

	/**
	 * Returns false without any work when both Applet and this canvas are already on id.
	 * SCREEN_10000_PREV frees the current screen's resources before the id is replaced. Every
	 * other path starts a fade-in and returns true.
	 */
	@Override
	public boolean screenChange(int id, int loadResource, int param)
	{
		if(Applet.curScreenId == id && this.screenId == id)
		{
			return false;
		}
		
		if (id == Applet.SCREEN_10000_PREV)
		{
			freeResource(screenId, 0);
		}
		
		this.screenId = id;
		changeRunState(1);
		
		itemChangeTime = 0;
		
		// these screens start with no item selected
		if (screenId == Applet.SCREEN_4_MAINMENU || screenId == Applet.SCREEN_11_USERINFO
				|| screenId == Applet.SCREEN_7_OPTIONMENU || screenId == Applet.SCREEN_8_EXPLAIN)
		{
			menuSelect = -1;
		}
		else
		{
			menuSelect = 0;
		}
		
		// Network screens 82 to 84 put gameNet into states 2 to 4 here, while 80 does so to state
		// 1 further down; 81 changes no state. Screen 83 calls LoadFile(7,0,0) before changing
		// state.
		switch (screenId)
		{
		case Applet.SCREEN_81_GAME_NETWORK:
			break;
		case Applet.SCREEN_82_GAME_NETWORK:
			Applet.gameNet.changeState(2, -1, -1);
			break;
		case Applet.SCREEN_83_GAME_NETWORK:
			Applet.LoadFile(7,0,0);
			Applet.gameNet.changeState(3, -1, -1);
			break;
		case Applet.SCREEN_84_GAME_NETWORK:
			Applet.gameNet.changeState(4, -1, -1);
			break;
		}
		
		switch(screenId)
		{
			case Applet.SCREEN_2_COMPANY:
				Applet.mainApp.GoogleLogin();
				break;
			case Applet.SCREEN_4_MAINMENU:
				Applet.bPlaying = false;
				break;
			case Applet.SCREEN_5_GAMEMENU:
				// Slots 13 and 14 are released again by freeResource for SCREEN_5_GAMEMENU.
				Applet.imgTemp[13] = ClbLoader.CreateImage(605, 0, 0);
				Applet.imgTemp[14] = ClbLoader.CreateImage(413, 0, 0);
				break;
			case Applet.SCREEN_6_ITEMSHOP:
				Applet.skillBox.SetCanvas(this);
				break;
			case Applet.SCREEN_7_OPTIONMENU:
				// infoString holds the saved-game time string; drawCanvas_Option and key 7 param 2
				// both test its length.
				Applet.infoString = Applet.savedGame.GetSavedTimeByShared();

				Applet.imgTemp[16] = ClbLoader.CreateImage(439, 0, 0);
				Applet.imgTemp[17] = ClbLoader.CreateImage(606, 0, 0);
				Applet.imgTemp[18] = ClbLoader.CreateImage(203, 0, 0);
				Applet.imgTemp[19] = ClbLoader.CreateImage(607, 0, 0);
				break;
			
			case Applet.SCREEN_8_EXPLAIN:
				// The help screen always opens on page 0, and its text comes from string file 200
				// at that page index.
				menuTap = 0;
				 
				Applet.imgTemp[17] = ClbLoader.CreateImage(603, 0, 0);
				
				Applet.infoString = ClbLoader.openStringFile( 200, -1, menuTap );
				
				// The drag limits for the help text are -150 and 0; user info below uses -200.
				// Drag state is reset so each visit starts unscrolled.
				TouchScreen.mTouchArea[0].minmax_height.x = -150;
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();
				
				TouchScreen.initTouchMove();
				
				break;
			
			case Applet.SCREEN_11_USERINFO:
				
				Applet.imgTemp[17] = ClbLoader.CreateImage(609, 0, 0);
				
				TouchScreen.mTouchArea[0].minmax_height.x = -200;
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();
				
				TouchScreen.initTouchMove();
				
				break;
				
			case Applet.SCREEN_10_RANK:
				Applet.gameRank.Start();

				break;
				
			case Applet.SCREEN_20_COMPBOX:
				Applet.compBox.init();
				break;
				
			case Applet.SCREEN_22_REWARD:
				// Only the reward box receives param, as the argument to its init call.
				Applet.rewardBox.init(param);
				break;

			case Applet.SCREEN_9_GIFTBOX:
				Applet.LoadFile(7,0,0);
				Applet.giftBox.Start();
				break;

			case Applet.SCREEN_80_GAME_NETWORK:
				Applet.gameNet.changeState(1, -1, -1);
				break;
		}
		
		// The loadResource step runs only when the caller asks for it (loadResource > 0).
		if(loadResource > 0)
		{
			itemChangeTime = 0;
			
			loadResource(screenId,param);
		}
		
		return true;
	}
	
	/**
	 * The first switch frees what each screen allocated. Options, help, user info and free item
	 * share slots 16 to 19, so freeing a slot a screen did not fill is expected.
	 */
	@Override
	public boolean freeResource(int id, int param)
	{
		switch(id)
		{
		case Applet.SCREEN_5_GAMEMENU:
			Applet.TempImageFree(13);
			Applet.TempImageFree(14);
			Applet.TempImageFree(15);
			
			break;
		case Applet.SCREEN_6_ITEMSHOP:
			break;
		case Applet.SCREEN_7_OPTIONMENU:
		case Applet.SCREEN_8_EXPLAIN:
		case Applet.SCREEN_11_USERINFO:
		case Applet.SCREEN_12_FREEITEM:
			Applet.TempImageFree(16);
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);

			break;
		case Applet.SCREEN_9_GIFTBOX:
			Applet.giftBox.Free();
			
			break;
			
		case Applet.SCREEN_10_RANK:
			Applet.gameRank.Free();
			break;
		}
		
		// All temporary images are freed only for full screens. Closing a popup therefore leaves
		// the images of the screen underneath loaded.
		switch(id)
		{
			case Applet.SCREEN_20_COMPBOX: 
			case Applet.SCREEN_22_REWARD:
			case Applet.SCREEN_80_GAME_NETWORK:
			case Applet.SCREEN_81_GAME_NETWORK:
			case Applet.SCREEN_82_GAME_NETWORK:
			case Applet.SCREEN_83_GAME_NETWORK:
			case Applet.SCREEN_84_GAME_NETWORK:
			case Applet.SCREEN_5_GAMEMENU:
			case Applet.SCREEN_6_ITEMSHOP:
			case Applet.SCREEN_7_OPTIONMENU:
			case Applet.SCREEN_8_EXPLAIN:
			case Applet.SCREEN_9_GIFTBOX:
			case Applet.SCREEN_10_RANK:
			case Applet.SCREEN_11_USERINFO:
			case Applet.SCREEN_12_FREEITEM:
				break;
				
			default:
				Applet.TempImageFreeAll();
				break;
		}
			
		System.gc();
		return true;
	}
	

	/**
	 * Allocates what each full screen draws, then calls System.gc(). Screens not listed load
	 * nothing here.
	 */
	@Override
	public boolean loadResource(int id, int param)
	{
    	switch(id)
    	{
    	case Applet.SCREEN_1_COW:
    		Applet.imgTemp[0] = ClbLoader.CreateImage(5401,0,0);
    		break;
    	case Applet.SCREEN_2_COMPANY:
    		// Starting the network manager is tied to the company splash, so it runs when that
    		// splash is loaded.
    		Applet.netManager.InitStart();
    		
    		Applet.imgTemp[0] = ClbLoader.CreateImage(5400,15,0);
    		break;
    		
    	case Applet.SCREEN_3_TITLE:
    		
    		// The title animation is container 10003 when bander_kind is 3 and 10001 otherwise;
    		// the main menu below uses 10004 and 10002 the same way.
    		Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(GameNetConnect.bander_kind == 3 ? 10003 : 10001);
    		
    		// Track 33 plays once on channel 16.
    		Sound.SetSound(33, 0, false, 16);
    		break;	 
	   		 
    	case Applet.SCREEN_4_MAINMENU:
    		
    		// An ad banner left visible is hidden before the main menu is shown.
    		if(Applet.netManager.adControl.CheckBannerVisible())
    		{
    			Applet.netManager.adControl.HideBannerAd();
    		}

			Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(GameNetConnect.bander_kind == 3 ? 10004 : 10002);

    		Applet.imgTemp[2] = ClbLoader.CreateImage(1009,0, 0);
    		Applet.imgTemp[3] = ClbLoader.CreateImage(1010,0, 0);
    		Applet.imgTemp[5] = ClbLoader.CreateImage(403,0, 0);
    		Applet.imgTemp[6] = ClbLoader.CreateImage(600,0, 0);
    		Applet.imgTemp[7] = ClbLoader.CreateImage(800,255,0);
    		
    		
    		// Track 35 starts looping only if it is not already playing on channel 16, so a return
    		// from a popup does not restart it.
    		if(Sound.getCurPlayingIndex(16) != 35)
    		{
    			Sound.SetSound(35, 0, true, 16);
    		}
    		
    		
    		break;
    		
    	case Applet.SCREEN_80_GAME_NETWORK:
    		break;
    		
    	case Applet.SCREEN_10_RANK:
    		break;
    	}

    	System.gc();
		return true;
	}
	
	
	
	/**
	 * Stores the previous selection before switching and resets itemChangeTime so timing effects
	 * can restart from 0.
	 */
	public void changeMenuItem(int in_menu)
	{
		Sound.SetEf(0,0);
		this.menuSelect_before = this.menuSelect;
		this.menuSelect = in_menu;
		
		itemChangeTime = 0;
	}
	
	/**
	 * Plays effect 0 and stores the previous page before setting the new one.
	 */
	public void changeMenuTap(int in_menu)
	{
		Sound.SetEf(0,0);
		this.menuTap_before = this.menuTap;
		this.menuTap = in_menu;
	}
	
	/**
	 * Pushes the next screen so postScreenBack can return here. The click sound is effect 11 when
	 * key 17 caused the change, and effect 1 otherwise.
	 */
	void changeNextScreenPush(int next_id, int loadResource, int refreshed, int param)
	{
		if (Applet.KeyPressCheck(17))
		{
			Sound.SetEf(11, 0);
		}
		else
		{
			Sound.SetEf(1, 0);
		}

		Applet.postScreenPush(next_id, loadResource, refreshed, param);

		TouchScreen.bClrBtn = 0;
	}

	/**
	 * Replaces the screen instead of pushing it. Moves to the map or game-main screen play no
	 * click sound here.
	 */
	void changeNextScreenDirect(int next_id, int loadResource, int refreshed, int param)
	{
		if(next_id != Applet.SCREEN_40_MAP && next_id != Applet.SCREEN_41_GAME_MAIN)
		{
			if (Applet.KeyPressCheck(17))
			{
				Sound.SetEf(11, 0);
			}
			else
			{
				Sound.SetEf(1, 0);
			}
		}
		
		Applet.postScreenChange(next_id, loadResource, refreshed, param);

		TouchScreen.bClrBtn = 0;
	}
	
	/**
	 * White screen, image slot 0 at the top-right, and a notice text limited to the middle half of
	 * the width; for example, lcd_cw 240 gives columns 120 to 360. Font 1 is restored at the end.
	 */
	void drawCanvas_19Over()
	{
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		
    	Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w - 5, 5, 0, 0, 0, 2, 0, 0, null);
		 
		Graph.SetColor(0xff000000);
		ClbTextData.SetFont(3);
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw - (Graph.lcd_cw>>1), Graph.lcd_ch, Graph.lcd_cw + (Graph.lcd_cw>>1), 10, 0, 0xffffffff, 40, 0);
		ClbTextData.SetFont(1);
	}
	
    void drawCanvas_Company()
    {
    	Graph.SetColor(0xffffffff);
    	Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

    	Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 1, 0, 1, 1, 0, null);

    }
    
    /**
     * Skips drawing until loadResource has created the animation container in slot 0.
     */
    void drawCanvas_Title()
    {
    	if(Applet.aniObjTemp[0] == null) return;
    		
    	AniContainer.Update(Applet.aniObjTemp[0]);
    	KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0,0,0,0, 0xff000000);
    	
    }
    
    
    void drawCanvas_MainMenu()
	{
		// x, y pairs of the two large menu images
		int[] posMenu = {Graph.lcd_cw-100,Graph.lcd_ch+100, Graph.lcd_cw-50,Graph.lcd_ch+210};
		
		// Five bottom slot positions are listed; the loop below reads the first three.
		int[] posGap = {70,Graph.lcd_h - 45,160,Graph.lcd_h - 45,250,Graph.lcd_h - 45,340,Graph.lcd_h - 45,430,Graph.lcd_h - 45};
		String[]strBtn = {"옵션","도움말", "랭킹"};
		
		int i,tick;
		
		if(Applet.aniObjTemp[0] != null)
		{
			AniContainer.Update(Applet.aniObjTemp[0]);
	    	KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0,0,0,0, 0xff000000);
	    	
		}
		else
		{
			Graph.SetColor( 0xffffffff );
			Graph.FillRect( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0 );
		}
		
		// The large images slide in from the left during the first five frames of a fade-in. At
		// runState_tick 0 the offset is -350, at 4 it is -70, and after that it is 0.
		if(runState == 2 || runState_tick >= 5)
		{
			tick = 0;
		}
		else
		{
			tick = -(5 - runState_tick) * 70;
		}
		
		for(i=0;i<2;i++)
		{
			int scale;
			// Only the image whose press is animating grows, by two percent per tick of move_tick:
			// at -10 the scale is 120.
			if( Applet.move_tick < 0 && Applet.moveValue == 16 && menuSelect == i)
			{
				scale = 100-(Applet.move_tick<<1);
			}
			else
			{
				scale = 100;	
			}
			
			Graph.DrawImageScale(Applet.imgTemp[2+i], posMenu[i<<1] + tick, posMenu[(i<<1)+1], 0, 0, 0,scale, scale,1,1, 0, 0,null);
			
		}
		
		ClbTextData.SetFont(2);
		for(i=0;i<3;i++)
		{
			int t;
			int by = 0;
			// The third bottom button uses frame 3 of the icon strip, not frame 2.
			if(i == 2)
			{
				t = 3;
			}
			else
			{
				t = i;
			}
					
			// The pressed icon is shifted by 2*move_tick inside a 68x68 clip, so it moves and is
			// cut at the frame edge.
			if( Applet.move_tick < 0 && Applet.moveValue == 11 && menuSelect_2 == i)
			{
				by = 0 + (Applet.move_tick<<1);
			}
			
			Graph.SetColor(0xff11303a);
			Graph.FillRect(posGap[(i<<1)],posGap[(i<<1)+1] , 72, 72, 1,1);
			
			Graph.SetClip(posGap[(i<<1)],posGap[(i<<1)+1], 68, 68, 1,1);
			Graph.DrawImage(Applet.imgTemp[7],posGap[(i<<1)],posGap[i*2+1] + by, 0, t, 0, 1, 1, 0,null);
			Graph.ResetClip();
			
			Graph.DrawImage(Applet.imgTemp[5],posGap[(i<<1)],posGap[i*2+1], 0, 0, 0, 1, 1, 0,null);
			
			Applet.DrawOutlineString(posGap[(i<<1)],posGap[i*2+1]+32, 1, 1, 0xffffffff, 0xff000000, strBtn[i], 2);
		}
		
		ClbTextData.SetFont(1);
	}
	
	/**
	 * Draws a sliding notebook with four rows 80 pixels apart, starting 125 above the vertical
	 * centre. The selected row gets the highlight image from slot 14 and white text; other rows
	 * get black text.
	 */
	public void drawCanvas_GameMenu()
	{
		int 	m_y;
		int 	check_free;
		
		String[]strBtn = {"계속하기","옵션","도움말", "게임종료"}; 
		
		int yCenter = Graph.lcd_cw;
		
		// PopupMoveTick offsets the horizontal centre while the popup fades in or out, which gives
		// the slide effect.
		yCenter += Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Applet.DrawNoteBook(yCenter,Graph.lcd_ch, 346, 460, 3, 40, 0xffbab19e, Applet.imgTemp[13], Applet.imgNoteBookHold, null);
		
		for(int i=0; i<ITEM_GAMEMENU_MAXNUM; i++)
		{
			check_free = 0;
			
			if (i == menuSelect && (Applet.move_tick < 0 && Applet.moveValue == 16)) check_free = Applet.move_tick;
			
			m_y = Graph.lcd_ch - 125 + 80*i;
			
			if (i == menuSelect)
			{
				Graph.DrawImage(Applet.imgTemp[14], yCenter, m_y-2, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawLargyShadowString(yCenter,m_y, 1, 1, 0xffffffff, 0xff000000, strBtn[i]);
			}
			else
			{
				Applet.DrawLargyShadowString(yCenter,m_y, 1, 1, 0xff000000, 0x00000000, strBtn[i]);
			}
		}
	}
	
	/**
	 * Draws the option popup: four rows starting 170 above centre and 75 apart, with the rows
	 * shifted 80 right of the popup centre. After the rows come the save-related buttons, the
	 * version text and the contact and coupon buttons.
	 */
	public void drawCanvas_Option()
	{
		int yCenter = Graph.lcd_cw;
		int xCenter = Graph.lcd_ch;
		
		yCenter += Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Graph.DrawImage(Applet.imgTemp[16],yCenter,Graph.lcd_ch, 0, 0, 0, 1, 1, 0,null);
		
		Graph.DrawImage(Applet.imgTemp[17],yCenter, Graph.lcd_ch-278, 0, 0, 0, 1, 1, 0,null);
		
		Graph.SetColor( 0xff928b7b );
		yCenter += 80;
		xCenter -= 170;
		Graph.DrawLine(yCenter-120,xCenter-30, yCenter-120,xCenter+260);
		
		for(int i=0;i<ITEM_OPTION_MAXNUM;i++)
		{
			if(i<3)
			{
				// Divider lines go only below the first three rows.
				Graph.DrawLine(yCenter-280,xCenter+ 40, yCenter+120,xCenter+40);
			}
			
			Graph.DrawImage(Applet.imgTemp[19],yCenter-210, xCenter, i, 0, 0, 1, 1, 0,null);
			
			// 진동
			if(i == 3)
			{
				Graph.DrawImage(Applet.imgOnOff,yCenter-60, xCenter, 1, 0, 0, 1, 1, 0,null);
				
				Graph.DrawImage(Applet.imgOnOff,yCenter+60, xCenter, 0, 0, 0, 1, 1, 0,null);
				Graph.DrawImage(Applet.imgOnOff,yCenter, xCenter, 2, 0, 0, 1, 1, 0,null);
				
				// The check mark sits at -60 when vibration is 0 and at +60 when it is 1.
				Graph.DrawImage(Applet.imgCheckCircle, yCenter-60+(Sound.getVibration() * 120), xCenter, 0, 0, 0, 1, 1, 0,null);
			}
			else if(i == 2)
			{
				// frame
				for(int j=0;j<5;j++)
				{
					Graph.DrawImage(Applet.imgTemp[18],yCenter-85+ (j*45), xCenter, j, 0, 0, 1, 1, 0,null);
				}
				
				// The speed marker moves 45 pixels per refreshIndex step across the five frames.
				Graph.DrawImage(Applet.imgCheckCircle,yCenter-85+ (Applet.refreshIndex*45), xCenter, 0, 0, 0, 1, 1, 0,null);
			}
			else
			{
				
				if(i == 1 || i == 0)
				{
					int idx;
					if(i == 1)
					{
						idx = Applet.soundVolume;
					}
					else
					{
						idx = Applet.bgmVolume;
					}
					
					// 0 = off, 1~5 = value
					if(idx == 0)
					{
						Graph.DrawImage(Applet.imgOnOff,yCenter, xCenter, 1, 0,0,1,1,0, null);
					}
					else
					{
						Graph.DrawImage(Applet.imgTemp[18],yCenter, xCenter, idx-1, 0, 0,1, 1, 0, null);
					}
				}
				
				int dx;
				int ax;
				
				// When this row's arrow is animating, paramStore tells which arrow was hit: 0
				// moves the left one and any other value the right one, by 2*move_tick.
				if( Applet.move_tick < 0 && Applet.moveValue == i)
				{
					if(TouchScreen.paramStore != 0)
					{
						ax = 0;
						dx = 0-(Applet.move_tick<<1);
					}
					else
					{
						ax = 0+(Applet.move_tick<<1);
						dx = 0;
					}
				}
				else
				{
					dx = ax = 0;
				}
			
				Graph.DrawImage(Applet.imgArrowHorz,yCenter-80+ax, xCenter, 0, 0, 0, 1, 1, 0,null);
				Graph.DrawImage(Applet.imgArrowHorz,yCenter+80+dx, xCenter, 0, 0, 0, 1, 1, 1,null);
				
			}
			
			xCenter += 75;
		} 
		
		// bottom buttons are placed relative to the popup centre
		yCenter -= 80;
		int yBtn = Graph.lcd_ch + 140;
		
		int scale = 100;
		
		// Each bottom button grows while it is being pressed, identified by moveValue 7 and its
		// moveParam.
		if( Applet.move_tick < 0 && Applet.moveValue == 7 && Applet.moveParam == 0)
		{
			scale = 100-(Applet.move_tick<<1);
		}
		
		Graph.DrawImageScale(Applet.imgBtnYellowRound,yCenter - 150, yBtn, 4, 0,0, scale, scale, 1,1,0,0, null);
		Applet.DrawOutlineString(yCenter - 150, yBtn, 1,1,0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_SAVE_GAME[1], 1, 3);
		
		scale = 100;
		if( Applet.move_tick < 0 && Applet.moveValue == 7 && Applet.moveParam == 1)
		{
			scale = 100-(Applet.move_tick<<1);
		}

		Graph.DrawImageScale(Applet.imgBtnYellowRound,yCenter, yBtn, 4, 0,0, scale, scale, 1,1,0,0, null);
		Applet.DrawOutlineString(yCenter, yBtn, 1,1,0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_SAVE_GAME[2], 1, 3);
		
		// The saved time and the third button appear only when infoString is longer than one
		// character, the same rule as in the key handler.
		if(Applet.infoString != null && Applet.infoString.length() > 1)
		{
			Applet.DrawOutlineString(yCenter+205, yBtn + 45, 2,1,0xff9d8960, 0x00000000, Applet.infoString+" "+LanguageGlobal.STR_SRC_SAVE_GAME[0], 0, 2);

			scale = 100;
			if( Applet.move_tick < 0 && Applet.moveValue == 7 && Applet.moveParam == 2)
			{
				scale = 100-(Applet.move_tick<<1);
			}

			Graph.DrawImageScale(Applet.imgBtnYellowRound,yCenter + 150, yBtn, 4, 0,0, scale, scale, 1,1,0,0, null);
			Applet.DrawOutlineString(yCenter + 150, yBtn, 1,1,0xffffffff, 0xff000000, LanguageGlobal.STR_SRC_SAVE_GAME[3], 1, 3);
		}
		
		Applet.DrawOutlineString(yCenter+205, Graph.lcd_ch + 240, 2,1,0xff9d8960, 0x00000000, "게임버전:"+Applet.mainApp.verName, 0, 2);

		Applet.DrawBtnString(yCenter-150, Graph.lcd_ch + 230, Applet.imgBtnYellowRound, null, 0, 4, "게임문의", 6, 0, 0,0, 0xffffffff, 0xff000000, 4, 1);

		// The coupon button is drawn only when adControl reports the coupon dialog as available.
		if(Applet.netManager.adControl.CheckCouponDialog())
		{
			Applet.DrawBtnString(yCenter, Graph.lcd_ch + 230, Applet.imgBtnYellowRound, null, 0, 4, "쿠폰입력", 5, 0, 0,0, 0xffffffff, 0xff000000, 4, 1);
		}
	}
	
	/**
	 * Draws the current help page inside a 420x460 clip. The text is shifted by curDrag.y, a
	 * scroll bar is drawn, and the page arrows and a page counter go below.
	 */
	public void drawCanvas_Explain()
	{
		int xCenter = Graph.lcd_cw;
		int yCenter = Graph.lcd_ch;
		int max;
		
		xCenter += Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Applet.DrawNoteBook(xCenter,Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 0, 0, Applet.imgTemp[17], Applet.imgNoteBookHold, Applet.imgNoteBookBtnClr);
		
		max = Applet.infoString.length();
		
		Graph.SetClip(xCenter, Graph.lcd_ch+5, 420, 460, 1, 1);
		
		ClbTextData.SetFont(3);
		Graph.SetColor(0xff000000);
		
		ClbTextData.DrawMultiLineString(Applet.infoString, xCenter-180, Graph.lcd_ch - 200 + TouchScreen.mTouchArea[0].curDrag.y, xCenter+140, 40, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		Graph.ResetClip();
		
		Graph.SetColor(0xff928b7b);
		Graph.DrawLine(xCenter - 200, Graph.lcd_ch + 239, xCenter + 200, Graph.lcd_ch + 239);
		
		// 스크롤바
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true,true);
		

		yCenter += 240;
		
		Applet.DrawMoveArrow(4, xCenter-120, yCenter+30, 0);
		Applet.DrawMoveArrow(3, xCenter+120, yCenter+30, 0);
		
		Graph.DrawImage(Applet.imgBtnFrameRound, xCenter, yCenter+30, 0, 0, 0, 1, 1, 0,null);

		// Shows the page counter as menuTap+1, so page index 0 reads as 1.
		Applet.tempString = (menuTap+1)+" / 4";		
		
		Applet.DrawLargyShadowString(xCenter,yCenter+30, 1, 1, 0xff000000, 0x00000000, Applet.tempString);
	}
	
	/**
	 * Draws five label/value pairs 90 pixels apart: games played, win rate, best score, m_SWin and
	 * money.
	 */
	void drawCanvas_UserInfo()
	{
		int xCenter = Graph.lcd_cw;
		int yCenter;

		yCenter = Graph.lcd_ch;
		xCenter += Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Applet.DrawNoteBook(xCenter,yCenter, Graph.lcd_w, Graph.lcd_h, 2, 45,0xffbab19e, Applet.imgTemp[17], Applet.imgNoteBookHold, Applet.imgNoteBookBtnClr);
		yCenter -= 188;
		
		String str=null;
	
		for(int i = 0; i < 5; i ++)
		{
			Graph.SetColor(0xffffffff);
			Applet.tempString = CharacterManager.userInfo_main[i];
			
			switch(i)
			{
			case 0:
				
				// The two ints are added before the string is reached, so the first number is the
				// total number of games. For example, 7 wins and 3 losses give 10 then 7.
				str =  CharacterManager.defaultHeroData.m_win+CharacterManager.defaultHeroData.m_loss+"전 "+CharacterManager.defaultHeroData.m_win+"승";
				break;
			case 1:
				
				int percent = 0;
				// Without games the rate stays 0 and shows "0.0 %", so no division by zero
				// happens.
				if (CharacterManager.defaultHeroData.m_win + CharacterManager.defaultHeroData.m_loss > 0)
				{
					// The rate is kept in tenths of a percent and truncated. For example, 7 of 10
					// gives 700, shown as "70.0 %", and 2 of 3 gives 666, shown as "66.6 %".
					percent = (1000 * CharacterManager.defaultHeroData.m_win / (CharacterManager.defaultHeroData.m_win + CharacterManager.defaultHeroData.m_loss));
				}
				
				str = (percent/10)+"."+(percent%10)+" %";
				break;
			case 2:
	
				str = CharacterManager.defaultHeroData.m_MaxScore+"";
				break;
	
			case 3:
	
				str = CharacterManager.defaultHeroData.m_SWin+"";
				break;
			case 4:
				str = Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoneyCount_Game());
				break;

			}
			
			Applet.DrawLargyShadowString(xCenter,yCenter, 1, 2, 0xff0000ff, 0x00000000, Applet.tempString);
			Applet.DrawLargyShadowString(xCenter,yCenter+45, 1, 2, 0xff000000, 0x00000000, str);
			
			
			yCenter += 90;
		}
	}
	
	void drawCanvas_ItemShop()
	{
		// The shop draws itself and receives the fade tick and state so it can animate its own
		// entry.
		Applet.skillBox.paint(runState_tick, runState);
	}
	
	void drawCanvas_GiftBox()
	{
		Applet.giftBox.Paint();
	}
	
	void drawCanvas_Rank()
	{
    	Applet.gameRank.Paint();
	}
	
	void drawCanvas_CompBox()
	{
		Applet.compBox.Paint();
	}
	
	void drawCanvas_RewardBox()
	{
		Applet.rewardBox.Paint();
	}
	
	/**
	 * Draws two free-item bars 120 pixels apart, starting 100 above centre. The bar being pressed
	 * moves by 2*move_tick.
	 */
	void drawCanvas_FreeItem()
	{
		int xCenter = Graph.lcd_cw;
		int yCenter = Graph.lcd_ch;
		int check_free;
		
		xCenter += Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Applet.DrawNoteBook(xCenter,yCenter, Graph.lcd_w, Graph.lcd_h, 2, 0, 0xffbab19e, Applet.imgTemp[17], Applet.imgNoteBookHold, Applet.imgNoteBookBtnClr);
		
		Applet.DrawLargyShadowString(xCenter, yCenter-310, 1, 1, 0xffffffff, 0xff000000, "무료아이템");		
		yCenter -= 100;
		
		for(int i=0;i<2;i++)
		{
			check_free = 0;
			
			if(Applet.move_tick < 0 && Applet.moveValue == 16 && TouchScreen.paramStore == i) 
			{
				check_free = Applet.move_tick<<1;
			}
			
			Graph.DrawImage(Applet.imgListBar, xCenter, yCenter + check_free, 0, 0, 0, 1, 1, 0,null);
			
			Applet.DrawLargyShadowString(xCenter, yCenter + check_free, 1, 1, 0xffffffff, 0xff000000, "무료아이템 "+(i+1));
			yCenter += 120;
		}
	}
}
