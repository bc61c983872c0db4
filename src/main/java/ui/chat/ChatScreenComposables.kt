/*
 * Holds composable lambdas for the chat screen pieces, each calling the Content of the label,
 * text, preview or surface object.
 */
package ui.chat

import androidx.compose.runtime.Composable

internal object ChatScreenComposables {
    internal val labelLambda: @Composable () -> Unit = {
        ResourceLabelComposable.Content()
    }
    internal val textLambda: @Composable () -> Unit = {
        ResourceTextComposable.Content()
    }
    internal val previewLambda: @Composable () -> Unit = {
        ChatPreviewComposable.Content()
    }
    internal val surfaceLambda: @Composable () -> Unit = {
        SurfaceComposable.Content()
    }
}
