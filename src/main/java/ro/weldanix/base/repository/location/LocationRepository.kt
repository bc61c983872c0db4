/*
 * Contract for the current location, a permission state set and read by suspend calls, and a flow
 * of location preference.
 */
package ro.weldanix.base.repository.location

import kotlinx.coroutines.flow.Flow
import ro.weldanix.base.domain.model.LocationPreference

interface LocationRepository {

    suspend fun getCurrentLocation(): LocationResult

    suspend fun getLocationPermissionState(): LocationPermissionState

    fun observeLocationPreference(): Flow<LocationPreference>

    suspend fun setLocationPermissionState(state: LocationPermissionState)
}
