/*
 * Reaches the place-order screen without typing addresses. It opens the search, fills the order
 * builder directly and returns RESULT_OK to MainActivity for the started intent. It then drives
 * MainViewModel's map with MapAction events on the UI thread. Pressing the pickup marker brings up
 * Confirm, then a camera move followed by a camera idle settles the map on a new point. The street
 * found for that point shows on screen and becomes the pickup on Confirm.
 */
package jallatra

import android.app.Activity
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.main.MainViewModel
import app.main.MapAction
import com.google.android.gms.maps.model.LatLng
import map.MapEvent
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
import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.map.presentation.MapMarkerType

/** Adjusting the order's pickup on the main screen's map, from the place-order screen's pickup marker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JallaTraInPlaceTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)

    private fun place(street: String, lat: Double, lon: Double) = Address(streetName = street, streetNumber = "1",
        apartmentBuilding = "", apartmentBuildingNumber = "", city = "București", country = "România", latitude = lat, longitude = lon)

    @Test
    fun `the pickup moves to where the map settles`() {
        // Only started is kept: it is the intent the result is delivered for below.
        val (_, started) = compose.openSearch()
        val order = standIn.container.placeOrderDataModelBuilder
        // Set in the builder, which the place-order screen reads once the result arrives.
        order.setPickupAddress(place("Piața Gării de Nord", 44.4467, 26.0743))
        order.setDestinationAddress(place("Piața Unirii", 44.4268, 26.1025))
        shadowOf(compose.activity).receiveResult(started, Activity.RESULT_OK, null)
        compose.await(hasTestTag("PlaceOrder.Pickup"))

        val map = compose.activity.screenViewModel(MainViewModel::class.java)
        // handleIntent runs on the UI thread, as the screen's own map callbacks would.
        compose.runOnUiThread { map.handleIntent(MapAction(MapEvent.MarkerPressed(MapMarkerType.PICKUP))) }
        compose.await(hasText("Confirm"))
        compose.runOnUiThread { map.handleIntent(MapAction(MapEvent.CameraMoved(LatLng(44.4420, 26.0960), 17f))) }
        Thread.sleep(300) // the map's state keeps only its latest value: the move is seen before the camera settles
        // The idle point is close to the moved-to point but not equal to it; the street shown next
        // is the one for this settled point.
        compose.runOnUiThread { map.handleIntent(MapAction(MapEvent.CameraIdle(LatLng(44.4413, 26.0972), 17f))) }
        compose.await(hasText("Strada Benjamin Franklin", substring = true))
        compose.onNodeWithText("Confirm").performClick()

        compose.await(hasTestTag("PlaceOrder.Pickup"))
        // Confirm writes the settled street into the builder's pickup.
        assertEquals("Strada Benjamin Franklin", order.pickupAddress?.streetName)
    }
}
