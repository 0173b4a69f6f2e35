// Stand-in for firebase-jobdispatcher GooglePlayDriver.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {
	public GooglePlayDriver(Context context) {
	}
}
