package profile

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.profile.ProfileActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<ProfileActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the profile shows the user and logging out returns to the sign-in`() {
        waitFor("ana@example.com")
        compose.onNodeWithText("Log out").performClick()
        compose.onNodeWithText("Confirm").performClick()

        compose.waitUntil(10_000) { compose.activity.isFinishing }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        assertNull(runBlocking { standIn.container.userRepository.getLocalUser() })
    }

    @Test
    fun `a new language restarts the app in it`() {
        waitFor("Romanian")
        compose.onNodeWithText("Language").performClick()
        waitFor("English")
        // The app restarts by ending its process: the test's JVM is kept alive and sees the restart.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
        })
        try {
            runCatching { compose.onNodeWithText("English").performClick(); compose.waitForIdle() }
        } finally {
            System.setSecurityManager(null)
        }

        assertEquals(listOf(0), exits)
        val restart: Intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).create().get()
        assertEquals("en", main.resources.configuration.locales[0].language)
    }
}
