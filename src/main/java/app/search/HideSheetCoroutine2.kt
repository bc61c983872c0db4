package app.search

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's hide animation finishes or the calling coroutine is cancelled.
 */
private suspend fun hideSheetCoroutine2(state: SheetState) = state.hide()
