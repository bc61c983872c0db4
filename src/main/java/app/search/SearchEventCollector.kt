package app.search

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute
import ro.weldanix.navigation.JallaTraFromSearchRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute

/**
 * Handles the side effects from the search one-time events flow.
 */
class SearchEventCollector(
    private val onCampaignEvent: () -> Unit,
    private val onPinStateEvent: () -> Unit,
    private val navController: NavController
) : FlowCollector<SearchSealedBase> {

    /**
     * Each emitted event is handled synchronously before the next is collected.
     */
    override suspend fun emit(value: SearchSealedBase) {
        handleEvent(value)
    }


    fun handleEvent(event: SearchSealedBase) {
        // Exhaustive over SearchSealedBase, so a new subtype fails compilation until it is handled
        // here.
        when (event) {
            // ItineraryCompleted and CloseSearch are matched by equality, so they are single objects and
            // only trigger callbacks without navigating.
            ItineraryCompleted -> onCampaignEvent()

            CloseSearch -> onPinStateEvent()

            is NavigateToSearchFavoriteLocation -> {
                navController.navigate(
                    SearchFavoriteLocationRoute(
                        address = event.address,
                        preSetFavoriteAddressType = event.preSetFavoriteAddressType,
                    )
                )
            }

            is EditFavoriteLocationState -> {
                // Only the address is forwarded; shouldShowEditLabel is not used for navigation.
                event.address?.let { navController.navigate(AddFavoriteLocationLabelRoute(it)) }
            }

            is NavigateToJallaTraFromSearch -> {
                // Passes the step index so the chosen map location can be applied to that
                // itinerary step.
                navController.navigate(
                    JallaTraFromSearchRoute(
                        initialAddress = event.initialAddress,
                        itineraryStepIndex = event.itineraryStepIndex
                    )
                )
            }
        }
    }
}
