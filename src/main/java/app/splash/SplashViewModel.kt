/*
 * Runs the splash screen's startup check and tells the screen where to go next through events. On
 * creation it checks that the user is authenticated, then fetches the remote user (falling back to
 * the local user), then runs three sync tasks in parallel and waits for them, then checks the
 * location permission state. Any step can end the flow by emitting an event: unauthenticated, a
 * permission request, a location rationale or navigation to the main screen. Sync and remote-fetch
 * failures are posted to analytics instead of stopping startup. The two permission callbacks store
 * the user's answer and rerun only the location step.
 */
package app.splash

import app.viewmodel2.BaseViewModel
import androidx.lifecycle.Lifecycle
import app.core.launchCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.splash_events.FcmTokenFetchError
import ro.weldanix.analytics.api.events.splash_events.GetRemoteUserError
import ro.weldanix.analytics.api.events.splash_events.MigrateFavoriteAddressesError
import ro.weldanix.analytics.api.events.splash_events.SyncAppSettingsError
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationResult
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.use_cases.FetchRemoteUserUseCase
import ro.weldanix.base.use_cases.FetchUserFcmTokenUseCase
import ro.weldanix.base.use_cases.LogoutUserUseCase

class SplashViewModel(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val userRepository: UserRepository,
    private val addressRepository: AddressRepository,
    private val locationRepository: LocationRepository,
    private val logOutUser: LogoutUserUseCase,
    private val fetchRemoteUserUseCase: FetchRemoteUserUseCase,
    private val fetchUserFcmTokenUseCase: FetchUserFcmTokenUseCase,
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<PinState>(PinState.Default) {

    /**
     * The check starts when the view model is created, often before the screen subscribes, so the
     * latest event is replayed to it.
     */
    private val mutableEvents = MutableSharedFlow<SplashEvent>(replay = 1)
    val events: SharedFlow<SplashEvent> = mutableEvents.asSharedFlow()

    init {
        checkAuthentication()
    }

    private fun emitEvent(event: SplashEvent) {
        // tryEmit does not suspend, so non-suspending code can call this; with no subscriber yet,
        // a new event replaces the replayed one, so a late subscriber sees only the latest.
        mutableEvents.tryEmit(event)
    }

    /**
     * Checks the remote user. On failure it falls back to the local user check.
     *
     * @return true if the remote user was fetched or a local user exists.
     */
    private suspend fun checkRemoteUser(): Boolean =
        when (val response = fetchRemoteUserUseCase()) {
            is FetchRemoteUserUseCase.Result.Success -> true
            is FetchRemoteUserUseCase.Result.Failure -> {
                // The error is posted before the local check, so it is logged even when a local
                // user lets startup continue.
                analyticsGateway.post(GetRemoteUserError(response.error))
                checkLocalUser()
            }
        }

    /**
     * Check if the local user exists.
     * If it does not exist logout the user and requests authentication
     *
     * @return true if we have user.
     */
    private suspend fun checkLocalUser(): Boolean {
        return if (userRepository.getLocalUser() == null) {
            // local user does not exist, so log out the user
            logOutUser()
            // Returning false after this event makes checkAuthentication stop, so no sync or
            // location work follows.
            emitEvent(AuthenticationEvent.Unauthenticated)
            false
        } else {
            true
        }
    }

    /**
     * Launch all intermediary sync tasks parallel
     */
    private suspend fun launchSyncTasks() {
        // supervisorScope returns only when all three children finish, and a failing child does
        // not cancel its siblings; each child also catches or reports its own failure, so the
        // location check always runs after the sync work.
        supervisorScope {
            launch {
                // Only Failure is reported; any other result is ignored.
                when (val result = fetchUserFcmTokenUseCase()) {
                    is FetchUserFcmTokenUseCase.Result.Failure -> analyticsGateway.post(
                        FcmTokenFetchError(error = result.error, errorType = result.errorType)
                    )

                    else -> Unit
                }
            }
            launch {
                try {
                    deviceInfoRepository.syncAppSettings()
                } catch (ex: Throwable) {
                    analyticsGateway.post(SyncAppSettingsError(ex))
                }
            }
            launch {
                try {
                    addressRepository.migrateUserFavoriteAddresses()
                } catch (ex: Throwable) {
                    analyticsGateway.post(MigrateFavoriteAddressesError(ex))
                }
            }
        }
    }

    /**
     * Check if location permission state and show accordingly events
     */
    private suspend fun checkLocationPermissionState() {
        try {
            // None asks for permission and Refused shows the rationale, and both return without
            // navigating; any other state loads the pickup address if needed and then navigates.
            when (locationRepository.getLocationPermissionState()) {
                LocationPermissionState.None -> {
                    emitEvent(PermissionEvent.Request)
                    return
                }

                LocationPermissionState.Refused -> {
                    emitEvent(LocationRationaleEvent.Show)
                    return
                }

                else -> {
                    // The address is loaded only when none is set, so rerunning the check keeps an
                    // existing pickup address.
                    if (placeOrderDataModelBuilder.pickupAddress == null) loadPickupAddress()
                }
            }
            emitEvent(MainEvent.Navigate)
        } catch (ex: Exception) {
            // An exception from reading the permission state or loading the address still moves on
            // to the main screen.
            emitEvent(MainEvent.Navigate)
        }
    }

    private suspend fun loadPickupAddress() {
        // A non-success location result leaves the pickup address unset, and navigation still
        // follows.
        when (val result = locationRepository.getCurrentLocation()) {
            is LocationResult.Success -> {
                try {
                    val address = addressRepository.applyReverseGeocoding(
                        result.location.latitude,
                        result.location.longitude
                    )

                    // populate the current location
                    placeOrderDataModelBuilder.setPickupAddress(address)
                } catch (ex: Throwable) {
                    // the pickup address stays unset
                }
            }

            else -> Unit
        }
    }

    fun checkAuthentication() {
        launchCoroutine {
            val userAuthenticated = userRepository.userAuthenticated()
            if (!userAuthenticated) {
                emitEvent(AuthenticationEvent.Unauthenticated)
                return@launchCoroutine
            }

            // False means checkLocalUser has already logged out and emitted Unauthenticated.
            val success = checkRemoteUser()
            if (!success) {
                return@launchCoroutine
            }

            // This suspends until all sync tasks are done, so the permission check runs after
            // them.
            launchSyncTasks()

            checkLocationPermissionState()
        }
    }

    fun onPreciseLocationGranted() {
        launchCoroutine {
            // With Precise stored, the check takes its default branch, loads the pickup address if
            // missing and navigates.
            locationRepository.setLocationPermissionState(LocationPermissionState.Precise)
            checkLocationPermissionState()
        }
    }

    fun onLocationDenied() {
        launchCoroutine {
            // With Refused stored, the check emits LocationRationaleEvent.Show and does not
            // navigate.
            locationRepository.setLocationPermissionState(LocationPermissionState.Refused)
            checkLocationPermissionState()
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) = handleLifecycleEvent(event)

}
