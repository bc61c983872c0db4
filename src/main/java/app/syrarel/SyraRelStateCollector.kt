/*
 * Copies each emitted UI state into a Compose MutableState, so composables that read it recompose.
 * The holder allows null, but this collector never writes null.
 */
package app.syrarel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class SyraRelStateCollector(
    private val state: MutableState<SyraRelUiState?>,
) : FlowCollector<SyraRelUiState> {
    override suspend fun emit(value: SyraRelUiState) = updateState(value)

    private suspend fun updateState(state: SyraRelUiState) {
        this.state.value = state
    }

}
