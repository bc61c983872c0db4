/*
 * Turns a PaymentsEffect flow into Compose state. Each emitted effect overwrites sheetEvent, and
 * nothing here sets it back to null.
 */
package app.placeorder

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class MutableStateCollector(private val sheetEvent: MutableState<PaymentsEffect?>) :
    FlowCollector<PaymentsEffect> {
    override suspend fun emit(value: PaymentsEffect) = updateState(value)

    suspend fun updateState(state: PaymentsEffect) {
        sheetEvent.value = state
    }
}
