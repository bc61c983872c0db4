// Stand-in for the New Relic Android agent, which no registry here serves: only the members the app calls.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.Map;

public final class NewRelic {
    private static boolean started;

    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic();
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    /**
     * Like recordCustomEvent, nothing is kept here; true only means start ran.
     */
    public static boolean setAttribute(String name, String value) {
        return started;
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        return started;
    }
}
