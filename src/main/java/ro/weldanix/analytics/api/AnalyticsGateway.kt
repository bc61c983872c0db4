/*
 * Single entry point the view models use to post Event objects and debug tags.
 */
package ro.weldanix.analytics.api

interface AnalyticsGateway {
    fun post(event: Event)

    fun logDebugTag(tag: String, message: String)
}
