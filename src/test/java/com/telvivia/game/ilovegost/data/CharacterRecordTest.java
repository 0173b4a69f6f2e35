/*
 * Changes the hero's and opponent 5's records, saves each to file 3 with the character index as
 * the second argument, and then overwrites the values. It then loads both files and checks that
 * the saved values come back into the same objects.
 */
package com.telvivia.game.ilovegost.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hero's and an opponent's records go through their save files (3_n) and come back to the same characters. */
@RunWith(RobolectricTestRunner.class)
public class CharacterRecordTest {

	@Test
	public void heroAndOpponentRecordsComeBackFromTheirFiles() {
		try (GameHost host = new GameHost()) {
			host.run(300);
			GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
			// The hero's info and the hero's character slot are one object, so a change through
			// either is seen through the other.
			assertSame(hero, CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo);
			GameCharInfo enemy = CharacterManager.character[5].charInfo;

			hero.SetMoneyCount(123456L);
			hero.count_5gwang_in_5turn = 3;
			hero.SetClothSkill(2, 1);
			enemy.SetMoneyCount(7777L);
			enemy.SetStripCount((byte) 2);
			Applet.SaveFile(3, 0, 0);
			Applet.SaveFile(3, 5, 0);

			// These values differ from the saved ones, so a load that did nothing would fail the
			// checks below.
			hero.SetMoneyCount(1L);
			hero.count_5gwang_in_5turn = 0;
			hero.SetClothSkill(2, 0);
			enemy.SetMoneyCount(1L);
			enemy.SetStripCount((byte) 0);
			Applet.LoadFile(3, 0, 0);
			Applet.LoadFile(3, 5, 0);

			// The load must refill the existing hero object, not swap in a new one.
			assertSame(hero, CharacterManager.defaultHeroData);
			assertEquals(123456L, hero.GetMoneyCount());
			assertEquals(3, hero.count_5gwang_in_5turn);
			assertEquals(1, hero.GetClothSkill(2));
			assertEquals(7777L, enemy.GetMoneyCount());
			assertEquals(2L, enemy.GetStripCount());
		}
	}
}
