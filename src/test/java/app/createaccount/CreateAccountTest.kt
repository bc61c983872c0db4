/*
 * Walks the sign-up flow of AuthenticationActivity against OnStandIn's API with no signed-in user:
 * the form, the SMS code screen, resending, field errors and the country picker. Each test opens
 * the form from the options screen. register fills it and waits until the code is sent; the code
 * is then read back from standIn.api.lastSmsCode and typed in. Success is judged by the next
 * started activity and by counting the activate-user-new requests standIn.api recorded.
 */
package app.createaccount

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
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
import ro.weldanix.OnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.waitOnMainUntil
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity

/** A new user creates an account from the options screen and verifies the phone by SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateAccountTest {
    private val standIn = OnStandIn()
    private val compose = createAndroidComposeRule<AuthenticationActivity>()

    /**
     * standIn is outer, so it exists before the activity launches and outlives it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Waits up to 10 seconds for a node whose text contains text, or whose test tag equals it when
     * tag is true.
     */
    private fun shows(text: String, tag: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodes(if (tag) hasTestTag(text) else hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * An editable node with a text value equal to label, which is how a field is found by its
     * label.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun openForm() {
        compose.onNodeWithTag("AuthenticationOptions.CreateAccountButton").performClick()
        shows("CreateAccount.ScreenContainer", tag = true)
    }

    /** Fills the form with a Romanian phone number and registers; the SMS code screen opens and the code is sent. */
    private fun register() {
        openForm()
        field("First name").performTextInput("Ion")
        field("Last name").performTextInput("Popescu")
        // Typed without the leading 0, next to the preselected Romania.
        field("Phone number").performTextInput("722555111")
        field("Email").performTextInput("ion@example.com")
        field("Password").performTextInput("secret1")
        compose.onNodeWithTag("CreateAccount.CreateAccountButton").performClick()
        shows("Enter the 6-digit code")
        // A code typed before the app has the stand-in's answer to its request can't be verified.
        shows("The SMS code was sent.")
    }

    /**
     * Types each digit as its own input. onNode fails unless exactly one editable node matches, so
     * each digit goes to the single one the screen exposes at that moment.
     */
    private fun enterCode(code: String) = code.forEach { digit ->
        compose.onNode(hasSetTextAction()).performTextInput(digit.toString())
    }

    @Test
    fun `the SMS code the stand-in sent verifies the new account and opens the main screen`() {
        register()
        // register waited for the sent message, so a code has been recorded.
        enterCode(standIn.api.lastSmsCode!!)
        val activity = shadowOf(compose.activity)
        // Polls by hand for up to 20 seconds. Idling the main looper runs what the app posted
        // there, and the 20 ms sleep gives background work time to answer.
        val end = System.currentTimeMillis() + 20_000
        while (activity.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(MainActivity::class.java.name, activity.nextStartedActivity.component?.className)
        // Exactly one activation call, so the code was not verified twice.
        assertEquals(1, standIn.api.requests("clients/activate-user-new").size)
    }

    @Test
    fun `a wrong SMS code shows the error`() {
        register()
        // Picks a code that cannot match: 222222 when the sent one happens to be 111111, otherwise
        // 111111.
        enterCode(if (standIn.api.lastSmsCode == "111111") "222222" else "111111")
        shows("The code could not be verified")
    }

    @Test
    fun `the resend button comes after the 30 second countdown and sends a new code`() {
        register()
        val first = standIn.api.lastSmsCode
        // Moves the test clock 31 seconds, past the 30-second countdown, instead of waiting in
        // real time.
        compose.mainClock.advanceTimeBy(31_000)
        shows("Resend the code")
        compose.onNodeWithText("Resend the code").performClick()
        // After the resend, the countdown starts again.
        shows("You can ask for a new code in")
        // A new code is recorded only once the resend request arrives.
        compose.waitUntil(10_000) { standIn.api.lastSmsCode != first }
    }

    @Test
    fun `an empty name shows its error when left`() {
        openForm()
        // Touching the first name and then the last name moves focus off the empty first name,
        // which counts as leaving it.
        field("First name").performClick()
        field("Last name").performClick()
        shows("Enter a name.")
    }

    @Test
    fun `the country picker returns its choice`() {
        openForm()
        // The country button is labelled with the country's name, Romania until another is picked.
        compose.onNodeWithContentDescription("Romania").performClick()
        shows("Moldova")
        compose.onNodeWithText("Moldova").performClick()
        shows("CreateAccount.ScreenContainer", tag = true)
        // The form applies the picked country in the background when it shows again.
        compose.waitUntil(10_000) {
            // The calling code is looked for only inside the form, not in the picker's list.
            compose.onAllNodes(hasText("+373", substring = true) and hasAnyAncestor(hasTestTag("CreateAccount.ScreenContainer"))).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Moldova").assertExists()
        // Leaving the app and coming back keeps it: the form's next start has no new pick to apply.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        // The wait for Romania to come back must time out within 2 seconds; runCatching turns that
        // timeout into the failure that is asserted.
        assertTrue(runCatching {
            compose.waitOnMainUntil(2_000) { compose.onAllNodes(hasContentDescription("Romania")).fetchSemanticsNodes().isNotEmpty() }
        }.isFailure)
        compose.onNodeWithContentDescription("Moldova").assertExists()
    }

    @Test
    fun `a code pasted into the first box fills them all and verifies the account`() {
        register()
        // The whole code goes in as one input to the first box.
        compose.onNode(hasSetTextAction()).performTextInput(standIn.api.lastSmsCode!!)
        // Waits for activation, the step after a verified code.
        compose.waitOnMainUntil(20_000) { standIn.api.requests("clients/activate-user-new").isNotEmpty() }
    }
}
