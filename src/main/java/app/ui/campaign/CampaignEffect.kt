/*
 * Root type for one-shot effects CampaignViewModel emits.
 */
package app.ui.campaign

sealed class CampaignEffect
