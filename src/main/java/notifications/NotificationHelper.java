/*
 * Posts local notifications that open an activity when tapped, all under one fixed notification
 * id, so each new post replaces the previous one. showNotification builds a text notification.
 * showImageNotification downloads a picture from a URL and shows it in big-picture style. It falls
 * back to showNotification when the download yields no bitmap, and to showNotification plus
 * playDefaultSound when no image is given. On Android O and later both methods share one channel,
 * created on first use. isAppInBackground is a separate static check over the running processes.
 */
package notifications;

import androidx.core.app.NotificationCompat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class NotificationHelper {

    /**
     * Used for system services, resources, the package name and every PendingIntent; the
     * constructor stores it as given.
     */
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Both branches set the same content, tap intent, icons and timestamp. The O-and-later branch
     * first makes sure the channel exists, while the older branch instead sets priority 1
     * (PRIORITY_HIGH), because before O the priority comes from the notification rather than from
     * a channel.
     */
    public final void showNotification(String title, String alertMsg) {
        NotificationCompat.Builder mBuilder;
        Intent ii;
        PendingIntent pendingIntent;
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // The channel is looked up first, so it is created only on the first call, and later
            // calls reuse it unchanged.
            NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("my_package_channel_1");

            if(notificationChannel == null){
                // 4 is NotificationManager.IMPORTANCE_HIGH.
                int importance = 4;
                notificationChannel = new NotificationChannel("my_package_channel_1", "my_package_channel", importance);
                notificationChannel.setDescription("my_package_first_channel");
                notificationChannel.enableVibration(true);
                // A vibration pattern alternates wait and vibrate durations starting with a wait,
                // so a single 0 is a zero wait followed by no vibrate segment.
                notificationChannel.setVibrationPattern(new long[]{ 0});
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            mBuilder = new NotificationCompat.Builder(context, "my_package_channel_1");
            ii = new Intent(context, SplashActivityNew.class);
            // SINGLE_TOP with CLEAR_TOP reuses a running SplashActivityNew and clears the
            // activities above it instead of stacking a new copy.
            ii.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE exists from API 23 (M). With request code 0 and FLAG_UPDATE_CURRENT,
            // every post reuses one PendingIntent and replaces its extras.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(alertMsg);
            mBuilder.setSmallIcon(R.drawable.app_icon);
            // -1 is Notification.DEFAULT_ALL, which asks for the default sound, vibration and
            // lights.
            mBuilder.setDefaults(-1);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSound(null);
            mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
            mBuilder.setVibrate(new long[]{ 0});

        } else {
            mBuilder = new NotificationCompat.Builder(context, "my_package_channel_1");
            ii = new Intent(context, SplashActivityNew.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(alertMsg);
            mBuilder.setSmallIcon(R.drawable.app_icon);
            mBuilder.setDefaults(-1);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSound(null);
            mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
            mBuilder.setVibrate(new long[]{ 0});
            mBuilder.setPriority(1);
        }


        // Both methods post under 1002, so an image notification and a text notification also
        // replace each other.
        mNotificationManager.notify(1002, mBuilder.build());
    }

    /**
     * Returns false only when a process at IMPORTANCE_FOREGROUND lists this app's package in
     * pkgList; with no such process, or an empty process list, the result stays true. For example,
     * one foreground process that holds this package flips the flag to false, and later processes
     * cannot set it back.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * An empty or null message returns before anything is built. The image branch needs an image
     * string longer than four characters that Patterns.WEB_URL matches.
     */
    public final void showImageNotification(String title, String message, Intent intent, String image) {
        Log.d("a", "showNotificationMessage Call : " + message);
        if (TextUtils.isEmpty(message)) return;
        // The caller's intent is changed in place: setFlags overwrites its flags rather than
        // adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        List<Object> actionList = new ArrayList<>();

        List<PendingIntent> pendingIntentList = new ArrayList<>();
        List<Object> extras = new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        List<String> tt = new ArrayList<>();
        Uri alarmSound = Uri.parse("android.resource://"
                + context.getPackageName() + "/raw/notification");

        if (!TextUtils.isEmpty(image)) {
            if (image != null && image.length() > 4 && Patterns.WEB_URL.matcher(image).matches()) {
                // The download runs on the calling thread before anything is posted, so the
                // notification waits for the network round trip.
                Bitmap bitmap = getBitmapFromURL(image);
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    // Html.fromHtml strips markup for the summary line, while the content text
                    // below uses the raw message.
                    bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
                    bigPictureStyle.bigPicture(bitmap);
                    NotificationManager mNotificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder mBuilder;
                    Intent ii;
                    PendingIntent pendingIntent;

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                        NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("my_package_channel_1");

                        if(notificationChannel == null){
                            int importance = 4;
                            notificationChannel = new NotificationChannel("my_package_channel_1", "my_package_channel", importance);
                            notificationChannel.setDescription("my_package_first_channel");
                            notificationChannel.enableVibration(true);
                            notificationChannel.setVibrationPattern(new long[]{ 0});
                            mNotificationManager.createNotificationChannel(notificationChannel);
                        }
                        mBuilder = new NotificationCompat.Builder(context, "my_package_channel_1");
                        // Reuses the caller's intent rather than SplashActivityNew, so tapping
                        // this notification opens whatever the caller targeted; the PendingIntent
                        // uses the same request code 0 as the text notification.
                        ii = intent;
                        ii.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mBuilder.setContentTitle(title);
                        mBuilder.setContentText(message);
                        mBuilder.setSmallIcon(R.drawable.app_icon);
                        mBuilder.setDefaults(-1);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(pendingIntent);
                        // The big-picture style shows the downloaded bitmap when the notification
                        // is expanded, with the title and summary set above.
                        mBuilder.setStyle(bigPictureStyle);
                        mBuilder.setSound(null);
                        mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
                        mBuilder.setVibrate(new long[]{ 0});

                    } else {
                        mBuilder = new NotificationCompat.Builder(context, "my_package_channel_1");
                        ii = intent;
                        ii.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        } else {
                            pendingIntent = PendingIntent.getActivity(context, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        mBuilder.setContentTitle(title);
                        mBuilder.setContentText(message);
                        mBuilder.setSmallIcon(R.drawable.app_icon);
                        mBuilder.setDefaults(-1);
                        mBuilder.setAutoCancel(true);
                        mBuilder.setStyle(bigPictureStyle);
                        mBuilder.setContentIntent(pendingIntent);
                        mBuilder.setSound(null);
                        mBuilder.setWhen(Calendar.getInstance().getTimeInMillis());
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon));
                        mBuilder.setVibrate(new long[]{ 0});
                        // As in showNotification, priority is set only on the pre-O branch, where
                        // there is no channel to carry importance.
                        mBuilder.setPriority(1);
                    }
                    mNotificationManager.notify(1002, mBuilder.build());
                } else {
                    showNotification(title, message);
                }
            }
        } else {
            showNotification(title, message);
            // Only this no-image path plays the raw notification sound in addition to posting.
            playDefaultSound();
        }
    }

    // Downloads the image at the given URL; returns null when it cannot be loaded.
    private Bitmap getBitmapFromURL(String src) {
        Log.d("NNN", "getBitmapFromURL() called");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            Bitmap myBitmap;
            // try-with-resources closes the stream even when decoding throws. decodeStream yields
            // null for bytes it cannot decode, and the caller treats that like a failed download.
            try (InputStream input = connection.getInputStream()) {
                myBitmap = BitmapFactory.decodeStream(input);
            }
            Log.d("NNN", "OK Bmp Created...");
            Log.d("NNN", myBitmap == null ? "myBitmap == null" : "myBitmap != null");
            return myBitmap;
        } catch (IOException e) {
            // Only IOException is caught; it covers a malformed URL as well as connection and read
            // failures.
            e.printStackTrace();
            Log.d("NNN", "Err Gen Bitmap:" + e.getMessage());
            return null;
        } finally {
            // connection stays null when building the URL fails, hence the check before
            // disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Plays the raw resource named notification through a Ringtone built from an android.resource
     * URI; any exception, including one from a null Ringtone, is printed and swallowed.
     */
    public final void playDefaultSound() {
        try {
            Uri alarmSound = Uri.parse("android.resource://"
                    + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
