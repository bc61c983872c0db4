/*
 * Forwards each emitted error event, null included, into the remembered dialog state that drives
 * the screen's dialog.
 */
package app.createaccount

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class StateEffectCollector(private val dialogState: MutableState<FlowEvent?>) :
    FlowCollector<FlowEvent?> {
    override suspend fun emit(value: FlowEvent?) {
        dialogState.value = value
    }
}
