/*
 * Turns a network campaign into a domain Campaign, appending the URL supplied for
 * LegalUrlKey.Campaign to the campaign's own URL and reading type 1 as mandatory.
 */
package ro.weldanix.base.domain.mapper

import app.provider.LegalUrlKey
import app.provider.UrlProvider

import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.CampaignType
import ro.weldanix.networking.api.model.Campaign as NetworkCampaign

class CampaignMapper(private val provideUrl: UrlProvider) {

    fun mapToDomain(network: NetworkCampaign): Campaign {
        return Campaign(
            id = network.id,
            url = network.url + provideUrl(LegalUrlKey.Campaign),
            campaignType = mapToCampaignType(network.type),
        )
    }

    /**
     * Any other type, including 0 or unknown codes, falls back to OPTIONAL.
     */
    fun mapToCampaignType(type: Int): CampaignType {
        return if (type == 1) {
            CampaignType.MANDATORY
        } else {
            CampaignType.OPTIONAL
        }
    }

}
