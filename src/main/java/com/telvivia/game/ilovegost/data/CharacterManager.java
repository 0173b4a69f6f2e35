package com.telvivia.game.ilovegost.data;

import com.telvivia.game.ilovegost.lib.PixelOp;
import com.telvivia.game.ilovegost.lib.StandingChara;

// 캐릭터 18명 관리 (0 주인공, 1-9 대전 상대 여성, 10-17 스토리/갤러리 남성) 와 모드별 데이터 테이블
public class CharacterManager
{
	public static GameChar[] character;
	public static GameChar pChar_hero;
	public static GameChar pChar_enemy;

	public static final int defaultHeroIndex = 0;
	public static GameCharInfo_Hero defaultHeroData;

	// 스킨십 터치 영역 종류
	public static final int SS_KIND_BREAST = 1;
	public static final int SS_KIND_LEG = 2;
	// 터치 영역 {종류, x0, y0, x1, y1} : 캐릭터 기준점(아래 가운데)에서의 거리, 배율 100 기준. 앞에서부터 검사 (종류 0 : 그 밖의 몸)
	private static final int[][] SS_AREA = {
		{SS_KIND_BREAST, -70, -520, 70, -400},
		{SS_KIND_LEG, -90, -200, 90, 0},
		{0, -130, -700, 130, 0},
	};

	// 모드 : 0 대학시절편(스토리), 1 출세가도편, 2 무한배틀(벗기대전)
	public static byte[] MODE_PAGE_STAGE_MAXNUM = {8, 6, 9}; // 페이지당 스테이지 수
	public static int[] MODE_STEP_KIND_MAXNUM = {4, 9, 1}; // 페이지 수
	public static int[] MODE_ENTRY_MAXNUM = {32, 54, 9}; // 스테이지 수

	public static byte[][] VsCharacter = new byte[3][]; // [모드][스테이지] 상대 캐릭터(1-9)
	public static byte[][] VsPlace = new byte[3][]; // [모드][스테이지 or 캐릭터] 장소(0-9)
	public static int[][] scoreMoney = new int[3][]; // [모드][스테이지] 점당 금액 (모드 2 : 스테이지*3+벗기단계)
	public static long[][] chargingMoney = {{1000000L}}; // [0][0] 모든것을 다 다시 살리는 가격

	public static int[] drawFaceOffset = new int[18 * 2]; // 캐릭터별 (dx, dy)
	public static int[] drawFaceSpecialClothOffset = new int[7 * 2]; // 특수 의상별 (dx, dy)

	// 장면 대사 캐릭터 (캐릭터, 표정) 쌍
	public static byte[] character_StoryEnd = new byte[32 * 2 * 2]; // [스테이지*4 + 줄*2]
	public static byte[] character_ExEnding = new byte[9 * 2 * 2]; // [페이지*4 + 줄*2]
	public static byte[] character_GalleryStart = new byte[9 * 3 * 3 * 2]; // [상대*18 + 벗기단계*6 + 줄*2]
	public static byte[] character_GalleryEnding = new byte[9 * 3 * 2 * 2]; // [상대*12 + 벗기단계*4 + 줄*2]
	public static byte[] characterFace_StoryReconnect = new byte[32]; // 스테이지별 표정
	public static byte[] characterFace_ExCommon = new byte[18]; // 캐릭터별 표정

	public static String[] chara_name = {
		"나",
		"여자 1", "여자 2", "여자 3", "여자 4", "여자 5", "여자 6", "여자 7", "여자 8", "여자 9",
		"남자 1", "남자 2", "남자 3", "남자 4", "남자 5", "남자 6", "남자 7", "남자 8",
	};
	public static String[] promotion_name = {"사원", "주임", "대리", "과장", "차장", "부장", "이사", "상무", "사장"}; // 출세가도편 페이지별 직급
	public static String[] userInfo_main = {"전적", "승률", "최고 점수", "최고 연승", "보유 머니"};
	public static String[] Title_Episode_Story = new String[32];

	static
	{
		// Fills every table with default values. Mode 0's 32 stages cycle through opponents 1-9
		// (stage index 9 gives opponent 1). Mode 1 gives each opponent 6 stages (54 / 6 = 9). Mode
		// 2 has one stage per opponent. Places cycle from 0 to 9.
		for (int m = 0; m < 3; m++)
		{
			int n = MODE_ENTRY_MAXNUM[m];
			VsCharacter[m] = new byte[n];
			VsPlace[m] = new byte[n];
			// Mode 2 keeps three entries per stage, one for each strip step 0-2, giving 9 * 3 =
			// 27.
			scoreMoney[m] = new int[m == 2 ? n * 3 : n];
			for (int i = 0; i < n; i++)
			{
				if (m == 0)
					VsCharacter[m][i] = (byte)(i % 9 + 1);
				else if (m == 1)
					VsCharacter[m][i] = (byte)(i / MODE_PAGE_STAGE_MAXNUM[1] + 1); // 페이지마다 한 명
				else
					VsCharacter[m][i] = (byte)(i + 1);
				VsPlace[m][i] = (byte)(i % 10);
			}
			for (int i = 0; i < scoreMoney[m].length; i++)
				scoreMoney[m][i] = 100;
		}
		for (int i = 0; i < 32; i++)
		{
			Title_Episode_Story[i] = "에피소드 " + (i + 1);
			// Only the character byte of each line pair is set. The expression bytes stay 0.
			character_StoryEnd[i * 4] = character_StoryEnd[i * 4 + 2] = VsCharacter[0][i];
		}
		for (int p = 0; p < 9; p++)
		{
			character_ExEnding[p * 4] = character_ExEnding[p * 4 + 2] = (byte)(p + 1);
			for (int i = 0; i < 18; i += 2)
				character_GalleryStart[p * 18 + i] = (byte)(p + 1);
			for (int i = 0; i < 12; i += 2)
				character_GalleryEnding[p * 12 + i] = (byte)(p + 1);
		}
	}

	/**
	 * Must run before any other method here, since they index character[] directly.
	 */
	public static void init()
	{
		character = new GameChar[18];
		for (int i = 0; i < 18; i++)
			character[i] = new GameChar(i);
		pChar_hero = character[defaultHeroIndex];
		pChar_enemy = null;
		// The cast requires character 0's charInfo to be a GameCharInfo_Hero.
		defaultHeroData = (GameCharInfo_Hero)pChar_hero.charInfo;
	}

	// charInfo 는 그대로 둔다
	public static void Initialize(int idx)
	{
		character[idx].init();
	}

	// ClbRms 로 열린 파일에서 읽기/쓰기
	public static void LoadData(int idx)
	{
		character[idx].charInfo.LoadData();
	}

	public static void SaveData(int idx)
	{
		character[idx].charInfo.SaveData();
	}

	/**
	 * This is the only accessor that checks its range. The others throw
	 * ArrayIndexOutOfBoundsException for an id outside 0-17.
	 */
	public static GameChar GetGameCharByIndex(int idx)
	{
		if (idx < 0 || idx >= 18)
			return null;
		return character[idx];
	}

	public static void InitData(int idx)
	{
		character[idx].init();
	}

	public static void FreeData(int idx)
	{
		character[idx].Free();
	}

	public static void FreeDataAllCharacter()
	{
		for (int i = 0; i < 18; i++)
			character[i].Free();
	}

	public static void ChangeFace(int id, int v) { character[id].ChangeFace(v); }
	public static void ChangeMotion(int id, int motion, int isDead) { character[id].ChangeMotion(motion, id, isDead); }
	public static void ChangeFlip(int id, int v) { character[id].ChangeFlip(v); }
	public static void ChangeCloth(int id, int v) { character[id].ChangeCloth(v); }
	public static void ChangeLayerBase(int id, int v) { character[id].ChangeLayerBase(v); }
	public static void ChangeLayerBetween(int id, int v) { character[id].ChangeLayerBetween(v); }
	public static void ChangeLayerAfterFace(int id, int v) { character[id].ChangeLayerAfterFace(v); }

	public static void Draw_xy(int id, int x, int y, int pixelKind, int pixelValue, long pixelColor)
	{
		character[id].Draw_xy(x, y, pixelKind, pixelValue, pixelColor);
	}

	public static void Draw_direct_scale(int id, int x, int y, int alpha, int scale)
	{
		character[id].Draw_direct_scale(x, y, alpha, scale);
	}

	// 벗기 단계(stripStep)만큼 바깥 옷부터 기초 레이어의 파트 stripMax, stripMax-1 ... 을 투명 처리해서 그린다
	// flipH : 캐릭터의 좌우반전(ChangeFlip)을 따른다
	public static void DrawStrip(int id, int x, int y, int zoom, int stripStep, int stripMax, boolean flipH, PixelOp op)
	{
		GameChar c = character[id];
		StandingChara sc = c.charData;
		if (c.draw_state < 0 || sc == null)
			return;

		// Example: stripStep 2 with stripMax 3 sets bits 3 and 2, giving 0b1100 = 12. A stripStep
		// above stripMax is capped at stripMax parts.
		int mask = 0;
		for (int i = 0; i < stripStep && i < stripMax; i++)
			mask |= 1 << (stripMax - i);
		if (mask != 0)
		{
			// Layer config slot 0 is global. It is cleared after painting so later draws are not
			// masked. When the mask is 0, the slot is left untouched.
			StandingChara.layerPixelConfig_layerKind[0] = mask;
			StandingChara.layerPixelConfig_pixelKind[0] = 1;
			StandingChara.layerPixelConfig_pixelVal[0] = 0;
			StandingChara.layerPixelConfig_pixelColor[0] = -16777216L;
		}
		// Flip is cleared only for this draw and then restored, so the character's own flip
		// setting is unchanged afterwards.
		byte flip = sc.flip;
		if (!flipH)
			sc.flip = 0;
		if (op != null)
			sc.Paint_StandCharacter(sc.tick, x, y, 0, zoom, zoom, 0, 0, op.kind, op.value, op.color);
		else
			sc.Paint_StandCharacter(sc.tick, x, y, 0, zoom, zoom, 0, 0, c.pixel_kind, c.pixel_value, c.pixel_color);
		sc.flip = flip;
		if (mask != 0)
			StandingChara.layerPixelConfig_layerKind[0] = 0;
	}

	// (x, y) 에 배율 zoom 으로 그린 캐릭터의 어느 부위를 (px, py) 로 터치했는지. 없으면 -1
	public static int SkinShipTouchArea(int id, int x, int y, int px, int py, int zoom)
	{
		// Converts the offset to zoom 100. A tap 50 px right at zoom 200 gives dx 25. Division
		// truncates toward zero, and zoom 0 throws.
		int dx = (px - x) * 100 / zoom;
		int dy = (py - y) * 100 / zoom;
		for (int i = 0; i < SS_AREA.length; i++)
		{
			int[] a = SS_AREA[i];
			if (dx >= a[1] && dy >= a[2] && dx < a[3] && dy < a[4])
				return a[0];
		}
		return -1;
	}

	public static int GetBaseCharIndex(int idx)
	{
		return idx;
	}

	// 목소리 : 0 cute, 1 charm, 2 sexy (여성), 3 주인공, -1 없음 (남성)
	public static int GetCharacterStyle(int idx)
	{
		// Women cycle through styles: 1 gives 0, 2 gives 1, 3 gives 2, 4 gives 0 again.
		if (idx == 0)
			return 3;
		if (idx < 10)
			return (idx - 1) % 3;
		return -1;
	}

	// 캐릭터의 스탠딩 리소스 번호(+20000) : 주인공 0, 여성 200-208, 남성 400-407. 이미 읽혀 있으면 -1
	public static int CheckMotionChangeResource(int motion, int id, int isDead)
	{
		int res;
		// For example, id 3 gives 202 and id 12 gives 402. The loaded id is stored with +20000,
		// hence the comparison against res + 20000.
		if (id == 0)
			res = 0;
		else if (id < 10)
			res = 200 + id - 1;
		else
			res = 400 + id - 10;
		if (character[id].charData != null && character[id].char_res_id == res + 20000)
			return -1;
		return res;
	}

	public static int Motion_WorldToLocal(int id, int motion)
	{
		return motion;
	}

	// 스탠딩 리소스 -> 캐릭터 : 20000-20001 주인공, 20200-20208 여성 1-9, 20400-20407 남성 10-17, 20600-20606 주인공 특수 모션
	public static int CharacterIndexByResourceId(int resId)
	{
		// 20001 and the 20600 range also map to the hero, although CheckMotionChangeResource only
		// yields 0 (that is, 20000) for the hero.
		if (resId >= 20000 && resId <= 20001)
			return 0;
		if (resId >= 20200 && resId <= 20208)
			return resId - 20200 + 1;
		if (resId >= 20400 && resId <= 20407)
			return resId - 20400 + 10;
		if (resId >= 20600 && resId <= 20606)
			return 0;
		return -1;
	}

	public static void SetSC(int id, StandingChara sc)
	{
		character[id].charData = sc;
	}

	public static void SetResourceId(int id, int resId)
	{
		// Resource ids up to 20606 fit in a short (max 32767).
		character[id].char_res_id = (short)resId;
	}

	public static void SetEnemy(int id)
	{
		pChar_enemy = character[id];
	}

	// 스테이지 상대 준비 : 레벨과 돈 (점당 금액의 30배)
	public static void Prepare(int id, int mode, int entry, int playedCount)
	{
		GameCharInfo info = character[id].charInfo;
		int index = entry;
		if (mode == 2)
		{
			int strip = info.GetStripCount_Game();
			// The strip count is clamped to 0-2 to pick one of the three mode 2 rows for this
			// stage.
			index = entry * 3 + (strip < 0 ? 0 : strip > 2 ? 2 : strip);
		}
		// Level grows with the stage. Mode 1, entry 27 gives 1 + 2700 / 54 = 51.
		info.m_Level = (short)(1 + entry * 100 / MODE_ENTRY_MAXNUM[mode]);
		// With the default rate of 100 per point, the opponent starts with 3000.
		info.Init((long)scoreMoney[mode][index] * 30, false);
	}
}
