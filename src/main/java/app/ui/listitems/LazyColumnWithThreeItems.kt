/*
 * Shows a lazy column of three fixed rows taken from the shared item lambdas.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object LazyColumnWithThreeItems {
  @Composable
  @Suppress("FunctionNaming")
  fun render() {
    LazyColumn(content = ::addItems)
  }

  private fun addItems(lazyColumn: LazyListScope) {
    with(lazyColumn) {
      // Rows appear in call order: pickup label, then menu item, then menu label.
      item(content = ListItemsComposables.pickupLabel)

      item(content = ListItemsComposables.menuItem)

      item(content = ListItemsComposables.menuLabelItem)
    }
  }
}
