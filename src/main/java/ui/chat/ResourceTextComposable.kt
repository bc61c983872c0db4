/*
 * Shows the messages string resource through the button composable from the address search UI.
 */
package ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.addresssearch.button
import ro.weldanix.R

internal object ResourceTextComposable {
    @Composable
    fun Content() {
        button(stringResource(R.string.messages))
    }
}
