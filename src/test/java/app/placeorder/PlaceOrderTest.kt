/*
 * Takes the main activity to the order sheet by setting pickup and destination directly on the
 * container's `placeOrderDataModelBuilder`, the way the map and the search would. It then checks
 * the fare and payment shown, a card order through to the driver's acceptance, the
 * negative-balance block and the pickup details stored in the builder. Waits go through test tags
 * and give up after 15 s, or 5 s for steps inside the sheet.
 */
package app.placeorder

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.waitOnMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlaceOrderTest {
    /**
     * Must come before the compose rule, which launches `MainActivity` as soon as it is applied.
     */
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Every address is made with street number 1, in the same city and county, and is never a
     * favourite.
     */
    private fun address(street: String, lat: Double, lon: Double) = Address(
        streetName = street, streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "", city = "București",
        county = "București", country = "România", latitude = lat, longitude = lon, isFavorite = false,
        favoriteLabel = null, preSetFavoriteAddressType = null, notesForDriver = "",
    )

    /**
     * `assertIsDisplayed` throws until the tagged node is shown, and `runCatching` turns each
     * attempt into a boolean that can be polled.
     */
    private fun waitFor(tag: String) =
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag(tag).assertIsDisplayed() }.isSuccess }

    /** Where-to with pickup and destination set (as the map and the search set them), on to the order sheet. */
    private fun orderSheet() {
        waitFor("WhereTo.PlaceOrderButton")
        standIn.container.placeOrderDataModelBuilder.apply {
            // The addresses are set after where-to has shown, so the screen is already observing
            // the builder.
            setPickupAddress(address("Piața Victoriei", 44.4527, 26.0860))
            setDestinationAddress(address("Piața Unirii", 44.4268, 26.1025))
        }
        // The button is enabled once the pickup is set and the start-up sync has determined the app's state.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag("WhereTo.PlaceOrderButton").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("WhereTo.PlaceOrderButton").performClick()
        // An enabled order button shows that the sheet is on screen and its fare has loaded.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag("PlaceOrder.Order").assertIsEnabled() }.isSuccess }
    }

    @Test
    fun `order with a card and a tip, accept the driver's offer and follow the ride`() {
        // The repository calls are suspending, so they are run to completion before the activity
        // is driven.
        runBlocking {
            standIn.addCard()
            // The id given here is the one the card from `addCard` has on the server.
            standIn.container.paymentsRepository.setDefaultPaymentMethod("card-1")
            standIn.container.paymentsRepository.setDefaultTip(3)
        }
        orderSheet()
        // The fare range is what the server `standIn` serves quotes for this pickup and
        // destination.
        compose.onNodeWithTag("PlaceOrder.Fare").assertTextEquals("13 - 17 lei")
        // The payment line shows the card's last four digits followed by the default tip.
        compose.onNodeWithTag("PlaceOrder.Payment").assertTextEquals("4201, tip 10%")
        compose.onNodeWithTag("PlaceOrder.Order").performClick()
        waitFor("SyraRel.AcceptDriverButton")
        compose.onNodeWithTag("SyraRel.AcceptDriverButton").performClick()
        waitFor("OrderLookup.ScreenContainer")
        // The car row slides in once the driver's data has arrived.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText("B 501 SIM").assertIsDisplayed() }.isSuccess }
        // Exactly one accept request, whose body carries the id of the driver's offer.
        assertTrue(standIn.api.requests("clients/accept-driver").single().contains("501"))
    }

    @Test
    fun `a negative balance blocks the order and offers to pay`() {
        // The balance is set before the sheet opens, so the order attempt meets it.
        standIn.api.setBalance(-12.5)
        orderSheet()
        compose.onNodeWithTag("PlaceOrder.Order").performClick()
        waitFor("Dialog.PositiveButton")
        compose.onNodeWithTag("Dialog.Title").assertTextEquals("Negative balance")
        // No order was started, because the lifecycle is still at `NoOrder`.
        assertEquals(OrderLifecycleState.NoOrder, standIn.container.orderLifecycleHandler.currentState)
        // Pay now leaves the order sheet for the payments.
        compose.onNodeWithTag("Dialog.PositiveButton").performClick()
        // The order button disappearing shows that the sheet was left.
        compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag("PlaceOrder.Order")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `pickup details, the entrance and the notes for the driver, go into the order`() {
        orderSheet()
        compose.onNodeWithTag("PlaceOrder.PickupDetails").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Entrance")).fetchSemanticsNodes().isNotEmpty() }
        // Street number, block, entrance, notes.
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("3")
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("Ring twice")
        compose.onNodeWithText("Continue").performClick()
        // The builder is read on the main thread, and the wait lasts until the entrance typed in
        // the sheet has been saved into it.
        compose.waitOnMainUntil(5_000) { standIn.container.placeOrderDataModelBuilder.pelbeVio?.entranceNumber == "3" }
        assertEquals("Ring twice", standIn.container.placeOrderDataModelBuilder.pelbeVio!!.notesForDriver)
    }
}
