/*
 * Receives push messages, decides whether to show them, and posts a system notification that opens
 * a main screen chosen by the logged-in user's type. onMessageReceived reads the title and message
 * from the data payload and falls back to the app name when the payload is empty. It skips the
 * notification while any of five chat screens is on top of a running task, which isActivityRunning
 * checks. sendNotification builds the tap intent with the whole payload in it, sets up a
 * notification group and channel on Android O and later, and bumps the shared
 * Constants.numMessages counter used as the notification number.
 */
package com.tallevio.raki.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tallevio.raki.R;
import com.tallevio.raki.models.User;
import com.tallevio.raki.utilities.Constants;
import com.tallevio.raki.views.activities.AdsPrivateChatScreenActivity;
import com.tallevio.raki.views.activities.AdsPublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.AgentMainActivity;
import com.tallevio.raki.views.activities.IntroActvity;
import com.tallevio.raki.views.activities.PrivateChatScreenActivity;
import com.tallevio.raki.views.activities.PublicChatGroupScreenActivity;
import com.tallevio.raki.views.activities.RaqiMainActivity;
import com.tallevio.raki.views.activities.RaqiMainChatScreenActivity;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Shared by the channel and both builders; on Android O and later, notifications posted to
     * this id take the channel's light and vibration settings.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "shifaa_notification_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Any exception while reading the payload or posting is printed and the message is
        // dropped, so a failure here does not escape the callback.
        try {
            Map<String, String> data = remoteMessage.getData();
            String message, title = "";
            // An empty payload gets the app name as both title and body.
            if (data.size() == 0) {
                message = getString(R.string.app_name);
                title = getString(R.string.app_name);
            } else {
                // A payload without these keys leaves message or title null.
                message = data.get("message");
                title = data.get("title");
            }
            // While the user has one of these chat screens in front, no notification is posted at
            // all; the message is not kept or queued for later here.
            if (!isActivityRunning(RaqiMainChatScreenActivity.class) &&
                    !isActivityRunning(PrivateChatScreenActivity.class) &&
                    !isActivityRunning(PublicChatGroupScreenActivity.class) &&
                    !isActivityRunning(AdsPublicChatGroupScreenActivity.class) &&
                    !isActivityRunning(AdsPrivateChatScreenActivity.class)) {
                sendNotification(message, title, data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(String messageBody, String title, Map<String, String> data) {

        // The payload is wrapped under key "data", so the opened activity finds a HashMap extra
        // named "data" whose own "data" entry holds the message fields.
        HashMap<String, Object> objectMap = new HashMap<>();

        objectMap.put("data", data);

        User user = User.getInstance();
        Intent intent = null;
        // Type 1 opens the agent main screen and type 2 the raqi main screen; every other value
        // falls to the intro screen, so intent is never null below.
        if (user.getUserType() == 1) {
            intent = new Intent(this, AgentMainActivity.class);
        } else {
            if (user.getUserType() == 2) {
                intent = new Intent(this, RaqiMainActivity.class);
            } else {
                // no one logged in: the launcher screen, which routes to the login
                intent = new Intent(this, IntroActvity.class);
            }
        }

        intent.putExtra("data", objectMap);

        // Together these flags start the target in a new task and clear the task's existing
        // screens, so a tap replaces whatever screens were open.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Every notification is posted with this same id 0, so a newer one replaces the one
        // already showing instead of stacking.
        int messageId = 0;
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels and channel groups exist only from Android O. Once a channel exists, creating
        // it again updates only its name and description, so changes to the other settings below
        // do not reach devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup("0", "com.tallevio.raki.notif");
            notificationManager.createNotificationChannelGroup(group);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Shifaa notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Shifaa Channel for notifications");
            channel.enableLights(true);
            channel.canShowBadge();
            channel.setShowBadge(true);
            channel.setLightColor(Color.BLUE);
            // The pattern reads as delay, on, off, on in milliseconds: start at once, vibrate
            // 1000, pause 500, vibrate 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            channel.setGroup(group.getId());
            notificationManager.createNotificationChannel(channel);
            // setNumber uses a pre-increment, so the first notification since the process started
            // carries 1 and the second 2. The counter is static and starts again when the process
            // ends. The collapsed text and ticker render HTML, and the expanded big text uses
            // messageBody as received.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setBadgeIconType(Notification.BADGE_ICON_LARGE)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentText(Html.fromHtml(messageBody))
                    .setTicker(Html.fromHtml(messageBody))
                    .setAutoCancel(true)
                    .setLights(Color.BLUE, 1, 1)
                    .setSound(defaultSoundUri)
                    .setGroup("com.tallevio.raki.notif")
                    .setGroupSummary(true)
                    .setShowWhen(true)
                    .setNumber(++Constants.numMessages)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(messageBody)
                            .setBigContentTitle(title))
                    .setContentIntent(pendingIntent);
            notificationManager.notify(messageId, notificationBuilder.build());

        } else {
            // Below Android O the channel id given to the builder is not used, and the priority,
            // sound and lights set on the builder apply instead.
            NotificationCompat.Builder notificationBuilder
                    = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setBadgeIconType(Notification.BADGE_ICON_LARGE)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentText(Html.fromHtml(messageBody))
                    .setTicker(Html.fromHtml(messageBody))
                    .setAutoCancel(true)
                    .setLights(Color.BLUE, 1, 1)
                    .setSound(defaultSoundUri)
                    .setShowWhen(true)
                    .setGroupSummary(true)
                    .setNumber(++Constants.numMessages)
                    .setGroup("com.tallevio.raki.notif")
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(messageBody)
                            .setBigContentTitle(title))
                    .setContentIntent(pendingIntent);
            notificationManager.notify(messageId, notificationBuilder.build());
        }
    }

    /**
     * Returns true when the top activity of any running task has this class's canonical name,
     * compared ignoring case; an activity lower in a task's stack does not count.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(Integer.MAX_VALUE))
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.topActivity
                    .getClassName()))
                return true;

        return false;
    }
}
