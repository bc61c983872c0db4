package app.reportabuse

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.domain.model.ReportAbuseScreenArgs
import ro.weldanix.ui.report_abuse.ReportAbuseActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportAbuseTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun `the driver of a cancelled ride is reported to the stand-in`() {
        // As the app hands a ride that ended uncompleted to the report screen.
        val ride = standIn.pastRideFromHistory()
        standIn.container.pendingResultStore.store("REPORT_ABUSE_SCREEN_NAVIGATION_ARG_KEY", ReportAbuseScreenArgs(ride.driver!!, ride.orderId))
        ActivityScenario.launch<ReportAbuseActivity>(ReportAbuseActivity.createIntent(app, false)).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(ride.driver!!.firstName)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Rude driver")
            compose.onNodeWithText(app.getString(R.string.send_report)).performClick()
            // Sent, the screen closes.
            compose.waitUntil(10_000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
            val sent = standIn.api.requests("clients/report-abuse").single()
            assertTrue(sent, sent.contains("Rude driver") && sent.contains("${ride.orderId}"))
        }
    }
}
