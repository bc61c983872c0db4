/*
 * Looks up the stored permission state by enum name, so a null value or a name matching no
 * LocationPermissionState constant falls back to None instead of failing.
 */
package ro.weldanix.base.domain.mapper

import app.location.LocationPreferenceData
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.repository.location.LocationPermissionState

class LocationPreferenceMapper {

    fun mapToDomain(locationPreferences: LocationPreferenceData): LocationPreference {
        val permissionState = try {
            LocationPermissionState.valueOf(locationPreferences.permissionState ?: "")
        } catch (e: Exception) {
            LocationPermissionState.None
        }

        return LocationPreference(permissionState)
    }

}
