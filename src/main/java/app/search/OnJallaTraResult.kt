/*
 * Value object pairing a required address with an itinerary step index.
 */
package app.search

import ro.weldanix.base.domain.model.Address

data class OnJallaTraResult(
    val address: Address,
    val itineraryStepIndex: Int
) : SearchActionMarker()
