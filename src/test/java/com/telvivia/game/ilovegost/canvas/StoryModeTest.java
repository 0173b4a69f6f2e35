package com.telvivia.game.ilovegost.canvas;

import static com.telvivia.game.ilovegost.canvas.ModeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.SceneSpeech;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.lib.ClbUtil;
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
			assertEquals(1, Applet.GetCDataIndex_Game(22));
			host.tapButton(16, 0).await(61).tapButton(16, CAREER).await(63);
		}
		try (GameHost host = new GameHost()) {
			assertEquals(1, Applet.GetCDataIndex_Game(22));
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
			assertEquals(1, Applet.GetCDataIndex_Game(1));
		}
		try (GameHost host = new GameHost()) {
			assertEquals(1, Applet.GetCDataIndex_Game(1));
			assertEquals(0, Applet.GetCDataIndex_Game(6));
		}
	}

	/** A scene line's commands: a layer command (16) reads its character and short layer, so the face command after it is read right. */
	@Test
	public void aSceneLineReadsTheLayerCommandsParameters() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu();
			Applet.gameScript.scene_id = 400;	// the first college stage's talk, read from its own scene file
			byte[] line = {2, 0, (byte) 255, 0, 0};	// line 0 at 2: no speaker, face 0, no words
			byte[] entry = {16, 0, 1, 0x2c, 0x01, 11, 0, 1, 3};	// layer base of character 1 = 300; face of character 1 = 3
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			b.write(new byte[] {(byte) (line.length + 2), 0, 1, 0}, 0, 4);	// the lines' size, 1 line
			b.write(line, 0, line.length);
			b.write(new byte[] {1, 0, 0, 2, (byte) entry.length, 0}, 0, 6);	// 1 element: line 0, 2 commands
			b.write(entry, 0, entry.length);
			SceneSpeech speech = new SceneSpeech();
			speech.SetBinary(b.toByteArray());
			speech.SetLine(0);
			assertEquals(2, speech.cmd_count);
			assertEquals(300, ClbUtil.readShort_Sign(speech.cmd_list[0], 3));
			assertEquals(11, speech.cmd_list[1][0]);
			assertEquals(3, speech.cmd_list[1][3]);
		}
	}

	@Test
	public void replayingAClearedEpisodeReturnsToTheStagesWithoutSaving() {
		try (GameHost host = new GameHost()) {
			toHub(host);
			Applet.SetCDataIndex_Game(0, 1);	// stage 1 cleared
			host.tapButton(16, COLLEGE).await(62).tapButton(11, 0).tapButton(16, 0);	// stage 1's slot, play
			host.await(40).tapButton(16, 0);	// "replay the cleared story?" OK
			until(host, "the replay", () -> Applet.getActiveCanvasId() == 70);
			host.await(62);
			assertEquals(1, Applet.GetCDataIndex_Game(0));
			assertFalse("the replay made a device save", Applet.context.getSharedPreferences("SavedGame", 0).contains("SavedGame"));
		}
	}
}
