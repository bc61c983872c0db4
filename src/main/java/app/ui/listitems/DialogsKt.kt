/*
 * Builds modal error and confirmation dialogs in Compose. StarDialog picks one of two layouts by
 * its ActionResult type. Each Dialog wrapper forwards to a matching Content composable that draws
 * a Card with an optional icon, a title, a message and buttons. The wrappers wrap the button
 * callbacks so that a button press runs its own action and then onDismiss. A back press or an
 * outside tap runs only onDismiss, or the error or negative action when onDismiss is null. The
 * Content composables hold no Dialog or dismiss logic of their own.
 */
package app.ui.listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.ui.buttons.ButtonAppearance
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.MainButton
import ui.theme.Typography

/**
 * Dialog with a single button. Dismissing it calls [onDismiss], or [onButtonClick] when no dismiss callback is given.
 **/
@Composable
fun ErrorDialog(
    icon: Int?,
    title: String,
    message: String,
    buttonAppearance: ButtonAppearance,
    onButtonClick: () -> Unit,
    onDismiss: (() -> Unit)? = null,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean
) {
    Dialog(
        onDismissRequest = onDismiss ?: onButtonClick,
        properties = DialogProperties(dismissOnBackPress=dismissOnBackPress, dismissOnClickOutside=dismissOnClickOutside),
        content = {
            ErrorDialogContent(
                icon,
                title,
                message,
                buttonAppearance
            ) {
                // The button action runs before onDismiss. When onDismiss is null only
                // onButtonClick runs, so that callback has to change the caller's state if the
                // dialog is to stop being shown.
                onButtonClick.invoke()
                onDismiss?.invoke()
            }
        }
    )
}

/**
 * Content that is reusable w/ a dialog composable.
 **/
@Composable
fun ErrorDialogContent(
    icon: Int?,
    title: String,
    message: String,
    buttonAppearance: ButtonAppearance,
    onButtonClick: () -> Unit
) {
    // The container colour is replaced with the theme background, so the card matches the screen
    // instead of the default card surface.
    Card(
        modifier = Modifier.wrapContentSize(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.background
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is a vector drawable resource id. With an icon there is 80dp of image plus
            // a 12dp gap above the title, 92dp in all. Without one only an 8dp gap is left so the
            // title does not touch the card padding.
            if (icon!=null) {
                Image(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(80.dp)
                )
                Spacer(Modifier.height(12.dp))
            } else {
                Spacer(Modifier.height(8.dp))
            }
            // The test tags give UI tests fixed handles for the title and message nodes.
            Typography.headingMediumText(title, Modifier.testTag("Dialog.Title"), textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // Unlike ProceedWithActionDialogContent, the message is drawn even when it is empty,
            // so the 8dp and 16dp spacers both stay.
            Typography.paragraphLargeText(message, Modifier.testTag("Dialog.Message"), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // The label is always the R.string.yes text, whatever appearance is passed. The button
            // carries the same "Dialog.NegativeButton" tag as the negative button of the
            // two-button dialog.
            MainButton(
                text = stringResource(R.string.yes),
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Dialog.NegativeButton"),
                appearance =  buttonAppearance
            )
        }
    }
}

/**
 * Two-button variant of ErrorDialog. A dismiss request runs onDismiss if given, otherwise
 * onNegativeButtonClick, so dismissal counts as declining.
 */
@Composable
fun ProceedWithActionDialog(
    icon: Int?,
    title: String,
    message: String,
    negativeButtonText: String,
    positiveButtonText: String,
    negativeButtonAppearance: ButtonAppearance,
    positiveButtonAppearance: ButtonAppearance,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit = { },
    onDismiss: (() -> Unit)? = null,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean
) {
    Dialog(
        onDismissRequest = onDismiss ?: onNegativeButtonClick,
        properties = DialogProperties(dismissOnBackPress=dismissOnBackPress, dismissOnClickOutside=dismissOnClickOutside),
        content = {
            ProceedWithActionDialogContent(
                icon,
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                negativeButtonAppearance,
                positiveButtonAppearance,
                {
                    // Each button lambda runs its own action and then onDismiss. A declined dialog
                    // with an onDismiss therefore fires both callbacks, negative first.
                    onNegativeButtonClick.invoke()
                    onDismiss?.invoke()
                }
            ) {
                onPositiveButtonClick.invoke()
                onDismiss?.invoke()
            }
        }
    )
}

/**
 * Lays out the same header as ErrorDialogContent, with the positive button stacked above the
 * negative one and 8dp between them.
 */
@Composable
fun ProceedWithActionDialogContent(
    icon: Int?,
    title: String,
    message: String,
    negativeButtonText: String,
    positiveButtonText: String,
    negativeButtonAppearance: ButtonAppearance,
    positiveButtonAppearance: ButtonAppearance,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit = { }
) {
    Card(
        modifier = Modifier.wrapContentSize(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.background
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon!=null) {
                Image(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(80.dp)
                )
                Spacer(Modifier.height(12.dp))
            } else {
                Spacer(Modifier.height(8.dp))
            }
            Typography.headingMediumText(title, Modifier.testTag("Dialog.Title"),textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // An empty message is skipped, but the spacers around it remain, leaving 8dp plus
            // 16dp, 24dp, between the title and the buttons.
            if (message.isNotEmpty()) Typography.paragraphLargeText(message, Modifier.testTag("Dialog.Message"),textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MainButton(
                    text = positiveButtonText,
                    onClick = onPositiveButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Dialog.PositiveButton"),
                    appearance = positiveButtonAppearance
                )
                Spacer(Modifier.height(8.dp))
                MainButton(
                    text = negativeButtonText,
                    onClick = onNegativeButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Dialog.NegativeButton"),
                    appearance = negativeButtonAppearance
                )
            }
        }
    }
}

/**
 * Single entry point for the dialogs. The defaults give "no" and "yes" labels, a tertiary negative
 * button, a primary positive button and dismissal on both back press and outside tap.
 */
@Composable
fun StarDialog(
    type: ActionResult,
    icon: Int? = null,
    title: String,
    message: String,
    negativeButtonText: String = stringResource(R.string.no),
    positiveButtonText: String = stringResource(R.string.yes),
    negativeButtonAppearance: ButtonAppearance = ButtonDefaults.tertiaryAppearance(),
    positiveButtonAppearance: ButtonAppearance = ButtonDefaults.primaryAppearance(),
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    onNegativeClick: () -> Unit = { },
    onPositiveClick: () -> Unit = { },
    onDismiss: (()->Unit)? = null,
) {
    when (type) {
        ActionResult.Error -> {
            // In the Error branch the one button takes positiveButtonAppearance but runs
            // onNegativeClick. onPositiveClick, both button texts and negativeButtonAppearance are
            // not used here.
            ErrorDialog(
            icon,
            title,
            message,
            positiveButtonAppearance,
            onNegativeClick,
            onDismiss,
                dismissOnBackPress,
                dismissOnClickOutside
        )
        }
        ActionResult.ProceedWithAction -> {
            // The arguments are positional, so their order must match the ProceedWithActionDialog
            // signature. Swapping the two texts, appearances or click handlers would still
            // compile.
            ProceedWithActionDialog(
                icon,
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                negativeButtonAppearance,
                positiveButtonAppearance,
                onNegativeClick,
                onPositiveClick,
                onDismiss,
                dismissOnBackPress,
                dismissOnClickOutside
            )
        }
    }
}
