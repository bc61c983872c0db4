/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging), which no
 * registry here serves: only the members the app overrides. Nothing delivers pushes here; a caller
 * (a test) hands a message or a new token to the service's callbacks itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
