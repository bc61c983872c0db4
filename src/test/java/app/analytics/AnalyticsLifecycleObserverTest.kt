/*
 * Runs the whole app start under Robolectric with a signed-in rule. It starts the providers, opens
 * MainActivity and checks what start-up set up. It then places an order and waits for its
 * analytics event. Finally it stops the activity and waits for the order-in-foreground flag to
 * clear.
 */
package app.analytics

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import com.facebook.FacebookSdk
import app.syrarel.SyraRelTest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ro.weldanix.AppProviders
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.analytics.api.events.slo_events.PlaceOrderStartEvent
import ro.weldanix.ui.main.MainActivity
import java.util.concurrent.TimeUnit

// A sandbox of its own (the graphics mode is part of Robolectric's sandbox key): the process
// lifecycle that the start-up work follows is static and stays started after this test.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsLifecycleObserverTest {
    /**
     * The rule's container supplies every app object the test reaches: application, repositories,
     * event bus and order handler.
     */
    @get:Rule val standIn = SignedInOnStandIn()

    /**
     * Wraps the repository call in runBlocking so it can serve as a plain Boolean condition for
     * until.
     */
    private fun orderInForeground() = runBlocking { standIn.container.orderRepository.isOrderInForeground() }

    @Test
    fun `the process start runs the start-up work, the main screen opens, an order's analytics reach the SLO observer and the order-in-foreground flag follows the process`() {
        val app = standIn.container.application
        // Set before AppProviders.start(), since the test expects start-up to post the debug-build
        // notification checked below.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        AppProviders.start()
        val placed = CompletableDeferred<PlaceOrderStartEvent>()
        // Registered before placeOrder so the event cannot be missed. Completing the deferred
        // hands the event to the await below.
        standIn.container.telemetryEventBus.register(PlaceOrderStartEvent::class.java) { event, _ -> placed.complete(event) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        standIn.until { orderInForeground() }
        assertEquals("v18.0", FacebookSdk.getGraphApiVersion())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // single() throws unless exactly one notification was posted.
        assertEquals(app.getString(ro.weldanix.R.string.notification_debug_build), shadowOf(notifications.single()).contentText)
        runBlocking {
            standIn.container.orderLifecycleHandler.placeOrder(SyraRelTest.placeOrderData())
            // withTimeout fails the test if no PlaceOrderStartEvent arrives within 10,000 ms. The
            // event's orderId must equal the repository's id as a string.
            assertEquals(standIn.container.orderRepository.getOrderId().toString(), withTimeout(10_000) { placed.await() }.orderId)
        }

        activity.pause().stop()
        // Runs main-looper work posted with up to one second of delay, so callbacks that follow
        // the stop are delivered before the final wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        standIn.until { !orderInForeground() }
    }
}
