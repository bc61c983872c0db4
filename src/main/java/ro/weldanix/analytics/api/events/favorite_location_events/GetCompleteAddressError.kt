/*
 * Error event that carries only the throwable and passes it through to ErrorEvent.
 */
package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.ErrorEvent

data class GetCompleteAddressError(override val error: Throwable): ErrorEvent(error)
