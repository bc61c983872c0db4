/*
 * MainIntent mixes nested objects with top-level data classes and objects that implement it. All
 * of them sit in this package, as a sealed interface requires, and a when over MainIntent must
 * cover both groups. Effects and UI events are separate sealed interfaces, so a dialog is handled
 * apart from navigation and loading.
 */
package app.main

import app.ui.listitems.BannerType
import app.ui.listitems.DialogArgs
import com.google.android.gms.maps.model.LatLng
import map.MapEvent

// Stand-in: the main screen's contract (start destination, intents, effects and UI events) with the
// members MainViewModel, MainContent and MainActivity use.

/** The first screen of the main graph: Loading until init's sync result chooses one. */
enum class MainStartDestination {
    Loading,
    WhereTo,
    SyraRel,
    OrderLookup
}

sealed interface MainIntent {
    data object CheckOrderStatus : MainIntent
    data object RequestPreciseLocation : MainIntent
    data object ShowLoading : MainIntent
    data object HideLoading : MainIntent
    data object Dismiss : MainIntent
    data object DismissIntent : MainIntent
    data object ClearOrder : MainIntent
    data object RefreshIntent : MainIntent
    data object RetryIntent : MainIntent
}

/**
 * Wraps a MapEvent so map input reaches the view model through the same intent path as every other
 * screen action.
 */
data class MapAction(val action: MapEvent) : MainIntent
data class ShowBanner(val type: BannerType) : MainIntent
/**
 * MoveCameraAt and MoveCameraWithCampaign carry the same fields, a target and a zoom level; only
 * the type tells them apart.
 */
data class MoveCameraAt(val latLng: LatLng, val zoom: Float) : MainIntent
data class MoveCameraWithCampaign(val latLng: LatLng, val zoom: Float) : MainIntent
data object CheckAppUpdate : MainIntent
data object DialogPositiveClicked : MainIntent
data object ProfileClicked : MainIntent
data object PlaceOrderBackClicked : MainIntent
data object LookupBackClicked : MainIntent
data object PrimaryActionClicked : MainIntent
data object SecondaryActionClicked : MainIntent
data object MenuClicked : MainIntent

sealed interface MainEffect
data object NavigateToCampaignEffect : MainEffect
data object NavigateToOrderReviewEffect : MainEffect
data object LogoutEffect : MainEffect
/**
 * show and disableContent are independent flags, so the sender can send any of their four
 * combinations.
 */
data class LoadingEffect(val show: Boolean, val disableContent: Boolean) : MainEffect
data object DismissEffect : MainEffect
data object OrderStatusExpired : MainEffect
data object OrderDataCleared : MainEffect
data object RefreshEffect : MainEffect
data object RetryEffect : MainEffect
data object OpenPromptToUpdate : MainEffect
/**
 * withExtra and finishAfter are likewise independent flags chosen by the sender.
 */
data class OpenReportAbuse(val withExtra: Boolean, val finishAfter: Boolean) : MainEffect
data object NavigateBack : MainEffect
data object CloseActivity : MainEffect
data object OpenLocationRationale : MainEffect
data object OpenProfile : MainEffect

sealed interface MainUiEvent {
    /**
     * Holds the DialogArgs of the dialog to show.
     */
    data class ShowDialogEvent(val uiState: DialogArgs) : MainUiEvent
}
