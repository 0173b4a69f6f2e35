// Stand-in for Firebase FirebaseOptions.
package com.google.firebase;

import android.content.Context;

public class FirebaseOptions {
	public static FirebaseOptions fromResource(Context context) {
		// Always an empty object; Firebase gives null without the resource values.
		return new FirebaseOptions();
	}
}
