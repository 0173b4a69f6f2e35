package com.telvivia.game.ilovegost.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.canvas.data.View_RewardBox;
import com.telvivia.game.ilovegost.data.SkillBox;
import com.telvivia.game.ilovegost.host.GameHost;
import com.telvivia.game.ilovegost.host.HandPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video reward box (screen 22): a rewarded ad, then the day's reward handed over by the compensation box (screen 20). */
@RunWith(RobolectricTestRunner.class)
public class AdRewardTest {

	@Test
	public void rewardBoxShowsAnAdAndTheCompensationBoxGivesTheDaysReward() {
		try (GameHost host = new GameHost()) {
			host.toMainMenu().tapButton(16, 1).await(Applet.SCREEN_6_ITEMSHOP);	// 상점
			// Waits for the skill state so the item count read next is taken on the running shop.
			HandPlayer.waitFor(host, () -> Applet.skillBox.runState == SkillBox.STATE_SKILL, 3000);
			AdControl ads = Applet.netManager.adControl;
			// Counted before the ad, so the reward shows as exactly one more item.
			int items = Applet.skillBox.GetSkillCntAll_Game();
			host.tapButton(13, 0).await(Applet.SCREEN_22_REWARD);	// 동영상 보상 상자
			host.tapButton(16, 0).await(Applet.SCREEN_20_COMPBOX);	// 광고 보기 -> 보상형 광고 -> AdControl.ApplyRewardVideo
			// 첫 번째 보상: compensationVideo[0] = 랜덤 스킬 아이템 1개
			assertEquals(1, ads.adGame.GetVideoDayRewardCnt());
			// The reward's kind and value come from indices 0 and 2 of compensationVideo.
			assertEquals(View_RewardBox.compensationVideo[0], Applet.compBox.comp.kind);
			assertEquals(View_RewardBox.compensationVideo[2], Applet.compBox.comp.value);
			host.tapButton(16, 0).await(Applet.SCREEN_6_ITEMSHOP);	// 받기
			assertEquals(items + 1, Applet.skillBox.GetSkillCntAll_Game());
			// 다음 광고는 Remote Config 의 REWARD_ADS_TIME_GAP 분 뒤
			assertFalse(ads.CheckAvailRvBtn(1, 0, 0));
			// 저장된 값
			Applet.LoadFile(5, 0, 0);
			Applet.LoadFile(8, 0, 0);
			assertEquals(items + 1, Applet.skillBox.GetSkillCntAll_Game());
			assertEquals(1, ads.adGame.GetVideoDayRewardCnt());
		}
	}

	@Test
	public void appOpenAdAtAStartWithProgressGivesItsRewardOnce() {
		try (GameHost host = new GameHost()) {
			// Saved in this host and read by the next one, so the second start sees a game with
			// progress.
			Applet.SetCDataIndex_Game(0, 2);	// 진행 2단계를 저장
			Applet.SaveFile(2, 0, 0);
		}
		try (GameHost host = new GameHost()) {
			int items = Applet.skillBox.GetSkillCntAll_Game();
			host.await(Applet.SCREEN_20_COMPBOX);	// 앱 오프닝 광고 -> AdControl.ApplyFullAd
			host.tapButton(16, 0).run(1000);	// 받기
			assertEquals(items + 1, Applet.skillBox.GetSkillCntAll_Game());
			// The app-open reward is given once: after pause and resume the count is still one
			// more, not two.
			host.controller.pause().resume();	// 홈 화면에서 돌아와도 다시 보이지 않는다
			host.toMainMenu();
			assertEquals(items + 1, Applet.skillBox.GetSkillCntAll_Game());
		}
	}
}
