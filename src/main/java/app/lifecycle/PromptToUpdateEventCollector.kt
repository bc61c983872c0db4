/*
 * Turns each action the view model emits into a navigation call: OpenStore opens the store through
 * navigateToGooglePlay, and FavoriteViewEvent calls navigateUp.
 */
package app.lifecycle

import kotlinx.coroutines.flow.FlowCollector

internal class PromptToUpdateEventCollector(
    private val navigateToGooglePlay: () -> Unit,
    private val navigateUp: () -> Unit,
) : FlowCollector<LifecycleAction> {
    override suspend fun emit(value: LifecycleAction) {
        when (value) {
            OpenStore -> navigateToGooglePlay()
            FavoriteViewEvent -> navigateUp()
        }
    }
}
