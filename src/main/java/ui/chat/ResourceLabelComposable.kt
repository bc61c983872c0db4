/*
 * Shows the send_message string resource as large label text through the theme's labelLargeText.
 */
package ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ro.weldanix.R
import ui.theme.labelLargeText

internal object ResourceLabelComposable {
    @Composable
    fun Content() {
        labelLargeText(stringResource(R.string.send_message))
    }
}
