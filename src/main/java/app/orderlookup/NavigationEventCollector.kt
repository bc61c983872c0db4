/*
 * Works as a FlowCollector, so it can be passed straight to collect on the ride screen's event
 * flow, with each event turned into one call. Only the end-of-ride case changes the back stack
 * beyond a push.
 */
package app.orderlookup

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.ChatRoute
import ro.weldanix.navigation.OrderLookupRoute
import ro.weldanix.navigation.PaymentsRoute
import ro.weldanix.navigation.WhereToRoute

/**
 * Turns the ride screen's navigation events into NavController calls. Report abuse leaves the
 * main host through [navigateToReportAbuse]; back goes to [onBack], since the ride screen may be
 * the host's start destination.
 */
internal class NavigationEventCollector(
    private val navController: NavController,
    private val navigateToReportAbuse: () -> Unit,
    private val onBack: () -> Unit,
) : FlowCollector<OrderLookupNavigationEvent> {
    /**
     * The when covers every subclass of the sealed event class, so a new event will not compile
     * until it gets a branch here.
     */
    override suspend fun emit(value: OrderLookupNavigationEvent) {
        when (value) {
            OrderLookupNavigationEvent.PinState -> onBack()

            // The payment row: the tip of the ride is changed in payments.
            OrderLookupNavigationEvent.OrderSelectedAction ->
                navController.navigate(PaymentsRoute(isTipEditingMode = true))

            // The ride is over: where-to replaces the ride screen on the back stack.
            OrderLookupNavigationEvent.CampaignEvent ->
                navController.navigate(WhereToRoute.INSTANCE) {
                    // inclusive removes the ride route itself too, so back from where-to does not
                    // return to the finished ride.
                    popUpTo(OrderLookupRoute.INSTANCE) {
                        inclusive = true
                    }
                }

            OrderLookupNavigationEvent.ReportAbuseAction -> navigateToReportAbuse()

            // Chat is pushed on top of the ride screen, so back from it returns to the ride.
            OrderLookupNavigationEvent.CampaignIntent -> navController.navigate(ChatRoute.INSTANCE)
        }
    }
}
