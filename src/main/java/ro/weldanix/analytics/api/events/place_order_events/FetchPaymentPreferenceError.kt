/*
 * Sits under place_order_events but follows the same single-Throwable ErrorEvent pattern.
 */
package ro.weldanix.analytics.api.events.place_order_events

import ro.weldanix.analytics.api.ErrorEvent

data class FetchPaymentPreferenceError(override val error: Throwable): ErrorEvent(error)
