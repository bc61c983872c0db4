package app.ui.campaign

import app.analytics.DialogText

/**
 * Campaign dialogs
 */
data class ShowSnackbar(val message: DialogText) : CampaignDialog()
