/*
 * A location request ends either in Success with a Location or in one of four Error kinds; one of
 * these may hold a resolvable Play services exception.
 */
package ro.weldanix.base.repository.location

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

sealed class LocationResult {
    data class Success(
        val location: Location,
    ) : LocationResult()

    sealed class Error : LocationResult() {
        data class LocationServiceUnavailable(
            val exception: ResolvableApiException? = null,
        ) : Error()

        object NoLocation : Error()

        data class GenericLocationError(val throwable: Throwable) : Error()

        object NoPermission : Error()
    }
}
