/*
 * Declares the messages of the profile screen. Intents flow from the screen into the view model's
 * dispatchIntent. Effects come back once each, to drive navigation. Sheets describe the dialog or
 * bottom sheet drawn over the content.
 */
package profile

import app.ui.listitems.DialogArgs
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.ui.profile.EditFavoriteLocationBottomSheetState

// What the profile screen asks of ProfileViewModel.

data class AddressPickIntent(val address: Address) : ProfileIntent()

/**
 * Sent by the home row only while it has no saved address. The work intent does the same for the
 * work row.
 */
data object AddFavoriteHomeClickedIntent : ProfileIntent()

data object AddFavoriteWorkClickedIntent : ProfileIntent()

/**
 * Sent by the add-favourite row under the list, whatever favourites already exist.
 */
data object AddFavoriteOtherClickedIntent : ProfileIntent()

/**
 * Sent from the delete action of the favourite sheet, after the sheet is dismissed.
 */
data class DeleteFavoriteIntent(val address: Address) : ProfileIntent()

/**
 * Sent from the edit action of the favourite sheet, after the sheet is dismissed.
 */
data class SelectFavoriteIntent(val address: Address) : ProfileIntent()

/**
 * Sent when a favourite row that already holds an address is tapped.
 */
data class ShowEditFavoriteIntent(val address: Address) : ProfileIntent()

data class ShowEditFavoriteExpandedIntent(val address: Address) : ProfileIntent()

data class ShowEditFavoriteCollapsedIntent(val address: Address) : ProfileIntent()

data object PlaceOrderIntent : ProfileIntent()

data object PaymentsIntent : ProfileIntent()

/** The log-out row: asks for confirmation first. */
data object LogoutClickedIntent : ProfileIntent()

/** Confirmed log-out. */
data object LogoutIntent : ProfileIntent()

data object OpenCampaignIntent : ProfileIntent()

/** One-off navigation the profile view model asks for. */
sealed class ProfileEffect

data object PlaceOrderEffect : ProfileEffect()

data object PaymentsEffect : ProfileEffect()

data object OpenCampaignEffect : ProfileEffect()

/** Opens the favourite-location flow for this address and/or preset type (both empty: a new one). */
data class AddFavoriteLocationEffect(
    val address: Address? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
) : ProfileEffect()

/**
 * The screen navigates to JallaTraRoute with this address and the address's own preset type.
 */
data class FavoriteSelected(val address: Address) : ProfileEffect()

data object LogoutCompleted : ProfileEffect()

/** A dialog or sheet the profile screen shows over its content. */
sealed class ProfileSheet

/**
 * Every button and outside tap only closes it; no intent is sent.
 */
data class ErrorDialogSheet(val dialogArgs: DialogArgs) : ProfileSheet()

/**
 * Drawn only when its state holds an address; otherwise nothing appears.
 */
data class EditFavoriteSheet(val state: EditFavoriteLocationBottomSheetState) : ProfileSheet()

/**
 * Its positive button always sends LogoutIntent, whatever the dialog args say, so confirming it
 * always logs out.
 */
data class UiProceedWithAction(val dialogArgs: DialogArgs) : ProfileSheet()
