/*
 * Shows a lazy column of two fixed rows taken from the shared item lambdas.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object LazyColumnWithTwoItems {
  @Composable
  @Suppress("FunctionNaming")
  fun render() {
    // The function reference supplies the LazyListScope builder, which adds the pickup row first
    // and then the label without an icon.
    LazyColumn(content = ::addItems)
  }

  private fun addItems(lazyColumn: LazyListScope) {
    with(lazyColumn) {
      item(content = ListItemsComposables.pickupLazyItem)

      item(content = ListItemsComposables.labelItemNoIcon)
    }
  }
}
