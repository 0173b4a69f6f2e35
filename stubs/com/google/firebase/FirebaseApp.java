// Stand-in for Firebase FirebaseApp: keeps the initialised apps and their application context.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
	private static final List<FirebaseApp> apps = new ArrayList<>();

	private final Context applicationContext;

	private FirebaseApp(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	public static List<FirebaseApp> getApps(Context context) {
		return apps;
	}

	public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		FirebaseApp app = new FirebaseApp(context.getApplicationContext());
		apps.add(app);
		return app;
	}

	public static FirebaseApp getInstance() {
		// No app yet throws IndexOutOfBoundsException here; Firebase throws IllegalStateException.
		return apps.get(0);
	}

	public Context getApplicationContext() {
		return applicationContext;
	}
}
