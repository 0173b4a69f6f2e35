// Stand-in for Tapjoy TJPlacementVideoListener.
package com.tapjoy;

public interface TJPlacementVideoListener {
	void onVideoStart(TJPlacement placement);

	void onVideoError(TJPlacement placement, String error);

	void onVideoComplete(TJPlacement placement);
}
