/*
 * Holds the campaign screen's state and turns inputs into state updates or one-shot events. The
 * inputs are network changes, lifecycle starts, WebView JavaScript calls and navigate-up intents.
 * From construction on, network values flow into the state. onStart registers the interactor and
 * loads the campaign handed over through PendingResultStore. Effects and dialogs go out on
 * separate shared flows, and a private flag makes closing a mandatory campaign take two presses.
 */
package app.ui.campaign

import ro.weldanix.R
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.navigation.PendingResultStore
import app.network.NetworkState
import app.network.NetworkStateInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.weldanix.base.domain.mapper.CampaignMapper
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.CampaignType
import ro.weldanix.ui.campaign.CampaignState

class CampaignViewModel(
    private val networkStateInteractor: NetworkStateInteractor,
    private val navigationDataHandler: PendingResultStore,
    private val campaignMapper: CampaignMapper
) : BaseViewModel<CampaignState>(CampaignState()) {

    /**
     * The first close press on a mandatory campaign clears this flag, and nothing here sets it
     * back to true.
     */
    private var isFirstCampaign: Boolean = true

    val campaignStateFlow: StateFlow<CampaignState> = this.stateFlow

    /**
     * There is no replay and room for one buffered item. With no collector, tryEmit discards the
     * event, and with a full buffer it returns false.
     */
    private val effectsEvents = MutableSharedFlow<CampaignEffect>(extraBufferCapacity = 1)
    val effectsFlow = effectsEvents.asSharedFlow()

    private val dialogEvents = MutableSharedFlow<CampaignDialog>(extraBufferCapacity = 1)
    val dialogEventsFlow = dialogEvents.asSharedFlow()

    val onOrderPlacedCallback = object : OrderSelectedAction() {
        // The WebView calls this from its JavaScript bridge thread, not the main thread.
        @JavascriptInterface
        fun close(message: String?, campaignType: Int) {
            // A message longer than 5 characters becomes the new campaign URL. A null message, or
            // one like "done" (4 characters), sends PlaceOrderEvent instead.
            when {
                (message != null) && message.length > 5 -> {
                    updateCampaign(message, campaignType)
                }
                else -> {
                    sendEffect(PlaceOrderEvent)
                }
            }
        }
    }

    init {
        observeNetworkState()
    }

    private val campaignState: CampaignState
        get() = stateFlow.value as? CampaignState ?: CampaignState()

    private fun observeNetworkState() {
        // Nulls are skipped, and each other value is copied into the state that drives
        // CampaignContent's banner.
        networkStateInteractor.networkState()
            .filterNotNull()
            .onEach { networkState: NetworkState ->
                updateState(campaignState.copy(networkState = networkState))
            }.launchIn(viewModelScope)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    override fun onStop() {
        networkStateInteractor.unregister()
    }

    override fun onStart() {
        networkStateInteractor.register()
        setDataForCampaign()
    }

    private fun setDataForCampaign() {
        // If nothing is stored under the key, or the stored value is not a Campaign, the state
        // keeps its previous campaign.
        val campaign = navigationDataHandler.take("CAMPAIGN_SCREEN_NAVIGATION_ARG_KEY") as? Campaign
        if (campaign != null) {
            updateState(campaignState.copy(campaign = campaign))
        }
    }

    fun handleIntent(intent: CampaignIntent) = when (intent) {
        is OnNavigateUpClick -> onNavigateUpClick(campaignType = intent.campaignType)
        is OnLifecycleEventIntent -> onLifecycleEvent(event = intent.event)
    }

    private fun onNavigateUpClick(campaignType: CampaignType) = when (campaignType) {
        CampaignType.MANDATORY -> closeMandatoryCampaign()
        CampaignType.OPTIONAL -> sendEffect(PlaceOrderEvent)
    }

    private fun closeMandatoryCampaign() {
           // This checks the type held in state, not the intent's, so a stored optional campaign
           // closes at once. For a mandatory one, the first press shows the snackbar and the
           // second emits MandatoryCampaignClosed.
           if (campaignState.campaign.campaignType == CampaignType.MANDATORY && isFirstCampaign){
               sendDialog(ShowSnackbar(DialogText.ResourceText(R.string.campaign_closed_campaign_press_again)))
               isFirstCampaign = false
           } else {
               sendEffect(MandatoryCampaignClosed)
           }
    }

    private fun updateCampaign(
        message: String,
        campaignType: Int
    ) {
        // The whole campaign is replaced, keeping only the URL and the mapped type.
        updateState(
            campaignState.copy(
                campaign = Campaign(
                    url = message,
                    campaignType = campaignMapper.mapToCampaignType(campaignType),
                )
            )
        )
    }

    private fun sendEffect(effect: CampaignEffect) {
        effectsEvents.tryEmit(effect)
    }

    private fun sendDialog(dialog: CampaignDialog) {
        dialogEvents.tryEmit(dialog)
    }
}
