/*
 * Builds an ErrorEvent from one Throwable, which is also exposed as the overriding error.
 */
package ro.weldanix.analytics.api.events.place_order_events

import ro.weldanix.analytics.api.ErrorEvent

data class FetchRideInfoError(override val error: Throwable): ErrorEvent(error)
