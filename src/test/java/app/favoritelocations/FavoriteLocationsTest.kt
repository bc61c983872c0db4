/*
 * Runs the favourite locations flow of MainActivity for a signed-in user against
 * SignedInOnStandIn's places: setting Home, adding a named favourite, renaming it and deleting it.
 * Every step waits for its node through AddressTestSupport's await before acting. After each
 * change, favourites reopens the list from the main screen's drawer, starting from the main
 * screen's WhereTo panel.
 */
package app.favoritelocations

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.AddressTestSupport.await
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.main.MainActivity

/** Favourite locations, opened from the main screen's drawer, on the stand-in's places. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavoriteLocationsTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * standIn is outer, so it is ready before MainActivity launches.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    /**
     * Clicks the clickable node with text, or containing it when substring is true, once await
     * finds it.
     */
    private fun click(text: String, substring: Boolean = false) {
        compose.await(hasText(text, substring) and hasClickAction())
        compose.onNode(hasText(text, substring) and hasClickAction()).performClick()
    }

    /** Searches a place by text, picks it and confirms it on the map. */
    private fun placeOnMap(text: String, name: String) {
        // The search screen has a single editable field.
        compose.await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput(text)
        // Picks the result by its name, then confirms the place on the map.
        click(name)
        click("Confirm address")
    }

    /**
     * Replaces whatever the name field holds with text, then saves.
     */
    private fun label(text: String) {
        compose.await(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(text)
        click("Save")
    }

    /** The drawer's favourite locations, from the main screen. */
    private fun favourites() {
        // Clickable nodes in the main content but outside the WhereTo panel; the last of them is
        // the one clicked to open the drawer.
        val toolbar = hasClickAction() and hasAnyAncestor(hasTestTag("MainContent.ScreenContainer")) and !hasAnyAncestor(hasTestTag("WhereTo.ScreenContainer"))
        // Waits until the main screen shows its WhereTo panel before looking for the button.
        compose.await(hasTestTag("WhereTo.ScreenContainer"))
        compose.onAllNodes(toolbar).onLast().performClick()
        click("Favourite locations")
    }

    @Test
    fun `a favourite added as home, another added with a name, renamed and deleted`() {
        favourites()
        click("Home")
        placeOnMap("gara", "Gara de Nord")
        favourites()
        // Home now shows the picked place's address.
        compose.await(hasText("Piața Gării de Nord", substring = true))

        click("Add a favourite location")
        placeOnMap("Ateneu", "Ateneul Român")
        label("Concerts")
        favourites()
        click("Concerts")
        click("Edit name")
        label("Ateneu")
        favourites()
        click("Ateneu")
        click("Delete")
        // Waits until no node's text is exactly the deleted name.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ateneu")).fetchSemanticsNodes().isEmpty() }
        // Home is untouched by the delete.
        compose.onNodeWithText("Piața Gării de Nord", substring = true).assertExists()
    }
}
