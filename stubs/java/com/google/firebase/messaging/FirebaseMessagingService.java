/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, whose messages come from
 * Google's servers. A plain service: a test (or the lead's tooling) delivers a message by calling
 * onMessageReceived with a RemoteMessage it builds, and a new token with onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
