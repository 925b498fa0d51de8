package com.google.firebase.messaging;

import android.content.Context;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which no registry serves. Only the
 * application context is held, under the minified field name that the inlined proxy-notification
 * set-up in app.listeners.MultiTaskRunnable reads.
 */
public class FirebaseMessaging {

    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}
