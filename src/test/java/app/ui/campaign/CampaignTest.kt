package app.ui.campaign

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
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
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.CampaignType
import ro.weldanix.ui.campaign.CampaignActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CampaignTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun `a mandatory campaign warns on the first back press and closes on the second`() {
        // As the app hands a campaign from init to the campaign screen.
        standIn.container.pendingResultStore.store(
            "CAMPAIGN_SCREEN_NAVIGATION_ARG_KEY",
            Campaign(id = 7, url = "https://example.com/campaign", campaignType = CampaignType.MANDATORY),
        )
        ActivityScenario.launch(CampaignActivity::class.java).use { scenario ->
            fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            fun finishing(): Boolean { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; return finishing }
            compose.waitForIdle()
            back()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(app.getString(R.string.campaign_closed_campaign_press_again))).fetchSemanticsNodes().isNotEmpty()
            }
            assertFalse(finishing())
            back()
            compose.waitForIdle()
            assertTrue(finishing())
        }
    }
}
