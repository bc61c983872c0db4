/*
 * Turns each PaymentsIntent collected from a flow into one side effect: a NavController change,
 * the onPinClick callback, a runtime permission request, or opening this app's settings screen.
 * Every branch uses navController, activity or the launchers directly. Collection therefore has to
 * run while those objects are still valid. Permission results do not come back as return values;
 * they reach PlaceOrderViewModel as events.
 */
package app.placeorder

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import app.ui.listitems.PackageHelper
import app.ui.listitems.PermissionHelper
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.JallaTraInPlaceRoute
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.PaymentsRoute
import ro.weldanix.navigation.PelbeVioRoute
import ro.weldanix.navigation.WhereToRoute
import ro.weldanix.ui.main.MainActivity

internal class NavigationEventCollector(
    private val navController: NavController,
    private val onPinClick: () -> Unit,
    private val activity: MainActivity,
    private val settingsLauncher: ActivityResultLauncher<Intent>,
    private val viewModel: PlaceOrderViewModel,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>
) : FlowCollector<PaymentsIntent> {
    override suspend fun emit(value: PaymentsIntent) = handleEvent(value)

    suspend fun handleEvent(event: PaymentsIntent) {
        when (event) {
            // Pops WhereToRoute, and every entry above it, before pushing SyraRelRoute. Going back
            // from SyraRelRoute then cannot land on any of those screens.
            PlaceOrderIntent.DriverTracking -> {
                navController.navigate(SyraRelRoute) {
                    popUpTo(WhereToRoute) {
                        inclusive = true
                    }
                }
            }

            PlaceOrderIntent.AddPaymentMethod -> {
                navController.navigate(PaymentsRoute())
            }

            PlaceOrderIntent.NavigateToWhereTo -> {
                navController.navigate(PelbeVioRoute)
            }

            PlaceOrderIntent.PinClick -> {
                onPinClick()
            }

            // Only pops the current screen. No route is pushed for this intent.
            PlaceOrderIntent.NavigateToAddFavoritePlace -> {
                navController.navigateUp()
            }

            is NavigateToJallaTraInPlace -> {
                navController.navigate(
                    JallaTraInPlaceRoute(
                        address = event.address,
                        markerType = event.markerType
                    )
                )
            }

            // If the permission is granted, PermissionsGranted is reported at once. The rationale
            // outcome and the denied outcome both launch the request through permissionLauncher
            // and report PermissionRequestHandled from its callback.
            PlaceOrderIntent.RequestPermissions -> {
                PermissionHelper.requestPermissions(
                    activity = activity,
                    onPermissionGranted = { viewModel.onEvent(PermissionsGranted) },
                    onPermissionRationale = {
                        PermissionHelper.launchPermissionRequest(permissionLauncher) {
                            viewModel.onEvent(PermissionRequestHandled)
                        }
                    },
                    onPermissionDenied = {
                        PermissionHelper.launchPermissionRequest(permissionLauncher) {
                            viewModel.onEvent(PermissionRequestHandled)
                        }
                    }
                )
            }

            // Opens this app's settings page, found by the activity's package name, through
            // settingsLauncher, so the result goes back to that launcher's registration.
            PlaceOrderIntent.OrderSelectedAction -> {
                val packageName = activity.packageName
                PackageHelper.openAppSettings(settingsLauncher, packageName)
            }
        }
    }
}
