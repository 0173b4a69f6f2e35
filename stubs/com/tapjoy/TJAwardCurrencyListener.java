// Stand-in for Tapjoy TJAwardCurrencyListener.
package com.tapjoy;

public interface TJAwardCurrencyListener {
	void onAwardCurrencyResponse(String currencyName, int balance);

	void onAwardCurrencyResponseFailure(String error);
}
