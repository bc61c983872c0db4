/*
 * Draws a radio-button icon for a Boolean selection: the checked outline in the theme's primary
 * colour when selected, otherwise the unchecked outline in the secondary colour.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object RadioIconAnimatedContent {
  @Composable
  @Suppress("FunctionNaming", "DEPRECATION")
  fun render(animatedContentScope: AnimatedContentScope, isSelected: Boolean) {
    // Each branch swaps both the glyph and the tint, so selection shows by shape as well as by
    // colour.
    if (isSelected) {
      Icon(
          Icons.Outlined.RadioButtonChecked,
          "",
          tint = MaterialTheme.colorScheme.primary,
      )
    } else {
      Icon(
          Icons.Outlined.RadioButtonUnchecked,
          "",
          tint = MaterialTheme.colorScheme.secondary,
      )
    }
  }
}
