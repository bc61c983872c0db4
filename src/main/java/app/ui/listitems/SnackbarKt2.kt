/*
 * Shows snackbars queued in a SnackbarHostState as a full-width bar pinned to the bottom. The bar
 * carries the message text and an optional action button, styled on the theme's primary colors.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ColorStateFactory
import app.ui.buttons.TextButton
import ui.theme.Typography

/**
 * onAction defaults to a no-op, so the action button still renders but does nothing unless a
 * handler is supplied.
 */
@Composable
fun Snackbar(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {}
) {
    // wrapContentHeight(Alignment.Bottom) sizes the host to its content and aligns it to the
    // bottom when more height is available.
    SnackbarHost(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Bottom),
        hostState = snackbarHostState
    ) {
        // The fully qualified name is needed because this function is also named Snackbar and
        // would otherwise call itself. The button appears only when the visuals carry an action
        // label, and tapping it calls onAction.
        androidx.compose.material3.Snackbar(
            action = {
                it.visuals.actionLabel?.let { it1 ->
                    TextButton(
                        text = it1,
                        onClick = onAction,
                        modifier = Modifier.padding(end = 8.dp),
                        appearance = ColorStateFactory.colors(MaterialTheme.colorScheme.onPrimary)
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.primary,
            content = { Typography.paragraphMediumText(it.visuals.message) }
        )
    }
}
