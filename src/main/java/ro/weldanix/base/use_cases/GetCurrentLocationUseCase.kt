/*
 * Returns the current location by calling the location repository on the IO coroutine context and
 * passing its LocationResult through unchanged.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult

class GetCurrentLocationUseCase(
    private val locationRepository: LocationRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : ResultUseCase<Unit, LocationResult>() {

    override suspend fun doWork(param: Unit): LocationResult {
        return withContext(ioDispatcher) {
            // There is no try/catch here, so any exception from getCurrentLocation propagates to
            // the caller.
            locationRepository.getCurrentLocation()
        }
    }
}
