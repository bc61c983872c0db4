/*
 * Looks up an address for a latitude/longitude pair through the address repository on the IO
 * context. It wraps the outcome in a sealed Result, so callers branch on Success or Error instead
 * of catching exceptions.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.repository.address.AddressRepository

class ReverseGeocodingUseCase(
    private val addressRepository: AddressRepository,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext
) : ResultUseCase<ReverseGeocodingUseCase.Param, ReverseGeocodingUseCase.Result>() {

    override suspend fun doWork(param: Param): Result = withContext(ioDispatcher) {
        try {
            Result.Success(address = this@ReverseGeocodingUseCase.addressRepository.applyReverseGeocoding(param.latitude, param.longitude))
        } catch (exception: Exception) {
            Result.Error(error = exception)
        }
    }

    data class Param(val latitude: Double, val longitude: Double)

    sealed class Result {
        data class Success(val address: Address) : Result()
        data class Error(val error: Throwable) : Result()
    }
}
