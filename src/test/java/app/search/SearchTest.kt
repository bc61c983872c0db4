/*
 * Drives the address search screen end to end under Robolectric, on a fixed 360x640dp xhdpi
 * screen. The SignedInOnStandIn rule wraps the compose rule, so the signed-in container exists
 * before MainActivity launches. openSearch then starts the search as a second activity, and each
 * test records that scenario in opened so closeSearch can close it afterwards. Rows are found by
 * the editable field under a "Search.Input.N" tagged ancestor: 0 is the pickup, 1 the stop and 2
 * the destination. The first test builds a full itinerary and checks the order builder; the second
 * fills a row through the map picker.
 */
package app.search

import android.app.Activity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.addresspicker.AddressPickerViewModel
import app.addresspicker.OnCameraMoveIdle
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.weldanix.AddressTestSupport.await
import ro.weldanix.AddressTestSupport.openSearch
import ro.weldanix.AddressTestSupport.screenViewModel
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.waitOnMainUntil

/** The address search that the main screen's where-to opens, on the stand-in's places. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {
    /**
     * Outer rule of the chain: it brings up the signed-in app and its container before any
     * activity starts.
     */
    private val standIn = SignedInOnStandIn()
    /**
     * MainActivity is launched only after standIn's setup, because of the chain order built below.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain order: standIn wraps compose, so standIn is set up first and torn down last.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    // The search runs beside the rule's main screen; left open, its screen would stay on in the tests after this one.
    private val opened = mutableListOf<AutoCloseable>()

    @After fun closeSearch() = opened.forEach(AutoCloseable::close)

    /**
     * Matches the editable text field of itinerary row index, so a search is not taken for a row.
     */
    private fun row(index: Int) = hasSetTextAction() and hasAnyAncestor(hasTestTag("Search.Input.$index"))

    /**
     * A row's map button shows only while that row has focus, so the tests look it up in the
     * unmerged tree.
     */
    private fun mapButton(index: Int) = hasContentDescription("Star Icon Button") and hasAnyAncestor(hasTestTag("Search.Input.$index"))

    /** Types into an itinerary row and picks the place of that name from the results. */
    private fun pick(index: Int, text: String, name: String, street: String = name) {
        compose.onNode(row(index)).performTextInput(text)
        // hasText matches the whole text by default, so the typed fragment in the row itself does
        // not satisfy this wait.
        compose.await(hasText(name) and hasClickAction())
        compose.onNode(hasText(name) and hasClickAction()).performClick()
        // The picked place fills the row with its street, which can differ from the place's name;
        // street defaults to name for places where the two agree.
        compose.await(row(index) and hasText(street, substring = true))
    }

    @Test
    fun `an empty query shows recommended places, stops are found by text, a stop is added, two swapped, and the order opens`() {
        // openSearch returns the search scenario and the intent MainActivity started it with;
        // started is fed back as the result at the end.
        val (search, started) = compose.openSearch()
        opened += search
        // An empty query lists recommended places, including the one picked next.
        compose.await(hasText("Piața Unirii"))

        pick(2, "Unirii", "Piața Unirii")
        // With the pickup row focused, Swap exchanges it with the destination, so the place picked
        // into row 2 ends up in row 0, as the next wait checks.
        compose.onNode(row(0)).performClick()
        compose.onNodeWithTag("Search.Swap").performClick()
        compose.await(row(0) and hasText("Piața Unirii", substring = true))
        // AddStop makes row 1 visible so that pick can type into it.
        compose.onNodeWithTag("Search.AddStop").performClick()
        pick(1, "Ateneu", "Ateneul Român", "Strada Benjamin Franklin")
        // Focused (its map button shows), the row searches around it; the typed query then replaces the old pickup it holds.
        compose.onNode(row(2)).performClick()
        compose.await(mapButton(2), unmerged = true)
        compose.onNode(row(2)).performTextReplacement("gara")
        compose.await(hasText("Gara de Nord") and hasClickAction())
        compose.onNode(hasText("Gara de Nord") and hasClickAction()).performClick()

        // Polls until the search activity is finishing, which happens once the destination is
        // picked with pickup and stop already set.
        compose.waitOnMainUntil(10_000) { var done = false; search.onActivity { done = it.isFinishing }; done }
        search.onActivity { assertEquals(Activity.RESULT_OK, shadowOf(it).resultCode) }
        // The search writes its rows into the container's order builder: row 0 to pickup, row 1 to
        // the intermediary stop and row 2 to the destination, compared here by street name.
        val order = standIn.container.placeOrderDataModelBuilder
        assertEquals(listOf("Piața Unirii", "Strada Benjamin Franklin", "Piața Gării de Nord"),
            listOf(order.pickupAddress, order.intermediaryDestinationAddress, order.destinationAddress).map { it?.streetName })
        // Hands RESULT_OK back to MainActivity for the started intent, as Android would when the
        // search finishes; the main screen then shows the place-order pickup.
        shadowOf(compose.activity).receiveResult(started, Activity.RESULT_OK, null)
        compose.await(hasTestTag("PlaceOrder.Pickup"))
    }

    @Test
    fun `a point chosen on the map fills the row with its reverse-geocoded address`() {
        val (search, _) = compose.openSearch()
        opened += search
        // The destination row takes the focus as it is first drawn; its map button shows then.
        compose.await(mapButton(2), unmerged = true)
        // The true argument selects the unmerged tree, matching the lookup in the wait above.
        compose.onNode(mapButton(2), true).performClick()
        compose.await(hasText("Confirm address"))
        // Simulates the picker's map settling on a point by sending OnCameraMoveIdle straight to
        // its view model; the picker then reverse-geocodes that point.
        search.onActivity { it.screenViewModel(AddressPickerViewModel::class.java).handleIntent(OnCameraMoveIdle(LatLng(44.4269, 26.1024), 17f)) }
        compose.await(hasText("Piața Unirii", substring = true))
        // Confirm returns the picked address to the destination row.
        compose.onNodeWithText("Confirm address").performClick()
        compose.await(row(2) and hasText("Piața Unirii", substring = true))
    }
}
