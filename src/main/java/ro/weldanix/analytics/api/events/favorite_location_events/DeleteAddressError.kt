/*
 * Error event that holds the throwable and a subSource string, in the same shape as
 * AddAddressToFavoritesError.
 */
package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.ErrorEvent

data class DeleteAddressError(override val error: Throwable, val subSource: String): ErrorEvent(error)
