package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's start sets the ad pacing from the Remote Config defaults (res/xml/remote_default_config.xml). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

	@Test
	public void startSetsAdPacingFromRemoteDefaults() {
		// 기본값과 다른 값으로 두어, 시작 때 XML 에서 읽은 값으로 바뀌는지 본다.
		fbrconfig.setREWARD_ADS_TIME_GAP(10);
		fbrconfig.setFULL_ADS_RATE_CNT(10);
		fbrconfig.setGOSTOP_BANNER_CNT(10);
		ActivityController<mainActivity> game = Robolectric.buildActivity(mainActivity.class).setup();
		// The expected values are the XML defaults: 5, 7 and 5.
		assertEquals(5, fbrconfig.getREWARD_ADS_TIME_GAP());
		assertEquals(7, fbrconfig.getFULL_ADS_RATE_CNT());
		assertEquals(5, fbrconfig.getGOSTOP_BANNER_CNT());
		// Tearing down runs onDestroy, which stops the main game thread.
		game.pause().stop().destroy();
	}
}
