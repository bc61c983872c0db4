package app.main

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.map.state.MapInteractor
import app.ui.listitems.BannerType
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.domain.mapper.PelbeVioMapper
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus
import ro.weldanix.base.event_bus.InitTriggerEventBus
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler.SyncResult
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.use_cases.LogoutUserUseCase
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import standin.ApiStandIn

/** The main screen's rules: the start destination from init's sync result, and the move-map prompt's count. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var api: ApiStandIn
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Before fun signIn() = runBlocking {
        // The log-out use case holds Facebook's LoginManager, which needs the SDK set up.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
        runCatching {
            container.userRepository.registerUser(
                RegisterUserData("ana@example.com", "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null)
            )
        }
        container.userRepository.login("ana@example.com", "secret1")
        container.userRepository.getRemoteUser()
        Unit
    }

    @After fun stopApi() = api.stop()

    /** An interface answered by method name; a Flow is empty, anything else absent. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) {
                if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else Unit
            }
        } as T

    private fun mainViewModel(syncResult: SyncResult) = with(container) {
        MainViewModel(
            fake("getOrderStatus" to null), userRepository, fake(), fake(), starDataSessionStore,
            LogoutUserUseCase(userRepository, fake(), sessionManager, starDataSessionStore, LoginManager.getInstance()),
            fake<OrderLifecycleHandler>("syncRemoteState" to syncResult), networkStateInteractor,
            PlaceOrderDataModelBuilder(PelbeVioMapper()), pendingResultStore, InitTriggerEventBus(),
            invalidSessionListener, CurrentMainStartDestinationEventBus(), MapInteractor(), analyticsGateway, fake()
        )
    }

    /** Runs the main looper until the condition holds, for up to [tries] × 20 ms (10 s unless told). */
    private fun waitFor(tries: Int = 500, condition: () -> Boolean): Boolean {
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
            assertEquals(MainStartDestination.Loading, viewModel.uiState.value.mainStartDestination)
            viewModel.onStart()
            assertTrue("$result", waitFor { viewModel.uiState.value.mainStartDestination == destination })
        }
    }

    @Test
    fun `the move-map prompt is shown at most three times`() {
        runBlocking { repeat(2) { container.starDataSessionStore.incrementMoveMapRecommendationShowCount() } }
        val third = mainViewModel(SyncResult.ToWhereTo)
        assertTrue(waitFor {
            third.uiState.value.systemBannerState.run { shouldShow && systemBannerModel.systemBannerType == BannerType.Informative }
        })
        third.handleIntent(ShowBanner(BannerType.Informative))
        assertTrue(waitFor { !third.uiState.value.systemBannerState.shouldShow })

        val fourth = mainViewModel(SyncResult.ToWhereTo)
        assertTrue(waitFor { fourth.uiState.value.userFirstName.isNotEmpty() })
        assertFalse(waitFor(150) { fourth.uiState.value.systemBannerState.shouldShow })
    }
}
