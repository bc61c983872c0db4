package jallatra

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.AddFavoriteLocationLabelRoute

/**
 * Navigates in response to the one-shot events emitted by the view model.
 */
class NavigationEventCollector(val navController: NavController): FlowCollector<JallaTraEvent> {
    override suspend fun emit(value: JallaTraEvent) {
        when (value) {
            is AddFavoriteLabelEvent -> navController.navigate(AddFavoriteLocationLabelRoute(value.label))
            // Pops back to the graph's start destination, keeping it on the stack.
            ReturnEvent -> navController.popBackStack(navController.graph.startDestinationId, false)
            NavigateUpEvent -> navController.navigateUp()
        }
    }
}
