package app.orderhistorydetails

import androidx.lifecycle.Lifecycle
import drivers.DriversViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.Order

@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailsViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `the driver of a past ride is made a favourite, then blocked`() {
        val order = app.pastRideFromHistory()
        app.container.pendingResultStore.store("ORDERS_HISTORY_DETAILS_SCREEN_NAVIGATION_ARG_KEY", order)
        val details = app.viewModel<OrderHistoryDetailsViewModel>()
        details.handleIntent(OnLifecycleEvent(Lifecycle.Event.ON_START))
        app.until { details.uiState.value.driver != null }

        details.handleIntent(FavoriteToggledIntent(true))
        app.until { details.uiState.value.isDriverFavorite }
        details.handleIntent(BlockToggledIntent(true))
        app.until { details.uiState.value.isDriverBlocked }

        val drivers = app.viewModel<DriversViewModel>()
        app.until { drivers.stateFlow.value.blockedDrivers.isNotEmpty() }
        assertEquals(listOf(order.driver!!.driverId), drivers.stateFlow.value.favoriteDrivers.map { it.driverId })
        assertEquals(listOf(order.driver!!.driverId), drivers.stateFlow.value.blockedDrivers.map { it.driverId })
    }
}
