package com.telvivia.game.ilovegost.util;

import android.view.View;
import android.widget.TextView;

import com.hungryapp.coupon.CouponServer;
import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;
import com.telvivia.game.ilovegost.data.LanguageGlobal;
import com.telvivia.game.ilovegost.mainActivity;

// 쿠폰 서버(헝그리앱)에 쿠폰 번호를 보내고 결과를 적용한다.
public class Coupon
{
	// 쿠폰 입력창의 확인 버튼에서 불린다(UI 스레드).
	public void useCoupon(String couponCode, String gameId, View couponView)
	{
		int result = CouponServer.useCoupon(gameId, couponCode);

		// Any positive result counts as success and is passed on as the reward.
		if( result > 0 )
		{
			// 성공: 입력창을 닫고 보상 아이템을 지급한다.
			mainActivity.gameView.removeView(couponView);
			Applet.netManager.adControl.ApplyCouponReward(result);
			return;
		}

		// 실패: 서버 에러 번호(1~9)에 맞는 문구를 입력창에 보여준다.
		TextView text = (TextView)couponView.findViewById(R.id.coupon_text);
		// Reached only with result 0 or less. 0 picks NOT_SEND_KEY - 1, -1 picks NOT_SEND_KEY, and
		// -2 the entry after that.
		text.setText(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_NOT_SEND_KEY - 1 - result]);
	}
}
