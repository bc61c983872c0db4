/*
 * FeedbackScreen collects the view model's state and its two one-off flows, then hands the state
 * and a single dialog slot to FeedbackContent. FeedbackContent draws the dialog, five stars, the
 * comment field and the send button, and reports every action as a FeedbackEvent. The slot is a
 * FeedbackResult: the two dialog effects show as they are, while NavigateBack in the slot means
 * the thank-you dialog. NavigateBack arriving from the navigation flow navigates up at once
 * instead.
 */
package app.feedback.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.MainButton
import components.InfoDialog
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.ui.feedback.FeedbackState

/**
 * Rate the app and send a comment (from Support). A rating of 2 or less without a comment asks
 * first; once sent, the screen thanks the user and goes back.
 */
@Composable
fun FeedbackScreen(
    viewModel: FeedbackViewModel,
    navController: NavController,
) {
    // Collection pauses below STARTED, so the form updates only while visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Holds at most one dialog, and a new one replaces the old. Plain remember keeps it across
    // recompositions but not across activity recreation.
    val dialog = remember { mutableStateOf<FeedbackResult?>(null) }

    // Because it is keyed on Unit, each collector starts once and runs for the life of the
    // composition; the two collect side by side.
    LaunchedEffect(Unit) {
        viewModel.navigationEventFlow.collect { result ->
            when (result) {
                NavigateBack -> navController.navigateUp()
                is ShowDialogEffect, is ShowErrorEffect -> dialog.value = result
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                // Stores the thank-you dialog as NavigateBack in the slot rather than navigating;
                // leaving waits for that dialog to be dismissed.
                ThanksEffect -> dialog.value = NavigateBack
            }
        }
    }

    // System back goes to the view model as BackIntent instead of popping here, the same as the
    // toolbar's leading button.
    BackHandler { viewModel.handleIntent(BackIntent) }

    FeedbackContent(
        state = state,
        dialog = dialog.value,
        onDismissDialog = { dialog.value = null },
        onEvent = viewModel::handleIntent,
    )
}

/**
 * The form and its dialog; [dialog] NavigateBack stands for the thank-you dialog, which closes
 * the screen when dismissed.
 */
@Composable
internal fun FeedbackContent(
    state: FeedbackState,
    dialog: FeedbackResult?,
    onDismissDialog: () -> Unit,
    onEvent: (FeedbackEvent) -> Unit,
) {
    // Every dialog clears the slot before sending its event, if it has one. In the low-rating
    // dialog only the negative button sends anything: OnLowRatingDialogNegativeButtonClick, with
    // the current rating and comment. The positive button and outside taps just close it and keep
    // the form.
    when (dialog) {
        is ShowDialogEffect -> StarDialog(
            type = dialog.args.type,
            title = resolveStringData(dialog.args.title),
            message = resolveStringData(dialog.args.message),
            negativeButtonText = resolveStringData(dialog.args.negativeButtonText),
            positiveButtonText = resolveStringData(dialog.args.positiveButtonText),
            onNegativeClick = {
                onDismissDialog()
                onEvent(OnLowRatingDialogNegativeButtonClick(state.rating, state.comment))
            },
            onPositiveClick = onDismissDialog,
            onDismiss = onDismissDialog,
        )

        is ShowErrorEffect -> StarDialog(
            type = dialog.args.type,
            icon = dialog.args.headerIconResId,
            title = resolveStringData(dialog.args.title),
            message = resolveStringData(dialog.args.message),
            onNegativeClick = onDismissDialog,
            onDismiss = onDismissDialog,
        )

        // Dismissing this dialog sends CloseIntent after clearing the slot.
        NavigateBack -> InfoDialog(
            title = stringResource(R.string.feedback_thanks_title),
            message = stringResource(R.string.feedback_thanks_message),
            onDismiss = {
                onDismissDialog()
                onEvent(CloseIntent)
            },
        )

        null -> Unit
    }

    // Forwards this screen's lifecycle events to the view model.
    OnLifecycleEvent { _, event -> onEvent(OnLifecycleEvent(event)) }

    // Padding for the navigation bar and keyboard keeps the send button above both.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(),
            onLeadingContentClick = { onEvent(BackIntent) },
        )
        // weight(1f) gives the stars and comment all the height left by the toolbar and button,
        // which holds the button at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(horizontalArrangement = Arrangement.Center) {
                // Star n is filled when n is at most the rating: for example, a rating of 3 fills
                // stars 1 to 3 and leaves 4 and 5 outlined. Tapping star n sets the rating to n.
                for (star in 1..5) {
                    // Each star is labelled with its number for accessibility and tagged as
                    // Feedback.Star plus that number for tests.
                    Icon(
                        imageVector = if (star <= state.rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = "$star",
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .size(40.dp)
                            .testTag("Feedback.Star$star")
                            .clickable { onEvent(SetRatingIntent(star.toFloat())) },
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Its submit callback sends the same OnSubmitClick as the send button, built from the
            // state being drawn.
            AddCommentContent(
                feedback = state.comment,
                onFeedbackChange = { onEvent(SetCommentIntent(it)) },
                onSubmitFeedback = { onEvent(OnSubmitClick(state.rating, state.comment, false)) },
            )
        }
        MainButton(
            text = stringResource(R.string.send_feedback),
            onClick = { onEvent(OnSubmitClick(state.rating, state.comment, false)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = state.isSubmitButtonEnabled,
            loading = state.showLoading,
        )
    }
    // While loading, LoadingIndicator is drawn in addition to the button's own loading state.
    if (state.showLoading) {
        LoadingIndicator()
    }
}

/**
 * The comment field; the keyboard's done action submits.
 */
@Composable
internal fun AddCommentContent(
    feedback: String,
    onFeedbackChange: (String) -> Unit,
    onSubmitFeedback: () -> Unit,
) {
    // A controlled field: it shows feedback and reports each edit through onFeedbackChange, so its
    // text changes only when the caller passes the new value back.
    OutlinedTextField(
        value = feedback,
        onValueChange = onFeedbackChange,
        label = { Text(stringResource(R.string.label_text_dialog_comment)) },
        keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { onSubmitFeedback() }),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Feedback.Comment"),
    )
}
