/*
 * Lists the two campaign types, OPTIONAL and MANDATORY.
 */
package ro.weldanix.android.client.repository.models

enum class CampaignType {

    OPTIONAL,
    MANDATORY,
}
