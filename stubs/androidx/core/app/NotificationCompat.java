// Stand-in for androidx.core NotificationCompat: its Builder and styles build the platform android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
	public static final int DEFAULT_SOUND = Notification.DEFAULT_SOUND;
	public static final int DEFAULT_VIBRATE = Notification.DEFAULT_VIBRATE;
	public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;
	public static final String CATEGORY_MESSAGE = Notification.CATEGORY_MESSAGE;

	public abstract static class Style {
		abstract Notification.Style platform();
	}

	public static class BigTextStyle extends Style {
		private final Notification.BigTextStyle style = new Notification.BigTextStyle();

		public BigTextStyle setBigContentTitle(CharSequence title) {
			style.setBigContentTitle(title);
			return this;
		}

		public BigTextStyle bigText(CharSequence text) {
			style.bigText(text);
			return this;
		}

		Notification.Style platform() {
			return style;
		}
	}

	public static class BigPictureStyle extends Style {
		private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

		public BigPictureStyle bigPicture(Bitmap picture) {
			style.bigPicture(picture);
			return this;
		}

		public BigPictureStyle setBigContentTitle(CharSequence title) {
			style.setBigContentTitle(title);
			return this;
		}

		public BigPictureStyle setSummaryText(CharSequence text) {
			style.setSummaryText(text);
			return this;
		}

		Notification.Style platform() {
			return style;
		}
	}

	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context, String channelId) {
			// The channel id goes straight to the platform builder, whose two-argument constructor
			// exists only from API 26, while the real compat builder also works on older versions.
			builder = new Notification.Builder(context, channelId);
		}

		public Builder setSmallIcon(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setContentTitle(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		public Builder setChannelId(String channelId) {
			builder.setChannelId(channelId);
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setSound(Uri sound) {
			builder.setSound(sound);
			return this;
		}

		public Builder setStyle(Style style) {
			// A null style throws here, unlike the real builder, which accepts null to clear the
			// style.
			builder.setStyle(style.platform());
			return this;
		}

		public Builder setDefaults(int defaults) {
			builder.setDefaults(defaults);
			return this;
		}

		public Builder setPriority(int priority) {
			builder.setPriority(priority);
			return this;
		}

		public Builder setCategory(String category) {
			builder.setCategory(category);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		public Notification build() {
			return builder.build();
		}
	}
}
