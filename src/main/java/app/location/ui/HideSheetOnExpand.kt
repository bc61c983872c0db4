/*
 * Invoked from within a coroutine scope, this hides the wrapped bottom sheet and suspends while
 * the sheet state's hide call runs.
 */
package app.location.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetOnExpand(private val sheetState: SheetState) {
    suspend operator fun CoroutineScope.invoke() {
        sheetState.hide()
    }
}
