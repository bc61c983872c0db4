/*
 * Drives the orders history from the drawer on a past ride that `standIn` seeds. It checks that
 * toggling the driver's favourite and blocked flags shows up in My drivers, and that deleting the
 * ride removes it both on screen and on the server `standIn` serves.
 */
package app.ordershistory

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.payments.OnMainScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrdersHistoryTest {
    @get:Rule val main = OnMainScreen()

    @Test
    fun `a past ride's driver is made a favourite, then blocked, and my drivers list him in both`() {
        main.standIn.pastRide()
        main.open("Orders")
        main.waitFor("View")
        main.compose.onNodeWithText("View").performClick()
        main.waitFor("Favourite driver")
        // Toggle 0 is clicked first, then toggle 1. Each click waits until exactly `toggle + 1`
        // toggles are on (1, then 2), so both flags stay set.
        for (toggle in 0..1) {
            main.compose.onAllNodes(isToggleable())[toggle].performClick()
            main.compose.waitUntil(10_000) { main.compose.onAllNodes(isOn()).fetchSemanticsNodes().size == toggle + 1 }
        }
        // One back leaves the ride's detail and the next leaves the history, returning to the map
        // for the drawer.
        main.back()
        main.back()
        main.open("Drivers")
        main.waitFor("Andrei Popescu")
        // The Blocked tab must list the same driver that the favourites tab shows.
        main.compose.onNodeWithText("Blocked").performClick()
        main.compose.onNodeWithText("Andrei Popescu").assertIsDisplayed()
    }

    @Test
    fun `a past ride deleted with its control leaves the history, on the stand-in too`() {
        main.standIn.pastRide()
        main.open("Orders")
        main.waitFor("View")
        main.compose.onNodeWithText("Delete").performClick()
        // The history is empty once no View control is left.
        main.until { main.compose.onAllNodes(hasText("View")).fetchSemanticsNodes().isEmpty() }
        // Queries the orders again through `standIn` and reads the `data.orders.data` array, which
        // must be empty, so the deletion reached the server and not only the list on screen.
        assertEquals(0, main.standIn.post("clients/get-orders", "{}").getAsJsonObject("data").getAsJsonObject("orders").getAsJsonArray("data").size())
    }
}
