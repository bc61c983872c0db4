/*
 * Turns each navigation event from a flow into a NavController call or the onBack callback. emit
 * hands every value to handleNavigationEvent, which switches on the event type. Both forward
 * branches clear SyraRelRoute off the back stack before the new route shows.
 */
package app.syrarel

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.OrderLookupRoute
import ro.weldanix.navigation.WhereToRoute

internal class NavigationEventCollector(
    private val navController: NavController,
    private val onBack: () -> Unit,
) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) = handleNavigationEvent(value)

    private suspend fun handleNavigationEvent(event: NavigationEvent) =
        when (event) {
            StartLookupOrder -> {
                // Popping SyraRelRoute inclusively removes it from the back stack, so Back
                // from the next screen does not return here.
                navController.navigate(OrderLookupRoute.INSTANCE) {
                    popUpTo(SyraRelRoute.INSTANCE) {
                        inclusive = true
                    }
                }
            }

            // This uses the same inclusive pop as the lookup branch, so SyraRelRoute is gone from
            // the back stack once WhereToRoute shows.
            StartWhereTo -> {
                navController.navigate(WhereToRoute.INSTANCE) {
                    popUpTo(SyraRelRoute.INSTANCE) {
                        inclusive = true
                    }
                }
            }

            // Back makes no NavController call here; what going back does is left entirely to the
            // onBack callback.
            Back -> {
                onBack()
            }
        }
}
