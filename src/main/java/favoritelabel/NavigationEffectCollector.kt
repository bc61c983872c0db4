/*
 * Turns screen effects into navigation: a dismiss goes up one level, and a completed add pops back
 * to the graph's start destination, keeping it.
 */
package favoritelabel

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffectCollector(
    private val navController: NavController
) : FlowCollector<ScreenEffect> {
    override suspend fun emit(value: ScreenEffect) {
        when (value) {
            DismissEffect -> navController.navigateUp()
            AddedEffect -> {
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        }
    }
}
