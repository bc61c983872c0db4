/*
 * Three families of types for the where-to screen: events on SealedEventBase, actions on
 * SealedActionBase, and WhereToEffect on SealedSheetBase. Most are data objects, equal by type
 * alone. Those that carry an Address or another payload are data classes, equal when their fields
 * match.
 */
package app.location.ui

import androidx.activity.result.IntentSenderRequest
import app.ui.listitems.DialogArgs
import ro.weldanix.base.domain.model.Address
import ro.weldanix.ui.where_to.ResendOrderBottomSheetState

// Stand-in: the where-to screen's intents, navigation events and sheets, with the members
// WhereToViewModel and NavigationEventCollector use.

data class BottomPaddingChanged(val bottomPadding: Int) : SealedEventBase()
data object JallaTraClicked : SealedEventBase()
data object DialogEvent : SealedEventBase()
data object LocationPermissionRequested : SealedEventBase()
data object IntentConsumer : SealedEventBase()
/**
 * TextButtonColors, DrawerSectionComposables, UnitResult, OtherAddressClicked,
 * RemoveFavoriteAddress and FavoriteAddressSelected each carry an Address.
 */
data class TextButtonColors(val address: Address) : SealedEventBase()
data class DrawerSectionComposables(val address: Address) : SealedEventBase()
data object WorkAddressClicked : SealedEventBase()
data class UnitResult(val address: Address) : SealedEventBase()
data class OtherAddressClicked(val address: Address) : SealedEventBase()
data object SearchRequested : SealedEventBase()
data class RemoveFavoriteAddress(val address: Address) : SealedEventBase()
data class FavoriteAddressSelected(val address: Address) : SealedEventBase()
data object DestinationSearchClicked : SealedEventBase()
data object RouteUpdate : SealedEventBase()
data object ButtonSize : SealedEventBase()
data object ApproximateLocationGranted : SealedEventBase()
data object PlaceOrderEvent : SealedEventBase()
data object PreserveOrderDataRequested : SealedEventBase()
data object PreserveOrderDataRetried : SealedEventBase()
data object DialogEvent2 : SealedEventBase()
data object ToggleIconButtonSize : SealedEventBase()
data object FavoriteLocationsViewModel : SealedEventBase()
data object PaymentsEffect : SealedEventBase()

data object OrderSelectedAction : SealedActionBase()
data object CampaignIntent : SealedActionBase()
/**
 * Carries an IntentSenderRequest, the input of the Activity Result API's
 * StartIntentSenderForResult contract, so the receiver can launch it and get the result back.
 */
data class FavoriteLocationsIntent(val request: IntentSenderRequest) : SealedActionBase()
data object ContinueToOrder : SealedActionBase()
data object OpenSearchScreen : SealedActionBase()
data object JallaTraInPlaceViewModel : SealedActionBase()
data object OpenSearchEffect : SealedActionBase()
data object OpenAddLabelEffect : SealedActionBase()
data object DrawerEvent : SealedActionBase()

/**
 * Sealed, so a when over WhereToEffect must list all four cases. Three carry DialogArgs, while
 * EditHomeClicked carries a ResendOrderBottomSheetState.
 */
sealed class WhereToEffect : SealedSheetBase() {
    data class EditWorkClicked(val dialogArgs: DialogArgs) : WhereToEffect()
    data class AddOtherClicked(val dialogArgs: DialogArgs) : WhereToEffect()
    data class EditHomeClicked(val state: ResendOrderBottomSheetState) : WhereToEffect()
    data class AddressSelected(val dialogArgs: DialogArgs) : WhereToEffect()
}
