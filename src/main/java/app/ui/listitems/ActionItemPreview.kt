/*
 * Renders actionItem once, wiring its click listener to an empty function.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable

object ActionItemPreview {

    private fun noOp() {}

    @Composable
    fun render() {
        actionItem(
            onClickListener = ::noOp
        )
    }
}
