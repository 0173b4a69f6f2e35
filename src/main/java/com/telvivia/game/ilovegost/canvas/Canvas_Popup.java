/*
 * Shows a modal message box over the current screen. screenChange picks a message from warnString
 * by its kind (param2), fills its placeholders from game state, word-wraps it into text slot 1 and
 * sets the default choice. paint draws a dimmed backdrop, the frame and the wrapped text, and
 * inputProcess maps keys to a choice and runs the action tied to that kind. Closing goes through
 * changeNextScreenBack, which sets runState 2 so update pops the canvas stack a few ticks later,
 * while changeNextScreenPush hands a new screen to Applet instead. screenChange must run before
 * paint and input, since they read the text slot, warnKind and menuSelect it sets.
 */
package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cdata.Sound;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.lib.CanvasData;
import com.telvivia.game.ilovegost.lib.ClbCanvas;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

public class Canvas_Popup extends ClbCanvas 
{
	/**
	 * Static, so every instance shares it; each screenChange rebuilds it before wrapping it into
	 * text slot 1.
	 */
	static String popupString; 
	
	/**
	 * Set to 8 by screenChange and to 0 only for kinds 8 and 25; paint passes frame style 7 when
	 * it is 0, else 8.
	 */
	public int title_kind;
	public int warnKind;
	/**
	 * Holds the kind shown before the current one, so declining kind 3 can reopen the popup that
	 * led to it.
	 */
	public int warnKind_Before;
	/**
	 * Set only by changeNextScreenBack; update then pops the canvas stack instead of calling
	 * Applet.updateChangeScreen.
	 */
	public boolean bScreenBack;
	public int storeVal;
	/**
	 * Indexed by warnKind; a kind outside 0..47 makes screenChange throw. Only the kinds
	 * screenChange formats get their %s/%d filled; others are shown as written.
	 */
	public static String[] warnString = new String[48];
	   
	/**
	 * Entries are stored with i++ in order, so an entry's position is its kind: the 48 assignments
	 * fill the array exactly, and inserting or removing one shifts every later kind. Kinds 27 to
	 * 30 and 33 bake prices from SkillBox.CLOTH_CASH_MONEY in when the class loads.
	 */
	static
	{
		int i= 0;
		warnString[i++] = "게임종료하시겠습니까";
		warnString[i++] = "고스톱을 중단하시겠습니까?";
		warnString[i++] = "게임머니가 부족합니다. \n%s 충전후 이어서 플레이하시겠습니까? \n( 현금결제:$y1000$w원 )";
		warnString[i++] = "진짜 파산 신청하시겠습니까?\n( 파산 신청시 10000만냥이 지급되고, 모든 데이타가 초기화됩니다)";
		warnString[i++] = "%s 충전후 다시 이어서 플레이가능합니다.\n( 현금결제:$y1000$w원 )";
		warnString[i++] = "주인공이 올인되어 10000만원을 충전하였습니다.";
		warnString[i++] = "게임중 강제종료로 %s 벌금이 부과되었습니다.";
		warnString[i++] = "모든 데이타를 초기화하시겠습니까?";
		warnString[i++] = "모든 데이타가 초기화되었습니다.";
		warnString[i++] = "이번판에 획득한 금액을 무효로하고, 다음판은 밀기로 %d 배 적용하시겠습니까? \n(%d번까지 밀기 가능 - 지금밀면 %d번)";
		warnString[i++] = "%s \n이번판에 획득한 금액을 무효로하고, 보유중인 밀기 아이템 1개를 사용하시겠습니까? \n밀기아이템 사용시 유저선공으로 시작됩니다.";
		warnString[i++] = "%s 밀기 아이템을 구입하시겠습니까? 밀기아이템 사용시 유저 선공으로 시작됩니다. \n%s \n( 현금결제:$y%d$w원 )";
		warnString[i++] = "본인 선물함에 들어온 선물이 있는지 확인하시겠습니까? \n(접속하는데 약간의 시간이 소요될수 있습니다)";
		warnString[i++] = "현재 본인의 랭킹점수를 확인하시겠습니까? \n(접속하는데 약간의 시간이 소요될수 있습니다)";
		warnString[i++] = "클리어한 스토리를 다시 감상합니다. \n감상하시겠습니까?";
		warnString[i++] = "섹시베팅을 오픈하시겠습니까? \n5번까지 배팅해서 $g최대 32배까지$w 금액을 딸수 있습니다. \n$g별도의 섹시의상$w을 배팅 성공시마다 벗기실수 있습니다. \n($g배팅에 실패해도 금액획득과 밀기는 가능$w합니다) \n( 현금결제:$y3900$w원 )";
		warnString[i++] = "금액 충전을 완료했습니다. \n감사합니다";
		warnString[i++] = "밀기 마지막판입니다. 베팅 실패시 더이상 밀기를 할수 없습니다. \n베팅하시겠습니까?";
		warnString[i++] = "대학시절편을 클리어해야 오픈됩니다.";
		warnString[i++] = "출세가도편을 클리어해야 오픈됩니다.";
		warnString[i++] = "대학시절편을 모두 클리어했습니다. \n$y출세가도편이 오픈되었습니다. \n$w출세가도편의 승진 상태에 따라 무한배틀 여성들이 오픈됩니다.";
		warnString[i++] = "출세가도편을 모두 클리어했습니다.";
		warnString[i++] = "무한배틀 전편을 모두 클리어했습니다. 감사합니다.";
		warnString[i++] = "대학시절편을 모두 클리어해야 오픈됩니다. \n과금을 통해 대학시절편 클리어없이 출세가도편 모드를 오픈할수 있습니다. \n무한배틀편에서는 여성들과 무한배틀 맞고를 즐길실수 있습니다. \n$g(1경 추가머니 지급)$w \n오픈하시겠습니까? \n( 현금결제:$y2900$w원 )";
		warnString[i++] = "출세가도편에서 %s 직급이상을 클리어해야 오픈됩니다. \n과금을 통해 직급과 상관없이 모든 무한배틀 대전을 즐길수 있습니다. \n$g(1경 추가머니 지급)$w \n오픈하시겠습니까? \n$y( 현금결제:2900원 )";
		warnString[i++] = "%s";
		warnString[i++] = "";
		warnString[i++] = "모든 섹시의상을 구매하시겠습니까? \n( 현금결제:$y"+(int)SkillBox.CLOTH_CASH_MONEY[0]+"$w원 )";
		warnString[i++] = "족보관련 모든 섹시의상 (고도리, 청단, 홍단, 초단)을 구매하시겠습니까? \n( 현금결제:$y"+(int)SkillBox.CLOTH_CASH_MONEY[1]+"$w원 )";
		warnString[i++] = "광관련 모든 섹시의상 (3,4,5광)을 구매하시겠습니까? \n( 현금결제:$y"+(int)SkillBox.CLOTH_CASH_MONEY[2]+"$w원 )";
		warnString[i++] = "%s을 구매하시겠습니까? \n$g%s \n$w( 현금결제:$y"+(int)SkillBox.CLOTH_CASH_MONEY[3]+"$w원 )";
		warnString[i++] = "구매를 완료하였습니다. \n감사합니다.";
		warnString[i++] = "이미 구매한 상품입니다.";
		warnString[i++] = "%s을 구입해야 섹시 애니를 감상하실 수 있습니다. \n$g%s \n구매하시겠습니까? \n$w( 현금결제:$y"+(int)SkillBox.CLOTH_CASH_MONEY[3]+"$w원 )";
		warnString[i++] = "현재 버전에서는 이용할수 없는 메뉴입니다.";
		warnString[i++] = "";
		warnString[i++] = "";
		warnString[i++] = "비정상적인 파일이 있습니다. \n어플을 종료합니다.";

		warnString[i++] = "";
		warnString[i++] = "아이템 구입에 실패했습니다. \n잠시후 이용해주세요.";

		warnString[i++] = "네트워크 연결에 실패했습니다. \n잠시후 이용해주세요.";
		warnString[i++] = "고객님은 월구매한도로 인해 현재 아이템 구매가 불가능합니다. \n다음달에 다시 이용하시기 바랍니다";
		warnString[i++] = "현재 충전하신 잔액이 부족합니다. \n금액 충전후 다시 이용해주세요 ";
		warnString[i++] = "현재 게임데이타를 기기의 저장공간과 클라우드 서버에 각각 저장합니다. 저장하시겠습니까? \n클라우드에 저장된 데이타는 다른 기기에서도 저장된 게임 데이타를 복원해서 게임을 이용하실수 있습니다. (단, 같은 구글 계정으로 접속) \n%s";
		warnString[i++] = "클라우드에 저장된 게임데이타를 확인하고 선택해서 저장된 상태로 복원하실수 있습니다. \n클라우드에 접속하시겠습니까?";
		warnString[i++] = "최근 기기에 저장된 게임데이타로 게임상태를 복원합니다. 복원하시겠습니까? \n(★주의 : 복원하시면 현재 상태로 되돌릴수 없습니다) \n%s";

		warnString[i++] = "준비중입니다. \n아직 이용하실수 없습니다.";
		
		warnString[i++] = "게임내 과금을 요청하는데 실패했습니다.";
	}
	
	/**
	 * 0 runs the kind's action on key 16; 1 makes key 16 take the decline path.
	 */
	public int menuSelect;

	public 	Canvas_Popup() {
		canvasType = 1;
		bScreenBack = false;
	}

	public boolean loadResource(int a, int b) {return true;};

	public boolean freeResource(int a, int b) {return true;};

	public boolean delete_this() {return true;}

	public boolean handleEvent(int eventID) {return true;};

	/**
	 * Returns false only when no key is down; every handled path ends with Applet.KeyPressReset so
	 * one press is not processed twice.
	 */
	public boolean inputProcess() {
		if (Applet.keyInput == 0)  return false; 
		// A popup already closing swallows the next key by popping its canvas at once, without
		// waiting for update.
		if (runState == 2){
			Applet.popCanvasStack();
			Applet.KeyPressReset();	
			return true;
		}
		
		// Key 17 is checked before the screenId test, so it works on every popup screen and, for
		// kinds 2 and 4, leads to kind 3 like a decline does.
		if (Applet.KeyPressCheck(17)) {
			 if (warnKind == 2 || warnKind == 4)	{			// 배팅에서 현금결제 요청인 테이여~
				 changeNextScreenPush(40, 0, 0, 3);
				 return true;
			}else if (warnKind == 5)	{
				changeNextScreenBack();
			}else if (warnKind == 8)	
			{
				Applet.popCanvasStackAll();
				changeNextScreenPush(3, 0, 1, 0);
			}else if (warnKind == 3)	{
				changeNextScreenPush(40, 0, 1, 2);
			} else if (warnKind == 20 || warnKind == 21 || warnKind == 22)
			{
				Applet.popCanvasStackAll();
				changeNextScreenPush(4, 0, 1, 0);
			} else
			{
				// For other kinds, key 17 only closes the popup on screen 40; on other screens it
				// just resets the key.
				if (screenId == 40) {
					changeNextScreenBack();							// 아닌테이... back!
				}
			}
			Applet.KeyPressReset();	
			return true;
		}

		
		if (screenId == 40) {
			// Both keys compute (menuSelect + 1) % 2, so either one toggles between 0 and 1.
			if (Applet.KeyPressCheck_Ctrl(14))	{
				menuSelect = (menuSelect + 1)%2;
				Sound.SetEf(0, 0 ); 
			}else if (Applet.KeyPressCheck_Ctrl(15))	{
				menuSelect = (++menuSelect) % 2;
				Sound.SetEf(0, 0 ); 
			} else if (Applet.KeyPressCheck_Ctrl(2) || Applet.KeyPressCheck_Ctrl(16) && menuSelect == 1)	{		// 아니면	
				if (warnKind == 2 || warnKind == 4)	{			// 배팅에서 현금결제 요청인 테이여~
					changeNextScreenPush(40, 0, 0, 3);
					return true;
				} else if (warnKind == 3)	{
					// The argument is read before changeNextScreenPush overwrites warnKind_Before,
					// so it carries the earlier kind: declining kind 2 opens kind 3, and declining
					// kind 3 then reopens kind 2.
					changeNextScreenPush(40, 0, 0, warnKind_Before);
				} else {
					changeNextScreenBack();
				}
				Applet.KeyPressReset();	
				return true; 
			}
			// Key 16 on the first choice runs the action for the current kind; any kind without a
			// case just closes.
			if (Applet.KeyPressCheck_Ctrl(16) && menuSelect == 0)	{		// 확인	
				switch (warnKind) {
				case 0: { 
					Applet.postCloseApplet();break;}
				// The game is finished and saved before the opponent's money is recomputed and
				// screen 4 pushed, after the whole stack was cleared.
				case 1: {
					Applet.popCanvasStackAll();
					Applet.GostopGameFinish();
					Applet.SaveFile(6, 0, 0);
					CharacterManager.pChar_enemy.charInfo.GetMoneyCount_Game();
					changeNextScreenPush(4, 0, 1, 0);break;}
				case 2:
				case 4: {
					Sound.SetEf(11, 0); 
					Applet.popCanvasStackAll();
					changeNextScreenPush(4, 0, 1, 0);
					Applet.gameNet.Link(2, 0, 0);
					break;}
				case 3:{
					Applet.GameInitailize();
					changeNextScreenPush(41, 0, 0, 5);break;}
				case 7:{
					Applet.GameInitailize();
					changeNextScreenPush(41, 0, 0, 8);break;}
				// Charges m_TurnMoney, counts the push on the game and the hero, saves both
				// characters' files and closes; from the third push on the opponent,
				// (m_CurPlayer+1)%2, plays voice 54.
				case 9: {
					Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
					gm.PY_PushSubtractMoney(gm.m_TurnMoney);
					gm.m_PushCnt ++;
					gm.m_step = 1;
					CharacterManager.defaultHeroData.count_push++; 
					Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0); 
					Applet.SaveFile(3, CharacterManager.pChar_enemy.cha_kind, 0); 
					changeNextScreenBack();
					Sound.SetEf(29, 0 ); 
					if (gm.m_PushCnt > 2) {
						Applet.SetVoiceSound(gm.m_Player[(gm.m_CurPlayer+1)%2].gameCha.m_style, 54, 0, 0, 0);	
					}
					break;}
				case 10: {
					Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
					gm.PY_PushSubtractMoney(gm.m_TurnMoney);
					gm.m_PushCnt ++;
					gm.m_step = 1;
					CharacterManager.defaultHeroData.count_push++; 
					// Same as kind 9 but also uses up one held push item, saves file 5 for it and
					// resets m_Winner to 0.
					Applet.skillBox.SubPushItem_Game(1); 
					Applet.SaveFile(5, 0, 0); 
					Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0); 
					Applet.SaveFile(3, CharacterManager.pChar_enemy.cha_kind, 0); 
					changeNextScreenBack();
					Sound.SetEf(29, 0 ); 
					if (gm.m_PushCnt > 2) {
						Applet.SetVoiceSound(gm.m_Player[(gm.m_CurPlayer+1)%2].gameCha.m_style, 54, 0, 0, 0);	
					}
					gm.m_Winner = 0; 
					break; }	
				// Applet.store_value is the same index screenChange used for this item's name,
				// text and price, so the purchase matches what was shown.
				case 11: {
					Sound.SetEf(11, 0); 
					Applet.gameNet.Link(1, 2, Applet.store_value); 
					Canvas_PlayGame gm = (Canvas_PlayGame)Applet.canvas_play;
					gm.gameResult_ex = 0;
					gm.TouchSetting(0);								
					changeNextScreenBack();
					break;}
				case 12:{
					changeNextScreenPush(83, 0, 0, 0);break;}  
				case 13: {
					changeNextScreenPush(84, 0, 0, 0);break;}
				case 15: {
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 4, 0); 
					changeNextScreenBack();break; }
				// Clears the game's bSexyBatCan flag, sets gameResult_ex to 2 and starts
				// highLowBatting at step state 0 before the popup closes.
				case 17: {
					((Canvas_PlayGame)Applet.canvas_play).bSexyBatCan = false;
					((Canvas_PlayGame)Applet.canvas_play).gameResult_ex = 2;
					
					Applet.highLowBatting.Load();
					Applet.highLowBatting.SetStepState(0, 1);
					changeNextScreenBack();
					break;}
				case 23: {
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 5, 0);
					changeNextScreenBack();
					break;}
				case 24: {
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 6, 0);
					changeNextScreenBack();
					break;}
				// Kinds 27, 28 and 29 send the fixed third values 0, 1 and 2; kinds 30 and 33 send
				// curSelect + 3, so curSelect 0 becomes 3 and does not collide with them.
				case 27: {
					Sound.SetEf(11, 0); 
					Applet.gameNet.Link(1, 3, 0); 
					changeNextScreenBack();
					break;
				}
				case 28: {
					Sound.SetEf(11, 0); 
					Applet.gameNet.Link(1, 3, 1); 
					changeNextScreenBack();
					break;
				}
				case 29: {
					Sound.SetEf(11, 0); 
					Applet.gameNet.Link(1, 3, 2); 
					changeNextScreenBack();
					break;
				}
				case 30:
				case 33: {
					Sound.SetEf(11, 0); 
					Applet.gameNet.Link(1, 3, Applet.womanRoom.curSelect+3); 
					changeNextScreenBack();
					break;
				}
				case 14: {
					Applet.popCanvasStackAll();
					changeNextScreenPush(70, 0, 1, 0);
					break;
				}
				// Refreshes Applet.infoString from the saved time after saving; kind 45 does the
				// same after loading.
				case 43: {
					Applet.savedGame.SaveSavedGameAll();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					changeNextScreenBack();  
					break; }
				
				case 44: {
					Applet.savedGame.LoadSavedGameByCloud();
					changeNextScreenBack();  
					break; }
					
				case 45: {
					Applet.savedGame.LoadSavedGameByPreference();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					changeNextScreenBack();  				
					break; }					
				default:{
					changeNextScreenBack();break;	}
				}  				
			}  					
			Applet.KeyPressReset();	
			return true;
		}

		// Reached on screens other than 40, where any key dismisses the popup after the kind's
		// side effects.
		switch (warnKind) {
		// Takes the penalty from the hero's money, clears the forced-stop flag and the three
		// result amounts, then saves files 1, 3 and 6 before the shared close below.
		case 6:
		{
			Canvas_PlayGame gm = ((Canvas_PlayGame)Applet.canvas_play);
			long pent = gm.GetPenaltyMoney();
			CharacterManager.defaultHeroData.AddMoney(-pent); 
			gm.m_GameForceStop = 0;
			for (int i = 0; i< 3; i++) {
				gm.m_GameResultMoneyArr[i] = 0;
			}
			Applet.SaveFile(1, 0, 0); 
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0); 
			Applet.SaveFile(6, 0, 0); 
			break;
		}
		case 8:
		{
			Applet.popCanvasStackAll();
			changeNextScreenPush(3, 0, 1, 0);
			Applet.KeyPressReset();	
			return true; 
		}
		case 16:
		{
			Applet.popCanvasStackAll();
			changeNextScreenPush(4, 0, 1, 0);
			Applet.KeyPressReset();	
			return true; 
		}
		case 20:
		case 21:
		case 22:
		{
			Applet.popCanvasStackAll();
			changeNextScreenPush(61, 0, 1, 0);
			Applet.KeyPressReset();	
			return true; 
		}
		
		}
		// Kind 6 and kinds without a case fall through to here; kinds 8, 16 and 20 to 22 returned
		// above with their own screen push.
		changeNextScreenBack();
		Applet.KeyPressReset();	
		return true;
	}

	public boolean TouchClick(int x, int y) { return true;}
	public boolean TouchDrag(int x, int y) { return true;}
	public boolean TouchRelease(int x, int y) { return true;}
	
	/**
	 * changeRunState resets tick to 0, so once closing starts the stack is popped or the screen
	 * changed on the third update after it.
	 */
	public void update() {
		tick++; 
		switch(runState) { 
		case 2:
		{	
			if (tick > 2) {
				if (bScreenBack) {
					Applet.popCanvasStack();
				} else {
					Applet.updateChangeScreen();
				}
				bScreenBack = false;
			}
			break;
		}
		}
	}; 

	/**
	 * Reads the line count from text slot 1, filled by screenChange, and resets the slot to 0 at
	 * the end as screenChange does.
	 */
	public void paint(CanvasData gr) {
		int pageLine;
		ClbTextData.SetTextIndex(1);
		
		pageLine = (ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL) ;						// 라인수로 

		long color1 = 0xff000000;  
		// Configures Applet.gPixelOp with black, and the full-screen FillRect_Ex draws through it
		// to cover what lies underneath.
		PixelOp.set(Applet.gPixelOp, 1, 80, color1); 
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		if (gr.id == 40)
		{
			if (warnKind == 2 || warnKind == 4 )	{ 
				Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, pageLine + 45, 1, 1,  -1, 8, 220, null);  		// 경고
				// The two button labels sit ratio_lcd*80 pixels left and right of the centre,
				// below the text by half its height plus 45.
				Applet.lcd_value = (int)(Applet.ratio_lcd*80); 
				Applet.DrawLargyShadowString(Graph.lcd_cw - Applet.lcd_value, (Graph.lcd_ch + (pageLine>>1) + 45), 1, 1, 0xffffffff, 0xff000000, "충전"); 
				Applet.DrawLargyShadowString(Graph.lcd_cw + Applet.lcd_value, (Graph.lcd_ch + (pageLine>>1) + 45), 1, 1, 0xffffffff, 0xff000000, "파산"); 
			} else if (warnKind == 17)	{ 
				Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, pageLine + 45, 1, 1,  11, title_kind == 0 ? 7: 8, 220, null);  		// 경고
			}else { 
				Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, pageLine + 45, 1, 1,  10, title_kind == 0 ? 7: 8, 220, null);  		// 경고
			}
			
			int y = 0; 
			// Only kinds 15, 26 and 11 draw a choice marker; y is kept at 0 for the rest to skip
			// it.
			if (warnKind == 15 || warnKind == 26 || warnKind == 11 )
				y = Graph.lcd_ch + (pageLine >>1) + 44;	 
			else
				y = 0;  
			if (y != 0) { 
				// The marker sits left for choice 0 and right for choice 1, shifted by |3 -
				// move_tick % 6|: move_tick 0 gives 3, 3 gives 0, 5 gives 2, so it bobs over 0..3
				// pixels.
				Applet.DrawCommonText(3, (menuSelect == 0 ?  Graph.lcd_cw - 125 : Graph.lcd_cw + 40) + cons.ABS(3-(Applet.move_tick%6)) , y, 1, 1);
			}
		} else
		{
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, pageLine + 45, 1, 1,  0, title_kind == 0 ? 7: 8, 220, null);  		// 경고
    	}; 
		Graph.SetColor(0xffffffff);
		// Text starts half its height above the centre plus 30, so the block stays centred
		// whatever its line count.
		ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch  - (pageLine>>1) + 30, 1,1, cons.TEXT_GAP_NORMAL, 0xffffffff);
		ClbTextData.SetTextIndex(0);
		
	};

	/**
	 * Screen 10000 is refused with false and leaves all state untouched.
	 */
	public boolean screenChange(int screen, int param1, int param2) {

		if (screen == 10000) return false;
		screenId = screen;
		changeRunState(1);
		warnKind_Before = warnKind;
		warnKind = param2;
		title_kind = 8; 
		bScreenBack = false;
		menuSelect = 0; 
		popupString = ""; 

		// These kinds start on the second choice, so key 16 alone declines unless the player first
		// toggles to choice 0.
		if (param2 == 0 || param2 == 1 || param2 == 2 ||
			param2 == 3 ||param2 == 4  || param2 == 7 || param2 ==  17)
		{
			menuSelect = 1;
		} 
		if (param2 == 8 || param2 == 25) {
			title_kind = 0;
		} 
		if (param2 ==  15 || param2 == 11 || param2 == 26 )
		{
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 36, 0, 0, 0);	
		} else if( param2 ==  31 ) { 
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 37, 0, 0, 0);	
		}
		
		
		// Kinds 2 and 4 format the money from Applet.AllinReLiveMoney into the message's %s.
		if (param2 == 2 || param2 == 4)
		{
			Applet.tempString = Applet.ConvertMoneyString(Applet.AllinReLiveMoney());
			popupString = String.format(warnString[param2], Applet.tempString);
			// When GameNetConnect.bander_kind is 2, a billing notice from ReturnOzInfoMoney is
			// appended with this kind's price.
			if (GameNetConnect.bander_kind == 2) {
				popupString +=  "\n" + ReturnOzInfoMoney(1000);
			}
		} else if (param2 == 15)
		{
			popupString = warnString[param2];
			if (GameNetConnect.bander_kind == 2) {
				popupString +=  "\n" + ReturnOzInfoMoney(3900);
			} 			
		}
		else if (param2 == 11)
		{
			popupString = String.format(warnString[param2], SkillBox.ITEM_PUSH_NAME_STR[Applet.store_value], SkillBox.ITEM_PUSH_EXPLAIN_STR[Applet.store_value], SkillBox.PUSH_CASH_MONEY[Applet.store_value]);

			if (GameNetConnect.bander_kind == 2) {
				popupString +=  "\n" + ReturnOzInfoMoney(SkillBox.PUSH_CASH_MONEY[Applet.store_value]);
			}
		}else if (param2 == 30 || param2 == 33) {
			popupString = String.format(warnString[param2], SkillBox.CLOTH_NAME_STR[Applet.womanRoom.curSelect], SkillBox.CLOTH_EXPLAIN_STR[Applet.womanRoom.curSelect]);
		}else if (param2 == 24)
		{
			popupString = String.format(warnString[param2], CharacterManager.promotion_name[Applet.galleryCat]);
		}else if (param2 == 1)
		{
			popupString = warnString[param2];
		}else if (param2 == 6)	{
			
			long pent = ((Canvas_PlayGame)Applet.canvas_play).GetPenaltyMoney();
			popupString = String.format(warnString[param2], Applet.ConvertMoneyString(pent));
		}else if (param2 == 9)	{
			int pcnt = ((Canvas_PlayGame)Applet.canvas_play).m_PushCnt;
			// The three values fill the two %d of the push offer with the next count, pcnt + 1,
			// and the fixed limit 3; for pcnt 1 it offers push 2.
			popupString = String.format(warnString[param2],
					ClbUtil.GetDoubleXXCnt(pcnt+1, ((Canvas_PlayGame)Applet.canvas_play).pushPerMulty, 1), 3, pcnt+1);
		}else if (param2 == 10)	{	
			// The push text is only built when m_Winner is 0; otherwise the message states that
			// the opponent won.
			if (((Canvas_PlayGame)Applet.canvas_play).m_Winner == 0) {
				int pcnt = ((Canvas_PlayGame)Applet.canvas_play).m_PushCnt;
				Applet.tempString = (pcnt+1) + "회 밀기를 하시겠습니까? \n다음판은 밀기로 " +
						ClbUtil.GetDoubleXXCnt(pcnt+1, ((Canvas_PlayGame)Applet.canvas_play).pushPerMulty, 1) + " 배 적용";
			} else {
				Applet.tempString = "상대방이 승리했습니다.";
			}
			popupString = String.format(warnString[param2], Applet.tempString);
		}else if (param2 == 25)
		{
			popupString = Applet.largyString;			
			
		}else if (param2 == 43)
		{
			popupString = String.format(warnString[param2], Applet.savedGame.CurSavedGameDescription());
		}else if (param2 == 45)	{
			popupString = String.format(warnString[param2], Applet.savedGame.GetSavedScriptionByShared()); 
		}else
		{
			popupString = warnString[param2]; 
		}
	
		// Each touch area's current drag point is copied into storeDragPos before the touch layout
		// is rebuilt below.
		if (TouchScreen.touchArea_count > 0)
		{
			for (int i = 0 ; i < TouchScreen.touchArea_count; i++) 
				TouchScreen.mTouchArea[i].storeDragPos.copy(TouchScreen.mTouchArea[i].curDrag);
		}
		
		int pageLine = 0; 
		ClbTextData.SetTextIndex(1);
		// Wraps into slot 1 at the given width and height; paint reads the same slot, so this must
		// run before the popup is drawn.
		ClbTextData.WordWrapingPage(popupString, 400, 300, cons.TEXT_GAP_NORMAL, 1);
		pageLine = (ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL) + 60; 
		// The touch layout gets the popup's lower edge, the centre plus half the text height with
		// 60 added.
		TouchScreen.SetScreen(screenId, Graph.lcd_ch + (pageLine>>1),0);
		ClbTextData.SetTextIndex(0);

		Sound.SetEf(4, 0 );
		return true;
	}

	/**
	 * Resetting tick here is what times the close delay in update.
	 */
	public void changeRunState(int state) {
		runState = state;
		tick = 0; 
	}

	/**
	 * Records the current kind as the previous one, then leaves the screen switch to
	 * Applet.postScreenPush without changing runState.
	 */
	private void changeNextScreenPush(int nextScreen, int nParam1, int nParam2, int nParam3) {	
		Sound.SetEf(1, 0 ); 
		warnKind_Before = warnKind;
		Applet.postScreenPush(nextScreen, nParam1, nParam2, nParam3);
	}
	
	/**
	 * Unlike a push, it closes this popup itself: runState 2 with bScreenBack set makes update pop
	 * the canvas stack.
	 */
	private void changeNextScreenBack() 
	{
		Sound.SetEf(1, 0 ); 
		bScreenBack = true;
		changeRunState(2); 
	}

	/**
	 * Builds the billing notice for the given amount with the same $-prefixed markers the
	 * warnString entries use; screenChange appends it only when bander_kind is 2.
	 */
	public String ReturnOzInfoMoney(int nMoney) {
		String strMoney; 
		strMoney = "$o" + "실제 현금" + "$y " + (int)nMoney +
				"원의 추가 $o정보이용료$y(통화료별도)가 부과 됩니다. \n구매하시겠습니까? \n('구매'선택시 구매완료) \n$o"+"*결제하신 금액은 익월 요금 고지서에 합산 청구 됩니다.";
		return strMoney;
	}

}
