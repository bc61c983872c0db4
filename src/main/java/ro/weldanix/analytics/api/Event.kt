package ro.weldanix.analytics.api

/**
 * Marker for everything that can be posted to the analytics gateway.
 */
interface Event
