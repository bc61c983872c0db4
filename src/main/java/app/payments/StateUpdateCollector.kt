package app.payments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdateCollector(
    private val state: MutableState<PaymentsScreenHelpers>
) : FlowCollector<PaymentsScreenHelpers> {
    /**
     * Each emitted value replaces the held state through setSheetState.
     */
    override suspend fun emit(value: PaymentsScreenHelpers) {
        setSheetState(state, value)
    }
}
