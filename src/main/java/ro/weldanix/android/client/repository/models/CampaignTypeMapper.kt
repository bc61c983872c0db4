/*
 * Maps integer code 1 to MANDATORY and every other value to OPTIONAL.
 */
package ro.weldanix.android.client.repository.models

object CampaignTypeMapper {

    fun mapToCampaignType(type: Int): CampaignType = when (type) {
        1 -> CampaignType.MANDATORY
        else -> CampaignType.OPTIONAL
    }
}
