/*
 * Checks the report-abuse prompt that the main activity shows at start after a ride was cancelled
 * once a driver had accepted it. The test seeds that ride on `standIn` and launches the main
 * activity. Answering yes makes the app start `ReportAbuseActivity`, and that intent is captured
 * and launched with its extras. The form must not be left loading after a stop and resume. Sending
 * a report must close the screen and post the text and the order id.
 */
package app.reportabuse

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.report_abuse.ReportAbuseActivity
import ro.weldanix.waitOnMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportAbuseTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun `a ride cancelled after the driver accepted brings the report at the next start, and the driver is reported`() {
        // The returned id is later looked for in the report's request body.
        val orderId = standIn.pastRide()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        var report: Intent? = null
        // `use` closes the main activity before the report screen is launched.
        ActivityScenario.launch(MainActivity::class.java).use {
            // `syncUntil` is given the compose rule and a check for the report prompt's title,
            // read from the app's resources so it matches the current locale.
            standIn.syncUntil(compose) { compose.onAllNodes(hasText(app.getString(R.string.driver_reported_title))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.yes)).performClick()
            compose.waitOnMainUntil(10_000) {
                // Drains the started intents and keeps the report screen's, because Robolectric
                // records the start but does not launch the activity.
                report = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReportAbuseActivity::class.java.name }
                report != null
            }
        }
        // The captured intent is launched as it is, so the report screen gets the same extras the
        // main activity put in it.
        ActivityScenario.launch<ReportAbuseActivity>(report!!).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Andrei", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // Leaving the app and coming back doesn't leave the form loading.
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            // No node has a progress range, so no loading indicator is left after resuming.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).assertCountEquals(0)
            // The form must have exactly one text field for `onNode` to match.
            compose.onNode(hasSetTextAction()).performTextInput("Rude driver")
            compose.onNodeWithText(app.getString(R.string.send_report)).performClick()
            // Sent, the screen closes.
            compose.waitOnMainUntil(10_000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
            // Exactly one report is sent, and its body is the failure message if the check fails.
            val sent = standIn.api.requests("clients/report-abuse").single()
            assertTrue(sent, sent.contains("Rude driver") && sent.contains("$orderId"))
        }
    }
}
