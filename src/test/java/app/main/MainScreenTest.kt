/*
 * Runs MainActivity under Robolectric as a signed-in user. The SignedInOnStandIn rule supplies the
 * session, container and recorded api, and the compose rule runs inside it. Each test sets the
 * device location with locateAtPiataVictoriei, launches MainActivity through start, then waits for
 * nodes with shows and for activity starts with starts. The FusedLocation shadow makes the Play
 * services location client answer from the shadowed LocationManager, so the location simulated in
 * the companion reaches the app.
 */
package app.main

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ro.weldanix.base.repository.location.LocationPermissionState
import ro.weldanix.ui.location_rationale.LocationRationaleActivity
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.WeldaNixApp
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.profile.ProfileActivity

/** The main screen as a signed-in user starts it: where-to, the drawer, the location rationale, an active ride, offline. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [MainScreenTest.FusedLocation::class], instrumentedPackages = ["com.google.android.gms.location"])
class MainScreenTest {
    private val standIn = SignedInOnStandIn()
    private val compose = createEmptyComposeRule()
    /**
     * The outer rule starts first and finishes last, so the SignedInOnStandIn setup is in place
     * before the compose rule starts and remains until the compose rule finishes.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(standIn).around(compose)
    /**
     * A getter, so each use fetches the application of the current test rather than one captured
     * when the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    companion object {
        /** Location granted, and the device at Piața Victoriei (which the stand-in reverse-geocodes to "Piața Victoriei 1"). */
        fun locateAtPiataVictoriei(app: WeldaNixApp) {
            // Permissions are granted first so the app's location checks pass. simulateLocation
            // then gives the GPS provider the fix that FusedLocation returns as its last known
            // location.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.4527; longitude = 26.0860 })
        }
    }

    /** Google Play services' fused location provider, a service Robolectric lacks: it answers from the device's LocationManager. */
    @Implements(LocationServices::class)
    class FusedLocation {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                    if (method.name != "getCurrentLocation") Tasks.forResult(null)
                    else runCatching { context.getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER) }
                        .fold({ Tasks.forResult(it) }, { Tasks.forException<Location>(it as Exception) })
                } as FusedLocationProviderClient
        }
    }

    /**
     * By default the device is placed before launch. Passing false skips granting location, which
     * the rationale test needs.
     */
    private fun start(locatedAtPiataVictoriei: Boolean = true): ActivityScenario<MainActivity> {
        if (locatedAtPiataVictoriei) locateAtPiataVictoriei(app)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * waitUntil fails the test if no node matches within 15 s, so shows also serves as an
     * assertion.
     */
    private fun shows(matcher: SemanticsMatcher) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** Whether [activity] starts within 15 s (the app stores the user's choices in the background first). */
    private fun starts(activity: Class<*>) = assertTrue((1..50).any {
        // The check runs at most 50 rounds of 300 ms, 15 s in all. Each round reads the queued
        // started intents until a null ends the sequence, and any stops at the first match,
        // leaving later intents queued.
        Thread.sleep(300)
        compose.waitForIdle()
        generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == activity.name }
    })

    @Test
    fun `the where-to sheet shows the pickup reverse-geocoded from the device location`() {
        // start has placed the device at Piața Victoriei, so the expected pickup text can only
        // come from reverse-geocoding that fix.
        start()
        shows(hasTestTag("WhereTo.ScreenContainer"))
        shows(hasText("Piața Victoriei 1"))
    }

    @Test
    fun `each drawer entry opens its screen`() {
        val main = start()
        shows(hasText("Piața Victoriei 1"))
        // For each entry, the first clickable node with an empty content description opens the
        // drawer. Back must return to where-to before the next entry is tried.
        mapOf(
            "Favourite locations" to "Add a favourite location", "Orders" to "My rides", "Payments" to "Payment methods",
            "Drivers" to "My drivers", "Support" to "Call support", "Legal" to "Terms and conditions",
        ).forEach { (entry, screen) ->
            compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
            compose.onNodeWithText(entry).performClick()
            shows(hasText(screen, substring = true))
            // Back goes through the activity's dispatcher, the same path the system back button
            // takes.
            main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            shows(hasTestTag("WhereTo.ScreenContainer"))
        }
        compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("View and edit profile", substring = true).performClick()
        // The profile is a separate activity, so the test checks the started intents, not the
        // Compose tree.
        starts(ProfileActivity::class.java)
    }

    @Test
    fun `with location refused the rationale shows and its choice is kept`() {
        // The stored permission state is set before launch so MainActivity starts from None, with
        // location not granted.
        runBlocking { standIn.container.locationRepository.setLocationPermissionState(LocationPermissionState.None) }
        val main = start(locatedAtPiataVictoriei = false)
        // The shadow activity is read inside onActivity, on the main thread. The loop ends once
        // the activity has requested a permission.
        compose.waitUntil(15_000) { var asked = false; main.onActivity { asked = shadowOf(it).lastRequestedPermission != null }; asked }
        main.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            // -1 is PackageManager.PERMISSION_DENIED, so each requested permission, one array
            // entry per permission, is answered as refused.
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        }
        starts(LocationRationaleActivity::class.java)
        // Robolectric only records the started intent, so the rationale activity must be launched
        // here by hand.
        ActivityScenario.launch(LocationRationaleActivity::class.java)
        shows(hasText("Later"))
        compose.onNodeWithText("Later").performClick()
        starts(MainActivity::class.java)
        // Tapping Later must both return to MainActivity and leave OptInManual stored in the
        // repository.
        assertEquals(LocationPermissionState.OptInManual, runBlocking { standIn.container.locationRepository.getLocationPermissionState() })
    }

    @Test
    fun `a restart with a ride just accepted returns to the ride`() {
        standIn.acceptedRide()
        start()
        // An accepted ride set up before launch makes the app open on the order lookup screen
        // instead of where-to.
        shows(hasTestTag("OrderLookup.ScreenContainer"))
    }

    @Test
    fun `while the driver comes the ride screen shows his arrival, the cash payment and cancels the order`() {
        val order = standIn.acceptedRide(polls = 2)
        // The app polls once a minute, so the ride stays with the driver on his way.
        runBlocking { standIn.container.orderPreferences.saveOrderSettings(60, 18, 1, 60) }
        start()
        shows(hasText("Your driver arrives in"))
        shows(hasText("Cash"))
        compose.onNodeWithText("Cancel order").performClick()
        shows(hasText("Cancel ride"))
        compose.onNodeWithText("Cancel ride").performClick()
        // The cancellation counts only when the api has recorded a clients/cancel-order request
        // whose text contains order.
        compose.waitUntil(15_000) { standIn.api.requests("clients/cancel-order").any { it.contains("$order") } }
    }

    @Test
    fun `with the network off the offline banner shows`() {
        start()
        shows(hasTestTag("WhereTo.ScreenContainer"))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // Idling between the two shadow changes lets the app handle the empty capabilities before
        // the default network goes inactive.
        compose.waitForIdle()
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shows(hasText("No internet connection"))
    }
}
