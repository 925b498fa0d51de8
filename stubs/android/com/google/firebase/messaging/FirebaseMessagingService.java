package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service, which no registry serves. No push server
 * reaches this machine: code delivers a message by handing a RemoteMessage to
 * onMessageReceived (or a token to onNewToken) of the app's subclass, as the library does on a
 * background thread when a push arrives.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
