/*
 * Copies each PaymentsCommand from a flow into a Compose MutableState; the type allows null, so
 * readers must handle a missing command.
 */
package app.payments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class StateUpdateCollector(
    private val state: MutableState<PaymentsCommand?>
) : FlowCollector<PaymentsCommand> {
    /**
     * Each emitted value replaces the held state.
     */
    override suspend fun emit(value: PaymentsCommand) {
        state.value = value
    }
}
