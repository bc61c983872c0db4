/*
 * Renders a pickup stopLabelItem with placeholder text and isExpandable set to false. It is a
 * LazyItemScope extension, so it must run inside a lazy list item.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PickupLabelPreview {

    private fun noOp() {}

    @Composable
    fun LazyItemScope.MyContent() {
        stopLabelItem(
            stopType = StopType.Pickup,
            isExpandable = false,
            label = "Label",
            supportingText = "Paragraph",
            onClickListener = ::noOp
        )
    }
}
