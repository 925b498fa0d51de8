/*
 * Runs one of three jobs chosen by taskId, and each job casts the payload to the type it needs.
 * Job 0 shows a toast through the billing listener's activity. Job 1 passes a new u5.r_2 built
 * from the u5.s payload to that payload's d.a. Any other id runs the Firebase Messaging
 * proxy-notification setup check.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Build;
import android.widget.Toast;

import com.selmevan.deepface.faceswap.reface.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runnable shared by several tasks, selected by {@code taskId}:
 *
 * <ul>
 *   <li>{@code 0}: shows the "no purchase found" toast</li>
 *   <li>{@code 1}: passes a follow-up task to the owner</li>
 *   <li>otherwise: initializes Firebase Messaging proxy notifications once</li>
 * </ul>
 */
public final class MultiTaskRunnable implements Runnable {

    public final int taskId;
    public final Object payload;

    /**
     * Note the order: payload first, then taskId. A payload of the wrong type for its id throws
     * ClassCastException when run.
     */
    public MultiTaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0 -> {
                PremiumBillingConnectionListener owner = (PremiumBillingConnectionListener) payload;
                Toast.makeText(owner.activity, owner.activity.getString(R.string.oops_no_purchase_found), Toast.LENGTH_SHORT).show();
            }
            case 1 -> {
                u5.s owner = (u5.s) payload;
                owner.d.a(new u5.r_2(owner));
            }
            default -> {
                FirebaseMessaging instance = (FirebaseMessaging) payload;
                Context context = instance.d;
                // Falls back to the instance's own Context when it has no application context.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Mode 0 is Context.MODE_PRIVATE. The setup below is skipped once the
                // proxy_notification_initialized flag in this file is true.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);

                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to on when the manifest gives no
                    // firebase_messaging_notification_delegation_enabled meta-data.
                    boolean proxyNotificationsEnabled = true;

                    try {
                        Context context1 = context.getApplicationContext();
                        android.content.pm.PackageManager packageManager = context1.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                            // metaData to be filled. A missing package is caught below and keeps
                            // the default.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context1.getPackageName(), 128);
                            if (applicationInfo != null) {
                                Bundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    proxyNotificationsEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }

                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    int sdkInt = Build.VERSION.SDK_INT;

                    // Below API 29 only an already-completed task is created and nothing else
                    // happens. From 29 on, the context, the flag and a new TaskCompletionSource go
                    // to nb.z.a.
                    if (sdkInt < 29) {
                        //noinspection ResultOfMethodCallIgnored
                        Tasks.forResult(null);
                    } else {
                        nb.z.a(context, proxyNotificationsEnabled, new TaskCompletionSource<>());
                    }

                }
            }
        }
    }


}
