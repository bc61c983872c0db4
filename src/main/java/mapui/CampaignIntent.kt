/*
 * Both cases are data objects with no fields, so callers branch on the case alone.
 */
package mapui

/**
 * Stand-in: why the main screen moves the camera; a plain move is Default, a move for a campaign
 * is Campaign.
 */
sealed class CampaignIntent {
    data object Default : CampaignIntent()
    data object Campaign : CampaignIntent()
}
