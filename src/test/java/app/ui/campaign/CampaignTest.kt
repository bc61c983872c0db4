/*
 * Checks the campaign screen under Robolectric on a 360 x 640 dp screen, with standIn as the outer
 * rule so it is set up before the empty compose rule and torn down after it. One test sets a
 * mandatory campaign on the api, waits until MainActivity starts CampaignActivity and then checks
 * CampaignActivity's two-step back. The other puts a Campaign straight into the container and
 * checks which subframe requests the web view's client refuses.
 */
package app.ui.campaign

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.payments.webViewsIn
import org.junit.Assert.assertFalse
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
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.ui.campaign.CampaignActivity
import ro.weldanix.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CampaignTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    @Test
    fun `a mandatory campaign set on the server opens from the main screen, warns on the first back press and closes on the second`() {
        standIn.api.setCampaign("https://example.com/campaign", mandatory = true)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use {
            // generateSequence calls nextStartedActivity until it returns null, so each check goes
            // through the recorded intents and any stops at the first one whose component is
            // CampaignActivity.
            standIn.syncUntil(compose) { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == CampaignActivity::class.java.name } }
        }
        ActivityScenario.launch(CampaignActivity::class.java).use { scenario ->
            fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // onActivity runs its block before it returns, so the local flag holds the activity's
            // isFinishing by the time it is read.
            fun finishing(): Boolean { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; return finishing }
            compose.waitForIdle()
            back()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasText(app.getString(R.string.campaign_closed_campaign_press_again))).fetchSemanticsNodes().isNotEmpty()
            }
            // The first press only shows the press-again warning; the activity must still be
            // running.
            assertFalse(finishing())
            back()
            compose.waitForIdle()
            assertTrue(finishing())
        }
    }

    @Test
    fun `the campaign page loads frames of its own origin only`() {
        // The campaign goes into pendingResultStore under this key before the launch, so this test
        // never passes through the main screen.
        standIn.container.pendingResultStore.store("CAMPAIGN_SCREEN_NAVIGATION_ARG_KEY", Campaign(1, "https://example.com/campaign"))
        // A subframe GET with no gesture and no redirect, the only kind of request the two checks
        // below need.
        fun frame(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        ActivityScenario.launch(CampaignActivity::class.java).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity {
                val webView = webViewsIn(it.window.decorView).single()
                val client = shadowOf(webView).webViewClient
                // A true result means the client stops the load: a frame from another host is
                // refused, while one from example.com, the host of the campaign's own URL, may
                // load.
                assertTrue(client.shouldOverrideUrlLoading(webView, frame("https://ads.example.net/frame")))
                assertFalse(client.shouldOverrideUrlLoading(webView, frame("https://example.com/video")))
            }
        }
    }
}
