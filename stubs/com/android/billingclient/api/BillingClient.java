// Stand-in for Google Play Billing BillingClient, cut to one call: launch the purchase of a product id and hear the result.
// It answers USER_CANCELED (unpaid); only a test may make the next purchase of a product paid, with setPaidForTest.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class BillingClient {
	public @interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
	}

	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(int responseCode, String productId);
	}

	private static final Set<String> paidForTest = new HashSet<>();

	private final PurchasesUpdatedListener listener;

	public BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static void setPaidForTest(String productId) {
		paidForTest.add(productId);
	}

	/**
	 * Answers before returning, unlike the real flow, which reports later.
	 */
	public void launchBillingFlow(Activity activity, String productId) {
		int code = paidForTest.remove(productId) ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED;
		listener.onPurchasesUpdated(code, productId);
	}
}
