/*
 * Single-method contract through which callers hand off Event objects for delivery.
 */
package app.eventbus

import ro.weldanix.analytics.api.Event

interface EventSink {
    fun post(event: Event)
}
