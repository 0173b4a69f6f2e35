/*
 * Robolectric tests for the push service. receive creates MyFirebaseMessagingService, hands it a
 * RemoteMessage, and returns the notification posted under REQUEST_CODE. One test sends a
 * notification payload and checks the title, text, small icon, and that tapping opens
 * mainActivity. The other serves a PNG from a local HttpServer, sends a data payload carrying its
 * URL, and checks that the image was fetched once, a job ran, and the picture matches.
 */
package com.telvivia.game.ilovegost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A push message received by MyFirebaseMessagingService shows a notification that opens the game. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	private static Notification receive(RemoteMessage message) {
		// create() runs the service's onCreate before the message is delivered.
		Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(MyFirebaseMessagingService.REQUEST_CODE);
		// Fails the test right here if nothing was posted under that id.
		assertNotNull(n);
		return n;
	}

	@Test
	public void notificationMessageShowsTitleBodyAndOpensTheGame() {
		Notification n = receive(new RemoteMessage.Builder("sender").setNotification("새 소식", "무료 선물이 도착했습니다").build());

		assertEquals("새 소식", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("무료 선물이 도착했습니다", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.mipmap.ic_push, n.getSmallIcon().getResId());
		// The shadow returns the intent stored in the content PendingIntent.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(mainActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void dataMessageFetchesItsImageIntoTheNotification() throws Exception {
		// A 6x4 bitmap filled with one colour, so its width and any pixel identify it after the
		// PNG round trip.
		Bitmap img = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		img.eraseColor(0xFF00FF00);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		img.compress(Bitmap.CompressFormat.PNG, 100, png);
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/push.png", ex -> {
			requests.incrementAndGet();
			// The declared length equals the PNG size, so the client reads the whole image.
			ex.sendResponseHeaders(200, png.size());
			try (OutputStream out = ex.getResponseBody()) {
				out.write(png.toByteArray());
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/push.png";
			Notification n = receive(new RemoteMessage.Builder("sender")
					.addData("title", "이벤트").addData("body", "오늘만 두 배").addData("img_url", url).build());

			// Exactly one log line under this tag shows the data message ran one job.
			assertEquals(1, ShadowLog.getLogsForTag("MyFirebaseJobService").size());	// 데이터 메시지는 작업을 돌린다
			assertEquals(1, requests.get());
			assertEquals("이벤트", n.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("오늘만 두 배", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
			assertEquals(6, picture.getWidth());
			assertEquals(0xFF00FF00, picture.getPixel(1, 1));
		} finally {
			// Stops the server at once, whether or not the assertions passed.
			server.stop(0);
		}
	}
}
