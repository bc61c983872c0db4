/*
 * Stores a location permission state through the location repository, running the call on the
 * default dispatcher. Param carries just that state.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.CompletableUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository

class SetLocationPermissionStateUseCase(
    private val locationRepository: LocationRepository,
    @DefaultCoroutineContext
    private val defaultDispatcher: CoroutineContext
) : CompletableUseCase<SetLocationPermissionStateUseCase.Param>() {
    override suspend fun doWork(param: Param) {
        // doWork suspends until the repository call returns, so it finishes only after the state
        // is handed over. Exceptions are not caught here.
        withContext(defaultDispatcher) {
            this@SetLocationPermissionStateUseCase.locationRepository.setLocationPermissionState(
                state = param.locationPermissionState
            )
        }
    }

    data class Param(val locationPermissionState: LocationPermissionState)
}
