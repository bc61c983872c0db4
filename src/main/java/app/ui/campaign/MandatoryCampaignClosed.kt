package app.ui.campaign

/**
 * A mandatory campaign was closed (the second back press).
 */
object MandatoryCampaignClosed : CampaignEffect()
