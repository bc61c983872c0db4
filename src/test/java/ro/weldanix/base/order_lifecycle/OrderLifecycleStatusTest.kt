/*
 * Runs OrderLifecycleHandler against ApiStandIn and checks the states it reports. Each test starts
 * its own server in startApi. placeOrder signs in, saves the order settings and places a cash
 * order, optionally overwriting the remaining times as a restored order would have them. After
 * that, startSyraRel, acceptDriver and startOrderLookup move the order on, while reaches waits on
 * observeState for each expected state in turn. The second test checks both time limits and counts
 * the cancel-order requests the server received.
 */
package ro.weldanix.base.order_lifecycle

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.repository.order.PlaceOrderData
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import standin.ApiStandIn

/** The order's state follows the statuses the API reports, from placing it to the end of the ride. */
@RunWith(RobolectricTestRunner::class)
class OrderLifecycleStatusTest {
    private lateinit var api: ApiStandIn
    /**
     * Read from the application on every access, so each test uses its own container.
     */
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
    }

    @After fun stopApi() = api.stop()

    private fun address(street: String, lat: Double, lon: Double) = Address(
        streetName = street, streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "", city = "București",
        county = "București", country = "România", latitude = lat, longitude = lon, isFavorite = false,
        favoriteLabel = null, preSetFavoriteAddressType = null, notesForDriver = "",
    )

    private val handler get() = container.orderLifecycleHandler

    /**
     * Waits for the first emitted state equal to the given one, and fails with a timeout after 20
     * s without it.
     */
    private suspend fun reaches(state: OrderLifecycleState) =
        withTimeout(20_000) { handler.observeState().filterNotNull().first { it == state } }

    /** Signed in, polling every second; [remaining] seconds left to the search and to accepting, as a restored order has. */
    private suspend fun placeOrder(remaining: Pair<Int, Int>? = null) {
        val users = container.userRepository
        // Registration fails when the user already exists, for instance on the second placeOrder
        // of a test, so the failure is ignored.
        runCatching {
            users.registerUser(RegisterUserData("rider@example.com", "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null))
        }
        users.login("rider@example.com", "secret1")
        container.orderPreferences.saveOrderSettings(60, 18, 1, 1)
        handler.placeOrder(PlaceOrderData(
            pickupAddress = address("Piața Victoriei", 44.4527, 26.0860),
            destinationAddress = address("Piața Unirii", 44.4268, 26.1025),
            rideInfo = RideInfo(),
            paymentPreference = PaymentPreference(PaymentMethod("cash", PaymentType.Cash, "cash", null, null), Tip()),
        ))
        // Applied only when given: the first value goes to the search's remaining time, the second
        // to the acceptance window's.
        remaining?.let { (search, accept) ->
            container.orderRepository.setOrderRemainingTime(search)
            container.orderRepository.setAcceptDriverRemainingTime(accept)
        }
    }

    @Test
    fun `a placed order goes from searching to a driver, the ride and its end`() = runBlocking {
        placeOrder()
        // placeOrder returns with the state already Searching, before any polling starts.
        assertEquals(OrderLifecycleState.Placed.Searching, handler.currentState)

        handler.startSyraRel()
        reaches(OrderLifecycleState.Placed.DriverAnnounced)

        handler.acceptDriver(501)
        // acceptDriver sets PickingUpClient before returning, so no wait is needed here.
        assertEquals(OrderLifecycleState.ActiveOrder.PickingUpClient, handler.currentState)

        handler.startOrderLookup()
        reaches(OrderLifecycleState.ActiveOrder.InProgress)
        reaches(OrderLifecycleState.Finished.Completed)
        // Once the ride completes, the stored order id is cleared.
        assertEquals(null, container.orderRepository.getOrderId())
        // Back from the server, the finished ride asks for its review.
        assertTrue(handler.syncRemoteState() is OrderLifecycleHandler.SyncResult.ToOrderReview)
    }

    @Test
    fun `the search ends when the order's lifetime runs out, and the offer when its acceptance window does`() = runBlocking {
        // The stand-in's driver answers on the third poll, after the search's last second.
        placeOrder(remaining = 1 to 18)
        handler.startSyraRel()
        reaches(OrderLifecycleState.Finished.SyraRelExpired)
        assertEquals(1, api.requests("clients/cancel-order").size)

        // The same user places a second order with a full minute to search but one second to
        // accept. The driver is announced, then the offer expires and the order is cancelled
        // again.
        placeOrder(remaining = 60 to 1)
        handler.startSyraRel()
        reaches(OrderLifecycleState.Placed.DriverAnnounced)
        reaches(OrderLifecycleState.Finished.AcceptDriverExpired)
        // The count covers both orders of this test, so it is 2.
        assertEquals(2, api.requests("clients/cancel-order").size)
    }
}
