/*
 * Fetches ride information for a route with a pickup point, an intermediary stop and a
 * destination. It hands the six coordinates to the ride info repository on the IO coroutine
 * context. The outcome comes back as a sealed Result rather than as a thrown exception. Callers
 * run doWork through ResultUseCase and branch on Success or Error.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.repository.ride_info.RideInfoRepository

class FetchRideInfoUseCase(
    private val rideInfoRepository: RideInfoRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : ResultUseCase<FetchRideInfoUseCase.Param, FetchRideInfoUseCase.Result>() {

    data class Param(
        val pickupLatitude: Double,
        val pickupLongitude: Double,
        val intermediaryDestinationLatitude: Double,
        val intermediaryDestinationLongitude: Double,
        val destinationLatitude: Double,
        val destinationLongitude: Double
    )

    sealed class Result {
        data class Success(val rideInfo: RideInfo) : Result()
        data class Error(val error: Throwable) : Result()
    }

    override suspend fun doWork(param: Param): Result {
        // withContext suspends the caller until the repository call, run on the injected IO
        // context, returns or throws.
        return withContext(ioDispatcher) {
            try {
                val rideInfo = rideInfoRepository.fetchRideInfo(
                    pickupLatitude = param.pickupLatitude,
                    pickupLongitude = param.pickupLongitude,
                    intermediaryDestinationLatitude = param.intermediaryDestinationLatitude,
                    intermediaryDestinationLongitude = param.intermediaryDestinationLongitude,
                    destinationLatitude = param.destinationLatitude,
                    destinationLongitude = param.destinationLongitude
                )
                Result.Success(rideInfo)
            } catch (t: Throwable) {
                // Any Throwable thrown by the repository is returned as Error rather than
                // rethrown, so callers see failures only through the Result type.
                Result.Error(t)
            }
        }
    }
}
