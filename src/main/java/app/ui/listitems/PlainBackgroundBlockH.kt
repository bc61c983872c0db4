/*
 * Draws the shared paymentPreference content on a surface filled with the theme's background
 * colour.
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object PlainBackgroundBlockH {
  @Composable
  fun render() {
    appSurface(
        color = MaterialTheme.colorScheme.background,
        content = ListItemsComposables.paymentPreference
    )
  }
}
