/*
 * Connects to the Tapjoy SDK and uses it for notice popups, an offerwall and currency handling
 * behind the AdsInterface contract. Initialize starts the connection, and a successful connect
 * creates and preloads the notice and exit-notice placements. OfferwallInit builds the offerwall
 * placement, and callShowOffers shows it or requests it, with ow_showLoad making the listener show
 * it once loaded. QueryPoint asks for the currency balance, and the balance callback spends that
 * whole balance when it lies in range. Of the AdsInterface members, init and the full-ad and
 * reward-video calls post codes to mUiHandler, whose targets have empty bodies here.
 */
package com.telvivia.game.ilovegost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.R;
import com.telvivia.game.ilovegost.cons;
import com.telvivia.game.ilovegost.data.GameNetConnect;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

/**
 * Besides the base contract, the class is the target for balance queries and the video listener of
 * the offerwall placement.
 */
public class AdTapjoy extends AdsInterface implements
		TJGetCurrencyBalanceListener, TJPlacementListener,
		TJPlacementVideoListener {
	private static final String TAG = "AdTapjoyListener";

	private TJPlacement noticePlacement;
	private TJPlacement exitPlacement;

	private TJPlacement offerwallPlacement;
	/**
	 * Reset to 0 by QueryPoint, then set by callSpendCurrency to the amount being spent.
	 */
	public int ow_point = 0;
	/**
	 * 1 while offerwall content is on screen, 0 after it is dismissed or after QueryPoint.
	 */
	public int ow_show = 0;
	/**
	 * Set by callShowOffers when no offerwall content was available, so that the next
	 * onContentReady shows it and clears the flag.
	 */
	public boolean ow_showLoad = false;

	public boolean showLoad_rv = false;

	/**
	 * Public methods post a msg.what code here so the underscore-suffixed work runs on the thread
	 * whose looper this handler was created on: 1 is init, 100 to 102 are banner, 200 to 202 are
	 * full ad, 300 and 301 are reward video; code 2 and unknown codes do nothing.
	 */
	private Handler mUiHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				init_();
			} else if (msg.what == 2) {

			} else if (msg.what == 100) {
				LoadBannerAd_();
			} else if (msg.what == 101) {
				ShowBannerAd_();
			} else if (msg.what == 102) {
				HideBannerAd_();
			} else if (msg.what == 200) {
				LoadFullAd_();
			} else if (msg.what == 201) {
				ShowFullAd_();
			} else if (msg.what == 202) {
				DeleteFullAd_();
			} else if (msg.what == 300) {
				RV_Load_();
			} else if (msg.what == 301) {
				RV_Show_();
			}
		}
	};

	/*
	 * Tapjoy Connect Notifier
	 */
	public void onConnectSuccess() {
		cons.DebugLog("Tapjoy SDK connected");

		// The placement name depends on GameNetConnect.bander_kind: 0 gives "NoticeOne", any other
		// value gives "NoticeGoo"; the listener only logs request results.
		noticePlacement = new TJPlacement(Applet.mainApp,
				(GameNetConnect.bander_kind == 0) ? "NoticeOne" : "NoticeGoo",
				new TJPlacementListener() {
					@Override
					public void onRequestSuccess(TJPlacement placement) {
						cons.DebugLog("onRequestSuccess");
					}

					@Override
					public void onRequestFailure(TJPlacement placement,
							TJError error) {
						cons.DebugLog("onRequestFailure: " + error.message);
					}

					@Override
					public void onContentReady(TJPlacement placement) {
					}

					@Override
					public void onContentShow(TJPlacement placement) {
					}

					@Override
					public void onContentDismiss(TJPlacement placement) {
					}

					public void onPurchaseRequest(TJPlacement placement,
							TJActionRequest request, String productId) {
					}

					public void onRewardRequest(TJPlacement placement,
							TJActionRequest request, String itemId,
							int quantity) {
					}

					@Override
					public void onClick(TJPlacement placement) {
					}
				});

		// Preloading here lets a later callShowNoticePopup find the content ready and show it at
		// once.
		noticePlacement.requestContent();

		// Built like the notice placement, with "ExitNoticeOne" or "ExitNoticeGoo" chosen by the
		// same bander_kind test.
		exitPlacement = new TJPlacement(
				Applet.mainApp,
				(GameNetConnect.bander_kind == 0) ? "ExitNoticeOne"
						: "ExitNoticeGoo", new TJPlacementListener() {
					@Override
					public void onRequestSuccess(TJPlacement placement) {
						cons.DebugLog("onRequestSuccess");
					}

					@Override
					public void onRequestFailure(TJPlacement placement,
							TJError error) {
						cons.DebugLog("onRequestFailure: " + error.message);
					}

					@Override
					public void onContentReady(TJPlacement placement) {
					}

					@Override
					public void onContentShow(TJPlacement placement) {
					}

					@Override
					public void onContentDismiss(TJPlacement placement) {
					}

					public void onPurchaseRequest(TJPlacement placement,
							TJActionRequest request, String productId) {
					}

					public void onRewardRequest(TJPlacement placement,
							TJActionRequest request, String itemId,
							int quantity) {
					}

					@Override
					public void onClick(TJPlacement placement) {
					}
				});

		exitPlacement.requestContent();

		// The earned-currency callback is registered but takes no action; balances are handled
		// through QueryPoint instead.
		Tapjoy.setEarnedCurrencyListener(new TJEarnedCurrencyListener() {
			@Override
			public void onEarnedCurrency(String currencyName,
					int amount) {
			}
		});
	}

	public void onConnectFail() {
		cons.DebugLog("Tapjoy connect call failed");
	}

	/*
	 * Notice Popup
	 */
	public void callShowNoticePopup() {
		// The placement is null until the connect succeeds, so calls made before then return
		// without effect.
		if (noticePlacement == null) {
			return;
		}
		// Three outcomes: available and ready shows it, available but not ready only logs, and not
		// available requests it again so a later call can show it.
		if (noticePlacement.isContentAvailable()) {
			if (noticePlacement.isContentReady()) {
				noticePlacement.showContent();
			} else {
				cons.DebugLog("Notice Popup not ready to show");
			}
		} else {
			cons.DebugLog("Notice Popup to show");
			noticePlacement.requestContent();
		}
	}

	/**
	 * True only when content is both available and ready; unlike callShowNoticePopup it never
	 * requests content.
	 */
	public boolean CheckShowNoticePopup() {
		if (noticePlacement == null) {
			return false;
		}
		boolean ret = false;
		if (noticePlacement.isContentAvailable()) {
			if (noticePlacement.isContentReady()) {
				ret = true;
			}
		}
		return ret;
	}

	/*
	 * Exit Notice Popup
	 */
	public void callShowExitNoticePopup() {
		// Same three-way logic as callShowNoticePopup, applied to the exit placement.
		if (exitPlacement == null) {
			return;
		}
		if (exitPlacement.isContentAvailable()) {
			if (exitPlacement.isContentReady()) {
				exitPlacement.showContent();
			} else {
				cons.DebugLog("Exit Notice Popup not ready to show");
			}
		} else {
			exitPlacement.requestContent();
			cons.DebugLog("Eixt Notice Popup to show");
		}
	}

	public boolean CheckShowExitNoticePopup() {
		if (exitPlacement == null) {
			return false;
		}
		boolean ret = false;
		if (exitPlacement.isContentAvailable()) {
			if (exitPlacement.isContentReady()) {
				ret = true;
			}
		}
		return ret;
	}

	/*
	 * Push Notification
	 */
	public boolean CheckPushNotificationOnOff() {
		// Inverts the SDK's disabled flag, so true means notifications are on.
		return !Tapjoy.isPushNotificationDisabled();
	}

	public void ApplyPushNotificationOnOff(boolean on) {
		boolean on_cur = CheckPushNotificationOnOff();
		// The setter is called only when the wanted state differs from the current one.
		if (on_cur != on) {
			Tapjoy.setPushNotificationDisabled(!on);
		}
	}

	/*
	 * Offerwall
	 */
	public void OfferwallInit() {
		// The field is assigned here, so OfferwallInit has to run before callShowOffers.
		offerwallPlacement = new TJPlacement(Applet.mainApp, "OfferWall",
				new TJPlacementListener() {
					public void onRequestSuccess(TJPlacement placement) {
						cons.DebugLog("onRequestSuccess");
					}

					public void onRequestFailure(TJPlacement placement,
							TJError error) {
						cons.DebugLog("onRequestFailure: " + error.message);
					}

					public void onContentReady(TJPlacement placement) {
						// Shows only when callShowOffers asked while nothing was available; a
						// plain preload does not open the offerwall.
						if (ow_showLoad == true) {
							offerwallPlacement.showContent();

							ow_showLoad = false;
						}
					}

					public void onContentShow(TJPlacement placement) {
						ow_show = 1;
					}

					public void onContentDismiss(TJPlacement placement) {
						// Requesting again on dismissal preloads the next offerwall for the
						// following callShowOffers.
						offerwallPlacement.requestContent();
						ow_show = 0;
					}

					public void onPurchaseRequest(TJPlacement placement,
							TJActionRequest request, String productId) {
					}

					public void onRewardRequest(TJPlacement placement,
							TJActionRequest request, String itemId,
							int quantity) {
					}

					public void onClick(TJPlacement placement) {
					}
				});

		// Video events go to this object; onVideoComplete queries the balance again.
		offerwallPlacement.setVideoListener(this);

		offerwallPlacement.requestContent();
	}

	/**
	 * Like callShowNoticePopup, except that the not-available branch also sets ow_showLoad so the
	 * content is shown as soon as it loads.
	 */
	public void callShowOffers() {
		if (offerwallPlacement.isContentAvailable()) {
			if (offerwallPlacement.isContentReady()) {
				offerwallPlacement.showContent();
			} else {
				cons.DebugLog("Direct play video not ready to show");
			}
		} else {
			cons.DebugLog("No direct play video to show");
			offerwallPlacement.requestContent();
			ow_showLoad = true;
		}
	}

	/**
	 * The balance arrives asynchronously in onGetCurrencyBalanceResponse.
	 */
	public void QueryPoint() {
		ow_point = 0;
		ow_show = 0;

		Tapjoy.getCurrencyBalance(this);
	}

	private void callSpendCurrency(int amount) {
		ow_point = amount;

		// On failure the error is only logged; ow_point keeps the amount that was tried.
		Tapjoy.spendCurrency(amount, new TJSpendCurrencyListener() {
			@Override
			public void onSpendCurrencyResponse(String currencyName,
					int balance) {
				if (balance > 0) {
					int point = ow_point;
				}
			}

			@Override
			public void onSpendCurrencyResponseFailure(String error) {
				cons.DebugLog("spendCurrency error: " + error);
			}
		});
	}

	private void callAwardCurrency(int amount) {
		Tapjoy.awardCurrency(amount, new TJAwardCurrencyListener() {
			@Override
			public void onAwardCurrencyResponse(String currencyName,
					int balance) {
			}

			@Override
			public void onAwardCurrencyResponseFailure(String error) {
				cons.DebugLog("awardCurrency error: " + error);
			}
		});
	}

	@Override
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
		cons.DebugLog("currencyName: " + currencyName);
		cons.DebugLog("balance: " + balance);

		// Only balances from 1 to 9999 are spent in full: a balance of 250 leads to
		// callSpendCurrency(250), while 0 or 10000 and above are left as they are.
		if (balance > 0 && balance < 10000) {
			callSpendCurrency(balance);
		}
	}

	@Override
	public void onGetCurrencyBalanceResponseFailure(String error) {
		cons.DebugLog("getCurrencyBalance error: " + error);
	}

	// Tapjoy Direct Play Listener
	@Override
	public void onRequestFailure(TJPlacement placement, TJError error) {
		cons.DebugLog("onRequestFailure: " + error.message);
	}

	@Override
	public void onRequestSuccess(TJPlacement placement) {
		cons.DebugLog("onRequestSuccess");
	}

	@Override
	public void onContentReady(TJPlacement placement) {
		cons.DebugLog("onContentReady");
	}

	@Override
	public void onContentShow(TJPlacement placement) {
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
	}

	@Override
	public void onPurchaseRequest(TJPlacement placement, TJActionRequest request,
								  String productId) {
	}

	@Override
	public void onRewardRequest(TJPlacement placement, TJActionRequest request,
								String itemId, int quantity) {
	}

	@Override
	public void onClick(TJPlacement placement) {
	}

	// Tapjoy Video Listener
	@Override
	public void onVideoStart(TJPlacement placement) {
	}

	@Override
	public void onVideoError(TJPlacement placement, String error) {
	}

	@Override
	public void onVideoComplete(TJPlacement placement) {
		// Query the balance again so that the earned points get spent
		Tapjoy.getCurrencyBalance(this);
	}

	/*
	 * AdsInterface
	 */

	@Override
	public void Initialize(Activity parentActivity) {
		// The GCM sender comes from the app_id string resource, and the app key from
		// tapjoy_ad_id_full, with a null secret key.
		String gcmId = Applet.mainApp.getString(R.string.app_id);
		Tapjoy.setGcmSender(gcmId);

		String appKey = Applet.mainApp.getString(R.string.tapjoy_ad_id_full);
		String secretKey = null;

		// Forwards connect results to onConnectSuccess and onConnectFail, so the placements exist
		// only after a successful connect.
		TJConnectListener connectListener = new TJConnectListener() {
			@Override
			public void onConnectSuccess() {
				AdTapjoy.this.onConnectSuccess();
			}

			@Override
			public void onConnectFailure() {
				AdTapjoy.this.onConnectFail();
			}
		};

		Tapjoy.connect(parentActivity, appKey, secretKey, connectListener);

		Tapjoy.setDebugEnabled(AdControl.TAPJOY_DEBUGMODE);
	}

	@Override
	public void OnPause() {
	}

	@Override
	public void OnResume() {
	}

	@Override
	public void Update() {
	}

	@Override
	public void OnStart() {
		// OnStart and OnStop forward activity start and stop to the SDK, passing Applet.mainApp
		// rather than the Initialize activity.
		Tapjoy.onActivityStart(Applet.mainApp);
	}

	@Override
	public void OnStop() {
		Tapjoy.onActivityStop(Applet.mainApp);
	}

	@Override
	public void OnDestroy() {
	}

	@Override
	public void OnSaveInstanceState(Bundle outState) {
	}

	@Override
	public void OnRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
		mUiHandler.obtainMessage(1, "").sendToTarget();
	}

	private void init_() {

	}

	@Override
	public boolean CheckBannerVisible() {
		return false;
	}

	@Override
	public int GetHeightBannerAd() {
		return 0;
	}

	private void LoadBannerAd_() {
	}

	@Override
	public void LoadBannerAd() {
	}

	private void ShowBannerAd_() {
	}

	@Override
	public void ShowBannerAd() {
	}

	private void HideBannerAd_() {
	}

	@Override
	public void HideBannerAd() {
	}

	@Override
	public boolean CheckFullAdVisible() {
		// Reads the shared base-class flag; no code in this class sets it.
		return bShowFullAd;
	}

	@Override
	public boolean CheckShowFullAd() {
		return false;
	}

	private void LoadFullAd_() {

	}

	@Override
	public void LoadFullAd(boolean showLoad) {
		// The message is posted before showLoad_full is stored, but the handler runs it later, so
		// with a call from the handler's own thread the flag is already set by then.
		mUiHandler.obtainMessage(200, "").sendToTarget();

		showLoad_full = showLoad;
	}

	private void ShowFullAd_() {

	}

	@Override
	public void ShowFullAd(int bReward) {
		// The reward flag is stored before the show request is posted.
		bRewardFullAd = bReward;

		mUiHandler.obtainMessage(201, "").sendToTarget();
	}

	private void DeleteFullAd_() {
	}

	@Override
	public void DeleteFullAd() {
	}

	private void RV_Load_() {
	}

	@Override
	public void RV_Load() {
		mUiHandler.obtainMessage(300, "").sendToTarget();
	}

	private void RV_Show_() {
	}

	@Override
	public void RV_Show() {
		mUiHandler.obtainMessage(301, "").sendToTarget();
	}

	@Override
	public boolean RV_CheckShow() {
		return false;
	}
}
