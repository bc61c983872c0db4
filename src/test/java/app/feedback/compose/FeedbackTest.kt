/*
 * Rates the app from the main screen of a signed-in user and checks that the rating reaches
 * SignedInOnStandIn's API. The rules run in order: standIn first, then the location permissions
 * granted before MainActivity launches, then the compose rule. Buttons are found by text from the
 * app's string resources, so the test follows whatever the strings say. The final check reads the
 * one submit-feedback request standIn.api recorded.
 */
package app.feedback.compose

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackTest {
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()
    private val standIn = SignedInOnStandIn()
    /**
     * Grants both location permissions; as it sits inside the chain before the compose rule, this
     * happens before the activity starts.
     */
    private val location = object : ExternalResource() {
        override fun before() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(location).around(compose)

    /**
     * Waits up to 10 seconds for a clickable node with exactly text, then clicks it; onNode fails
     * if more than one matches.
     */
    private fun tap(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and hasClickAction()).performClick()
    }

    @Test
    fun `rating the app from Support reaches the stand-in`() {
        // The main screen's menu button (the only unlabelled button), then Support, then rate the app.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("") and hasClickAction()).performClick()
        tap(app.getString(R.string.drawer_support))
        tap(app.getString(R.string.label_rate_app))
        // The stars appear once the rating screen has opened.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("Feedback.Star4")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("Feedback.Star4").performClick()
        // The comment is what the sent body is checked for.
        compose.onNodeWithTag("Feedback.Comment").performTextInput("Easy to use")
        compose.onNodeWithText(app.getString(R.string.send_feedback)).performClick()
        // The thank-you title shows once the app has its answer.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(app.getString(R.string.feedback_thanks_title))).fetchSemanticsNodes().isNotEmpty() }
        // single fails unless exactly one feedback request was sent; its body is the failure
        // message.
        val sent = standIn.api.requests("clients/submit-feedback").single()
        assertTrue(sent, sent.contains("Easy to use"))
    }
}
