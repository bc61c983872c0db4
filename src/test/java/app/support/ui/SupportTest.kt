/*
 * Opens the support screen from the main screen through the OnMainScreen rule, then taps "Email
 * support". It checks that the activity started carries a data URI whose mail body holds the app
 * version, device and Android lines. The started intent is read back from Robolectric's shadow
 * instead of being delivered.
 */
package app.support.ui

import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.payments.OnMainScreen
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SupportTest {
    @get:Rule val main = OnMainScreen()

    @Test
    fun `the support email carries the device info`() {
        main.open("Support")
        main.waitFor("Email support")
        main.compose.onNodeWithText("Email support").performClick()

        val mail = shadowOf(main.compose.activity).nextStartedActivity.data!!
        // Takes everything after "body=" and URL-decodes it; if the marker is missing,
        // substringAfter returns the whole string and the checks below fail.
        val body = Uri.decode(mail.toString().substringAfter("body="))
        // The decoded body is the assertion message, so a failure prints it; the newlines require
        // each field to sit on its own line.
        assertTrue(body, body.contains("App version: 20260401\n") && body.contains("\nDevice: ") && body.contains("\nAndroid: "))
    }
}
