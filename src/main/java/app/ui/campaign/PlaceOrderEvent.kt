package app.ui.campaign

/**
 * An optional campaign was closed, or the page closed itself.
 */
object PlaceOrderEvent : CampaignEffect()
