package app.location.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the sheet; suspends until the hide animation finishes, despite the expand trigger.
 */
class HideSheetOnExpand(private val sheetState: SheetState) {
    suspend operator fun CoroutineScope.invoke() {
        sheetState.hide()
    }
}
