/*
 * Feeds messages straight into the messaging service's onMessageReceived and onNewToken, and reads
 * the results through Robolectric shadows. The process importance set on the shadow
 * ActivityManager decides what a message becomes: in the background a notification with id 1002,
 * in the foreground a local broadcast. Data messages carry one "data" JSON entry with four fields,
 * and one titled "Update Msg" is stored in app_pref instead. Receivers registered through
 * listenFor append every matching intent to the shared received list.
 */
package com.selmevan.deepface.faceswap.reface.fcm.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.selmevan.deepface.faceswap.reface.ServerRule;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    private Context app;
    private MyFirebaseMessagingService service;
    /**
     * One list serves every receiver a test registers, and tests read only its first entry.
     */
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    // The app's one process, at the given importance, as the system reports it.
    private void appProcessAt(int importance) {
        // The process lists the app's package, so the service's foreground check can match this
        // app at the importance given.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.importance = importance;
        process.pkgList = new String[]{app.getPackageName()};
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    // A push as the console sends it: one "data" entry holding the JSON payload.
    private static RemoteMessage push(String appName, String appDes, String imgUrl, String timeStamp) {
        // The JSON is built by plain concatenation, so values containing quotes or backslashes
        // would break it.
        String json = "{\"AppName\":\"" + appName + "\",\"AppDes\":\"" + appDes + "\",\"ImgUrl\":\"" + imgUrl
                + "\",\"TimeStamp\":\"" + timeStamp + "\"}";
        return new RemoteMessage.Builder("app").setData(Collections.singletonMap("data", json)).build();
    }

    private void listenFor(String action) {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
    }

    private Notification posted() {
        // Returns null when nothing was posted with id 1002, which the foreground test relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1002);
    }

    @Test
    public void aMessageInTheBackgroundPostsANotificationThatOpensTheLauncher() {
        // IMPORTANCE_CACHED puts the app in the background, so the message should turn into a
        // notification.
        appProcessAt(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);

        service.onMessageReceived(push("Reface", "New wedding styles are in", "", ""));

        Notification notification = posted();
        assertEquals("Reface", shadowOf(notification).getContentTitle().toString());
        assertEquals("New wedding styles are in", shadowOf(notification).getContentText().toString());
        assertEquals(SplashActivityNew.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anImageMessageShowsThePictureFromTheServerAndOpensTheAppFromTheNotification() {
        appProcessAt(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);

        service.onMessageReceived(push("Reface", "Superheroes", ServerRule.server.baseUrl() + "images/banner_1.png", ""));

        Notification notification = posted();
        Bitmap picture = shadowOf(notification).getBigPicture();
        // The 600 by 300 banner's width is twice its height, and that 2:1 ratio must survive the
        // scaling.
        assertEquals(2 * picture.getHeight(), picture.getWidth()); // banner_1.png (600 x 300), scaled to fit
        assertEquals("Superheroes", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivityNew.class.getName(), opens.getComponent().getClassName());
        assertEquals("from notification", opens.getStringExtra("details"));
    }

    @Test
    public void anUpdateMessageStoresTheLatestVersionAndItsFeatures() {
        // In an update message, the ImgUrl field carries the version "2.5" and AppDes carries the
        // feature text.
        service.onMessageReceived(push("Update Msg", "Faster swaps", "2.5", "10:00?11:00"));

        assertEquals("2.5", app.getSharedPreferences("app_pref", 0).getString("pref_key_latest_app_version", null));
        assertEquals("Faster swaps", app.getSharedPreferences("app_pref", 0).getString("pref_key_latest_app_feature", null));
    }

    @Test
    public void aNewTokenIsStoredAndAnnounced() {
        listenFor("registrationComplete");

        service.onNewToken("token-42");
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before
        // received is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-42", app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
        assertEquals("token-42", received.get(0).getStringExtra("token"));
    }

    @Test
    public void aMessageInTheForegroundGoesToTheAppInsteadOfTheNotificationBar() {
        appProcessAt(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        listenFor("pushNotification");

        // This message has a notification payload and no "data" entry.
        service.onMessageReceived(new RemoteMessage.Builder("app").setNotification("Reface", "New styles").build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New styles", received.get(0).getStringExtra("message"));
        assertNull(posted());
    }
}
