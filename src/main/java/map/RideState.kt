package map

import com.google.android.gms.maps.model.LatLng

/**
 * Each state carries only the coordinates its stage needs; toMarkers maps every state to overlay
 * markers.
 */
sealed class RideState {

    /**
     * The user has just placed a ride request
     * and is waiting for drivers nearby to accept the ride.
     * We only have a pickupLatLng.
     */
    data class SyraRelNoDestination(
        val pickupLatLng: LatLng,
    ) : RideState()

    /**
     * The user has just placed a ride request
     * and is waiting for drivers nearby to accept the ride.
     * We have all lat lngs.
     */
    data class SyraRelWithDestination(
        val pickupLatLng: LatLng,
        val intermediaryDestinationLatLng: LatLng?,
        val destinationLatLng: LatLng,
    ) : RideState()

    /**
     * An order is being placed with only a pickup location.
     */
    data class PlaceOrderNoDestination(
        val pickupLatLng: LatLng,
    ) : RideState()

    /**
     * An order is being placed with both the pickup and destination locations.
     */
    data class PlaceOrderWithDestination(
        val pickupLatLng: LatLng,
        val intermediaryDestinationLatLng: LatLng?,
        val destinationLatLng: LatLng,
    ) : RideState()

    /**
     * A state where a driver is currently heading to the user's pickup location.
     */
    data class DriverMovingToPickupLocation(
        val pickupLatLng: LatLng,
        val driverLocationData: DriverLocationData,
        val shouldCenterOnTarget: Boolean,
    ) : RideState()

    /**
     * A state where a driver is currently heading to the user's destination after the pickup.
     */
    data class DriverMovingToDestinationLocation(
        val destinationLatLng: LatLng?,
        val intermediaryDestinationLatLng: LatLng?,
        val driverLocationData: DriverLocationData,
        val shouldCenterOnTarget: Boolean,
    ) : RideState()

    /**
     * A state where a location is being chosen directly on the map.
     */
    data object JallaTraInPlace : RideState()

    /**
     * A state where no ride request has been placed.
     */
    object RideIdle : RideState()
}
