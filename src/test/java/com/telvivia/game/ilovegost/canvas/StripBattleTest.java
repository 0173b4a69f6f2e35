package com.telvivia.game.ilovegost.canvas;

import static com.telvivia.game.ilovegost.canvas.ModeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.TouchScreen;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Strip battle (64) and the character gallery (66). */
@RunWith(RobolectricTestRunner.class)
public class StripBattleTest {

	@Test
	public void winningAHandAdvancesTheWomansStripCount() {
		// The first woman in mode 2's opponent list.
		int woman = CharacterManager.VsCharacter[2][0];
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(22, 1);	// career open
			Applet.SetCDataIndex_Game(23, 1);	// strip battle bought
			host.tapButton(16, STRIP).await(64).tapButton(16, 0);	// the first woman
			winHandOpponentBroke(host);
			host.await(64);
			assertEquals(1, CharacterManager.character[woman].charInfo.GetStripCount_Game());
			assertEquals(0, Applet.GetCDataIndex_Game(2));	// two more strips before the next woman
		}
		try (GameHost host = new GameHost()) {	// next start: her file has the strip
			assertEquals(1, CharacterManager.character[woman].charInfo.GetStripCount_Game());
		}
	}

	@Test
	public void theGalleryZoomsPansAndReactsToTouches() {
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(22, 1);
			Applet.SetCDataIndex_Game(23, 1);
			Applet.SetCDataIndex_Game(2, 1);	// the first woman beaten,
			int woman = CharacterManager.VsCharacter[2][0];
			CharacterManager.character[woman].charInfo.SetStripCount_Game((byte) 3);	// all three strips won
			host.tapButton(16, STRIP).await(64);
			// A drag to the right from 100 to 400 swipes back to the first woman.
			drag(host, 100, 400, 400, 400);	// swipe back to her
			// galleryCat 0 is the first woman's page.
			until(host, "the first woman", () -> Applet.galleryCat == 0);
			host.tapButton(16, 0).await(66);
			assertEquals(woman, Applet.curGalleryChar);

			host.tap(240, 340);	// body: the first layer
			assertEquals(1, Applet.curStripStep);
			host.tap(240, 340);	// breast
			host.tap(240, 700);	// legs
			// Body, breast and legs tapped in turn leave the step at 7.
			assertEquals(7, Applet.curStripStep);

			host.tapButton(12, 0);	// zoom in
			// One zoom step leaves the zoom above 100 and at most 200.
			assertTrue(Applet.curMagnityZoom > 100 && Applet.curMagnityZoom <= 200);
			drag(host, 300, 400, 200, 400);	// pan
			// A pan to the left makes the drag offset negative.
			assertTrue(TouchScreen.mTouchArea[0].curDrag.x < 0);

			host.tapButton(10, 0);	// reset
			// Reset brings the strip step back to 0.
			assertEquals(0, Applet.curStripStep);
		}
	}
}
