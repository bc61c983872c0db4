/*
 * Describes a campaign by id, URL and type, with every field defaulted.
 */
package ro.weldanix.base.domain.model

data class Campaign(
    val id: Int = 0,
    val url: String = "",
    val campaignType: CampaignType = CampaignType.OPTIONAL
)
