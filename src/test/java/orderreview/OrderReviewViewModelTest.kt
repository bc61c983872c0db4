/*
 * Builds OrderReviewViewModel directly from the container's factory map, with the ride stored
 * under the navigation key and an empty SavedStateHandle. Its navigation flow is collected into
 * asked on an Unconfined scope, so each emission is recorded as soon as it is sent. Three
 * submissions probe the threshold. A bare 3 emits ShowActionDialog and is not sent, while a
 * commented 2 and a bare 4 both go out as review-driver requests.
 */
package orderreview

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.mapper.PastOrderDataMapper
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.orderViewModels

/** The low-rating rule: only a rating of 3 or less without a comment asks before it is sent. */
@RunWith(RobolectricTestRunner::class)
class OrderReviewViewModelTest {
    @get:Rule val standIn = SignedInOnStandIn()

    @Test
    fun `a rating of 3 without a comment asks, a commented 2 and a bare 4 are sent at once`() {
        val ride = PastOrderDataMapper(OrderStatusMapper(), DriverMapper()).mapFromOrder(standIn.pastRideFromHistory())!!
        standIn.container.pendingResultStore.store("ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY", ride)
        // getValue throws if no factory is registered for the class; the factory takes a
        // SavedStateHandle and its result is cast.
        val viewModel = standIn.container.orderViewModels().getValue(OrderReviewViewModel::class.java)(SavedStateHandle())
            as OrderReviewViewModel
        // Waits for the ride to load, shown by a non-empty driver name, before any submission.
        standIn.until { viewModel.state.value.driverName.isNotEmpty() }
        val asked = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.navigation.onEach { asked += it }.launchIn(scope)

        viewModel.dispatchIntent(OnSubmitClick(3f, "", false))
        // After the bare 3, asked holds exactly one event and that event is the dialog; the
        // message prints asked on failure.
        assertTrue("$asked", asked.single() is ShowActionDialog)
        viewModel.dispatchIntent(OnSubmitClick(2f, "Late", false))
        viewModel.dispatchIntent(OnSubmitClick(4f, "", false))
        // Two requests: the commented 2 and the bare 4; the 3 stopped at the dialog.
        standIn.until { standIn.api.requests("clients/review-driver").size == 2 }
        // Neither later submission emitted another navigation event.
        assertTrue("$asked", asked.size == 1)
        // Stops the collector so it does not outlive the test.
        scope.cancel()
    }
}
