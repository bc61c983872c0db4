/*
 * Copies each emitted value into the screen's sheet state; emitting null clears any dialog or
 * sheet shown.
 */
package app.favoritelocations

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteLocationsStateCollector(
    private val sheetContent: MutableState<OrderSelectedAction?>
) : FlowCollector<OrderSelectedAction?> {

    override suspend fun emit(value: OrderSelectedAction?) {
        sheetContent.value = value
    }
}
