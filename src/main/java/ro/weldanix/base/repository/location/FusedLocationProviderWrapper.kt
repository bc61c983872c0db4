/*
 * Turns the fused location client's callbacks into flows that each end after a single result.
 * getCurrentLocation asks once for a high-accuracy fix. requestLocationUpdates first checks
 * location settings, then registers a callback that takes the first delivered batch. Both report a
 * SecurityException as NoPermission and other failures as a generic error, and they suspend in
 * awaitClose so listeners can still send after the builder block returns.
 */
package ro.weldanix.base.repository.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FusedLocationProviderWrapper(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
) {
    /**
     * Each collection starts a new request with a fresh cancellation token that is never
     * cancelled.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Flow<LocationResult> = callbackFlow {
        try {
            fusedLocationProviderClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token,
            )
                .addOnSuccessListener { location ->
                    location?.run {
                        trySend(LocationResult.Success(this))
                        // A null location instead closes with NullLastLocation, so collectors get
                        // it as a thrown exception, not as an emitted error.
                        close()
                    } ?: close(NullLastLocation)
                }
                .addOnFailureListener { exception ->
                    if (exception is SecurityException) {
                        trySend(LocationResult.Error.NoPermission)
                    } else {
                        trySend(LocationResult.Error.GenericLocationError(exception))
                    }
                    close()
                }
        } catch (ex: SecurityException) {
            // Handles a SecurityException thrown by the request call itself, before any listener
            // is attached.
            trySend(LocationResult.Error.NoPermission)
            close()
        }
        // Keeps the producer open until a listener or the catch closes the channel.
        awaitClose()
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(): Flow<LocationResult> = callbackFlow {
        val locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (!locationAvailability.isLocationAvailable) {
                    trySend(LocationResult.Error.LocationServiceUnavailable())
                    close()
                }
            }
            override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {
                // Only the first location of the batch is used, and an empty batch emits
                // NoLocation. The flow closes either way, so only one update is ever emitted.
                locationResult.locations.firstOrNull()?.run {
                    trySend(LocationResult.Success(this))
                } ?: trySend(LocationResult.Error.NoLocation)
                close()
            }
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
        // Updates are requested once the settings check has completed, whatever its outcome
        task.addOnCompleteListener {
            // The callback fires on the main looper. Because this also runs when the settings
            // check fails, a resolvable failure may emit LocationServiceUnavailable while updates
            // are still registered here; whichever closes first ends the flow.
            try {
                fusedLocationProviderClient
                    .requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper(),
                    )
                    .addOnFailureListener { exception ->
                        if (exception is SecurityException) {
                            trySend(LocationResult.Error.NoPermission)
                        } else {
                            trySend(LocationResult.Error.GenericLocationError(exception))
                        }
                        close()
                    }
            } catch (ex: SecurityException) {
                trySend(LocationResult.Error.NoPermission)
                close()
            }
        }
        // Only resolvable settings failures are reported; other failures are left to the update
        // request started above.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                trySend(LocationResult.Error.LocationServiceUnavailable(exception))
                close()
            }
        }
        // Unregisters the callback when the flow closes or the collector cancels.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }
}
