/*
 * Receives named analytics events tagged with a screen; params may be omitted and then default to
 * null.
 */
package ro.weldanix.analytics.api.context

interface AnalyticsContext {
    fun logEvent(name: String, screen: String, params: Map<String, String>? = null)
}
