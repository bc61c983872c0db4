/*
 * Drives the profile screen under Robolectric with a signed-in user. The first test logs out and
 * checks three things: the activity finishes, the authentication screen starts and the locally
 * stored user is gone. The second test switches the language twice and checks that each switch
 * restarts the main screen in the new language. SignedInOnStandIn is the outer rule, so the
 * server, the sign-in and the English language are in place before the compose rule launches
 * ProfileActivity. The helper choose catches the process exit the app uses to restart, and returns
 * the restart intent so the test can launch it itself.
 */
package profile

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.security.Permission
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.profile.ProfileActivity
import ro.weldanix.waitOnMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<ProfileActivity>()

    /**
     * The order matters: the outer rule's before() runs first, so the activity starts already
     * signed in. With the rules reversed, the profile would launch signed out.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Matches by substring, so a node whose text only contains the given string counts. If nothing
     * appears within 10 s, waitUntil throws and the test fails.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the profile shows the user and logging out returns to the sign-in`() {
        waitFor("ana@example.com")
        compose.onNodeWithText("Log out").performClick()
        compose.onNodeWithText("Confirm").performClick()

        // isFinishing is set by work queued on the main looper after the confirmation, and plain
        // waitUntil would not run that work.
        compose.waitOnMainUntil(10_000) { compose.activity.isFinishing }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        // Logging out must also remove the locally stored user, not only leave the screen.
        assertNull(runBlocking { standIn.container.userRepository.getLocalUser() })
    }

    /** Chooses [language] from the profile's [row]; the app restarts by ending its process, which the test's JVM survives. */
    private fun choose(row: String, language: String): Intent {
        waitFor(row)
        compose.onNodeWithText(row).performClick()
        waitFor(language)
        // Every status passed to System.exit during the click lands here. The check below expects
        // exactly one exit, with status 0.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission check, so installing this manager does not break the
            // rest of the run.
            override fun checkPermission(perm: Permission) = Unit
            // Refused as a cancellation, which ends the screen's effect coroutine quietly (Compose's dispatcher stays usable).
            override fun checkExit(status: Int) { exits += status; throw CancellationException("exit") }
        })
        try {
            compose.onNodeWithText(language).performClick()
            compose.waitForIdle()
        } finally {
            // Removed in finally, so a failing click does not leave exits refused for later tests.
            System.setSecurityManager(null)
        }
        assertEquals(listOf(0), exits)
        val restart: Intent = shadowOf(ApplicationProvider.getApplicationContext<WeldaNixApp>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The restart must clear the old task, so the flags are compared exactly rather than
        // tested for inclusion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        return restart
    }

    @Test
    fun `a new language restarts the app in it`() {
        // OnStandIn chose English; with no language chosen the app is in Romanian.
        standIn.container.sessionManager.setLanguageCode(null)
        // Recreated so the profile rereads the language, now unset, and shows its Romanian texts,
        // which choose then looks for.
        compose.activityRule.scenario.recreate()
        ActivityScenario.launch<MainActivity>(choose("Limbă", "Engleză"))
        waitFor("Orders")
        // After the switch to English the profile is opened again from scratch, so the second
        // choice is made on a screen built in the new language.
        ActivityScenario.launch(ProfileActivity::class.java)
        ActivityScenario.launch<MainActivity>(choose("Language", "Romanian"))
        waitFor("Comenzi")
    }
}
