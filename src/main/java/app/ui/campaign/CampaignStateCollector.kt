/*
 * Copies each dialog emission, null included, into the screen's state, so a null clears the
 * dialog.
 */
package app.ui.campaign

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class CampaignStateCollector(
    private val uiEventState: MutableState<CampaignDialog?>,
) : FlowCollector<CampaignDialog?> {
    override suspend fun emit(value: CampaignDialog?) {
        uiEventState.value = value
    }
}
