// Stand-in for the Play Store's update check (a service that is not here): it takes the place of
// the library's factory and hands out one shared FakeAppUpdateManager (the library's own test
// double), which answers "no update" until a test calls setUpdateAvailable on it.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private static FakeAppUpdateManager manager;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null) {
            manager = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return manager;
    }
}
