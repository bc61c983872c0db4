/*
 * Draws starSurface over the theme's background color and fills it with the content lambda
 * returned by ListItemsComposables.lambdas.surfaceContentC().
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object SurfaceBackgroundPreviewC {

    @Composable
    fun render() {
        starSurface(
            backgroundColor = MaterialTheme.colorScheme.background,
            content = ListItemsComposables.lambdas.surfaceContentC()
        )
    }

}
