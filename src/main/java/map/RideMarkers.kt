/*
 * Turns the current RideState into the OverlayState that the map draws, by building an ordered
 * list of ComposeMarkerState for each state. Ride request states show the pickup, then an optional
 * intermediary stop, then the destination. Driver states add a car marker placed at the driver's
 * toLatLng and turned by its rotation. The when covers every case of the sealed RideState, so a
 * new state will not compile until it gets a branch here.
 */
package map

import ro.weldanix.R
import ro.weldanix.ui.map.presentation.MapMarkerType

fun RideState.toMarkers(): OverlayState = when (this) {

    is RideState.PlaceOrderNoDestination -> OverlayState(
        markers = listOf(
            ComposeMarkerState(
                type = MapMarkerType.PICKUP,
                position = pickupLatLng,
                iconRes = R.drawable.ic_pickup_marker
            )
        ),
    )

    is RideState.PlaceOrderWithDestination -> OverlayState(
        markers = buildList {
            // Pickup always comes first, so a null intermediary gives the list [PICKUP,
            // DESTINATION], and a set one gives three markers in route order.
            add(
                ComposeMarkerState(
                    type = MapMarkerType.PICKUP,
                    position = pickupLatLng,
                    iconRes = R.drawable.ic_pickup_marker,
                )
            )
            // The intermediary stop is optional; when set, it sits between pickup and destination
            // and reuses the destination icon, told apart only by its type.
            intermediaryDestinationLatLng?.let {
                add(
                    ComposeMarkerState(
                        type = MapMarkerType.INTERMEDIARY_DESTINATION,
                        position = it,
                        iconRes = R.drawable.ic_destination_marker,
                    )
                )
            }
            add(
                ComposeMarkerState(
                    type = MapMarkerType.DESTINATION,
                    position = destinationLatLng,
                    iconRes = R.drawable.ic_destination_marker,
                )
            )
        },
    )

    is RideState.SyraRelNoDestination -> OverlayState(
        markers = listOf(
            ComposeMarkerState(
                type = MapMarkerType.PICKUP,
                position = pickupLatLng,
                iconRes = R.drawable.ic_pickup_marker
            )
        ),
    )

    is RideState.SyraRelWithDestination -> OverlayState(
        markers = buildList {
            add(
                ComposeMarkerState(
                    type = MapMarkerType.PICKUP,
                    position = pickupLatLng,
                    iconRes = R.drawable.ic_pickup_marker,
                )
            )
            intermediaryDestinationLatLng?.let {
                add(
                    ComposeMarkerState(
                        type = MapMarkerType.INTERMEDIARY_DESTINATION,
                        position = it,
                        iconRes = R.drawable.ic_destination_marker,
                    )
                )
            }
            add(
                ComposeMarkerState(
                    type = MapMarkerType.DESTINATION,
                    position = destinationLatLng,
                    iconRes = R.drawable.ic_destination_marker,
                )
            )
        },
    )

    is RideState.DriverMovingToPickupLocation -> OverlayState(
        markers = buildList {
            add(
                ComposeMarkerState(
                    type = MapMarkerType.PICKUP,
                    position = pickupLatLng,
                    iconRes = R.drawable.ic_pickup_marker,
                )
            )
            // The car sits at toLatLng, the end point of the driver's move, and its icon is turned
            // by the given rotation.
            add(
                ComposeMarkerState(
                    type = MapMarkerType.DRIVER,
                    position = driverLocationData.toLatLng,
                    iconRes = R.drawable.ic_car,
                    rotation = driverLocationData.rotation,
                )
            )
        },
    )

    is RideState.DriverMovingToDestinationLocation -> OverlayState(
        markers = buildList {
            // After pickup there is no pickup marker, and both stops are optional, so with neither
            // set the list holds only the driver marker.
            intermediaryDestinationLatLng?.let {
                add(
                    ComposeMarkerState(
                        type = MapMarkerType.INTERMEDIARY_DESTINATION,
                        position = it,
                        iconRes = R.drawable.ic_destination_marker,
                    )
                )
            }
            destinationLatLng?.let {
                add(
                    ComposeMarkerState(
                        type = MapMarkerType.DESTINATION,
                        position = it,
                        iconRes = R.drawable.ic_destination_marker,
                    )
                )
            }
            // The driver is added last, so it follows any stop markers in the list.
            add(
                ComposeMarkerState(
                    type = MapMarkerType.DRIVER,
                    position = driverLocationData.toLatLng,
                    iconRes = R.drawable.ic_car,
                    rotation = driverLocationData.rotation,
                )
            )
        },
    )

    // Idle passes an explicitly empty marker list, while JallaTraInPlace below relies on the
    // OverlayState constructor defaults.
    RideState.RideIdle -> OverlayState(
        markers = emptyList(),
    )

    RideState.JallaTraInPlace -> OverlayState()
}
