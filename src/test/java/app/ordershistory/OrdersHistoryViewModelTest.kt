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
    fun `a past ride is listed`() {
        val rideId = app.pastRide()
        val vm = app.viewModel<OrdersHistoryViewModel>()
        val empty = vm.state.value.orders
        app.until { vm.state.value.orders !== empty }

        assertEquals(listOf(rideId), app.firstPage(vm.state.value.orders).map { it.orderId })
    }
}
