/*
 * Error event that records the throwable together with the subSource string the caller supplies.
 */
package ro.weldanix.analytics.api.events.favorite_location_events

import ro.weldanix.analytics.api.ErrorEvent

data class AddAddressToFavoritesError(
    override val error: Throwable,
    val subSource: String,
) : ErrorEvent(error)
