/*
 * Through the drawer's Payments screen, picks the card that `standIn` added as the default method
 * and saves a 10% default tip, then checks the exact request bodies recorded by `standIn`'s API.
 */
package app.payments

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaymentsTest {
    @get:Rule val main = OnMainScreen()

    @Test
    fun `an added card is made the default payment method, then a default tip is saved`() {
        main.standIn.addCard()
        main.open("Payments")
        main.waitFor("Card **** 4201")
        main.compose.onNodeWithText("Card **** 4201").performClick()
        main.waitFor("10%")
        main.compose.onNodeWithText("10%").performClick()
        main.compose.onNodeWithText("Continue").performClick()
        // The tip request is sent last, so waiting for it ensures both requests are recorded
        // before they are compared.
        main.until { main.standIn.api.requests("payments/client/default-tips").isNotEmpty() }

        // Each endpoint must have received exactly one request, with a body equal to this exact
        // JSON string.
        assertEquals(listOf("""{"methodId":"card-1"}"""), main.standIn.api.requests("payments/client/set-default-method"))
        assertEquals(listOf("""{"id":3}"""), main.standIn.api.requests("payments/client/default-tips"))
    }
}
