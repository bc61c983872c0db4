/*
 * Drives the sign-in screens of AuthenticationActivity under Robolectric against the standIn
 * rule's API. Each test reads back what the app sent through standIn.api. Each test starts on the
 * options screen, acts through Compose test tags and texts, and waits with shows for the next
 * screen before acting again. Success is judged by the activity the app starts next, read from
 * Robolectric's record of started activities. The Facebook tests run a FacebookStandIn of their
 * own and complete the SDK's login dialog by hand in facebookSignIn.
 */
package app.authentication

import android.app.Activity
import android.content.Intent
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
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import ro.weldanix.waitOnMainUntil
import standin.FacebookStandIn

/** The sign-in jobs from the options screen, for a user registered on the stand-in (ana@example.com / secret1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<AuthenticationActivity>()

    /**
     * standIn is the outer rule, so it is ready before the compose rule launches the activity and
     * is torn down only after the activity is gone.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Waits up to 10 seconds for at least one node: by test tag when tag is given, otherwise by
     * text containing text; calling it with neither throws at text!!.
     */
    private fun shows(tag: String? = null, text: String? = null) = compose.waitUntil(10_000) {
        compose.onAllNodes(if (tag != null) hasTestTag(tag) else hasText(text!!, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Opens the login form, waits for its email field, then fills the email and the given password
     * and submits.
     */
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
        // Waits for the app context's record to hold a started activity, so the next line has one
        // to read.
        standIn.until { shadowOf(ApplicationProvider.getApplicationContext<WeldaNixApp>()).peekNextStartedActivity() != null }
        // nextStartedActivity also removes that intent from the record; only its component's class
        // name is compared.
        assertEquals(MainActivity::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<WeldaNixApp>()).nextStartedActivity.component?.className)
    }

    @Test
    fun `a wrong password shows the error`() {
        // The password has 7 characters, past the 6-character minimum, so any error must come from
        // the sign-in answer.
        logIn("wrong12")
        shows(text = "The password is not valid.")
        compose.onNodeWithText("at least 6 characters", substring = true).assertDoesNotExist()
    }

    @Test
    fun `forgot password sends the email`() {
        compose.onNodeWithTag("AuthenticationOptions.LoginButton").performClick()
        shows("Login.EmailInput")
        compose.onNodeWithTag("Login.EmailInput").performTextInput("ana@example.com")
        // Only the email is filled; the reset request carries the address typed on the login form.
        compose.onNodeWithText("Forgot password?").performClick()
        shows(text = "Send email")
        compose.onNodeWithText("Send email").performClick()
        shows(text = "Check your email")
        // Exactly one reset request was sent, and its body holds only the typed email.
        assertEquals(listOf("""{"email":"ana@example.com"}"""), standIn.api.requests("clients/reset-password"))
    }

    @Test
    fun `the terms link opens the web sheet`() {
        compose.onNodeWithText("Terms and Conditions").performClick()
        shows("WebViewBottomSheet.WebView")
        // Lists the root view of every window, so a WebView in a separate window, such as a bottom
        // sheet's dialog, is found as well as those under the activity's content.
        val roots = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        // Takes the first WebView from the first root that has one; firstNotNullOf throws if no
        // window holds a WebView.
        val web = roots.firstNotNullOf { root -> root.allViews.firstOrNull { it is WebView } } as WebView
        // The loaded URL doubles as the failure message; only its start is checked, so any query
        // after the path passes.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.ridecompany.example/app-tc/"))
    }

    /** Signs in with Facebook as [facebook]'s user. Under Robolectric the SDK's login dialog (FacebookActivity) is
     * only recorded as started: its result is handed back as the dialog would, reaching the callback the screen registered. */
    private fun facebookSignIn(facebook: FacebookStandIn) {
        compose.onNodeWithTag("AuthenticationOptions.FacebookLoginButton").performClick()
        val activity = shadowOf(compose.activity)
        // Waits up to 10 seconds for the click to start the SDK's dialog, which the activity's
        // shadow records instead of opening.
        compose.waitOnMainUntil(10_000) { activity.peekNextStartedActivityForResult() != null }
        // Takes the dialog's start from the for-result record and also removes it from the plain
        // started-activity record. The later check for the next screen then sees the app's next
        // start rather than this intent.
        val started = activity.nextStartedActivityForResult.also { activity.nextStartedActivity }
        // The request is one of the SDK's Parcelables, so the bundle needs the SDK's class loader
        // before it can be read.
        val extras = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.apply { classLoader = LoginClient::class.java.classLoader }
        val request = extras.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // A token for facebook's user that grants exactly the permissions the request asked for,
        // with no declined or expired ones and no times set.
        val token = AccessToken(facebook.accessToken, FacebookSdk.getApplicationId(), facebook.userId, request.permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        // Delivers RESULT_OK with a token result for the same request, the form in which the SDK's
        // dialog returns its outcome. The callback the screen registered then handles it as a
        // sign-in.
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
    }

    @Test
    fun `Facebook sign-in of a known user with a verified phone opens the main screen`() {
        // User id 555 is the fb_user_id the account below is registered with.
        val facebook = FacebookStandIn.start(userId = "555")
        try {
            // Creates the account linked to that id; its data object gives user_id and sms_auth,
            // used by the next two steps.
            val user = standIn.post("clients/register-user-new", """{"email":"fb@example.com","phone_number":"722000555","password":"secret1","fb_user_id":"555"}""")
                .getAsJsonObject("data")
            // Its phone verified as the SMS code screen does.
            val verify = Request.Builder().url(standIn.api.baseUrl + "api/v1/phone/verify/" + user["sms_auth"].asString)
                .patch("""{"code":"${standIn.api.lastSmsCode}"}""".toRequestBody()).build()
            // The PATCH carries the last SMS code standIn.api recorded; the response's token is
            // what activation needs.
            val token = OkHttpClient().newCall(verify).execute().body!!.string().let { JsonParser.parseString(it).asJsonObject["token"].asString }
            // user_id is inserted as the JSON element from the response, keeping its JSON form.
            // Registering, verifying and activating all come before facebookSignIn, so the user is
            // known and has a verified phone.
            standIn.post("clients/activate-user-new", """{"user_id":${user["user_id"]},"token":"$token"}""")
            facebookSignIn(facebook)
            // The wait is on the activity's own record, from which facebookSignIn already removed
            // the dialog's start.
            standIn.until { shadowOf(compose.activity).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        } finally {
            // Runs even when the test fails.
            facebook.stop()
        }
    }

    @Test
    fun `an unknown Facebook user goes on to create an account`() {
        // No account is registered for this user, so login-fb-user finds none.
        val facebook = FacebookStandIn.start()
        try {
            facebookSignIn(facebook)
            shows(text = "There is no account for this Facebook user.")
            compose.onNodeWithText("Yes").performClick()
            shows("CreateAccount.ScreenContainer")
            // The app fetched the profile from a path ending in /me; the list of requests is the
            // failure message.
            assertTrue(facebook.requests.toString(), facebook.requests.any { it.endsWith("/me") })
            // Exactly one Facebook login request was sent, and it carries the user id.
            assertTrue(standIn.api.requests("clients/login-fb-user").single().contains(facebook.userId))
        } finally {
            facebook.stop()
        }
    }
}
