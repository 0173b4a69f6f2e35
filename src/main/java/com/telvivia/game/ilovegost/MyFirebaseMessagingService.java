/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens mainActivity when tapped. A push carrying a data map first schedules MyFirebaseJobService
 * through FirebaseJobDispatcher, and then every non-null push goes to sendNotification. That
 * method takes title and body from the notification payload or else from the data map, and
 * downloads the optional img_url image for a big-picture layout. It then vibrates, briefly wakes
 * the screen and CPU, and posts under the fixed id REQUEST_CODE, so each new push replaces the one
 * already shown.
 */
package com.telvivia.game.ilovegost;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Used both as the PendingIntent request code and as the notification id; because the id never
     * changes, only the latest push stays visible.
     */
    public static final int REQUEST_CODE = 999; // 요청 코드

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        android.util.Log.e(TAG, "onNewToten 호출됨: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        // 서버에서 푸시 보낼때 와야한다.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // 데이터가 있는 메시지는 Firebase Job Dispatcher 작업으로 넘긴다.
        if (remoteMessage.getData().size() > 0) {
            // Schedules MyFirebaseJobService, whose onStartJob only logs, so this adds no
            // processing beyond the scheduled call.
            scheduleJob();
        }

        // 해당 메시지 처리
        sendNotification(remoteMessage);
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        // [START dispatch_job]
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyFirebaseJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
        // [END dispatch_job]
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Either branch overwrites these defaults, and a key missing from the data map yields
        // null, so title or body can end up null.
        String title = "";
        String body = "";
        String imgUrl = "";
        // A notification payload wins for title and body, but img_url is read from the data map in
        // both branches.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            imgUrl = remoteMessage.getData().get("img_url");
        } else {
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            imgUrl = remoteMessage.getData().get("img_url");
        }

        Context nCtx = getApplicationContext();
        // img_url 데이터가 있으면 이미지를 받아 큰 그림 알림으로 표시한다.
        Bitmap bitmap = null;
        // URLs of five characters or fewer count as no image; a failed download or an undecodable
        // stream leaves bitmap null, and the text-only style is used instead.
        if (imgUrl != null && imgUrl.length() > 5) {
            try {
                URL url = new URL(imgUrl);
                InputStream inputStream = url.openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bitmap = null;
        }

        // Vibrates for 1000 ms, then takes a screen and a CPU wake lock, each released by its own
        // 10000 ms timeout; any exception here is printed and the notification is still posted.
        try {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v.vibrate(1000);

            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and
            // ON_AFTER_RELEASE keeps it on briefly after the timeout.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
            wl.acquire(10000);

            PowerManager.WakeLock wlCpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wlCpu.acquire(10000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationCompat.Builder builder = null;
        // From API 26 a notification needs a channel, so channel "1" with high importance is
        // created before posting; below 26 the else branch posts without one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "1";

            NotificationChannel channel = new NotificationChannel(channelId, "channel name", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("channel description");
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(false);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            nm.createNotificationChannel(channel);

            Intent intent = new Intent(nCtx, mainActivity.class);

            // CLEAR_TOP with SINGLE_TOP brings an existing mainActivity to the front instead of
            // stacking a new copy; NEW_TASK is needed because the start comes from a service
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_CANCEL_CURRENT cancels the previous PendingIntent with the same request code
            // before making a new one, so only the latest tap target stays valid.
            PendingIntent pendingIntent = PendingIntent.getActivity(nCtx, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder = new NotificationCompat.Builder(nCtx, channelId)
                    .setSmallIcon(R.mipmap.ic_push)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pendingIntent);

            // When an image was decoded, BigPictureStyle replaces the BigTextStyle set above,
            // keeping the title and using the body as summary text.
            if (builder != null && bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(body));
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //   notificationId is a unique int for each notification that you must define
            notificationManager.notify(REQUEST_CODE /* ID of notification */, builder.build());
        } else {
            // Same intent, tap target and styling as the API 26 branch; the empty channel id is
            // ignored by NotificationCompat on these versions.
            Intent intent = new Intent(nCtx, mainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(nCtx, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder = new NotificationCompat.Builder(nCtx, "")
                    .setSmallIcon(R.mipmap.ic_push)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pendingIntent);

            if (builder != null && bitmap != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(body));
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            //   notificationId is a unique int for each notification that you must define
            notificationManager.notify(REQUEST_CODE /* ID of notification */, builder.build());
        }

    }
}
