/*
 * Two separate sealed outputs: CampaignIntent subclasses navigate, and OrderSelectedAction
 * subclasses are shown on the screen.
 */
package app.favoritelocations

import app.ui.listitems.DialogArgs
import ro.weldanix.base.domain.model.Address

/** One-off navigation from the favourite locations screen. */
sealed class CampaignIntent

data class OpenAddLabelEffect(val address: Address) : CampaignIntent()

data object NavigateBackEffect : CampaignIntent()

/** The dialog or sheet the favourite locations screen shows. */
sealed class OrderSelectedAction

/**
 * Wraps the DialogArgs that the sheet or dialog is built from.
 */
data class SheetContentDetails(val details: DialogArgs) : OrderSelectedAction()
