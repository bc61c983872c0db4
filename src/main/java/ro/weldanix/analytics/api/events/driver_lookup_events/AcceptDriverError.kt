/*
 * Error event that carries the throwable and the order id it relates to.
 */
package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

data class AcceptDriverError(override val error: Throwable, val orderId: String): ErrorEvent(error)
