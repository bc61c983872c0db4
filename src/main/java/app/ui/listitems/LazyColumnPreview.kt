/*
 * Builds a LazyColumn with two items, pickup label then destination label, and takes each item's
 * content lambda from the ListItemsComposables object.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

object LazyColumnPreview {

    @Composable
    fun render() {
        LazyColumn {
            val itemLambdas = ListItemsComposables

            item(
                content = itemLambdas.lazyPickupLabel
            )

            item(
                content = itemLambdas.destinationLabel
            )
        }
    }

}
