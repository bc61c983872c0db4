/*
 * Three sealed hierarchies carry traffic between the ride screen and its view model. Intents go
 * in, while navigation events (handled by NavigationEventCollector) and dialog events come out,
 * each dialog with its DialogArgs. OrderLookupMapState is a plain snapshot of the map inputs.
 * Cases without a payload are plain objects, so they compare by identity and have no generated
 * toString.
 */
package app.orderlookup

import androidx.lifecycle.Lifecycle
import app.ui.listitems.DialogArgs
import com.google.android.gms.maps.model.LatLng

/**
 * What the ride screen sends to its view model.
 */
sealed class OrderLookupIntent {
    /**
     * Forwards a screen lifecycle event to the view model.
     */
    data class OnLifecycleEvent(val event: Lifecycle.Event) : OrderLookupIntent()

    object PinTapped : OrderLookupIntent()

    /** The height of the ride sheet, which the map keeps clear of. */
    data class DriverEtaChanged(val eta: Int) : OrderLookupIntent()

    /** The floating button: the camera follows the ride again. */
    object CancelProgressRequested : OrderLookupIntent()

    object DriverNotShowRequested : OrderLookupIntent()

    object CancelOrderRequested : OrderLookupIntent()

    object ReportAbuseRequested : OrderLookupIntent()

    /** Open the chat (its unread messages are cleared). */
    object ClearRequested : OrderLookupIntent()

    object ResetRequested : OrderLookupIntent()

    object OrderSelectedRequested : OrderLookupIntent()

    object ErrorDialogRequested : OrderLookupIntent()
}

/**
 * Navigation the view model asks of the ride screen.
 */
sealed class OrderLookupNavigationEvent {
    /**
     * NavigationEventCollector turns this into its onBack callback rather than a NavController
     * pop.
     */
    object PinState : OrderLookupNavigationEvent()

    /**
     * NavigationEventCollector opens payments in tip-editing mode for this event.
     */
    object OrderSelectedAction : OrderLookupNavigationEvent()

    /** The ride ended or was cancelled: back to where-to. */
    object CampaignEvent : OrderLookupNavigationEvent()

    object ReportAbuseAction : OrderLookupNavigationEvent()

    /** Open the chat with the driver. */
    object CampaignIntent : OrderLookupNavigationEvent()
}

/**
 * The ride screen's dialogs.
 */
sealed class OrderLookupDialogEvent {
    /**
     * ShowErrorDialog and ShowCancelErrorDialog carry the same DialogArgs; only the type tells
     * them apart.
     */
    data class ShowErrorDialog(val args: DialogArgs) : OrderLookupDialogEvent()

    /** The driver is late or did not show up: the positive button cancels the ride. */
    data class ShowDriverNotShowDialog(val args: DialogArgs) : OrderLookupDialogEvent()

    data class ShowCancelErrorDialog(val args: DialogArgs) : OrderLookupDialogEvent()

    /** The driver's unread messages: the positive button opens the chat. */
    data class ShowMessagesDialog(val args: DialogArgs) : OrderLookupDialogEvent()
}

/**
 * Map inputs of the ride: the driver's last two positions and heading, and the stops.
 */
data class OrderLookupMapState(
    val destinationLatLng: LatLng?,
    val driverCurrentLatLng: LatLng,
    val driverPreviousLatLng: LatLng,
    val driverRotation: Float,
    val intermediaryDestinationLatLng: LatLng?,
    val pickupLatLng: LatLng,
    val isOrderInProgress: Boolean,
    val sheetVisibleHeight: Int,
)
