/*
 * Forwards its Throwable to ErrorEvent, and the generated equals and toString cover only that
 * field.
 */
package ro.weldanix.analytics.api.events.place_order_events

import ro.weldanix.analytics.api.ErrorEvent

data class PlaceOrderError(override val error: Throwable): ErrorEvent(error)
