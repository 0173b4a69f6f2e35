package com.telvivia.game.ilovegost.util;

import com.telvivia.game.ilovegost.ads.AdControl;

public class NetworkManager
{
	// LoadFile(8) 에서 Initialize 전에 쓰이므로 생성과 함께 만든다.
	public AdControl adControl = new AdControl();
	public Coupon coupon = new Coupon();

	// startApp 에서 호출. 광고 네트워크는 mainActivity.onCreate 가 UI 스레드에서 이미 만들고 초기화했다
	// (adControl.InitClass, init). 두 번 하면 배너가 두 번 붙으므로 여기서는 할 것이 없다.
	public void Initialize()
	{
	}

	// 회사 로고 화면에서 호출. 따로 시작할 것이 없다.
	public void InitStart()
	{
	}

	public void Update()
	{
		// Only adControl has work per call; coupon has no update step.
		adControl.Update();
	}
}
