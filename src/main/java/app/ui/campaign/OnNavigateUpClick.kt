package app.ui.campaign

import ro.weldanix.base.domain.model.CampaignType

/**
 * Intents for campaign screen
 */
data class OnNavigateUpClick(val campaignType: CampaignType) : CampaignIntent()
