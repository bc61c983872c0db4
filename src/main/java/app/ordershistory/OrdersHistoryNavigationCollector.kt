/*
 * Turns one-shot effects from the view model into NavController calls, handling each one as it is
 * emitted, in emission order.
 */
package app.ordershistory

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.OrdersHistoryDetailsRoute

class OrdersHistoryNavigationCollector(
    private val navController: NavController,
) : FlowCollector<OrdersHistoryEffect> {
    override suspend fun emit(value: OrdersHistoryEffect) = handleNavigation(value)

    private suspend fun handleNavigation(event: OrdersHistoryEffect) {
        when (event) {
            // Back pops one entry. Opening details navigates to a fixed route and passes nothing
            // from the effect.
            NavigateBackEffect -> navController.popBackStack()
            is OpenOrderDetailsEffect -> navController.navigate(OrdersHistoryDetailsRoute.INSTANCE)
        }
    }
}
