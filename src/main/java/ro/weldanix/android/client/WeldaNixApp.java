/*
 * Sets up process-wide state when the Android application starts. onCreate stores the application
 * as a static context, turns on crash reporting, passes handleUndeliverableException to
 * RxJavaPlugins, initializes the local database and then restores the session token. The order
 * matters for two reasons. initSession hands getAppContext() to ContextInitializer, so appContext
 * must already be assigned. The token is also read only after TokenStore has been initialized with
 * this application. Other code reads the context and the token through the static getters, which
 * return null and the initial token value before onCreate has run.
 */
package ro.weldanix.android.client;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;

import ro.weldanix.android.client.repository.localdb.WeldaNixDatabase;

import wg.ContextInitializer;
import wg.Logger;
import wg.TokenStore;

import io.reactivex.plugins.RxJavaPlugins;

public final class WeldaNixApp extends MultiDexApplication {

    private static Context appContext;

    private static String apiToken = "";

    public static String getApiToken() {
        return apiToken;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initErrorHandler() {
        RxJavaPlugins.y(WeldaNixApp::handleUndeliverableException);
    }

    private void initDatabase() {
        WeldaNixDatabase.initialize(this);
    }

    public static boolean isCrashReportingEnabled() {
        // Hard-coded to true, so the crash-reporting block in onCreate runs on every start.
        return true;
    }

    /**
     * An UndeliverableException is unwrapped one level to its cause; a null cause fails every check and is only
     * logged. I/O, socket and interrupt errors are dropped. NPE, IllegalArgument and IllegalState
     * go to the current thread's uncaught handler, and anything else is only logged.
     */
    private static void handleUndeliverableException(Throwable e) throws Exception {
        Logger.log("WeldaNixApp", "Exception received " + e.getMessage());
        if (e instanceof UndeliverableException) {
            e = e.getCause();
        }

        if ((e instanceof IOException) || (e instanceof SocketException)) {
            return;
        }

        if (e instanceof InterruptedException) {
            return;
        }

        if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }

        if (e instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }

        Logger.log("WeldaNixApp", "Undeliverable exception received, not sure what to do");
    }

    public static void setApiToken(String apiToken) {
        // Only the fact that the token changed is logged; the token value itself is not written to
        // the log.
        Logger.log("WeldaNixApp", "api_token updated");
        WeldaNixApp.apiToken = apiToken;
    }

    public void initSession() {
        TokenStore.init(this);
        // Copies the stored token into the static apiToken field through setApiToken, so the
        // update is logged like any other token change.
        setApiToken(TokenStore.getToken());
        ContextInitializer.initialize(getAppContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below because initSession reads it back through
        // getAppContext().
        appContext = this;
        if (isCrashReportingEnabled()) {
            l4.f_2.s(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
        initErrorHandler();
        initDatabase();
        initSession();

        MapsInitializer.initialize(this);
    }

}
