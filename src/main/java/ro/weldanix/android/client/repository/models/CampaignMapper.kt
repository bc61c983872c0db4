/*
 * Converts an optional campaign response into a domain Campaign, or null.
 */
package ro.weldanix.android.client.repository.models

import ro.weldanix.android.client.repository.networking.response.InitResponse

object CampaignMapper {

    fun mapToDomainModel(campaignResponse: InitResponse.CampaignResponse?): Campaign? {
        // A missing response or a null or empty url yields null instead of a Campaign.
        return if (campaignResponse != null && !campaignResponse.url.isNullOrEmpty()) {
            Campaign(
                    id = campaignResponse.id.toInt(),
                    url = campaignResponse.url,
                    campaignType = CampaignTypeMapper.mapToCampaignType(campaignResponse.type.toInt())
            )
        } else null
    }
}
