/*
 * Error event that carries the throwable and an order id, compared by value.
 */
package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

data class CancelOrderError(override val error: Throwable, val orderId: String): ErrorEvent(error)
