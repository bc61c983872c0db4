package app.payments

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.main.MainActivity

/** The main screen as the app starts it for a user signed in on the stand-in, and its drawer. */
class OnMainScreen : TestRule {
    val standIn = SignedInOnStandIn()
    val compose = createAndroidComposeRule<MainActivity>()

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(standIn).around(locationGranted).around(compose).apply(base, description)

    // As the splash requires before it opens the main screen.
    private val locationGranted = object : ExternalResource() {
        override fun before() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    /** Opens the drawer from the map's toolbar and picks [item]. */
    fun open(item: String) {
        val menu = hasContentDescription("") and hasClickAction()
        until { compose.onAllNodes(menu).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(menu).performClick()
        compose.onNodeWithText(item).performClick()
    }

    fun waitFor(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    fun until(done: () -> Boolean) = compose.waitUntil(10_000, done)

    /** The system back, and the web view (if one was on screen) gone. */
    fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        until { webViews().isEmpty() }
    }

    /** The URL of the web view on screen (bottom sheets included), once there is one. */
    fun webViewUrl(): String {
        var url: String? = null
        until { url = webViews().lastOrNull()?.let { shadowOf(it).lastLoadedUrl }; url != null }
        return url!!
    }

    private fun webViews(): List<WebView> =
        (listOf(compose.activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap(::webViewsIn)
}

/** The web views in [view]'s tree. */
internal fun webViewsIn(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViewsIn(view.getChildAt(it)) }
    else -> emptyList()
}
