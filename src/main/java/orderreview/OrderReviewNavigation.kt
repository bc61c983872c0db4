/*
 * What the view model asks the screen to do: leave, or show one of two dialogs.
 */
package orderreview

import app.ui.listitems.DialogArgs

/**
 * Navigation and dialogs of the order review screen.
 */
sealed class OrderReviewNavigation

/**
 * The screen handles this by calling navigateBack.
 */
object PlaceOrderScreen : OrderReviewNavigation()

/**
 * The low-rating prompt: cancel sends the review as it is, confirm goes back to the comment.
 */
data class ShowActionDialog(val args: DialogArgs) : OrderReviewNavigation()

/**
 * Shows an error dialog whose only action dismisses it.
 */
data class ShowErrorDialog(val args: DialogArgs) : OrderReviewNavigation()
