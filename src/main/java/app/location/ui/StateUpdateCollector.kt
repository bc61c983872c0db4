/*
 * Collects sheet values into a Compose MutableState, so each emission replaces the pending sheet
 * and recomposes its readers.
 */
package app.location.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateUpdateCollector(
    private val pendingSheet: MutableState<SealedSheetBase?>
) : FlowCollector<SealedSheetBase> {
    override suspend fun emit(value: SealedSheetBase) = collectState(value)

    private suspend fun collectState(value: SealedSheetBase) {
        // Nothing is queued, so two quick emissions leave only the second.
        updatePendingSheet(pendingSheet, value)
    }
}

// The pending sheet takes the newest value.
private fun updatePendingSheet(pendingSheet: MutableState<SealedSheetBase?>, value: SealedSheetBase) {
    pendingSheet.value = value
}
