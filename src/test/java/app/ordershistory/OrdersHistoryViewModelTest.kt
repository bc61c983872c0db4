package app.ordershistory

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class OrdersHistoryViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a deleted ride leaves the history`() {
        val rideId = app.pastRide()
        val keptId = app.pastRide()
        val vm = app.viewModel<OrdersHistoryViewModel>()
        val empty = vm.state.value.orders
        app.until { vm.state.value.orders !== empty }
        val listed = vm.state.value.orders

        vm.handleIntent(DeleteOrderIntent(rideId))

        app.until { vm.state.value.orders !== listed }
        assertEquals(listOf(keptId), app.firstPage(vm.state.value.orders).map { it.orderId })
        assertEquals(listOf("""{"order_id":$rideId}"""), app.api.requests("clients/delete-order-from-history"))
    }
}
