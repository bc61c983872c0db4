/*
 * Opens each page of the Legal menu through OnMainScreen and checks the URL its web view loads,
 * returning to the list between pages.
 */
package app.legal

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.payments.OnMainScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegalTest {
    @get:Rule val main = OnMainScreen()

    @Test
    fun `each legal page opens in its web view`() {
        // The pages are requested in the default locale's language.
        val lang = Locale.getDefault().language
        main.open("Legal")
        // Each row is paired with its expected URL. The privacy policy comes from standIn's API
        // base URL with an lng parameter; the others use lang.
        for ((row, url) in listOf(
            "Terms and conditions" to "https://www.ridecompany.example/app-tc/?lang=$lang",
            "Privacy policy" to main.standIn.api.baseUrl + "api/v2/pages/10?lng=$lang",
            "Frequently asked questions" to "https://www.ridecompany.example/app-faq/?lang=$lang",
        )) {
            main.waitFor(row)
            main.compose.onNodeWithText(row).performClick()
            assertEquals(url, main.webViewUrl())
            // Goes back to the list so the next row can be found.
            main.back()
        }
    }
}
