// Stand-in for the Tapjoy SDK entry point: connects at once; the virtual currency balance is kept here (starts at 0).
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

public class Tapjoy {
	private static final String CURRENCY_NAME = "Points";

	private static int balance = 0;
	private static boolean pushNotificationDisabled = false;

	public static void connect(Context context, String sdkKey, String secretKey, TJConnectListener listener) {
		// Succeeds at once whatever the keys; Tapjoy answers after connecting.
		listener.onConnectSuccess();
	}

	public static void setGcmSender(String senderId) {
	}

	public static void setDebugEnabled(boolean enable) {
	}

	/**
	 * The listener is dropped, so earned-currency callbacks never come.
	 */
	public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
	}

	public static boolean isPushNotificationDisabled() {
		return pushNotificationDisabled;
	}

	public static void setPushNotificationDisabled(boolean disable) {
		pushNotificationDisabled = disable;
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, balance);
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		// Overspending makes the balance negative here; Tapjoy calls the failure callback instead.
		balance -= amount;
		listener.onSpendCurrencyResponse(CURRENCY_NAME, balance);
	}

	public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {
		balance += amount;
		listener.onAwardCurrencyResponse(CURRENCY_NAME, balance);
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}
}
