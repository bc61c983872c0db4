/*
 * Wraps StarDialog in two helpers that choose its type, button texts and handlers from the
 * callbacks a caller passes. MessageDialog merges pairs of alias parameters by taking the first
 * non-null value, and calls onShown once when first composed. InfoDialog chooses between a
 * two-button and a one-button StarDialog.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
    onDismiss: () -> Unit = {},
    type: ActionResult? = null,
    onConfirm: (() -> Unit)? = null,
    icon: Int? = null,
    confirmText: String? = null,
    dismissText: String? = null,
    actionText: String? = null,
    confirmButtonColors: ButtonAppearance = ButtonDefaults.primaryAppearance(),
    imageRes: Int? = null,
    onCancel: (() -> Unit)? = null,
    actionResult: ActionResult? = null,
    onShown: () -> Unit = {},
) {
    // onShown reports once that the dialog has been put on screen (its callers clear their event
    // with it); onCancel, when given, takes the dismiss button's click instead of onDismiss.
    LaunchedEffect(Unit) { onShown() }
    // type wins over actionResult; with neither, the choice rests on onConfirm, so no onConfirm
    // gives Error. icon wins over imageRes and confirmText over actionText, and missing texts fall
    // back to the localized yes and no. Without onConfirm, the positive click does nothing.
    StarDialog(
        type = type ?: actionResult ?: if (onConfirm == null) ActionResult.Error else ActionResult.ProceedWithAction,
        icon = icon ?: imageRes,
        title = title,
        message = message,
        negativeButtonText = dismissText ?: stringResource(R.string.no),
        positiveButtonText = confirmText ?: actionText ?: stringResource(R.string.yes),
        positiveButtonAppearance = confirmButtonColors,
        onNegativeClick = onCancel ?: onDismiss,
        onPositiveClick = { onConfirm?.invoke() },
        onDismiss = onDismiss,
    )
}

/**
 * A dialog that informs: an icon, a title, a message and one button that dismisses it. With
 * [onSecondaryButtonClicked] and [secondaryButtonText] it offers two buttons, the secondary one
 * (labelled [secondaryButtonText]) and the primary one; [onDismissRequest], when given, is called
 * when the dialog is dismissed instead of [onDismiss].
 */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit = {},
    icon: Int? = null,
    secondaryButtonText: String? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    // A given onDismissRequest replaces onDismiss in both branches, including as the last fallback
    // for the single button.
    val dismiss = onDismissRequest ?: onDismiss
    // The two-button form needs both callbacks. With only one of them, the one-button form uses
    // it.
    if (onPrimaryButtonClicked != null && onSecondaryButtonClicked != null) {
        StarDialog(
            type = ActionResult.ProceedWithAction,
            icon = icon,
            title = title,
            message = message,
            negativeButtonText = secondaryButtonText ?: stringResource(R.string.no),
            onNegativeClick = onSecondaryButtonClicked,
            onPositiveClick = onPrimaryButtonClicked,
            onDismiss = dismiss,
        )
    } else {
        // The single button runs the primary callback if set, else the secondary, else the dismiss
        // handler. No button text is passed here, so secondaryButtonText has no effect in this
        // branch.
        StarDialog(
            type = ActionResult.Error,
            icon = icon,
            title = title,
            message = message,
            onNegativeClick = onPrimaryButtonClicked ?: onSecondaryButtonClicked ?: dismiss,
            onDismiss = dismiss,
        )
    }
}
