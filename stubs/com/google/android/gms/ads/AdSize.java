// Stand-in for Google Mobile Ads AdSize: only the adaptive banner factory the project calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// Ignores width; the real one sizes the banner from it.
		return new AdSize();
	}
}
