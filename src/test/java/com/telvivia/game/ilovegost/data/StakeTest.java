package com.telvivia.game.ilovegost.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.Canvas_PlayGame;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a hand is played for: the stage's opponent and stake (CharacterManager), and the high-low bet after a win. */
@RunWith(RobolectricTestRunner.class)
public class StakeTest {

	/**
	 * Strip battle (mode 2) reads scoreMoney by stage*3 + the woman's strip step: Prepare gives her 30 times that stake
	 * as her money, and the hand (Canvas_PlayGame.initData) plays for the same stake against her.
	 */
	@Test
	public void aStripStageSetsItsWomanWithTheStakeOfHerStripStep() {
		// scoreMoney is static. It is copied here and restored in finally, so the altered stakes
		// do not carry into other tests.
		int[] table = CharacterManager.scoreMoney[2].clone();
		try (GameHost host = new GameHost()) {
			host.run(300);
			for (int i = 0; i < table.length; i++)
				CharacterManager.scoreMoney[2][i] = (i + 1) * 10;	// a stake of its own for each stage and step
			int woman = CharacterManager.VsCharacter[2][1];
			CharacterManager.character[woman].charInfo.SetStripCount_Game((byte) 2);
			Applet.playMode = 2;
			// Stage 1 with strip step 2 gives index 1*3+2 = 5, whose stake is 60.
			Applet.SetCDataIndex_Game(2, 1);	// the second woman's stage
			CharacterManager.Prepare(woman, 2, 1, 0);	// as Canvas_Mode.SetModeScript starts the stage
			CharacterManager.SetEnemy(woman);
			Canvas_PlayGame play = (Canvas_PlayGame) Applet.canvas_play;
			play.initData();
			assertSame(CharacterManager.character[woman], play.m_Player[1].gameCha);
			assertEquals(60, play.m_DefMoney);	// index 1*3+2
			// 30 x 60 = 1800.
			assertEquals(60 * 30, CharacterManager.character[woman].charInfo.GetMoneyCount_Game());
		} finally {
			System.arraycopy(table, 0, CharacterManager.scoreMoney[2], 0, table.length);
		}
	}

	/**
	 * High-low after a won hand of 1000: a right guess takes the winnings again from the opponent (at most what she has)
	 * and doubles the multiplier; a wrong one gives back what the bets won and keeps the hand's 1000.
	 */
	@Test
	public void aRightGuessDoublesTheWinningsAndAWrongOneGivesBackWhatTheBetsWon() {
		try (GameHost host = new GameHost()) {
			host.run(300);
			Canvas_PlayGame play = (Canvas_PlayGame) Applet.canvas_play;
			GameChar hero = CharacterManager.pChar_hero, woman = CharacterManager.character[3];
			CharacterManager.SetEnemy(3);
			play.m_Player[0].gameCha = hero;
			play.m_Player[1].gameCha = woman;
			// She has 1500 against a stake of 1000, so the second bet runs into her limit.
			hero.charInfo.SetMoneyCount_Game(5000);
			woman.charInfo.SetMoneyCount_Game(1500);
			play.m_TurnMoney = 1000;
			play.m_sexyBatMulty = 1;
			HighLowBatting bet = Applet.highLowBatting;
			bet.Load();

			bet.curCard = 0;	// January: the next month is always higher
			bet.Bet(true);
			assertTrue(bet.bSuccess);
			// The first right guess takes another 1000: the hero goes from 5000 to 6000, and she
			// goes from 1500 to 500.
			assertEquals(2000, play.m_TurnMoney);
			assertEquals(2, play.m_sexyBatMulty);
			assertEquals(6000, hero.charInfo.GetMoneyCount_Game());
			assertEquals(500, woman.charInfo.GetMoneyCount_Game());

			bet.curCard = 1;
			bet.Bet(true);	// she has 500 left: that is all the bet can take
			// Only her last 500 is added: 2000 + 500 = 2500.
			assertEquals(2500, play.m_TurnMoney);
			assertEquals(0, woman.charInfo.GetMoneyCount_Game());

			bet.curCard = 47;	// December: the next month is always lower
			bet.Bet(true);
			assertFalse(bet.bSuccess);
			// The wrong guess gives back the 1500 the bets won. The money returns to 5000 and
			// 1500, and the stake falls back to the hand's 1000.
			assertEquals(1000, play.m_TurnMoney);
			assertEquals(1, play.m_sexyBatMulty);
			assertEquals(5000, hero.charInfo.GetMoneyCount_Game());
			assertEquals(1500, woman.charInfo.GetMoneyCount_Game());
		}
	}
}
