/*
 * Analytics setup values: a token for the analytics service and a debug-mode flag.
 */
package ro.weldanix.analytics.api

data class AnalyticsConfig(
    val newRelicToken: String,
    val isDebug: Boolean
)
