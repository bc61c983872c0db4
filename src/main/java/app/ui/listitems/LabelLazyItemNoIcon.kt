/*
 * Renders one lazy-list row: a destination label with fixed text, no divider, a hidden dot
 * indicator and a click handler that does nothing.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LabelLazyItemNoIcon {
  @Composable
  fun renderItem(itemScope: LazyItemScope) {
    with(itemScope) {
      FavoriteLocationComponents.listItemLabel(
          stopType = StopType.Destination,
          showDivider = false,
          label = "Label",
          hideDotIndicator = true,
          onClick = {  },
      )
    }
  }
}
