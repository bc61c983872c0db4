package app.search

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetCoroutine(
    private val sheetState: SheetState,
) : suspend CoroutineScope.() -> Unit {
    /**
     * Behaves the same as HideSheetAction: it suspends until the sheet is hidden.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
