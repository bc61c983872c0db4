package orderreview

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.weldanix.WeldaNixApp
import ro.weldanix.orderViewModels
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import standin.ApiStandIn

/** Rating a finished ride: a low rating without a comment asks first; its negative button sends it as it is. */
@RunWith(RobolectricTestRunner::class)
class OrderReviewViewModelTest {
    private lateinit var api: ApiStandIn
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
    }

    @After fun stopApi() = api.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `a low rating without a comment is confirmed before it is sent`() {
        runBlocking {
            val users = container.userRepository
            runCatching {
                users.registerUser(
                    RegisterUserData("rita@example.com", "secret1", "Rita", "Pop", "RO", "+40", "722123457", RegistrationType.Default, null)
                )
            }
            users.login("rita@example.com", "secret1")
        }
        val driver = Driver(
            5, "0700000000", "Ion", "Pop", "", "", "1.95", 0.0, 0.0, "Cab", "", 4.5f, 4.5, 10,
            "Dacia", true, false, "B01ABC", "2", 2.0, 3, 2L, 0, null,
        )
        container.pendingResultStore.store(
            "ORDER_REVIEW_SCREEN_NAVIGATION_ARG_KEY",
            PastOrderData(11, OrderStatus.Active.Finished.Completed, "Str. Lunga 1", "Gara de Nord", driver),
        )
        val viewModel = container.orderViewModels().getValue(OrderReviewViewModel::class.java)(SavedStateHandle())
            as OrderReviewViewModel
        val seen = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.navigation.onEach { seen += it }.launchIn(scope)
        viewModel.events.onEach { seen += it }.launchIn(scope)
        waitFor { viewModel.state.value.driverName == "Ion" }

        viewModel.dispatchIntent(OnRatingChanged(2f))
        viewModel.dispatchIntent(OnSubmitClick(2f, "", false))
        assertTrue("$seen", seen.single() is ShowActionDialog)
        assertTrue(viewModel.state.value.lowRatingDialogShown)

        viewModel.dispatchIntent(OnLowRatingDialogNegativeButtonClick(2f, ""))
        waitFor { seen.size > 1 }
        assertEquals(ReviewFinished, seen[1])
        scope.cancel()
    }
}
