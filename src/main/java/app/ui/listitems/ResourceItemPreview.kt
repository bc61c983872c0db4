/*
 * Renders resourceItem from resource IDs alone: the feedback drawable plus a primary and a
 * secondary string, with a click handler that does nothing.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable

object ResourceItemPreview {

    private fun noOp() {}

    @Composable
    fun render() {
        resourceItem(
            icon = R.drawable.ic_feedback,
            labelPrimary = R.string.text_feedback,
            labelSecondary = R.string.text_continuous_improvement,
            onClickListener = ::noOp
        )
    }

}
