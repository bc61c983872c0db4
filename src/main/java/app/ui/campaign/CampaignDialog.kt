/*
 * Root type for one-off dialog events CampaignViewModel emits.
 */
package app.ui.campaign

sealed class CampaignDialog
