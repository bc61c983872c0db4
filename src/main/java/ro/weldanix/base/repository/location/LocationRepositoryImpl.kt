/*
 * Supplies the device location and the stored location-permission choice. Location comes from the
 * provider wrapper; permission state is read from and written to the session store as the enum
 * name, with the mapper turning stored values into domain values, and read failures give defaults
 * instead of errors.
 */
package ro.weldanix.base.repository.location

import app.session.StarDataSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ro.weldanix.base.domain.mapper.LocationPreferenceMapper
import ro.weldanix.base.domain.model.LocationPreference

class LocationRepositoryImpl(
    private val fusedLocationProviderWrapper: FusedLocationProviderWrapper,
    private val locationPreferenceMapper: LocationPreferenceMapper,
    private val starDataStore: StarDataSessionStore,
) : LocationRepository {

    override suspend fun getCurrentLocation(): LocationResult {
        // Only the first emitted value is returned; if the wrapper's flow fails, the caller
        // suspends until the updates stream emits.
        return fusedLocationProviderWrapper.getCurrentLocation()
            .catch {
                // Fall back to the first result of the location updates stream
                val lastKnownLocation = fusedLocationProviderWrapper.requestLocationUpdates()
                    .first()

                emit(lastKnownLocation)
            }
            .first()
    }

    override suspend fun getLocationPermissionState(): LocationPermissionState {
        return starDataStore.locationPermissionFlow()
            .map { locationPreferenceMapper.mapToDomain(it).locationPermissionState }
            .catch {
                // A failing read or mapping yields Precise rather than throwing.
                emit(LocationPermissionState.Precise)
            }
            .first()
    }

    override fun observeLocationPreference(): Flow<LocationPreference> {
        return starDataStore.locationPermissionFlow()
            .map { preferences -> locationPreferenceMapper.mapToDomain(preferences) }
            .catch { emit(LocationPreference()) }
    }


    override suspend fun setLocationPermissionState(state: LocationPermissionState) {
        starDataStore.setLocationPermissionState(state.name)
    }

}
