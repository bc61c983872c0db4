/*
 * Declares the driver lookup screen's messages in three groups: SyraRelEvent actions sent to the
 * view model, NavigationEvent targets, and SyraRelUiState dialogs. Each dialog state carries only
 * DialogArgs, so its type alone tells the screen which dialog to show. Events without data are
 * single objects compared by identity.
 */
package app.syrarel

import app.ui.listitems.DialogArgs

// What the driver lookup screen sends to its view model.
data class AcceptDriverIntent(val driverId: Int) : SyraRelEvent()

/** The close button: asks to confirm cancelling the order. */
object ShowConfirmDialogIntent : SyraRelEvent()

object ResendOrderIntent : SyraRelEvent()

object ResendOrderSilentlyIntent : SyraRelEvent()

object DismissDialogIntent : SyraRelEvent()

object CancelOrderIntent : SyraRelEvent()

object CancelLookupIntent : SyraRelEvent()

object FallbackClearIntent : SyraRelEvent()

object ResetOrdersIntent : SyraRelEvent()

object ClearAllOrdersIntent : SyraRelEvent()

/** The height of the lookup sheet, which the map keeps clear of. */
data class SetCounterIntent(val count: Int) : SyraRelEvent()

// Navigation.
/** A driver was accepted: on to the ride. */
object StartLookupOrder : NavigationEvent()

object StartWhereTo : NavigationEvent()

object Back : NavigationEvent()

// Dialogs.
/** The chosen driver was taken: offers to resend the order. */
data class ShowProceedDialog(val args: DialogArgs) : SyraRelUiState()

data class ShowErrorState(val args: DialogArgs) : SyraRelUiState()

/** Confirm cancelling the order. */
data class ShowConfirmDialog(val args: DialogArgs) : SyraRelUiState()

data class ShowResendErrorDialog(val args: DialogArgs) : SyraRelUiState()

data class ShowErrorDialog(val args: DialogArgs) : SyraRelUiState()
