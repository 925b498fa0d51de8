/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and routes them to in-app
 * listeners, preferences or system notifications. onMessageReceived sends a notification body to
 * local receivers when the app is in front. It hands a data payload to showNotificationFromJson,
 * which broadcasts locally, records an update version and description, or posts a notification
 * that opens SplashActivityNew. onNewToken stores the token in the "ah_firebase" preferences
 * before broadcasting it. NotificationHelper.isAppInBackground is asked afresh on each message, so
 * one app state decides between broadcast and notification.
 */
package com.selmevan.deepface.faceswap.reface.fcm.notification.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AppPreferences;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Replaced by a new helper each time a backgrounded message posts a notification; foreground
     * paths build throwaway helpers and leave it untouched.
     */
    public NotificationHelper notificationHelper;

    // Handles an incoming push message: notification body first, then the data payload.
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // A null notification skips only this block. The data part is checked on its own, so one
        // message can take both paths.
        if (remoteMessage.getNotification() != null) {
            Log.e("Firebase", "Notification Body: " + remoteMessage.getNotification().getBody());

            String message = remoteMessage.getNotification().getBody();
            // In the foreground the body reaches only local receivers, under action
            // "pushNotification" with extra "message", plus the default sound. For a backgrounded
            // app this block posts nothing.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                new NotificationHelper(getApplicationContext()).playDefaultSound();
            }
        }

        // The data part is read only when it holds any entry. Its string form must be valid JSON;
        // otherwise the exception is logged and the message is dropped.
        if (remoteMessage.getData().size() > 0) {
            Log.e("Firebase", "Data Payload: " + remoteMessage.getData());
            try {

                JSONObject json = new JSONObject(String.valueOf(remoteMessage.getData()));
                showNotificationFromJson(json);
            } catch (Exception e) {
                Log.e("Firebase", "Exception: " + e.getMessage());
            }
        }
    }

    // Stores a refreshed registration token and announces it locally.
    @Override
    public final void onNewToken(String refreshedToken) {
        Log.d("HHH", "refreshedToken = " + refreshedToken);
        // Mode 0 is Context.MODE_PRIVATE; the token is kept under key "regId".
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", refreshedToken);
        // commit writes synchronously, so "regId" is already stored when receivers of the
        // broadcast below run.
        editor.commit();

        Log.e("Firebase", "sendRegistrationToServer: " + refreshedToken);
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Expects the payload nested under a "data" object with AppName, AppDes, ImgUrl and TimeStamp,
     * all required. A missing key makes getString throw JSONException, which the first catch logs,
     * and nothing is shown. Any other exception, such as a NumberFormatException from
     * compareAppVersions, reaches the second catch and is only logged.
     */
    public final void showNotificationFromJson(JSONObject jsonObject) {

        Log.e("Firebase", "push json: " + jsonObject.toString());

        try {
            JSONObject json = jsonObject.getJSONObject("data");
            String appName = json.getString("AppName");
            String appDes = json.getString("AppDes");
            String imgUrl = json.getString("ImgUrl");
            String timestamp = json.getString("TimeStamp");
            // Foreground: AppDes goes out as the "message" extra and the sound plays whatever
            // AppName is.
            if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", appDes);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                new NotificationHelper(getApplicationContext()).playDefaultSound();
                // For "Update Msg", ImgUrl carries the version string rather than an image. It and
                // AppDes are stored before the update broadcast, so a receiver can read them when
                // it fires.
                if (appName.equals("Update Msg")) {
                    saveLatestAppVersion(imgUrl);
                    saveLatestAppFeature(appDes);
                    Intent updateIntent = new Intent("com.faceapp.custom_action_app_update");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);
                }
            } else {
                // Background: tapping the notification opens SplashActivityNew with extra
                // "details" set to "from notification".
                Intent resultIntent = new Intent(getApplicationContext(), SplashActivityNew.class);
                resultIntent.putExtra("details", "from notification");
                // A backgrounded update message posts no notification. It writes the version and
                // description through savePref and through the two helper methods, then passes the
                // version to compareAppVersions. "2.1" parses there, but "2.1.0" makes
                // Float.parseFloat throw.
                if (appName.equals("Update Msg")) {
                    AppPreferences.getInstance(this).savePref("pref_key_latest_app_version", imgUrl);
                    AppPreferences.getInstance(this).savePref("pref_key_description", appDes);
                    saveLatestAppVersion(imgUrl);
                    saveLatestAppFeature(appDes);
                    compareAppVersions(imgUrl, getApplicationContext(), timestamp);
                } else {
                    // TextUtils.isEmpty treats null and "" alike; either way a notification with a
                    // null image is posted, otherwise ImgUrl is passed on. CLEAR_TASK works only
                    // together with NEW_TASK, so the splash screen starts as the root of a fresh
                    // task.
                    if (TextUtils.isEmpty(imgUrl)) {
                        notificationHelper = new NotificationHelper(getApplicationContext());
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        notificationHelper.showImageNotification(appName, appDes, resultIntent, null);
                    } else {
                        showBigImageNotification(getApplicationContext(), appName, appDes, resultIntent, imgUrl);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("Firebase", "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e("Firebase", "Exception: " + e.getMessage());
        }
    }

    /**
     * Parses the pushed version and the installed versionName as floats and logs both; nothing is
     * returned or stored. For "1.5" against an installed "1.4" the logs show 1.5 and 1.4.
     */
    public static void compareAppVersions(String latestVersion, Context context, String timestamp) {

        // Runs outside the try, so a non-numeric latestVersion throws NumberFormatException
        // straight to the caller.
        float latestVersionNumber = Float.parseFloat(latestVersion);
        String time1 = "";
        // For "abc?xyz" the split gives two parts and time1 becomes "abc". "abc?" gives one part,
        // because split drops trailing empty strings, so time1 stays empty, as it does with no "?"
        // or with two.
        if (timestamp.contains("?")) {
            String[] split = timestamp.split("\\?");
            if (split.length == 2) {
                try {
                    time1 = split[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appCurrentVersionName = info.versionName;
            // Only NameNotFoundException is caught here; a versionName such as "1.0.2" makes
            // parseFloat throw NumberFormatException out of the method.
            float currentVersion = Float.parseFloat(appCurrentVersionName);
            Log.d("VER", "playStoreVersionCode = " + latestVersionNumber);
            Log.d("VER", "currentAppVersionName = " + currentVersion);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one key through the shared AppPreferences instance's preferences and commits
     * synchronously before returning.
     */
    public final void saveLatestAppFeature(String message) {
        AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());
        SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
        editor.putString("pref_key_latest_app_feature", message);
        editor.commit();
    }


    /**
     * Same pattern as saveLatestAppFeature, with the key string that savePref also receives in the
     * background update path.
     */
    public final void saveLatestAppVersion(String ver) {
        AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());
        SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
        editor.putString("pref_key_latest_app_version", ver);
        editor.commit();
    }

    /**
     * Sets the launch flags on the caller's intent itself, then posts through a new helper stored
     * in notificationHelper, passing imageUrl on.
     */
    public final void showBigImageNotification(Context context, String title, String message, Intent intent, String imageUrl) {
        Log.d("Firebase", "showNotificationMessageWithBigImage Call");

        notificationHelper = new NotificationHelper(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showImageNotification(title, message, intent, imageUrl);
    }
}
