/*
 * Renders a collapsed destination stopLabelItem with placeholder text. It is a LazyItemScope
 * extension, so it must be called from inside a lazy list item.
 */
package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object DestinationLabelPreview {

    private fun noOp() {}

    @Composable
    fun LazyItemScope.MyContent() {
        stopLabelItem(
            stopType = StopType.Destination,
            isExpanded = false,
            label = "Label",
            supportingText = "Paragraph",
            onClickListener = ::noOp
        )
    }
}
