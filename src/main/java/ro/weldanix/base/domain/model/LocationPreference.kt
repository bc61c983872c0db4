/*
 * Wraps the location permission state, which is LocationPermissionState.None unless another state
 * is passed in.
 */
package ro.weldanix.base.domain.model

import ro.weldanix.base.repository.location.LocationPermissionState

data class LocationPreference(
    val locationPermissionState: LocationPermissionState = LocationPermissionState.None
)
