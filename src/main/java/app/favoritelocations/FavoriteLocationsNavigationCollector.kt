/*
 * Turns each navigation event into a NavController call: search and add-label events push a route
 * built from the event's fields, and the back event pops the back stack.
 */
package app.favoritelocations

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute

internal class FavoriteLocationsNavigationCollector(private val navController: NavController) :
    FlowCollector<CampaignIntent> {

    override suspend fun emit(value: CampaignIntent) {
        when (value) {
            is NavigateToSearchFavoriteLocation -> {
                navController.navigate(
                    SearchFavoriteLocationRoute(
                        value.address, value.preSetFavoriteAddressType
                    )
                )
            }

            is OpenAddLabelEffect -> navController.navigate(AddFavoriteLocationLabelRoute(value.address))

            // Pops one entry; the Boolean result of popBackStack is ignored.
            NavigateBackEffect -> navController.popBackStack()
        }
    }
}
