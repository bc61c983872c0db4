/*
 * Checks the update prompt: MainActivity starts PromptToUpdateActivity only when Play's
 * FakeAppUpdateManager reports an update, and the prompt's skip button finishes it.
 * ActivityScenario launches the activities, so the compose rule is an empty one that only reads
 * and drives their Compose content. promptAfterMain launches the main screen and drains the app's
 * record of started activities until the prompt shows up or time runs out. It closes the scenario
 * afterwards.
 */
package app.lifecycle

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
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
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.prompt_to_update.PromptToUpdateActivity
import ro.weldanix.waitOnMainUntil

@RunWith(RobolectricTestRunner::class)
// A Robolectric sandbox of its own (the instrumented packages are part of its key): after the search
// tests in the same sandbox the update check never reported back; the cause was not found.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.google.android.play.core.appupdate"])
class PromptToUpdateTest {
    private val standIn = SignedInOnStandIn()
    /**
     * An empty rule launches nothing; the scenarios below do.
     */
    private val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    /**
     * standIn is outer, so it wraps every scenario the test launches.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /** Whether the main screen starts the prompt within [millis] (the update check runs in the background). */
    private fun promptAfterMain(millis: Long): Boolean = ActivityScenario.launch(MainActivity::class.java).use {
        // waitOnMainUntil fails on timeout, and runCatching turns that into false.
        runCatching {
            compose.waitOnMainUntil(millis) {
                // Reads every started activity recorded so far, each read removing it, and is true
                // if one is the prompt; intents read here are gone for later checks.
                generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PromptToUpdateActivity::class.java.name }
            }
        }.isSuccess
    }

    @Test
    fun `the main screen prompts to update only when the store has an update, and skip closes the prompt`() {
        // Both location permissions are granted before the main screen is first launched.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // With no update reported, no prompt comes within 5 seconds.
        assertFalse(promptAfterMain(5_000))
        (AppUpdateManagerFactory.create(app) as FakeAppUpdateManager).setUpdateAvailable(2)
        // Once the store reports version code 2 as available, the prompt must come, allowing up to
        // 20 seconds for the background check.
        assertTrue(promptAfterMain(20_000))

        // The prompt is launched directly to check its own screen.
        ActivityScenario.launch(PromptToUpdateActivity::class.java).use { scenario ->
            compose.onNodeWithText(app.getString(R.string.prompt_to_update_heading)).assertExists()
            compose.onNodeWithText(app.getString(R.string.tooltip_skip)).performClick()
            // Waits until the activity is finishing, read through onActivity.
            compose.waitUntil(10_000) { var finishing = false; scenario.onActivity { finishing = it.isFinishing }; finishing }
        }
    }
}
