/*
 * Draws a StarSurface in the theme background color, with the chat preview from
 * ChatScreenComposables.previewLambda as its content.
 */
package ui.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.listitems.StarSurface

internal object SurfaceComposable {
    @Composable
    fun Content() {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            composable = ChatScreenComposables.previewLambda
        )
    }
}
