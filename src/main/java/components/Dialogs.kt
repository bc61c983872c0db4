package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonAppearance
import app.ui.buttons.ButtonDefaults
import app.ui.listitems.ActionResult
import app.ui.listitems.StarDialog
import app.R

/**
 * A message dialog over the kit's StarDialog: with [onConfirm] it asks (dismiss and confirm
 * buttons), without it it informs (one button that dismisses). [type] chooses explicitly.
 */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    type: ActionResult? = null,
    onConfirm: (() -> Unit)? = null,
    icon: Int? = null,
    confirmText: String? = null,
    dismissText: String? = null,
    actionText: String? = null,
    confirmButtonColors: ButtonAppearance = ButtonDefaults.primaryAppearance(),
) {
    StarDialog(
        type = type ?: if (onConfirm == null) ActionResult.Error else ActionResult.ProceedWithAction,
        icon = icon,
        title = title,
        message = message,
        negativeButtonText = dismissText ?: stringResource(R.string.no),
        positiveButtonText = confirmText ?: actionText ?: stringResource(R.string.yes),
        positiveButtonAppearance = confirmButtonColors,
        onNegativeClick = onDismiss,
        onPositiveClick = { onConfirm?.invoke() },
        onDismiss = onDismiss,
    )
}

/** A dialog that informs: an icon, a title, a message and one button that dismisses it. */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    icon: Int? = null,
) {
    StarDialog(
        type = ActionResult.Error,
        icon = icon,
        title = title,
        message = message,
        onNegativeClick = onDismiss,
        onDismiss = onDismiss,
    )
}
