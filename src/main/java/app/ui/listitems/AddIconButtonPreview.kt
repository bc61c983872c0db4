/*
 * Renders iconActionButton with the filled Add icon. Its content description comes from a string
 * resource, so it is localized, and its click handler does nothing.
 */
package app.ui.listitems

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object AddIconButtonPreview {

    private fun noOp() {}

    @Composable
    fun render() {
        iconActionButton(
            icon = Icons.Default.Add,
            iconContentDescription = stringResource(id = R.string.text_add_stop),
            onClickListener = ::noOp
        )
    }

}
