/*
 * Robolectric tests that drive the game through GameHost. They tap buttons given as key and param,
 * wait for screen ids, and then check Applet, CharacterManager, ClbSound and view state. They
 * cover options persisting to the next start, help paging, the record screen, sign-in-gated
 * leaderboards, the mail chooser, the back-key exit flow, and coupon success and refusal. Each
 * test opens its own GameHost with try-with-resources. Tests that turn on PlayGames sign-in or set
 * the coupons system property undo it in finally, because both outlive the host.
 */
package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.gms.games.PlayGames;
import com.telvivia.game.ilovegost.data.CharacterManager;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.lib.ClbSound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main menu and options jobs, driven by taps on the program's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class OptionsJobsTest {

	@Test
	public void optionsAreSavedAndComeBackAtNextStart() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(11, 0).await(Applet.SCREEN_7_OPTIONMENU);	// no file 0 yet: sfx 4, bgm 3, speed 4, vibration on
			host.tapButton(0, 1).tapButton(1, 0).tapButton(2, 1).tapButton(3, 0);	// bgm +1, sfx -1, speed 1, vibration off
			host.tapButton(17, 0).await(Applet.SCREEN_4_MAINMENU);					// closing saves file 0
		}
		try (GameHost host = new GameHost()) {				// the next start reads file 0
			// The second host starts from file 0 alone: bgm 3+1 gives 4, and sfx 4-1 gives 3.
			assertEquals(4, Applet.bgmVolume);
			assertEquals(3, Applet.soundVolume);
			assertEquals(1, Applet.refreshIndex);
			// refreshTime must be the cons.refreshRate entry for the chosen speed index 1, not
			// just the index.
			assertEquals(cons.refreshRate[1], Applet.refreshTime);
			assertEquals(0, ClbSound.getVibration());
		}
	}

	@Test
	public void helpPagesTurnWithLeftAndRight() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(11, 1).await(Applet.SCREEN_8_EXPLAIN);
			// The help screen opens on the first of four pages. The checks look for the page label
			// in the drawn texts.
			assertTrue(host.texts().contains("1 / 4"));
			host.tapButton(15, 0).frames(2);
			assertTrue(host.texts().contains("2 / 4"));
			host.tapButton(14, 0).tapButton(14, 0).frames(2);
			assertTrue(host.texts().contains("4 / 4"));
		}
	}

	@Test
	public void recordShowsTheHerosData() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu();
			CharacterManager.defaultHeroData.m_win = 3;
			CharacterManager.defaultHeroData.m_loss = 1;
			host.tapButton(16, 0).await(Applet.SCREEN_61_GAMEMENU).tapButton(11, 1).await(Applet.SCREEN_11_USERINFO);
			// Three wins and one loss make four games, and 3/4 is shown as 75.0 %.
			assertTrue(host.texts().contains("4전 3승"));
			assertTrue(host.texts().contains("75.0 %"));
			assertTrue(host.texts().contains(Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoneyCount_Game())));
		}
	}

	@Test
	public void rankingOpensTheLeaderboardsOnlyWhenSignedIn() {
		try (GameHost host = new GameHost()) {
			// run(100) gives the leaderboard request time. While signed out, no activity may
			// start.
			host.toMainMenu().tapButton(11, 2).run(100);
			assertNull(shadowOf(host.activity).getNextStartedActivity());
			// With sign-in on, the leaderboards intent succeeds and mainActivity starts it.
			PlayGames.setSignedInForTest(true);
			host.tapButton(11, 2).run(100);
			Intent started = shadowOf(host.activity).getNextStartedActivity();
			assertNotNull(started);
			assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.getAction());
		} finally {
			PlayGames.setSignedInForTest(false);
		}
	}

	@Test
	public void mailStartsAnEmailIntent() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(11, 0).await(Applet.SCREEN_7_OPTIONMENU).tapButton(6, 0);
			// SendMail wraps its SENDTO intent in a chooser, so the mail intent is read back from
			// EXTRA_INTENT.
			Intent chooser = shadowOf(host.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto", mail.getData().getScheme());
		}
	}

	/**
	 * Sends down then up, as the activity's onKeyDown and onKeyUp expect in that order.
	 */
	private static void back(GameHost host) {
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backOnTheMainMenuShowsTheExitNoticeAsksThenQuits() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu();
			// The notice must be ready before the first back and cleared after it, so it shows
			// only once.
			assertTrue(Applet.netManager.adControl.CheckExitNoticePopup());	// 종료 공지가 준비되어 있다
			back(host);
			host.await(Applet.SCREEN_40_MAP);
			assertFalse(Applet.netManager.adControl.CheckExitNoticePopup());	// 보여 주었다
			// Key 17 param 1 declines the exit popup and returns to the main menu.
			host.tapButton(17, 1).await(Applet.SCREEN_4_MAINMENU);	// 아니오
			back(host);
			// The second back goes straight to the popup. Key 16 param 0 accepts, and the activity
			// must finish within three frames.
			host.await(Applet.SCREEN_40_MAP).tapButton(16, 0).frames(3);
			assertTrue(host.activity.isFinishing());
		}
	}

	/** Options -> coupon button -> the game's coupon_layout over the game view; types the code and presses OK. */
	private static void enterCoupon(GameHost host, String code) {
		// Key 5 on the options adds the coupon layout. run(100) lets it attach before its views
		// are looked up.
		host.toMainMenu().tapButton(11, 0).await(Applet.SCREEN_7_OPTIONMENU).tapButton(5, 0).run(100);
		((EditText) mainActivity.gameView.findViewById(R.id.coupon_edit)).setText(code);
		mainActivity.gameView.findViewById(R.id.coupon_button).performClick();
	}

	/**
	 * Sums the counts of skill slots 0 to 7, so any random spread of items is caught.
	 */
	private static int skillItems() {
		int sum = 0;
		for (int i = 0; i < 8; i++) sum += Applet.skillBox.GetSkillCnt_Game(i);
		return sum;
	}

	@Test
	public void goodCouponGivesItsRewardThroughTheCompensationBox() {
		System.setProperty("ilovegost.coupons", "GOOD-10:10");	// kind 5 (random skill items) takes up to 100
		try (GameHost host = new GameHost()) {
			enterCoupon(host, "GOOD-10");
			int before = skillItems();
			// A successful coupon opens compensation box screen 20. Taking it must add exactly 10
			// items and remove the coupon layout.
			host.await(Applet.SCREEN_20_COMPBOX).tapButton(16, 0).await(Applet.SCREEN_7_OPTIONMENU);
			assertEquals(before + 10, skillItems());
			assertNull(mainActivity.gameView.findViewById(R.id.coupon_edit));
		} finally {
			System.clearProperty("ilovegost.coupons");
		}
	}

	@Test
	public void refusedCouponShowsTheGamesMessage() {
		try (GameHost host = new GameHost()) {
			// An unknown code must show the invalid-coupon message, stay on the options and grant
			// nothing.
			enterCoupon(host, "NO-SUCH");
			int before = skillItems();
			TextView text = mainActivity.gameView.findViewById(R.id.coupon_text);
			assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ISNOT_COUPON], text.getText().toString());
			assertEquals(Applet.SCREEN_7_OPTIONMENU, Applet.getActiveCanvasId());
			assertEquals(before, skillItems());
		}
	}
}
