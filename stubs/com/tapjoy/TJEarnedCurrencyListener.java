// Stand-in for Tapjoy TJEarnedCurrencyListener.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
	void onEarnedCurrency(String currencyName, int amount);
}
