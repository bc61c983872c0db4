/*
 * From the Payments screen, checks the URL that each web-view sheet loads: the add-card page,
 * built from the API base URL and the session token, and the balance info page.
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
class PaymentsWebViewTest {
    @get:Rule val main = OnMainScreen()

    @Test
    fun `the add-card and balance pages open in the web-view sheet`() {
        main.open("Payments")
        main.waitFor("Cash")
        main.compose.onNodeWithText("Add a card").performClick()
        // The token is read from the same session manager the app uses to build the page's URL.
        val token = main.standIn.container.sessionManager.getApiToken()
        assertEquals(main.standIn.api.baseUrl + "webview/v1/netopia-add-card?platform=ios&api_token=$token", main.webViewUrl())
        // Back closes the sheet and waits until its web view is gone, so the next URL read comes
        // from the new sheet.
        main.back()
        main.compose.onNodeWithText("About the balance").performClick()
        assertEquals("https://www.ridecompany.example/info-balanta/", main.webViewUrl())
    }
}
