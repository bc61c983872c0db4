/*
 * Serializable route with an optional initial Address, null by default, plus a required itinerary
 * step index.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.domain.model.Address

@Serializable
data class JallaTraFromSearchRoute(
    val initialAddress: Address? = null,
    val itineraryStepIndex: Int
)
