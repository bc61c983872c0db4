/*
 * Draws starSurface filled with the current theme's background colour, using the content returned
 * by ListItemsComposables.lambdas.contentF().
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object BackgroundSurfaceLambdaF {
    @Composable
    fun render() {
        starSurface(
            backgroundColor = MaterialTheme.colorScheme.background,
            content = ListItemsComposables.lambdas.`contentF`(),
        )
    }
}
