/*
 * Hides a bottom sheet by suspending on SheetState.hide until its hide animation ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.payments

import androidx.compose.material3.SheetState

internal class SheetHideCoroutine(private val sheetState: SheetState) {
    suspend fun hide() {
        sheetState.hide()
    }
}
