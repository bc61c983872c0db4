/*
 * Renders one unselected PickupLabelItem for a Pickup stop with fixed label and address strings.
 * Clicks go to a private handler that takes no further action.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object LazyItemPickupLabelLambda {
    @Composable
    fun renderItem(item: LazyItemScope) {
        PickupLabelItem(
            stopType = StopType.Pickup,
            isSelected = false,
            stopLabel = "Label",
            address = "Paragraph",
            onClick = { noOp() },
        )
    }

    private fun noOp() {
    }
}
