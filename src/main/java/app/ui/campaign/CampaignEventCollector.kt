/*
 * Turns each campaign effect into a call to the matching screen callback: a closed mandatory
 * campaign and a placed order each trigger their own callback.
 */
package app.ui.campaign

import kotlinx.coroutines.flow.FlowCollector

internal class CampaignEventCollector(
    private val onMandatoryCampaignClosed: () -> Unit,
    private val onOptionalCampaignClosed: () -> Unit,
) : FlowCollector<CampaignEffect> {
    override suspend fun emit(value: CampaignEffect) {
        when (value) {
            MandatoryCampaignClosed -> onMandatoryCampaignClosed()
            PlaceOrderEvent -> onOptionalCampaignClosed()
        }
    }
}
