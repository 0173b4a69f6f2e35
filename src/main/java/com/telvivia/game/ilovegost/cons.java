/*
 * Holds constants and small helpers shared across the game: static output slots, card and font
 * sizes, save file names, frame intervals, text tables, 16.16 fixed-point math, null-checked
 * resource release and logging. The wrapInt and wrapLong fields are global and mutable: a method
 * writes its result there, and the caller must read it before another call writes them again.
 * Nothing here has state apart from those slots.
 */
package com.telvivia.game.ilovegost;

import android.graphics.Bitmap;
import android.util.Log;
import com.telvivia.game.ilovegost.lib.AniContainer;
import com.telvivia.game.ilovegost.lib.ClbLoader;
import com.telvivia.game.ilovegost.lib.StandingChara;
import com.telvivia.game.ilovegost.lib.myImage;
import com.telvivia.game.ilovegost.lib.myViewRes;

/**
 * 상수와 매크로 (고정소수점 16.16, 안전 삭제, 출력 파라미터)
 */
public class cons
{
	public static final String TAG = "ilovegost";

	// 출력 파라미터 (Graph.MoveAnchor, ClipCheck 등이 돌려주는 값)
	public static int wrapInt_x;
	public static int wrapInt_y;
	public static int wrapInt_2;
	public static int wrapInt_3;
	public static long wrapLong;

	// 카드 크기 (손패 / 바닥 / 먹은 카드)
	public static final int bigCard_width			= 68;
	public static final int bigCard_height			= 104;
	/**
	 * Halves are taken with >> 1: 68 and 104 give 34 and 52, 56 and 86 give 28 and 43, and 36 and
	 * 56 give 18 and 28.
	 */
	public static final int bigCard_width_half		= bigCard_width >> 1;
	public static final int bigCard_height_half		= bigCard_height >> 1;
	public static final int card_width				= 56;
	public static final int card_height				= 86;
	public static final int card_width_half			= card_width >> 1;
	public static final int card_height_half		= card_height >> 1;
	public static final int smallCard_width			= 36;
	public static final int smallCard_height		= 56;
	public static final int smallCard_width_half	= smallCard_width >> 1;
	public static final int smallCard_height_half	= smallCard_height >> 1;

	public static final int TEXT_GAP_NORMAL			= 26;
	public static final int SYSFONT_MIDDLE_HEIGHT	= 24;
	public static final int[] SYSFONT_SIZE_HEIGHT	= { 18, 22, 26, 18, 22, 26, 30 };

	// 0:옵션 1:게임데이터 2:cData 3:캐릭터 4:(미사용) 5:스킬박스 6:플레이상태 7:선물함 8:광고
	public static final String[] saveFileName = {
		"ilovegost_0", "ilovegost_1", "ilovegost_2", "ilovegost_3", "ilovegost_4",
		"ilovegost_5", "ilovegost_6", "ilovegost_7", "ilovegost_8" };

	// 프레임 간격 (ms)
	public static final int[] refreshRate = { 60, 50, 40, 30, 20 };

	public static final String encodingChar		= "UTF-8";
	public static final String encodingDefault	= "UTF-8";
	public static final String DIRECTORY_ROOT	= "";
	/**
	 * ARGB_8888 stores each pixel in 4 bytes with an alpha channel.
	 */
	public static final Bitmap.Config BITMAP_FORMAT = Bitmap.Config.ARGB_8888;
	// 저장 데이터 암호 키 (30자 이상)
	public static final String TEST_VALUE		= "ILoveGoStopTelviviaGameKey2012!";

	public static final String[] missionChanceStr = {
		"6고 이상 달성",
		"마지막 패로 승리",
		"피 25장 이상",
		"열끗 8장 이상",
		"띠 9장 이상",
		"오광과 고도리",
		"홍단 청단 초단",
	};
	public static final String[] titleNameStr = {
		"", "총통", "뻑", "따닥", "쪽", "쓸", "폭탄", "흔들기" };

	/**
	 * FIX(3) = 196608, which is 3.0 in 16.16. UNFIX uses an arithmetic shift, so it rounds down:
	 * UNFIX(-32768), that is -0.5, gives -1.
	 */
	public static int FIX(int a)				{ return a << 16; }
	public static int UNFIX(int a)				{ return a >> 16; }
	/**
	 * The product is taken in long before the shift, so it does not overflow: 1.5 (98304) times
	 * 2.0 (131072) is 12884901888, and shifted down by 16 that is 196608, or 3.0.
	 */
	public static int FIXMULT(int a, int b)		{ return (int)(((long)a * (long)b) >> 16); }
	/**
	 * a is widened and shifted before dividing: 3.0 / 2.0 gives (196608 << 16) / 131072 = 98304,
	 * or 1.5. A b of zero throws ArithmeticException.
	 */
	public static int FIXDIV(int a, int b)		{ return (int)(((long)a << 16) / b); }
	public static int ABS(int a)				{ return a < 0 ? -a : a; }
	public static long ABS(long a)				{ return a < 0 ? -a : a; }
	/**
	 * BIT_CHECK(6, 1) gives 1, because 6 is binary 110.
	 */
	public static int BIT_CHECK(int value, int bit)	{ return (value >> bit) & 1; }
	/**
	 * Wraps into 0-359 even for negative sums: 10 + (-30) = -20, -20 % 360 = -20, plus 360 gives
	 * 340. 350 + 20 = 370 gives 10.
	 */
	public static int ROTATE_RESULT(int angle, int add)	{ return ((angle + add) % 360 + 360) % 360; }

	public static void SAFE_DELETE_IMAGE(myImage img) {
		// Each SAFE_DELETE helper skips null, so it may be called on a resource that was never
		// loaded.
		if (img != null) ClbLoader.DeleteImage(img);
	}
	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
		if (ani != null) ClbLoader.DeleteAniContainer(ani, ResourceManager.imgResHashTable);
	}
	public static void SAFE_DELETE_STANDINGCHARA(StandingChara sc) {
		if (sc != null) ClbLoader.DeleteStandingCharacter(sc, ResourceManager.imgResHashTable);
	}
	public static void SAFE_DELETE_VIEWRES(myViewRes res) {
		if (res != null) ClbLoader.DeleteMyViewResource(res);
	}

	/**
	 * Both log under TAG: DebugLog at debug level, OutputMsg at error level.
	 */
	public static void DebugLog(String msg)		{ Log.d(TAG, msg); }
	public static void OutputMsg(String msg)	{ Log.e(TAG, msg); }
}
