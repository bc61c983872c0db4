/*
 * Brings up SDKs, analytics and app state when the lifecycle owner is created, and tracks
 * foreground state on resume and pause. On create, Firebase is initialised and the Facebook Graph
 * API version is set in the calling thread. Analytics start, session initialisation, the debug
 * notification check and feature toggle loading are then each launched in the owner's
 * lifecycleScope. Every resume posts an app-started event, emits on the location bus and marks the
 * order as in foreground, and every pause marks it as not in foreground.
 */
package app.analytics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider as BuildConfigProvider
import app.core.NotificationChecker
import app.core.NotificationHelper
import app.core.StringFormatter2
import app.featuretoggles.FeatureTogglesInitializer
import app.session.SessionManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.weldanix.analytics.api.AnalyticsConfig
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.AnalyticsInstaller
import ro.weldanix.analytics.api.events.app_general_events.AppStartedEvent
import ro.weldanix.base.event_bus.ResolveLocationEventBus
import ro.weldanix.base.use_cases.SetOrderInForegroundUseCase

/**
 * Responsabil pentru initializarea analytics si operatii asociate la fiecare ciclu de viata.
 */
class AnalyticsLifecycleObserver(
    private val context: Context,
    private val analyticsInstaller: AnalyticsInstaller,
    private val analyticsGateway: AnalyticsGateway,
    private val provideString: StringFormatter2,
    private val setOrderInForegroundUseCase: SetOrderInForegroundUseCase,
    private val resolveLocationEventBus: ResolveLocationEventBus,
    private val permissionsUtils: NotificationChecker,
    private val buildConfigDataProvider: BuildConfigProvider,
    private val starPreferencesStore: SessionManager,
    private val featureManager: FeatureTogglesInitializer
) : AppLifecycleHook {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Coroutines launched here belong to the owner's lifecycleScope, so they are cancelled
        // once that owner is destroyed.
        startBackgroundWork(owner.lifecycleScope)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        runOnPauseWork(owner.lifecycleScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        runOnResumeWork(owner.lifecycleScope)
    }

    private fun checkDebugNotice() {
        // The notification needs both a debug build and notification permission that is already
        // granted; if either is missing, nothing is shown.
        if (buildConfigDataProvider.isDebug &&
            permissionsUtils.hasNotificationPermission()
        ) {
            NotificationHelper.showDefaultNotification(context)
        }
    }

    private fun configureFacebookSdk() {
        FacebookSdk.setGraphApiVersion("v18.0")
    }

    private suspend fun initFeatures() {
        featureManager.initialize()
}

    private fun initFirebase() {
        FirebaseApp.initializeApp(context)
    }

    private suspend fun initStarPreferences() {
        starPreferencesStore.initialize()
    }

    private fun startAnalytics(scope: CoroutineScope) {
        scope.launch {
            // The config pairs a string resolved from a resource id with the debug flag, and start
            // runs inside a coroutine on the given scope rather than directly in onCreate.
            analyticsInstaller.start(
                AnalyticsConfig(
                    provideString.getString2(2131821782),
                    buildConfigDataProvider.isDebug
                )
            )
        }
    }

    private fun startBackgroundWork(scope: CoroutineScope) {
        initFirebase()
        configureFacebookSdk()
        startAnalytics(scope)
        scope.launch { initStarPreferences() }
        scope.launch { checkDebugNotice() }
        scope.launch { initFeatures() }
    }

    private fun runOnPauseWork(scope: CoroutineScope) {
        // Param(false) here and Param(true) on resume keep the foreground flag in step with pause
        // and resume.
        scope.launch { setOrderInForegroundUseCase(SetOrderInForegroundUseCase.Param(false)) }
    }

    private fun runOnResumeWork(scope: CoroutineScope) {
        // This runs on every resume, not just the first one, so the app-started event and the
        // location signal repeat each time the owner returns to the foreground.
        sendAppStartedEvent()
        resolveLocationEventBus.tryEmit(Unit)
        scope.launch { setOrderInForegroundUseCase(SetOrderInForegroundUseCase.Param(true)) }
    }

    private fun sendAppStartedEvent() {
        // The payload map is rebuilt on each call and holds exactly two keys, buildType and
        // appVersion.
        analyticsGateway.post(
            AppStartedEvent(
                buildMap {
                    put("buildType", "release")
                    put("appVersion", "20260401")
                }
            )
        )
    }
}
