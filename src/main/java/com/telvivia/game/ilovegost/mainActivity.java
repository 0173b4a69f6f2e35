/*
 * Hosts the game on Android. onCreate builds a full-screen portrait layout holding the Applet
 * view, a screen wake lock, the remote config, a billing client and the ad control. The lifecycle
 * callbacks forward to the ad control. onPause also pauses the Applet and releases the wake lock,
 * and onDestroy stops the main game thread. Touch and back-key input is posted to the Applet as
 * numbered events. The other public methods serve game code for toasts, purchases, sign-in,
 * leaderboards and mail.
 */
package com.telvivia.game.ilovegost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.PlayGames;
import com.telvivia.game.ilovegost.ads.AppOpenManager;
import com.telvivia.game.ilovegost.lib.ClbThreadSystem;

public class mainActivity extends Activity
{
	/**
	 * Static so that code such as Coupon can add and remove views. Each onCreate replaces it with
	 * a new layout.
	 */
	public static RelativeLayout gameView;		// 게임 화면 + 배너, 쿠폰 입력창

	public PowerManager.WakeLock mWakeLock;
	public String verName = "";

	private static final String MAIL_ADDRESS = "help@telvivia.com";

	AppOpenManager appOpenManager;
	private BillingClient billingClient;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 전체 화면, 세로
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		gameView = new RelativeLayout(this);
		gameView.addView(new Applet(this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		setContentView(gameView);

		// surfaceChanged 마다 acquire 하므로 참조 계수를 쓰지 않는다.
		mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "ilovegost:game");
		// Because the lock is not reference counted, the single release in onPause frees it
		// however many acquires came before.
		mWakeLock.setReferenceCounted(false);

		try {
			// If the lookup fails, verName stays empty and the mail subject carries only the app
			// name.
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			cons.OutputMsg(e.toString());
		}

		fbrconfig.Initialize(this, this);

		// 결제가 끝나면 상품을 적용한다.
		billingClient = new BillingClient((responseCode, productId) -> {
			// Only an OK response applies the product and sets buyResult to 1. Any other code
			// leaves buyResult unchanged, so an unpaid purchase grants nothing.
			if (responseCode == BillingClient.BillingResponseCode.OK) {
				Applet.gameNet.gameNetConnect.BuyApplyByProductid(productId);
				Applet.gameNet.buyResult = 1;
			}
		});

		// 광고 핸들러는 UI 스레드에서 만든다.
		Applet.netManager.adControl.InitClass(this);
		Applet.netManager.adControl.init();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Applet.netManager.adControl.OnStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Applet.netManager.adControl.OnResume();

		// 게임이 시작된 뒤 다시 돌아올 때 앱 오프닝 광고 (처음 것은 surfaceCreated 가 만든다)
		if (appOpenManager != null)
			appOpenManager.showAdIfAvailable();
	}

	@Override
	protected void onPause()
	{
		// 이벤트로 보내면 게임 스레드가 자기 자신을 join 하므로 직접 부른다.
		Applet.pauseApp();
		Applet.netManager.adControl.OnPause();
		// Released after the game is paused, so the screen may dim once the game has stopped.
		mWakeLock.release();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		Applet.netManager.adControl.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		Applet.netManager.adControl.OnDestroy();
		ClbThreadSystem.stop(ClbThreadSystem.CLBTHREAD_MAIN);
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// 화면 픽셀 그대로 넘긴다 (Applet 이 480x800 으로 바꾼다).
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The masked action drops the pointer index, so only the first pointer's position is sent.
		// Extra pointers' down and up events are ignored. Down posts 102, move posts 104, and up
		// or cancel posts 103, so a cancelled gesture still ends as a release.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:	Applet.postSendEvent(102, x, y, 0, 0, null);	break;
		case MotionEvent.ACTION_MOVE:	Applet.postSendEvent(104, x, y, 0, 0, null);	break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:	Applet.postSendEvent(103, x, y, 0, 0, null);	break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);

		// Checks run in order: an open ad takes the key first, then the main-menu exit, and any
		// other screen gets event 100 with key 17.
		if (Applet.netManager.adControl.onBackPressed())	// 전면 광고가 떠 있다
			return true;
		if (Applet.GetBackKeyExit()) {						// 메인 메뉴: 종료 공지와 종료 팝업
			if (Applet.netManager.adControl.CheckExitNoticePopup())
				Applet.netManager.adControl.ShowExitNoticePopup();
			// The exit notice is shown once while it is ready; screen 40 is then pushed each time.
			Applet.postScreenPush(Applet.SCREEN_40_MAP, 1, 0, 0);
		} else
			Applet.postSendEvent(100, 17, 0, 0, 0, null);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyUp(keyCode, event);
		// The release event goes out for every back press, even when the press was consumed by an
		// ad or by the exit branch.
		Applet.postSendEvent(101, 17, 0, 0, 0, null);
		return true;
	}

	public void DrawToast(final String msg)
	{
		// Posted to the UI thread, so the game thread can call it.
		runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
	}

	public void IAP_popPurchaseDlg(String payCodeId, String bp_pay_id, int storeSub, int storeParam)
	{
		// Only payCodeId reaches the billing flow; the other three arguments are unused.
		billingClient.launchBillingFlow(this, payCodeId);
	}

	public void GoogleLogin()
	{
		PlayGames.getGamesSignInClient(this).signIn();
	}

	public void RequestReaderboard()
	{
		// 로그인하지 않았으면 아무것도 하지 않는다.
		PlayGames.getLeaderboardsClient(this).getAllLeaderboardsIntent()
			.addOnSuccessListener(this, intent -> startActivity(intent));
	}

	public void SendMail()
	{
		// SENDTO with a mailto URI. The subject is the app name plus the version, and the chooser
		// lets the user pick a mail app.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MAIL_ADDRESS));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + verName);
		startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
	}
}
