/*
 * Runs ProfileActivity for the SignedInOnStandIn user and exercises each edit the hub offers,
 * reaching it as a user does. open clicks the user's email on the profile, waits for the hub, then
 * clicks the row-th "Change". Fields are found by index among editable nodes, in tree order.
 * Results are checked on screen, in the API's recorded requests or in the container's user
 * repository. waitFor polls for up to 10 s, so it also covers work that completes off the main
 * thread.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.profile.ProfileActivity

/** The edit-profile hub's edits, each opened from the profile as the user does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EditProfileTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<ProfileActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Matches whole text and passes once any node has it; waitUntil throws after 10 s.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the hub from the profile, then its row [row] (0 picture, 1 name, 2 phone, 3 email, 4 password). */
    private fun open(row: Int) {
        // The profile shows the signed-in user's email; clicking it opens the hub.
        waitFor("ana@example.com")
        compose.onNodeWithText("ana@example.com").performClick()
        waitFor("Profile picture")
        // There is one Change per row, in the order listed in open's doc comment.
        compose.onAllNodesWithText("Change")[row].performClick()
        compose.waitForIdle()
    }

    /**
     * The index-th editable node, queried fresh on each call so it follows the current screen.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun `a new first name is saved and shown on the hub`() {
        open(1)
        field(0).performTextReplacement("Maria")
        compose.onNodeWithText("Confirm").performClick()
        // The hub shows the full name with the new first name.
        waitFor("Maria Pop")
        // single() requires exactly one update request, and it must carry the new name.
        assertTrue(standIn.api.requests("clients/update-user").single().contains("Maria"))
    }

    @Test
    fun `an invalid email shows its error, a valid one is saved`() {
        open(3)
        field(0).performTextReplacement("ana@")
        // The IME action validates the field before any save.
        field(0).performImeAction()
        waitFor("ana@ is not a valid email address.")
        field(0).performTextReplacement("maria@example.com")
        compose.onNodeWithText("Save").performClick()
        // Saving returns to the hub.
        waitFor("Edit profile")
        compose.waitForIdle()
        // The hub reloads the user in the background when it shows again.
        waitFor("maria@example.com")
    }

    @Test
    fun `a short or unconfirmed password shows its error, a good one is saved`() {
        open(4)
        // Three characters fall short of the 6-character minimum.
        field(0).performTextReplacement("abc")
        field(0).performImeAction()
        waitFor("The password must have at least 6 characters.")
        // Field 0 is the new password and field 1 its confirmation; the mismatch is caught on
        // Save.
        field(0).performTextReplacement("secret2")
        field(1).performTextReplacement("secret3")
        compose.onNodeWithText("Save").performClick()
        waitFor("The passwords do not match")
        field(1).performTextReplacement("secret2")
        compose.onNodeWithText("Save").performClick()
        waitFor("Edit profile")
        // Exactly one update request is sent, and it carries the new password.
        assertTrue(standIn.api.requests("clients/update-user").single().contains("secret2"))
    }

    @Test
    fun `a new phone number is verified with the SMS code`() {
        open(2)
        // Entered without a prefix; the prompt below shows it with +40.
        field(0).performTextReplacement("733111222")
        compose.onNodeWithText("Send").performClick()
        waitFor("Enter the 6-digit code we sent by SMS to +40 733111222.")
        waitFor("The SMS code was sent.")
        // Each box takes one digit; only the next empty box is editable.
        standIn.api.lastSmsCode!!.forEach { field(0).performTextInput(it.toString()) }
        // Typing the last digit submits the code, and the activation request follows.
        compose.waitUntil(10_000) { standIn.api.requests("clients/activate-user-new").isNotEmpty() }
        waitFor("My phone")
        // After activation the local user holds the new number.
        assertEquals("733111222", runBlocking { standIn.container.userRepository.getLocalUser()?.phoneNumber })
    }

    @Test
    fun `an invalid or unchanged phone number is refused`() {
        open(2)
        field(0).performTextReplacement("12")
        compose.onNodeWithText("Send").performClick()
        waitFor("12 is not a valid phone number")
        // An unchanged number draws the generic error rather than a request, as the assertion
        // below checks.
        field(0).performTextReplacement("722123456")
        compose.onNodeWithText("Send").performClick()
        waitFor("Something went wrong. Please try again.")
        // Neither attempt reached update-phone.
        assertTrue(standIn.api.requests("clients/update-phone").isEmpty())
    }

    @Test
    fun `a picture from the gallery is kept, then deleted`() {
        open(0)
        // The second "Star Icon Button" on the picture screen opens the options that include
        // Gallery and Delete.
        compose.onAllNodesWithContentDescription("Star Icon Button")[1].performClick()
        compose.onNodeWithContentDescription("Gallery").performClick()
        compose.waitForIdle()
        // The system picker can't run here: the screen receives its result as Android hands it back.
        val picked = File(compose.activity.cacheDir, "picked.png")
        // Writes a small 8x8 PNG into the cache to serve as the picked file.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Gallery's request is recorded, not run; it must be a GET_CONTENT pick.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Polls until the repository holds a profile picture.
        compose.waitUntil(10_000) { runBlocking { standIn.container.userRepository.getProfilePicture() } != null }

        compose.onAllNodesWithContentDescription("Star Icon Button")[1].performClick()
        compose.onNodeWithContentDescription("Delete").performClick()
        // Delete clears the stored picture, so the repository returns null.
        compose.waitUntil(10_000) { runBlocking { standIn.container.userRepository.getProfilePicture() } == null }
    }
}
