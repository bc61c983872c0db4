/*
 * Suspends while the given SheetState hides its bottom sheet, returning once hidden.
 */
package app.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideSheetCoroutine2(state: SheetState) = state.hide()
