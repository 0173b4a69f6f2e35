// Stand-in for the HungryApp coupon server, the outside game server that redeems coupon codes (reached over
// the network by the real game). Here it runs in-process: the valid codes come from the Java system property
// "ilovegost.coupons" = "CODE1:amount,CODE2:amount"; each code redeems once per process, any other is refused.
// Answer: the amount (> 0), or minus the server's error number in the game's list (file_src_coupon.txt 5-13):
// 1 key not sent, 2 coupon not sent, 3 id not sent, 4 bad app key, 5 not a coupon, 6 out of period,
// 7 unusable, 8 already used, 9 same kind already used. This stand-in answers 1, 2, 5 and 8.
package com.hungryapp.coupon;

import java.util.HashSet;

public class CouponServer {
	public static final int ERR_NOT_SEND_KEY = -1;
	public static final int ERR_NOT_SEND_COUPON = -2;
	public static final int ERR_ISNOT_COUPON = -5;
	public static final int ERR_ALREADY_USE_COUPON = -8;

	static final HashSet<String> used = new HashSet<String>();

	public static synchronized int useCoupon(String gameId, String code) {
		if (gameId == null || gameId.length() == 0) return ERR_NOT_SEND_KEY;
		if (code == null || code.length() == 0) return ERR_NOT_SEND_COUPON;

		for (String entry : System.getProperty("ilovegost.coupons", "").split(",")) {
			int sep = entry.lastIndexOf(':');
			if (sep <= 0 || !entry.substring(0, sep).trim().equals(code)) continue;
			if (!used.add(code)) return ERR_ALREADY_USE_COUPON;
			return Integer.parseInt(entry.substring(sep + 1).trim());
		}
		return ERR_ISNOT_COUPON;
	}
}
