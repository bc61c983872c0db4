/*
 * Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging), which no
 * registry here serves: a message is built from the bundle of its fields, and getData() gives the
 * sender's key/value pairs, as the library does (its own "google."/"gcm." keys and "from",
 * "message_type", "collapse_key" left out).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
