/*
 * Holds the file names and line-index constants for the game's text tables, and loads those tables
 * into static string arrays. The static block fixes each file name when the class is initialized.
 * InitSetting must then be called before any STR_SRC_ array is read, because until then the arrays
 * are null. After loading, the byte constants below serve as line indices into those arrays, and
 * InitSetting itself copies one line of the etc table into GameNetConnect.
 */
package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.ClbUtil;

public class LanguageGlobal 
{
	
	/**
	 * File names under the speech directory; the static block assigns them during class
	 * initialization, so they are set before any static method of this class can run.
	 */
	public static String fName_char;
	public static String fName_net;
	public static String fName_word;
	public static String fName_etc;
	public static String fName_slot;
	public static String fName_code1;
	public static String fName_savegame;
	public static String fName_coupon;
	public static String fName_popup;

	
	
	
	
	/**
	 * Each array holds one entry per line of its file and is filled by InitSetting; STR_SRC_CHAR
	 * and STR_SRC_POPUP are not assigned anywhere in this class.
	 */
	public static String[]STR_SRC_CHAR;
	public static String[]STR_SRC_NET;
	public static String[]STR_SRC_WORD;
	public static String[]STR_SRC_ETC;
	public static String[]STR_SRC_SAVE_GAME;
	public static String[]STR_SRC_SLOT;
	public static String[]STR_SRC_CODE1;
	public static String[]STR_SRC_COUPON;
	public static String[]STR_SRC_POPUP;
	
	static
	{
		
		fName_char		= "src/file_src_character.txt";
		// Unlike the other names this one has no src/ prefix, so its combined path has no src
		// segment.
		fName_net		= "file_game_network.txt";
		fName_word		= "src/file_src_word.txt";
		fName_etc		= "src/file_src_etc.txt";
		
		fName_slot	= "src/file_src_slot.txt";
		fName_code1	= "src/file_src_code1.txt";
		fName_savegame	= "src/file_src_savegame.txt";
		
		fName_coupon = "src/file_src_coupon.txt";
		fName_popup = "src/file_src_popup.txt";

		
	}
	
	/**
	 * Each path is built by joining the speech directory with a file name, expanding it with
	 * DirectoryCombine_FullPath and reading the file line by line into the matching array. The etc
	 * table must be loaded before the last assignment, which reads its line STR_CASH_MONEY. The
	 * method returns true on every path that completes.
	 */
	public static boolean InitSetting()
	{
		
		STR_SRC_NET		= ClbLoader.getFileStringsByLine(  ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_net)) );
		STR_SRC_WORD	= ClbLoader.getFileStringsByLine(  ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_word)));
		STR_SRC_ETC		= ClbLoader.getFileStringsByLine(  ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_etc)));
	
		STR_SRC_SLOT		= ClbLoader.getFileStringsByLine(  ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_slot)));
		STR_SRC_CODE1	= ClbLoader.getFileStringsByLine( ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_code1)));
		STR_SRC_SAVE_GAME		= ClbLoader.getFileStringsByLine( ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_savegame)));

		STR_SRC_COUPON		= ClbLoader.getFileStringsByLine( ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_coupon)));
		
		// STR_CASH_MONEY is declared further down, but class initialization assigns it before this
		// method can be called, so the index is already 0 here.
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[STR_CASH_MONEY];
		
		return true;
	}
	

	
	static public byte STR_CASH_MONEY = (byte) 0;
	
	static public byte STR_NET_NONE = (byte) 0;
	
	/**
	 * Values restart per group (the lottery codes start again at 0), so a constant has a meaning
	 * only together with the array it indexes.
	 */
	static public byte STR_CODE_LOTTERY_SUCCESS = (byte) 1;	
	static public byte STR_CODE_LOTTERY_STOP = (byte) 2;	
	static public byte STR_CODE_LOTTERY_FAIL = (byte) 0;	
	static public byte STR_CODE_REWARD_EPISODE = (byte) 3;
	static public byte STR_CODE_LOTTERY_REWARD_EARN = (byte) 4;
	
	
	static public byte STR_NET_PURCHASE_ING = (byte) 1;	
	static public byte STR_NET_PURCHASE_SUCCESS = (byte) 2;	
	static public byte STR_NET_PURCHASE_FAIL = (byte) 3;	
	static public byte STR_NET_PURCHASE_CANCEL = (byte) 4;	
	static public byte STR_NET_BILLING_REQUEST_FAIL = (byte) 5;	
	static public byte STR_NET_NO_LICENSE = (byte) 6;	
	static public byte STR_NET_CONNECTING = (byte) 7;	
	static public byte STR_NET_NOT_CONNECT = (byte) 8;
	static public byte STR_NET_CANCEL_CONNECT = (byte) 9;
	static public byte STR_NET_PROGRAM_EXIT = (byte) 10;
	static public byte STR_NET_WOULD_PROGRAM_EXIT = (byte) 11;
	static public byte STR_NET_CHEAT_DISCOVERY = (byte) 12;
	
	static public byte STR_SLOT_MONEY_PER_ONE_BET = (byte) 1;	
	static public byte STR_SLOT_MONEY_PER_LINE = (byte) 0;
	static public byte STR_SLOT_UPGRADE_EXPLAIN = (byte) 12;
	
	static public byte STR_FREE_CHARGE_FINISH = (byte) 9;
	
	static public byte STR_GIFT_COUNT_CHARGING = (byte) 1;	
	static public byte STR_GIFT_COUNT_OPEN = (byte) 2;	
	static public byte STR_GIFT_MONEY_CHARGING = (byte) 3;	
	static public byte STR_GIFT_THANKS_USE = (byte) 4;	
	static public byte STR_GIFT_NOTHING = (byte) 5;	

	
	static public byte STR_BET_SUCCESS_HIGH_BET = (byte) 6;	
	static public byte STR_BET_SUCCESS_ALL_CHALLENGE = (byte) 7;	
	static public byte STR_BET_FAIL_CHALLENGE = (byte) 8;	
	static public byte STR_CHALLENGE_DOUBLE_BET = (byte) 10;	
	static public byte STR_CHALLENGE_DOUBLE_CLEAR = (byte) 13;	
	
	
	static public byte STR_SELECT_CARD_DOUBLE_BET = (byte) 11;	
	
	// WORD
	static public byte STR_WORD_CASH_MONEY_SIGN = (byte) 1;
	static public byte STR_WORD_BETTING = (byte) 2;
	static public byte STR_WORD_CHIP = (byte) 3;
	static public byte STR_WORD_GOLD = (byte) 4;
	static public byte STR_WORD_SLOT_UPGRADE = (byte) 5;
	static public byte STR_WORD_GAME_MONEY = (byte) 6;
	static public byte STR_WORD_GAME_MONEY_SIGN = (byte) 0;
	static public byte STR_WORD_NOTING = (byte) 7;
	static public byte STR_WORD_GAIN = (byte) 8;
	static public byte STR_WORD_UNIT = (byte) 9;
	
	static public byte STR_WORD_GAIN_CHIP = (byte) 10;
	static public byte STR_WORD_TH = (byte) 11;
	
	static public byte STR_WORD_CHARGING = (byte) 12;
	static public byte STR_WORD_DISCOUNT = (byte) 13;
	static public byte STR_WORD_OPEN = (byte) 14;	
	
	/**
	 * These share values with word constants nearby (14 with STR_WORD_OPEN, 16 with
	 * STR_WORD_TIME_MONTH), so two such names point at the same line whenever they index the same
	 * array.
	 */
	static public byte STR_PRESS_DEAL_NEW_HAND = (byte) 14;	
	static public byte STR_SELECT_CARD_HOLD_TAP_DEAL = (byte) 15;
	static public byte STR_PRESS_SPIN_NEW_HAND = (byte) 16;
	
	
	
	static public byte STR_WORD_TIME_YEAR = (byte) 15;
	static public byte STR_WORD_TIME_MONTH = (byte) 16;
	static public byte STR_WORD_TIME_DAY = (byte) 17;
	
	static public byte STR_WORD_TIME_HOUR = (byte) 18;
	static public byte STR_WORD_TIME_MINITE = (byte) 19;
	static public byte STR_WORD_TIME_SECOND = (byte) 20;
	static public byte STR_WORD_RESULT = (byte) 21;
	static public byte STR_TITLE_NAME_NOTICE = (byte) 22;
	static public byte STR_TITLE_NAME_WARNING = (byte) 23;
	
	static public byte STR_TITLE_NAME_SLOT_TABLE = (byte) 24;
	static public byte STR_TITLE_NAME_RANK = (byte) 25;
	static public byte STR_TITLE_NAME_FINISH = (byte) 26;
	

	static public byte STR_WORD_OK = (byte) 27;
	static public byte STR_WORD_CANCEL = (byte) 28;
	static public byte STR_WORD_EXIT= (byte) 29;
	

	
	
	/**
	 * Unlike the non-final constants above, the save-game and coupon indices are final with
	 * constant initializers. That makes them compile-time constants, usable as switch case labels
	 * and not reassignable at run time.
	 */
	public static final byte STR_SG_SAVE = (byte) 0;
	public static final byte STR_SG_GAME_SAVE = (byte) 1;
	public static final byte STR_SG_LOAD_CLOUD = (byte) 2;
	public static final byte STR_SG_LOAD_SHARED = (byte) 3;

	
	public static final byte STR_SG_GAME_SAVE_CONTENT = (byte) 4;
	public static final byte STR_SG_LOAD_FINISH = (byte) 5;
	
	public static final byte STR_SG_SAVE_FINISH_CLOUD = (byte) 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED = (byte) 7;
	
	
	// 쿠폰
	public static final byte STR_COUPON_PROCESSING = (byte) 0;
	public static final byte STR_COUPON_ITEM_ISSUED = (byte) 1;
	public static final byte STR_COUPON_UNKNOWN = (byte) 2;
	public static final byte STR_COUPON_ERROR_CODE = (byte) 3;
	public static final byte STR_COUPON_ENTER = (byte) 4;
	
	public static final byte STR_COUPON_ERR_NOT_SEND_KEY = (byte) 5;
	public static final byte STR_COUPON_ERR_NOT_SEND_COUPON  = (byte) 6;
	public static final byte STR_COUPON_ERR_NOT_SEND_ID  = (byte) 7;
	public static final byte STR_COUPON_ERR_ISNOT_APPKEY = (byte) 8;
	public static final byte STR_COUPON_ERR_ISNOT_COUPON = (byte) 9;
	public static final byte STR_COUPON_ERR_NOT_PERIOD = (byte) 10;
	public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON = (byte) 11;
	public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON = (byte) 12;
	public static final byte STR_COUPON_ERR_SAME_USE_COUPON = (byte) 13;

	
}
