// Stand-in for the Play Store's update check (a service that is not here): it takes the place of
// the library's factory and hands out one FakeAppUpdateManager (the library's own test double) per
// application, which answers "no update" until a test calls setUpdateAvailable on it; a new
// application (the next test's) gets a new one.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static FakeAppUpdateManager manager;
    private static Context application;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            manager = new FakeAppUpdateManager(application);
        }
        return manager;
    }
}
