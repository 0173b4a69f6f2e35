// Stand-in for Tapjoy TJConnectListener.
package com.tapjoy;

public interface TJConnectListener {
	void onConnectSuccess();

	void onConnectFailure();
}
