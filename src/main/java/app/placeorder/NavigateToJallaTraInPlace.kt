/*
 * An intent holding the address and marker type that become JallaTraInPlaceRoute arguments.
 */
package app.placeorder

import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.map.presentation.MapMarkerType

data class NavigateToJallaTraInPlace(
    val address: Address,
    val markerType: MapMarkerType
) : PaymentsIntent()
