/*
 * Turns a category, an action and optional extra string pairs into one parameter bundle and logs
 * it to Firebase Analytics. Every call uses the same event name, "event".
 */
package app.analytics3

import com.google.firebase.analytics.FirebaseAnalytics
import params.EventParamsBuilder
import ro.weldanix.analytics.api.context.AnalyticsContext

class FirebaseAnalyticsContext(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsContext {
    override fun logEvent(category: String, action: String, map: Map<String, String>?) {
        // Category and Action are put first and the extra entries after them, in map order; a null
        // map adds no extras.
        val params = EventParamsBuilder().apply {
            put("Category", category)
            put("Action", action)
            map?.forEach { (key, value) ->
                put(key, value)
            }
        }.build()

        firebaseAnalytics.logEvent("event", params)
    }

    companion object
}
