package com.telvivia.game.ilovegost.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvivia.game.ilovegost.data.LanguageGlobal;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run-time data families in src/main/assets, each read through the game's own loader. */
@RunWith(RobolectricTestRunner.class)
public class AssetDataTest {

	@Before
	public void setUp() {
		// The drawing and loader statics that the assets need, without starting the game.
		EngineDrawTest.startEngine();
	}

	/** A list line (CR LF: the reader drops the byte before LF) names the file of its id; an unused id is `none`. */
	@Test
	public void listLinesNameThePlaceholderOrNone() {
		assertEquals("data/ph/200.bin", ClbLoader.getFileLineString("data/f_res_img_1.bin", 0));	// id 200
		assertEquals("none", ClbLoader.getFileLineString("data/f_res_ani_2.bin", 11));	// id 10411
		// A `none` line gives no container: null, not an exception.
		assertNull(ClbLoader.CreateAniContainer(10411));
	}

	/** The speech/ texts hold the lines that the code indexes. */
	@Test
	public void textsHoldTheLinesTheCodeIndexes() {
		assertTrue(LanguageGlobal.InitSetting());
		line(LanguageGlobal.STR_SRC_ETC, LanguageGlobal.STR_CASH_MONEY);
		line(LanguageGlobal.STR_SRC_WORD, LanguageGlobal.STR_WORD_TIME_SECOND);	// 15-20: the time words
		line(LanguageGlobal.STR_SRC_SAVE_GAME, LanguageGlobal.STR_SG_SAVE_FINISH_SHARED);
		line(LanguageGlobal.STR_SRC_COUPON, LanguageGlobal.STR_COUPON_ERR_NOT_SEND_KEY - 1 + 9);	// Coupon: server errors 1-9
		line(LanguageGlobal.STR_SRC_NET, LanguageGlobal.STR_NET_CANCEL_CONNECT);	// the highest message GameNet shows
	}

	static void line(String[] lines, int index) {
		// The index must exist and its line must not be empty.
		assertTrue("line " + index, lines.length > index);
		assertFalse("line " + index, lines[index].isEmpty());
	}

	/** The hand's go, ppeok and gwang events load these, bump res_id_List[0] and paint them each frame. */
	@Test
	public void theAnimationsTheHandWaitsOnLoadAndPaint() {
		for (int id : new int[] {10400, 10412, 10415}) {
			AniContainer ani = ClbLoader.CreateAniContainer(id);
			assertNotNull("ani " + id, ani);
			assertTrue(ani.res_id_List.length >= 1);
			assertNotNull(ani.wrapList_mid2);
			for (int t = 0; t < 5; t++) {
				AniContainer.Update(ani);
				// Five updates and paints must run without throwing; nothing drawn is checked.
				KeyAniManager.Paint_OP_Container_Ani(ani, ani.tick, 240, 400, 0, 100, 100, 0, 0, 0, 0, -16777216L);
			}
		}
	}

	/** The number fonts are image packs: Graph.DrawNum draws parts 0-9 (digits), 11 and 12 (signs) of image 0. */
	@Test
	public void numberFontsAreImagePacksOfThirteenParts() {
		for (int id : new int[] {200, 201, 202, 206, 208, 209}) {
			myImage img = ClbLoader.CreateImage(id, 0, 0);
			// Kind 2 is the pack kind, as the ImgDataPack cast below requires.
			assertEquals("img " + id, 2, img.img_kind);
			assertNotNull(((ImgDataPack) img).imgs[0]);
			// Parts 0-12 must exist, each at least 1 x 1.
			assertTrue(myImage.getPartImgCount(img) >= 13);
			for (int p = 0; p < 13; p++)
				assertTrue(myImage.getWidth_Image(img, p) >= 1 && myImage.getHeight_Image(img, p) >= 1);
		}
	}
}
