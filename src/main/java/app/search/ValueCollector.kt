/*
 * A flow collector that writes every emitted SearchPlaceholder into the given MutableState, so
 * each emission replaces the one before it.
 */
package app.search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ValueCollector(
    private val state: MutableState<SearchPlaceholder>
) : FlowCollector<SearchPlaceholder> {

    override suspend fun emit(value: SearchPlaceholder) {
        collectValue(value)
    }

    private fun collectValue(value: SearchPlaceholder) {
        state.value = value
    }
}
