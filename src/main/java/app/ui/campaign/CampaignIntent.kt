/*
 * Root type for intents passed to CampaignViewModel.handleIntent.
 */
package app.ui.campaign

sealed class CampaignIntent
