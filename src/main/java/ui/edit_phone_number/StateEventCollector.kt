/*
 * Stores each emitted Message in Compose state, replacing the previous one so the screen
 * recomposes.
 */
package ui.edit_phone_number

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class StateEventCollector(private val state: MutableState<Message?>) :
        FlowCollector<Message> {
    override suspend fun emit(value: Message) {
        state.value = value
    }
}
