package app.authentication

import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.core.view.allViews
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity

/** The sign-in jobs from the options screen, for a user registered on the stand-in (ana@example.com / secret1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<AuthenticationActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun shows(tag: String? = null, text: String? = null) = compose.waitUntil(10_000) {
        compose.onAllNodes(if (tag != null) hasTestTag(tag) else hasText(text!!, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun logIn(password: String) {
        compose.onNodeWithTag("AuthenticationOptions.LoginButton").performClick()
        shows("Login.EmailInput")
        compose.onNodeWithTag("Login.EmailInput").performTextInput("ana@example.com")
        compose.onNodeWithTag("Login.PasswordInput").performTextInput(password)
        compose.onNodeWithTag("Login.ContinueButton").performClick()
    }

    @Test
    fun `email and password open the main screen`() {
        logIn("secret1")
        standIn.until { shadowOf(ApplicationProvider.getApplicationContext<WeldaNixApp>()).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<WeldaNixApp>()).nextStartedActivity.component?.className)
    }

    @Test
    fun `a wrong password shows the error`() {
        logIn("wrong12")
        shows(text = "The password must have at least 6 characters.")
    }

    @Test
    fun `forgot password sends the email`() {
        compose.onNodeWithTag("AuthenticationOptions.LoginButton").performClick()
        shows("Login.EmailInput")
        compose.onNodeWithTag("Login.EmailInput").performTextInput("ana@example.com")
        compose.onNodeWithText("Forgot password?").performClick()
        shows(text = "Send email")
        compose.onNodeWithText("Send email").performClick()
        shows(text = "Check your email")
        assertEquals(listOf("""{"email":"ana@example.com"}"""), standIn.api.requests("clients/reset-password"))
    }

    @Test
    fun `the terms link opens the web sheet`() {
        compose.onNodeWithText("Terms and Conditions").performClick()
        shows("WebViewBottomSheet.WebView")
        val roots = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val web = roots.firstNotNullOf { root -> root.allViews.firstOrNull { it is WebView } } as WebView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.ridecompany.example/app-tc/"))
    }

}
