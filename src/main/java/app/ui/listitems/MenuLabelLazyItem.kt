/*
 * Renders one lazy-list row as a destination label with fixed "Label" and "Paragraph" texts, the
 * Material menu icon as info icon, no divider and a click handler that does nothing.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

object MenuLabelLazyItem {
  @Composable
  fun renderItem(itemScope: LazyItemScope) {
    with(itemScope) {
      FavoriteLocationComponents.listItemLabel(
          stopType = StopType.Destination,
          showDivider = false,
          label = "Label",
          additionalInfo = "Paragraph",
          infoIcon = Icons.Default.Menu,
          onClick = {  },
      )
    }
  }
}
