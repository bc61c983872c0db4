/*
 * Hosts the main Compose screen and turns the main view model's one-shot effects into moves to
 * other activities. The view model gets lifecycle events through an observer and user intents
 * through handleIntent. The UI collects its state flow and two event streams: effects are handled
 * here, while UI events are kept in Compose state and passed to MainContent until it clears them.
 * Both streams are collected only while the activity is at least started. On creation it also asks
 * the Play update manager for update info and sends CheckAppUpdate to the view model when an
 * update is available.
 */
package ro.weldanix.ui.main

import app.viewmodel2.BaseViewModel
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.core.NotificationHelper
import app.main.CheckAppUpdate
import app.main.CloseActivity
import app.main.MainViewModel
import app.main.NavigateBack
import app.main.MainUiEvent
import app.main.LogoutEffect
import app.main.NavigateToCampaignEffect
import app.main.OpenLocationRationale
import app.main.NavigateToOrderReviewEffect
import app.main.OpenProfile
import app.main.OpenPromptToUpdate
import app.main.OpenReportAbuse
import app.main.MainContent
import app.ui.listitems.enableEdgeToEdge
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.campaign.CampaignActivity
import ro.weldanix.ui.location_rationale.LocationRationaleActivity
import ro.weldanix.ui.order_review.OrderReviewActivity
import ro.weldanix.ui.profile.ProfileActivity
import ro.weldanix.ui.prompt_to_update.PromptToUpdateActivity
import ro.weldanix.ui.report_abuse.ReportAbuseActivity
import ui.theme.ContentHost

class MainActivity : MainBaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    @Inject
    lateinit var analyticsGateway: AnalyticsGateway

    /**
     * Built on first use, which is the checkForAppUpdate call at the end of onCreate.
     */
    private val appUpdateManagerLazy by lazy { createAppUpdateManager(this) }

    private val mainViewModelLazy by viewModels<MainViewModel>()

    /**
     * Gives the view model typed as BaseViewModel<MainState>; the lifecycle observer in onCreate
     * forwards events through it.
     */
    fun getViewModelStateHolder(): BaseViewModel<MainState> = mainViewModelLazy

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. A RESULT_OK from the profile screen also closes this activity.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsGateway.logDebugTag("APPLICATION_STARTUP", "MainActivity onCreate - after super")

        // The view model follows this screen's lifecycle: a start syncs with the server and
        // registers the network observer, a stop unregisters it.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> getViewModelStateHolder().onLifecycleEvent(event) })

        enableEdgeToEdge()

        setContent {
            val navController = rememberNavController()

            // Recomputed when the window size changes, so MainContent gets the current width
            // class.
            val widthSizeClass = calculateWindowSizeClass(this@MainActivity).widthSizeClass
            val mainState by mainViewModelLazy.stateFlow.collectAsStateWithLifecycle()

            // Keyed on Unit, so collection starts once when setContent first composes.
            // flowWithLifecycle pauses it below STARTED, so no navigation runs while the activity
            // is in the background.
            LaunchedEffect(Unit) {
                mainViewModelLazy.effects
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { effect ->
                        when (effect) {
                            LogoutEffect -> openAuthentication()
                            NavigateToCampaignEffect -> openCampaign()
                            NavigateToOrderReviewEffect -> openOrderReview()
                            OpenPromptToUpdate -> openPromptToUpdate()
                            is OpenReportAbuse -> openReportAbuse(effect.withExtra, effect.finishAfter)
                            // Handled here rather than in a helper method because the nav
                            // controller only exists inside this composition.
                            NavigateBack -> navController.popBackStack()
                            CloseActivity -> finish()
                            OpenLocationRationale -> openLocationRationale()
                            OpenProfile -> openProfile()
                            // The other effects are not the activity's to handle.
                            else -> Unit
                        }
                    }
            }

            // Keeps the latest UI event until MainContent calls the clear lambda. A newer event
            // overwrites one that was not yet handled.
            var secondaryEffect by remember { mutableStateOf<MainUiEvent?>(null) }

            LaunchedEffect(Unit) {
                mainViewModelLazy.uiEvents
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { secondaryEffect = it }
            }

            ContentHost {
                MainContent(mainState, secondaryEffect, { secondaryEffect = null }, widthSizeClass, navController, mainViewModelLazy::handleIntent)
            }
        }

        // Called after setContent, so the view model already exists when a CheckAppUpdate intent
        // may arrive.
        checkForAppUpdate()
    }

    private fun createAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    private fun checkForAppUpdate() {
        lifecycleScope.launch {
            // The listener fires asynchronously. The coroutine only issues the request and does
            // not wait for the result, and nothing is sent when the lookup fails or no update is
            // available.
            appUpdateManagerLazy.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    mainViewModelLazy.handleIntent(CheckAppUpdate)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Asks NotificationHelper to cancel its notification each time this screen comes back to
        // the foreground.
        NotificationHelper.cancelNotification(this)
    }

    /**
     * This method and the three after it finish the main activity after starting the next one, so
     * Back does not return here.
     */
    private fun openAuthentication() {
        startActivity(AuthenticationActivity.createIntent(this))
        finish()
    }

    private fun openCampaign() {
        startActivity(CampaignActivity.createIntent(this))
        finish()
    }

    private fun openLocationRationale() {
        startActivity(LocationRationaleActivity.createIntent(this))
        finish()
    }

    private fun openOrderReview() {
        startActivity(OrderReviewActivity.newIntent(this))
        finish()
    }

    /**
     * Launched for a result so authResultLauncher can close this screen when the profile reports
     * RESULT_OK.
     */
    private fun openProfile() {
        authResultLauncher.launch(ProfileActivity.createIntent(this))
    }

    /**
     * Unlike most other moves, this keeps the main activity in the back stack under the update
     * prompt.
     */
    private fun openPromptToUpdate() {
        startActivity(PromptToUpdateActivity.createIntent(this))
    }

    private fun openReportAbuse(
        withExtra: Boolean,
        finishAfter: Boolean
    ) {
        // withExtra only shapes the intent; finishAfter decides whether Back from the report
        // screen returns here.
        startActivity(ReportAbuseActivity.createIntent(this, withExtra))

        if (finishAfter) {
            finish()
        }
    }
}
