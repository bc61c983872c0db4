/*
 * Places an order through the container's order lifecycle handler before MainActivity launches.
 * The app therefore starts with an order already in flight and opens on the driver lookup. The
 * rule chain sets up standIn first, then placed, then compose, so the order exists by the time the
 * activity is created. The test cancels from that screen and confirms in the dialog. It then
 * checks that the main screen's place-order button is back and that a cancel request reached the
 * API.
 */
package app.syrarel

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.base.repository.order.PlaceOrderData
import ro.weldanix.ui.main.MainActivity

/** An order placed before the app starts, as after a restart: the app opens on the driver lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SyraRelTest {
    private val standIn = SignedInOnStandIn()
    /**
     * runBlocking makes placeOrder finish inside before(), ahead of the activity rule.
     */
    private val placed = object : ExternalResource() {
        override fun before() = runBlocking { standIn.container.orderLifecycleHandler.placeOrder(placeOrderData()) }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(placed).around(compose)

    /**
     * Polls for up to 15 s until the tagged node exists and is displayed; assertIsDisplayed throws
     * otherwise, and runCatching turns that throw into false.
     */
    private fun waitFor(tag: String) =
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag(tag).assertIsDisplayed() }.isSuccess }

    @Test
    fun `cancel the order while looking for drivers`() {
        waitFor("SyraRel.CancelOrderButton")
        compose.onNodeWithTag("SyraRel.CancelOrderButton").performClick()
        waitFor("Dialog.PositiveButton")
        compose.onNodeWithTag("Dialog.PositiveButton").performClick()
        waitFor("WhereTo.PlaceOrderButton")
        // Polls the API's recorded cancel-order requests; waitUntil fails the test if none arrives
        // within 5 s.
        compose.waitUntil(5_000) { standIn.api.requests("clients/cancel-order").isNotEmpty() }
    }

    companion object {
        /**
         * A full Address with every field given, favourites off and empty driver notes.
         */
        private fun address(street: String, lat: Double, lon: Double) = Address(
            streetName = street, streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "", city = "București",
            county = "București", country = "România", latitude = lat, longitude = lon, isFavorite = false,
            favoriteLabel = null, preSetFavoriteAddressType = null, notesForDriver = "",
        )

        /**
         * Pickup, destination, a default RideInfo and a cash payment with a default Tip; kept in
         * the companion object so it can be built without an instance.
         */
        fun placeOrderData() = PlaceOrderData(
            pickupAddress = address("Piața Victoriei", 44.4527, 26.0860),
            destinationAddress = address("Piața Unirii", 44.4268, 26.1025),
            rideInfo = RideInfo(),
            paymentPreference = PaymentPreference(PaymentMethod("cash", PaymentType.Cash, "cash", null, null), Tip()),
        )
    }
}
