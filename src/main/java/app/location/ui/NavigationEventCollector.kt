/*
 * Turns each emitted action into one UI side effect: a plain callback, an activity-result launch,
 * a navigation call or opening settings. The creator supplies the launchers, callbacks,
 * NavController and Context. So the collector has to be built where those exist and collected on
 * the thread allowed to launch and navigate. Two navigation branches pass values or extra options:
 * the favorite-location branch forwards the action's address and type into its route, and the
 * order branch also trims the back stack.
 */
package app.location.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import app.ui.listitems.openDateSettings
import app.ui.listitems.requestLocationPermissions
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.base.domain.model.Address
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.PlaceOrderRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute
import ro.weldanix.navigation.WhereToRoute

class NavigationEventCollector(
    private val favoriteLocationLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val onEventType: () -> Unit,
    private val onJallaTra: () -> Unit,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val locationSettingsLauncher: ActivityResultLauncher<Array<String>>,
    private val onPinState: () -> Unit,
    private val navController: NavController,
    private val context: Context
) : FlowCollector<SealedActionBase> {
    override suspend fun emit(value: SealedActionBase) = handleEvent(value)

    private suspend fun handleEvent(value: SealedActionBase) {
        // Each action matches one branch. The launch calls only start a request, and their results
        // come back through the callbacks registered with each launcher.
        when (value) {
            is DrawerEvent -> onEventType()
            is FavoriteLocationsIntent -> { favoriteLocationLauncher.launch(value.request) }
            is JallaTraInPlaceViewModel -> onJallaTra()
            is OpenAddLabelEffect -> permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            is OpenSearchEffect -> requestLocationPermissions(locationSettingsLauncher)
            is OpenSearchScreen -> onPinState()
            is ContinueToOrder -> navController.navigate(PlaceOrderRoute.INSTANCE)
            is NavigateToSearchFavoriteLocation -> navController.navigate(
                SearchFavoriteLocationRoute(value.address, value.preSetFavoriteAddressType)
            )
            is OrderSelectedAction -> navController.navigate(SyraRelRoute.INSTANCE) {
                // Removing entries up to and including the where-to route means Back from the new
                // screen does not return to where-to.
                popUpTo(WhereToRoute.INSTANCE) {
                    inclusive = true
                }
            }
            is CampaignIntent -> openDateSettings(context)
        }
    }
}
