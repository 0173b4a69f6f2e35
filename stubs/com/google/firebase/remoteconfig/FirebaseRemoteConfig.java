// Stand-in for Firebase Remote Config: the values are the defaults read from the XML resource given to setDefaultsAsync
// (<defaultsMap><entry><key>K</key><value>V</value></entry></defaultsMap>); fetch completes at once with nothing new.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
	private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

	private final Map<String, String> values = new HashMap<>();

	public static FirebaseRemoteConfig getInstance() {
		return instance;
	}

	public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
		return new Task<>();
	}

	public Task<Void> setDefaultsAsync(int resourceId) {
		XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
		try {
			String tag = null, key = null, value = null;
			for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = xml.getName();
				} else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
					key = xml.getText();
				} else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
					value = xml.getText();
				} else if (event == XmlPullParser.END_TAG) {
					if (xml.getName().equals("entry") && key != null && value != null)
						values.put(key, value);
					if (xml.getName().equals("entry"))
						key = value = null;
					tag = null;
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			xml.close();
		}
		return new Task<>();
	}

	public Task<Void> fetch() {
		return new Task<>();
	}

	public Task<Boolean> activate() {
		return new Task<>();
	}

	public String getString(String key) {
		return values.getOrDefault(key, "");
	}

	public long getLong(String key) {
		// A value that is not a number throws here; Firebase gives 0.
		return values.containsKey(key) ? Long.parseLong(values.get(key)) : 0L;
	}

	public boolean getBoolean(String key) {
		// Only "true", in any case, gives true here; Firebase also accepts values such as "1",
		// "yes" and "on".
		return Boolean.parseBoolean(values.get(key));
	}
}
