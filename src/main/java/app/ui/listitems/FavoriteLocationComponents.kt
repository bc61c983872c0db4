/*
 * Suspend helpers that animate a draggable pin: one toggles between dragged and default, and the
 * other collapses a dragged pin or otherwise runs a fallback.
 */
package app.ui.listitems

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@OptIn(ExperimentalFoundationApi::class)
private suspend fun AnchoredDraggableState<PinState>.toggleDragged() {
    animateTo(
        if (currentValue == PinState.Dragged) {
            PinState.Default
        } else {
            PinState.Dragged
        }
    )
}

/**
 * Marked inline so that elseAction may call suspend functions or return from the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
private suspend inline fun AnchoredDraggableState<PinState>.collapseDragged(
    elseAction: () -> Unit
) {
    if (currentValue == PinState.Dragged) {
        animateTo(PinState.Default)
    } else {
        elseAction()
    }
}
