/*
 * Its single method receives the campaign activity whose dependencies are to be filled in.
 */
package app.ui.campaign

import ro.weldanix.ui.campaign.CampaignActivity

/**
 * Injects the campaign activity; the app container implements it.
 */
interface CampaignComponent {
    fun inject(activity: CampaignActivity)
}
