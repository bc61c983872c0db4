package ro.weldanix.base.observers

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import ro.weldanix.base.domain.mapper.LocationPreferenceMapper
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.repository.location.LocationRepository

class LocationPreferencesObservable(
    private val locationRepository: LocationRepository,
    private val locationPreferenceMapper: LocationPreferenceMapper
) {
    /**
     * Errors from the repository or the mapper are caught here, so collectors get a default
     * preference and the flow completes instead of failing.
     */
    operator fun invoke() = locationRepository.observeLocationPreference()
        .map { locationPreferenceMapper.mapToDomain(it) }
        .catch { emit(LocationPreference()) }
}
