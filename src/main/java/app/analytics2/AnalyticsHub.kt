/*
 * Starts New Relic from an AnalyticsConfig and sends error lines to Logcat and, when a Firebase
 * app exists, to Crashlytics' log.
 */
package app.analytics2

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.NewRelic
import ro.weldanix.analytics.api.AnalyticsConfig

/**
 * Starts the analytics back ends and forwards debug tags to Crashlytics' log.
 */
class AnalyticsHub(private val context: Context) {

    fun initialize(config: AnalyticsConfig) {
        // Agent logging follows config.isDebug.
        NewRelic.withApplicationToken(config.newRelicToken)
            .withLoggingEnabled(config.isDebug)
            .start(context)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
        // Crashlytics is only reachable once Firebase has been initialized.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            // The tag prefixes the line: for example, tag "Auth" and message "failed" are logged
            // as "Auth: failed".
            FirebaseCrashlytics.getInstance().log("$tag: $message")
        }
    }
}
