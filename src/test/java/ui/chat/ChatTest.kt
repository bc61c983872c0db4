/*
 * Starts MainActivity with a ride already accepted on ApiStandIn and checks the chat round trip
 * from the ride screen. The rules run in order: SignedInOnStandIn first, then riding, which places
 * an order and drives it until the driver is accepted. Only after that does the Compose rule
 * launch the activity. The test opens the chat, types a message, sends it and waits for the
 * driver's reply text. It then checks that the API recorded exactly one send request containing
 * the message.
 */
package ui.chat

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.syrarel.SyraRelTest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.ui.main.MainActivity

/** A ride under way when the app starts: from the ride screen, a message to the driver and the driver's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatTest {
    private val standIn = SignedInOnStandIn()
    private val riding = object : ExternalResource() {
        override fun before() = runBlocking {
            val handler = standIn.container.orderLifecycleHandler
            standIn.container.orderPreferences.saveOrderSettings(300, 60, 1, null)
            handler.placeOrder(SyraRelTest.placeOrderData())
            handler.startSyraRel()
            // withTimeout throws after 15 s if DriverAnnounced never comes, failing the rule and
            // so the test; null states are skipped.
            withTimeout(15_000) { handler.observeState().filterNotNull().first { it == OrderLifecycleState.Placed.DriverAnnounced } }
            handler.acceptDriver(501)
            // The driver confirms and sets off (init maps an accepted ride's status 2 to no screen).
            repeat(2) { standIn.container.orderRepository.fetchDriverInfoForOrder() }
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(riding).around(compose)

    @Test
    fun `send the driver a message and read the answer`() {
        // runCatching turns a failed display assertion into false, so waitUntil keeps polling
        // instead of failing on the first try.
        try { compose.waitUntil(15_000) { runCatching { compose.onNodeWithTag("Chat Icon Button").assertIsDisplayed() }.isSuccess } } catch (e: Throwable) {
                throw e }
        compose.onNodeWithTag("Chat Icon Button").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("At the gate")
        // The send button is the node with this content description that sits next to the text
        // field.
        compose.onNode(hasContentDescription("Star Icon Button") and hasAnySibling(hasSetTextAction())).performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("OK, got your message.")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(standIn.api.requests("clients/send-driver-message").single().contains("At the gate"))
    }
}
