/*
 * Draws the shared favoriteSearchResult content on a surface filled with the theme's background
 * colour.
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object PlainBackgroundBlockE {
  @Composable
  fun render() {
    appSurface(
        color = MaterialTheme.colorScheme.background,
        content = ListItemsComposables.favoriteSearchResult
    )
  }
}
