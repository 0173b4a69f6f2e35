/*
 * Runs network purchase, charge, gift-box and ranking requests and the message popup shown for
 * them. changeState sets processId, clears the selection, progress and button style, and plays a
 * sound. For request states it records what is being bought and calls Link, which either hands a
 * purchase to GameNetConnect.BuyLink or only checks connectivity. SetMessage and SetStringMessage
 * wrap the text and register touch buttons. Draw paints that popup with a progress bar, Run
 * advances the bar each call, and InputProcess turns key codes 17 and 16 into a cancel state or a
 * screen change.
 */
package com.telvivia.game.ilovegost.cdata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.lib.ClbTextData;
import com.telvivia.game.ilovegost.lib.ClbUtil;
import com.telvivia.game.ilovegost.lib.Graph;
import com.telvivia.game.ilovegost.lib.PixelOp;

public class GameNet {
	// 통신 열거
	public static final short NET_WORK_NONE			= 0x00;	// 작업 없음
	public static final short NET_WORK_BUY_REQUEST 	= 0x01;
	public static final short NET_WORK_ALLIN_CHARGY 		= 0x02;
	public static final short NET_WORK_GIFT_BOX 		= 0x03;
	public static final short NET_WORK_RANK	 		= 0x04;

	// 진행 상태 열거
	public static final short NET_STATE_BUY_REQUEST 	= 0x01;
	public static final short NET_STATE_ALLIN_CHARGY 		= 0x02;
	public static final short NET_STATE_GIFT_BOX 		= 0x03;
	public static final short NET_STATE_RANK 			= 0x04;
	public static final short NET_STATE_NOTICE_CHK		= 0x06;
	public static final short NET_STATE_SUCCESS_BUY	= 0x10;
	public static final short NET_STATE_STOP_BUY		= 0x20;
	public static final short NET_STATE_STOP_CONNECT	= 0x30;
	public static final short NET_STATE_GIFT_EMPTY		= 0x40;
	public static final short NET_STATE_GIFT_RECEIVE	= 0x50;

	// 통신 링크 결과
	public static final short NET_RESULT_NONE 		= 0x00;
	public static final short NET_RESULT_SUCCESS	 	= 0x01;
	public static final short NET_RESULT_FAIL 		= 0x02;

	// 버튼 스타일 열거
	public static final short NET_BUTTON_STYLE_NONE 			= -1;
	public static final short NET_BUTTON_STYLE_OK 			= 0;
	public static final short NET_BUTTON_STYLE_OK_CANCEL 	= 1;
	public static final short NET_BUTTON_STYLE_CANCEL 		= 2;

	public GameNetConnect gameNetConnect;

	/**
	 * Holds the NET_WORK_ value given to the last Link call.
	 */
	public int workState; // 링크할 작업처리 설정값
	public int processId; // NET_STATE_ 값
	public int processSub; // 서브
	public int processParam; // 파라메터, 추가용 프로세스테이터스
	public String bp_pay_id;
	public String bp_pay_name;
	public String bp_pay_money;
	public int bp_pay_money_int;
	
	public int cashBuyKind; 		// 현금으로 구매
	public int cashBuyIndex; 		// 현금으로 구매
	public String payCodeId; 
	public int payCount;
	
	public int storeKind;		// 구매종류 설정
	public int storeSub;		// 구매종류 설명
	public int storeParam;	// 구매물품 번호
	public int netResult;		// 결과
	public int buyResult;		// 결과
	/**
	 * -1 means stopped and hides the bar; any positive value counts up in Run.
	 */
	public int progress_tick; // 진행 표시할때 사용된다.
	/**
	 * NET_BUTTON_STYLE_NONE means no popup is drawn; SetStringMessage sets it to 0 to show one.
	 */
	public int popup_style; // 최초 팝업 스타일
	public int button_style; // 결과및 오류 메시지에 표시될 버튼 스타일
	public int menuSelect;

	public GameNet() {
		init();
		gameNetConnect = new GameNetConnect();
	}

	/**
	 * Resets only the popup, the payment strings and progress; processId, workState and the store
	 * fields keep their values.
	 */
	public void init() {
		popup_style = NET_BUTTON_STYLE_NONE;
		button_style = NET_BUTTON_STYLE_NONE;
		progress_tick = -1;

		payCodeId = "";
		bp_pay_id = "";
		bp_pay_name = "";
		bp_pay_money = "";
		bp_pay_money_int = 0;
		Stop();
	}

	/**
	 * Reports only whether an active network exists and is available; no server is contacted.
	 */
	public static boolean CheckNetConnected() {
		ConnectivityManager cmgr = (ConnectivityManager)Applet.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo baseInfo = cmgr.getActiveNetworkInfo();
		if(baseInfo != null && baseInfo.isAvailable()) {
			ClbUtil.Debug("ABCDEFG", "네트워크 : 연결됨...");
			return true;
		} else {
			ClbUtil.Debug("ABCDEFG", "네트워크 : 연결안됨...");
			return false;
		}
	}
	
	/**
	 * Starting progress_tick at 1 makes Run count it and Draw show the bar. Gift-box and rank work
	 * only checks connectivity, and any other work value, such as NET_WORK_ALLIN_CHARGY, returns
	 * true with nothing further done.
	 */
	public boolean Link(int work, int sub, int param) {
		init();
		payCount = 0;
		progress_tick = 1;
		workState = work;
		netResult = NET_RESULT_NONE;
		if (workState == NET_WORK_BUY_REQUEST) {
			return gameNetConnect.BuyLink(this, work, sub, param);
		} else if(workState == NET_WORK_GIFT_BOX) {
			return CheckNetConnected();
		} else if(workState == NET_WORK_RANK) {
			return CheckNetConnected();
		} 
		return true;
	}

	public void Stop() {
		progress_tick = -1;
	}

	/**
	 * A zero key returns false, and every other key returns true even when no branch acts.
	 */
	public boolean InputProcess(int update_key) {
		if (update_key == 0)
			return false;

		// In finished states or processId -1, either key leaves the popup. It goes back a screen
		// when the canvas stack has entries below the top; otherwise it clears the stack and
		// pushes screen 4.
		if (processId == -1 || processId == NET_STATE_SUCCESS_BUY || processId == NET_STATE_STOP_BUY
				|| processId == NET_STATE_STOP_CONNECT || processId == NET_STATE_GIFT_EMPTY || processId == NET_STATE_GIFT_RECEIVE) {
			if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
				if (Applet.canvasStack.topIndex > 0) {
					Applet.postScreenBack();
					if (Applet.skillBox.runState == 3) {
						Applet.skillBox.changeRunState(1);
					}
				} else
				{
					// 뒤로가기가 없다면 캐쉬탭으로 보낸다.
					Applet.popCanvasStackAll();
					changeNextScreenPush(4, 0, 1, 0);
				}

				Stop();
			}
		} else if (processId == NET_STATE_BUY_REQUEST || processId == NET_STATE_ALLIN_CHARGY
				|| processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK) {
			// While buyResult is 0 the key cancels: gift-box and rank go to STOP_CONNECT and
			// purchases to STOP_BUY. Any other buyResult makes the key leave the screen instead.
			if (buyResult == 0) {
				if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
					if(processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK) {
						changeState(NET_STATE_STOP_CONNECT, 0, 0);
					} else {
						changeState(NET_STATE_STOP_BUY, 0, 0);
					}
					return true;
				}
			} else {
				if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
					Applet.postScreenBack();
					if (Applet.skillBox.runState == 3) {
						Applet.skillBox.changeRunState(1);
					}
					Stop();
					return true;
				}
			}
		}

		return true;
	}

	/**
	 * Gift-box and rank states also add one to payCount on every call and return 1; other states
	 * return 0.
	 */
	public int Run() {
		if (progress_tick > 0)
			progress_tick += 1;
		if (processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK) {
			payCount++;
			return 1;
		}
		return 0;
	}

	public void Draw() {
		if (popup_style == 0) {
			int popup_height;
			ClbTextData.SetTextIndex(1);

			// SetStringMessage uses this same height formula, so the two must stay in step for the
			// touch buttons to line up with the drawn labels.
			popup_height = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 100;
			// Covers the whole screen through Applet.gPixelOp set to black before the panel is
			// drawn on top.
			PixelOp.set(Applet.gPixelOp, 1, 80, 0xff000000l);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, popup_height, 1, 1, -1, 7, 220, null);
			Graph.SetColor(0xffffffff);

			ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch - (popup_height >> 1) + 80, 1, 1, cons.TEXT_GAP_NORMAL, -1);

			// lcd_value is 80 scaled by ratio_lcd and is the horizontal offset of each of the two
			// button labels from the centre.
			Applet.lcd_value = (int)(Applet.ratio_lcd*80);
			Applet.lcd_value2 = (int)(Applet.ratio_lcd*110);
			Applet.lcd_value3 = (int)(Applet.ratio_lcd*140);

			int b_y = Graph.lcd_ch + (popup_height >> 1) + 25; // 텍스트 y좌표

			if (button_style == NET_BUTTON_STYLE_OK_CANCEL) {
				// 팝업에서 맨아래쪽 텍스트와 버튼간의 간격을 적당히 조절한다.
				Applet.DrawCommonText(1, Graph.lcd_cw -Applet.lcd_value, b_y, 1, 1);
				Applet.DrawCommonText(2, Graph.lcd_cw +Applet.lcd_value, b_y, 1, 1);
			} else if (button_style == NET_BUTTON_STYLE_OK) {
				Applet.DrawCommonText(0, Graph.lcd_cw, b_y, 1, 1);
			} else if (button_style == NET_BUTTON_STYLE_CANCEL) {
				Applet.DrawCommonText(0, Graph.lcd_cw, b_y, 1, 1);
			}
			
			// Restores text index 0 after the popup text used index 1.
			ClbTextData.SetTextIndex(0);

			// 통신 진행 표시가 필요하다면
			if (progress_tick > 0) {
				// The bar sits 40 above the popup's bottom edge, is 120 wide and is centred.
				b_y = Graph.lcd_ch + (popup_height >> 1) - 40;
				Graph.SetColor(0xffffffff);
				Graph.FillRect(Graph.lcd_cw - 60, b_y, 120, 10, 0, 0);
				Graph.SetColor(0xfff4441b);
				// The fill cycles every 60 ticks; for example, a tick of 75 gives 15 * 2 = 30 of
				// the 120 width.
				Graph.FillRect(Graph.lcd_cw - 60, b_y, (progress_tick % 60) * 2, 10, 0, 0);
				Graph.SetColor(0xff000000);
				Graph.DrawRect(Graph.lcd_cw - 60, b_y, 120, 10, 0, 0);
			}
		}
	}

	public void changeState(int state, int kind, int param) {
		processId = state;
		// 상태 변경시 일정부분 초기화 한다.
		menuSelect = 0;
		progress_tick = -1;
		button_style = NET_BUTTON_STYLE_NONE;

		Applet.largyString = "";

		// Plays effect 11 while key 17 is pressed, otherwise effect 1.
		if (Applet.KeyPressCheck(17)) {
			Sound.SetEf(11, 0);
		} else {
			Sound.SetEf(1, 0);
		}
		
		switch (processId) {
		case NET_STATE_BUY_REQUEST:
			storeKind = processId;
			// A -1 in either argument means the purchase falls back to the preset cashBuyKind and
			// cashBuyIndex.
			if(kind == -1 || param == -1) {
				storeSub = cashBuyKind;
				storeParam = cashBuyIndex;
			} else {
				storeSub = kind;
				storeParam = param;
			}
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_ING, NET_BUTTON_STYLE_CANCEL);
			Link(NET_WORK_BUY_REQUEST, storeSub, storeParam);
			break;
		case NET_STATE_ALLIN_CHARGY:
			storeKind = processId;
			storeSub = kind;
			storeParam = param;
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_ING, NET_BUTTON_STYLE_CANCEL);
			Link(NET_WORK_ALLIN_CHARGY, kind, param);
			break;
		case NET_STATE_SUCCESS_BUY:
			// A success message is set only after a BUY_REQUEST; otherwise button_style and
			// largyString stay as cleared above.
			if(storeKind == NET_STATE_BUY_REQUEST)
				SetMessage(LanguageGlobal.STR_NET_PURCHASE_SUCCESS, NET_BUTTON_STYLE_OK);
			break;
		case NET_STATE_STOP_BUY:
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_CANCEL, NET_BUTTON_STYLE_OK);
			Stop();
			break;
		case NET_STATE_STOP_CONNECT:
			SetMessage(LanguageGlobal.STR_NET_CANCEL_CONNECT, NET_BUTTON_STYLE_OK);
			Stop();
			break;
		case NET_STATE_GIFT_BOX:
			storeKind = processId;
			// The result of Link picks between the connecting message with a cancel button and the
			// not-connected message with OK.
			if(Link(NET_WORK_GIFT_BOX, kind, param)) {
				SetMessage(LanguageGlobal.STR_NET_CONNECTING, NET_BUTTON_STYLE_CANCEL);
			} else {
				SetMessage(LanguageGlobal.STR_NET_NOT_CONNECT, NET_BUTTON_STYLE_OK);
			}
			break;
		case NET_STATE_RANK:
			storeKind = processId;
			if(Link(NET_WORK_RANK, kind, param)) {
				SetMessage(LanguageGlobal.STR_NET_CONNECTING, NET_BUTTON_STYLE_CANCEL);
			} else {
				SetMessage(LanguageGlobal.STR_NET_NOT_CONNECT, NET_BUTTON_STYLE_OK);
			}
			break;
		}
	}

	/**
	 * The text is taken from STR_SRC_NET only when the table exists and the index is below its
	 * length; otherwise largyString keeps its value, which is empty right after changeState.
	 */
	public void SetMessage(int message, int bstyle) {
		if (message == LanguageGlobal.STR_NET_PURCHASE_SUCCESS) {
			if( (LanguageGlobal.STR_SRC_NET != null) && (message < LanguageGlobal.STR_SRC_NET.length) ) {
				Applet.largyString = LanguageGlobal.STR_SRC_NET[message];
			}
		} else {
			if( (LanguageGlobal.STR_SRC_NET != null) && (message < LanguageGlobal.STR_SRC_NET.length) ) {
				Applet.largyString = LanguageGlobal.STR_SRC_NET[message];
			}
		}
		SetStringMessage(Applet.largyString, bstyle);
	}

	public void SetStringMessage(String warn_string, int bstyle) {
		button_style = bstyle;

		popup_style = NET_BUTTON_STYLE_NONE;
		// Null text or text of length 0 or 1 leaves the popup hidden and registers no touch
		// buttons, though button_style is still stored.
		if (warn_string != null && warn_string.length() > 1) {
			popup_style = 0;
			int popup_height;
			ClbTextData.SetTextIndex(1);
			ClbTextData.WordWrapingPage(warn_string, (int)(300*Applet.ratio_lcd), (int)(100*Applet.ratio_lcd), cons.TEXT_GAP_NORMAL, 1);
			popup_height = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 100;
			int tt_y = Graph.lcd_ch + (popup_height >> 1);

			// 버튼 스타일에 맞는 터치 버튼 설정
			TouchScreen.button_count = 0;
			if (button_style == NET_BUTTON_STYLE_OK_CANCEL) {
				TouchScreen.SetScreen(40, tt_y, 0);
			} else if (button_style == NET_BUTTON_STYLE_OK || button_style == NET_BUTTON_STYLE_CANCEL) {
				TouchScreen.SetScreen(41, tt_y, 0);
			}

			ClbTextData.SetTextIndex(0);

		}
	}


	/**
	 * Pushes the screen so back can return to the current one, then plays the same sound choice as
	 * changeState.
	 */
	public void changeNextScreenPush(int screen, int kind, int param1, int param2) {
		Applet.postScreenPush(screen, kind, param1, param2);
		if (Applet.KeyPressCheck(17)) {
			Sound.SetEf(11, 0);
		} else {
			Sound.SetEf(1, 0);
		}
	}

	/**
	 * Replaces the current screen instead of pushing it.
	 */
	void changeNextScreenDirect(int screen, int kind, int param1, int param2) {
		Applet.postScreenChange(screen, kind, param1, param2);
		if (Applet.KeyPressCheck(17)) {
			Sound.SetEf(11, 0);
		} else {
			Sound.SetEf(1, 0);
		}

	}

	public void changeMenuItem(int select) {
		menuSelect = select;
		Sound.SetEf(0, 0);
	}

	/**
	 * Uses the storeSub and storeParam that changeState recorded for the current request.
	 */
	public boolean CashBuyApply() {
		return CashBuyApply(storeSub, storeParam);
	}

	public boolean CashBuyApply(int price_kind, int price_id) {
		return gameNetConnect.CashBuyApply(this,price_kind, price_id);
	}

	/**
	 * Link resets payCount to 0, but Run adds one per call in the gift-box state, so this returns
	 * true only if called before the first Run after Link.
	 */
	public boolean ApplyGiftReceive() {
		if(payCount > 0)
			return false;
		payCount++;
		return true;
	}

	/**
	 * Stores the values GetCurrentDayTime gives for codes 1 to 4 into the month, day, hour and
	 * minute fields, each cast to byte, then sets state 1. It always returns true.
	 */
	public boolean ApplyRank() {
		Applet.gameRank.update_month = (byte)ClbUtil.GetCurrentDayTime(1, 0l);
		Applet.gameRank.update_day = (byte)ClbUtil.GetCurrentDayTime(2, 0l);
		Applet.gameRank.update_hour = (byte)ClbUtil.GetCurrentDayTime(3, 0l);
		Applet.gameRank.update_min = (byte)ClbUtil.GetCurrentDayTime(4, 0l);
		Applet.gameRank.state = 1;
		return true;
	}
}
