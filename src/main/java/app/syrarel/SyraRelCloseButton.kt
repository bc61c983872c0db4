/*
 * Draws a medium-sized close icon button with secondary styling, and each click goes directly to
 * onClose.
 */
package app.syrarel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize

/**
 * The header's close button (cancel the order), shown inside the header's AnimatedVisibility.
 */
internal class SyraRelCloseButton(
    private val onClose: () -> Unit,
) {
    @Composable
    fun Content() {
        // UI tests find the button by its testTag, and contentDescription is the label exposed to
        // accessibility services.
        IconButton(
            modifier = Modifier.testTag("SyraRel.CancelOrderButton"),
            imageVector = Icons.Outlined.Close,
            onClick = onClose,
            size = IconButtonSize.MEDIUM,
            appearance = IconButtonDefaults.secondaryAppearance(),
            contentDescription = "Close Icon Button",
        )
    }
}
