/*
 * Serializable navigation route carrying an Address together with a MapMarkerType; both are
 * required.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.map.presentation.MapMarkerType

@Serializable
data class JallaTraInPlaceRoute(
    val address: Address,
    val markerType: MapMarkerType
)
