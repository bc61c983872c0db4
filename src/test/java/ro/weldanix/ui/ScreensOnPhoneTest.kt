/*
 * Walks a signed-out user through the app under Robolectric and checks each screen on the way. tap
 * waits through shows for a control, clicks the first match, waits for a node of the next screen
 * and then runs fits, which walks every semantics root. Robolectric only records the activities
 * that a screen starts, so started takes the next recorded intent that names a component and
 * builds and sets up that activity. back sends a back press through an activity's dispatcher, and
 * the test calls started and back in step with its taps.
 */
package ro.weldanix.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.toSize
import androidx.test.core.app.ApplicationProvider
import app.main.MainScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.waitOnMainUntil

/**
 * The screens a user reaches by touch from the first screen that the launcher shows a signed-out user (the
 * authentication options, SplashActivityTest), on a phone of 360 x 740 dp drawn with native graphics: on each one every
 * text and control has a size and lies whole on the screen, and each touch reaches its control (its screen opens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [MainScreenTest.FusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class ScreensOnPhoneTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    /**
     * standIn is the outer rule, so it is set up before the compose rule and torn down after it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    /** Texts and controls outside a scrolling list: none is 0 px or partly off the screen (a closed drawer lies wholly off it). */
    private fun fits(screen: String) {
        // Waits for pending recomposition and layout, so the bounds below belong to the settled
        // screen.
        compose.waitForIdle()
        fun check(node: SemanticsNode, window: Rect) {
            val bounds = Rect(node.positionInWindow, node.size.toSize())
            // A node that has a width but lies wholly outside the window, such as a closed drawer,
            // is skipped along with its subtree. A 0-wide node is never skipped here, so the size
            // check below fails on it.
            if (!bounds.overlaps(window) && node.size.width > 0) return
            val config = node.config
            // Only texts, content descriptions and clickable nodes are checked; plain layout nodes
            // are just walked through.
            if (SemanticsProperties.Text in config || SemanticsProperties.ContentDescription in config || SemanticsActions.OnClick in config) {
                val what = "$screen: ${config.getOrNull(SemanticsProperties.Text) ?: config.getOrNull(SemanticsProperties.ContentDescription)} at $bounds"
                assertTrue("0 px $what", node.size.width > 0 && node.size.height > 0)
                // Allows 1 px of rounding on each side: on a 720 px wide window a right edge of
                // 721 passes and one of 722 fails.
                assertTrue("off the screen $what", bounds.left >= -1 && bounds.top >= -1 && bounds.right <= window.right + 1 && bounds.bottom <= window.bottom + 1)
            }
            // A scrolling node's children may lie off the screen until scrolled to, so the walk
            // stops there.
            if (SemanticsActions.ScrollBy !in config) node.children.forEach { check(it, window) }
        }
        // Each root, such as a bottom sheet's window, is measured against its own size instead of
        // the activity's.
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { root -> check(root, Rect(0f, 0f, root.size.width.toFloat(), root.size.height.toFloat())) }
    }

    private fun shows(matcher: SemanticsMatcher) =
        compose.waitOnMainUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(matcher: SemanticsMatcher, then: SemanticsMatcher, screen: String) {
        shows(matcher)
        // The matcher can hit several nodes, for example the same text in the drawer and on the
        // screen, so the first one gets the click.
        compose.onAllNodes(matcher).onFirst().performClick()
        shows(then)
        fits(screen)
    }

    @Suppress("UNCHECKED_CAST")
    private fun started(): ActivityController<Activity> {
        var intent: Intent? = null
        // Intents without a component are taken and dropped. The loop goes on until one names an
        // activity class or 15 s have passed.
        compose.waitOnMainUntil(15_000) { intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        // setup drives the new activity through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    /**
     * The same path a system back takes, so the screen's own back handlers run.
     */
    private fun back(activity: ActivityController<Activity>) = (activity.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    @Test
    fun `every screen within reach of the first one fits a 360 x 740 dp phone and answers its touches`() {
        // With no stored user and no api token, the app starts out signed out.
        runBlocking { standIn.container.userRepository.clearUser() }
        standIn.container.sessionManager.setApiToken(null)
        MainScreenTest.locateAtPiataVictoriei(app)
        // An unchecked cast, so that started and back handle this controller and the later ones in
        // the same way.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup() as ActivityController<Activity>
        shows(hasTestTag("AuthenticationOptions.LoginButton"))
        fits("options")
        tap(hasText("Terms and Conditions"), hasTestTag("WebViewBottomSheet.WebView"), "terms")
        back(auth)
        tap(hasTestTag("AuthenticationOptions.CreateAccountButton"), hasTestTag("CreateAccount.ScreenContainer"), "create account")
        back(auth)
        tap(hasTestTag("AuthenticationOptions.LoginButton"), hasTestTag("Login.EmailInput"), "log in")
        tap(hasText("Forgot password?"), hasText("Send email"), "forgot password")
        // Leaves the forgot-password screen; the next step starts again from the authentication
        // options.
        back(auth)
        // The activity's back (not the sheet's window) leaves the sheet and the log-in screen.
        tap(hasTestTag("AuthenticationOptions.LoginButton"), hasTestTag("Login.EmailInput"), "log in")
        compose.onNodeWithTag("Login.EmailInput").performTextInput("ana@example.com")
        compose.onNodeWithTag("Login.PasswordInput").performTextInput("secret1")
        // The password's visibility toggle is borderless: the top edge of its box shows the field behind it.
        val toggle = compose.onAllNodes(hasContentDescription("Show password Toggle Icon Button")).onFirst().fetchSemanticsNode().boundsInWindow
        // The decor view is drawn into a bitmap, which holds real pixels only because graphics run
        // in NATIVE mode.
        val drawn = auth.get().window.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
        val x = toggle.center.x.toInt()
        // Compares the top edge of the toggle's box with a point one eighth of its height lower,
        // at the same x. For a 48 px box whose top is 100, the pixels at y 100 and y 106 must
        // match.
        assertEquals(drawn.getPixel(x, (toggle.top + toggle.height / 8).toInt()), drawn.getPixel(x, toggle.top.toInt()))
        compose.onNodeWithTag("Login.ContinueButton").performClick()
        val main = started()
        // The authentication activity is torn down once the main activity has been built from its
        // intent.
        auth.pause().stop().destroy()
        shows(hasText("Piața Victoriei 1"))
        fits("where to")
        tap(hasText("Order without a destination"), hasTestTag("PlaceOrder.Order"), "place order")
        back(main)
        // After back from placing an order, the main screen's button must show again.
        shows(hasText("Order without a destination"))
        // The where-to box: the sheet's control with neither a text nor a tag.
        val whereTo = hasClickAction() and hasAnyAncestor(hasTestTag("WhereTo.ScreenContainer")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.TestTag)
        compose.onAllNodes(whereTo).onFirst().performClick()
        val search = started()
        shows(hasTestTag("Search.Input.0"))
        fits("search")
        // The search activity is destroyed instead of sent back, so the main screen is left to the
        // drawer steps that follow.
        search.pause().stop().destroy()
        // The drawer button is matched by its empty content description together with a click
        // action.
        val menu = hasContentDescription("") and hasClickAction()
        // For each drawer entry: open the drawer, tap the entry, wait for a text that contains the
        // screen's heading, check the fit and go back to the main screen.
        mapOf(
            "Favourite locations" to "Add a favourite location", "Orders" to "My rides", "Payments" to "Payment methods",
            "Drivers" to "My drivers", "Support" to "Call support", "Legal" to "Terms and conditions",
        ).forEach { (entry, screen) ->
            tap(menu, hasText(entry), "drawer")
            tap(hasText(entry), hasText(screen, substring = true), entry)
            back(main)
        }
        tap(menu, hasText("View and edit profile", substring = true), "drawer")
        // This entry starts a new activity, so the click skips tap, and started then builds the
        // profile activity.
        compose.onAllNodes(hasText("View and edit profile", substring = true)).onFirst().performClick()
        started()
        shows(hasText("Log out"))
        fits("profile")
    }
}
