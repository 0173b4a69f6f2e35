package com.telvivia.game.ilovegost.canvas;

import static com.telvivia.game.ilovegost.canvas.ModeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * College story (62) and career campaign (63): a stage's scene (the scene files are placeholders, so skipped), its hand
 * and the after-scene, the progress saved; and the replay of a cleared episode (70).
 */
@RunWith(RobolectricTestRunner.class)
public class StoryModeTest {

	@Test
	public void clearingACollegeStageSavesTheProgressAndOpensTheNextStage() {
		try (GameHost host = new GameHost()) {
			toHub(host).tapButton(16, COLLEGE).await(62).tapButton(16, 0);	// play the current stage
			host.await(65).tapButton(16, 0);	// the episode card, then the story scene, then the hand
			winHandOpponentBroke(host);
			host.await(62);	// after the after-scene, back on the stage select
			// Index 0 is the college progress: 1 after the first stage.
			assertEquals(1, Applet.GetCDataIndex_Game(0));
			assertEquals(0, Applet.GetCDataIndex_Game(5));
			host.tapButton(16, 0).await(65);	// play now starts stage 2, not the replay of stage 1
		}
		try (GameHost host = new GameHost()) {	// next start: file 2 has the progress
			assertEquals(1, Applet.GetCDataIndex_Game(0));
		}
	}

	@Test
	public void clearingTheLastCollegeStageOpensCareerMode() {
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(0, 31);	// the college story's last stage reached
			host.tapButton(16, COLLEGE).await(62).tapButton(16, 0);
			host.await(65).tapButton(16, 0);
			winHandOpponentBroke(host);
			host.await(41);	// "career mode opened"
			assertEquals(20, ((Canvas_Popup) Applet.canvas_popup).warnKind);
			// Index 22 is the career flag the hub checks.
			assertEquals(1, Applet.GetCDataIndex_Game(22));
			host.tapButton(16, 0).await(61).tapButton(16, CAREER).await(63);
		}
		try (GameHost host = new GameHost()) {
			assertEquals(1, Applet.GetCDataIndex_Game(22));
			// Progress moves one past the last stage, from 31 to 32.
			assertEquals(32, Applet.GetCDataIndex_Game(0));
		}
	}

	@Test
	public void winningACareerStageAdvancesTheCareer() {
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(22, 1);	// career mode open
			host.tapButton(16, CAREER).await(63).tapButton(16, 0);
			winHandOpponentBroke(host);
			host.await(63);
			// Index 1 is the career progress.
			assertEquals(1, Applet.GetCDataIndex_Game(1));
		}
		try (GameHost host = new GameHost()) {
			assertEquals(1, Applet.GetCDataIndex_Game(1));
			assertEquals(0, Applet.GetCDataIndex_Game(6));
		}
	}

	@Test
	public void replayingAClearedEpisodeReturnsToTheStagesWithoutSaving() {
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(0, 1);	// stage 1 cleared
			host.tapButton(16, COLLEGE).await(62).tapButton(11, 0).tapButton(16, 0);	// stage 1's slot, play
			host.await(40).tapButton(16, 0);	// "replay the cleared story?" OK
			// Waits for screen 70 first, so the following wait for 62 is the return from the
			// replay, not the stage select still showing.
			until(host, "the replay", () -> Applet.getActiveCanvasId() == 70);
			host.await(62);
			// Progress stays at 1.
			assertEquals(1, Applet.GetCDataIndex_Game(0));
			// No "SavedGame" key in the preferences means the replay wrote no device save.
			assertFalse("the replay made a device save", Applet.context.getSharedPreferences("SavedGame", 0).contains("SavedGame"));
		}
	}
}
