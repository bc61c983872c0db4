/*
 * Starts analytics from an AnalyticsConfig; start suspends, so it must run in a coroutine.
 */
package ro.weldanix.analytics.api

interface AnalyticsInstaller {
    suspend fun start(config: AnalyticsConfig)
}
