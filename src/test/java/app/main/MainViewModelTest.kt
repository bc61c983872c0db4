/*
 * Builds `MainViewModel` by hand from `standIn`'s container, with proxies for the collaborators a
 * test does not drive, and runs the main looper to let its coroutines progress. The start
 * destination is driven by the sync result that the faked `OrderLifecycleHandler.syncRemoteState`
 * returns. The move-map banner is driven by the show count kept in `starDataSessionStore`. Effects
 * are collected only after they have been sent, to show that they are buffered.
 */
package app.main

import android.os.Looper
import app.map.state.MapInteractor
import app.ui.listitems.BannerType
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.mapper.PelbeVioMapper
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.event_bus.InitTriggerEventBus
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler.SyncResult
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.use_cases.LogoutUserUseCase
import com.facebook.login.LoginManager

/** The main screen's rules: the start destination from init's sync result, and the move-map prompt's count. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    // Signed in on the stand-in, with the device online and the app's stores empty, as the main screen starts.
    @get:Rule val standIn = SignedInOnStandIn()
    /**
     * A getter, so each test gets the container of its own `standIn` rule.
     */
    private val container get() = standIn.container

    /** An interface answered by method name (a function answer is called); a Flow is empty, anything else absent. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) {
                // Methods without an answer return an empty flow when they return a `Flow`, and
                // `Unit` otherwise. A listed answer that is a `Function0` is called on every
                // invocation, which lets a test record a call.
                if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else Unit
            }.let { if (it is Function0<*>) it() else it }
        } as T

    /**
     * The only answer of the default order repository is null for `getOrderStatus`. Whatever
     * `syncResult` is given becomes the reply to every `syncRemoteState` call.
     */
    private fun mainViewModel(syncResult: SyncResult, orders: OrderRepository = fake("getOrderStatus" to null)) = with(container) {
        MainViewModel(
            orders, userRepository, fake(), fake(), starDataSessionStore,
            LogoutUserUseCase(userRepository, fake(), sessionManager, starDataSessionStore, LoginManager.getInstance()),
            fake<OrderLifecycleHandler>("syncRemoteState" to syncResult), networkStateInteractor,
            PlaceOrderDataModelBuilder(PelbeVioMapper()), pendingResultStore, InitTriggerEventBus(),
            invalidSessionListener, CurrentMainStartDestinationEventBus(), MapInteractor(), analyticsGateway, fake()
        )
    }

    /** Runs the main looper until the condition holds, for up to [tries] × 20 ms (10 s unless told). */
    private fun waitFor(tries: Int = 500, condition: () -> Boolean): Boolean {
        // Each try idles the main looper first, so work posted there runs before the check. With
        // the default of 500 tries the wait is about 10 s, and with 150 tries about 3 s.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun `init's sync result chooses the first screen`() {
        listOf(
            SyncResult.ToSyraRel to MainStartDestination.SyraRel,
            SyncResult.ToOrderLookup to MainStartDestination.OrderLookup,
            SyncResult.ToWhereTo to MainStartDestination.WhereTo,
            SyncResult.Error(IOException()) to MainStartDestination.WhereTo,
        ).forEach { (result, destination) ->
            val viewModel = mainViewModel(result)
            // Before `onStart`, no sync has run, so the destination is still `Loading`.
            assertEquals(MainStartDestination.Loading, viewModel.uiState.value.mainStartDestination)
            viewModel.onStart()
            // The result is the failure message, so a failing case names which sync result it was.
            // An `Error` result falls back to where-to.
            assertTrue("$result", waitFor { viewModel.uiState.value.mainStartDestination == destination })
        }
    }

    @Test
    fun `the move-map prompt is shown at most three times`() {
        // Two earlier shows are recorded, so the next view model shows the prompt for the third
        // time.
        runBlocking { repeat(2) { container.starDataSessionStore.incrementMoveMapRecommendationShowCount() } }
        val third = mainViewModel(SyncResult.ToWhereTo)
        assertTrue(waitFor {
            third.uiState.value.systemBannerState.run { shouldShow && systemBannerModel.systemBannerType == BannerType.Informative }
        })
        // Once this intent is handled, the banner is expected to hide.
        third.handleIntent(ShowBanner(BannerType.Informative))
        assertTrue(waitFor { !third.uiState.value.systemBannerState.shouldShow })

        val fourth = mainViewModel(SyncResult.ToWhereTo)
        // A loaded first name shows that the fourth view model has finished its start-up work, so
        // the following check is not passing only because nothing ran yet.
        assertTrue(waitFor { fourth.uiState.value.userFirstName.isNotEmpty() })
        // About 3 s with no banner: with three shows already counted, the prompt stays hidden.
        assertFalse(waitFor(150) { fourth.uiState.value.systemBannerState.shouldShow })
    }

    @Test
    fun `an effect sent before the screen collects reaches it when it does`() {
        val synced = AtomicBoolean()
        // The sync result asks for the campaign. The repository fake flips `synced` when the app
        // state is marked as determined, which happens after the effect has been sent.
        val viewModel = mainViewModel(SyncResult.ToCampaign(Campaign()), fake("getOrderStatus" to null, "setRemoteAppStateDetermined" to { synced.set(true) }))
        viewModel.onStart()
        assertTrue(waitFor { synced.get() })
        // One more idle lets anything still posted finish before the collector exists.
        shadowOf(Looper.getMainLooper()).idle()
        val effects = mutableListOf<MainEffect>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.effects.collect { effects += it } }
        // The effect sent before collection started must still arrive, so the effects are buffered
        // until a collector subscribes.
        assertTrue(waitFor { NavigateToCampaignEffect in effects })
        collecting.cancel()
    }
}
