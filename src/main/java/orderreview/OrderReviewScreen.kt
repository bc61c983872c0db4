/*
 * Order review UI. OrderReviewScreen connects the view model to renderOrderReviewContent, which
 * draws the driver, the stops, five tappable stars, a comment field and the confirm button. State
 * comes in from viewModel.state, and every user action goes out as an OrderReviewAction through
 * dispatchIntent. Two collectors turn the view model's events and navigation into either leaving
 * the screen or setting a local dialog value. Every dialog button and every dismiss sets that
 * value back to null.
 */
package orderreview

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
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.buttons.MainButton
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Snackbar
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ui.theme.headingMediumText
import ui.theme.labelLargeText
import ui.theme.paragraphMediumText

/**
 * Rate the driver of the finished order: stars, a comment and submit. A low rating without a
 * comment asks first (the view model's rule); leaving the screen goes through [navigateBack].
 */
@Composable
fun OrderReviewScreen(
    viewModel: OrderReviewViewModel,
    navigateBack: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when the screen is shown again.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Holds the dialog to show, or null for none. It is kept in the composition rather than the
    // view model, so remember keeps it across recompositions but not across a configuration
    // change.
    val dialog = remember { mutableStateOf<OrderReviewNavigation?>(null) }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                // ReviewFinished and PlaceOrderScreen both end in navigateBack. The screen never
                // pops itself.
                ReviewFinished -> navigateBack()
            }
        }
    }
    // collect does not return while its flow is active, so navigation needs its own
    // LaunchedEffect. Collecting it after events in the same block would never start.
    LaunchedEffect(Unit) {
        viewModel.navigation.collect { navigation ->
            when (navigation) {
                PlaceOrderScreen -> navigateBack()
                is ShowActionDialog, is ShowErrorDialog -> dialog.value = navigation
            }
        }
    }

    // Only one dialog shows at a time, and a new navigation value replaces the current one. The
    // low-rating cancel reads state when it is tapped, so it sends whatever rating and comment the
    // form holds at that moment.
    when (val shown = dialog.value) {
        is ShowActionDialog -> StarDialog(
            type = shown.args.type,
            title = resolveStringData(shown.args.title),
            message = resolveStringData(shown.args.message),
            negativeButtonText = resolveStringData(shown.args.negativeButtonText),
            positiveButtonText = resolveStringData(shown.args.positiveButtonText),
            onNegativeClick = {
                dialog.value = null
                viewModel.dispatchIntent(OnLowRatingDialogNegativeButtonClick(state.ratingGiven, state.comment))
            },
            onPositiveClick = { dialog.value = null },
            onDismiss = { dialog.value = null },
        )

        is ShowErrorDialog -> StarDialog(
            type = shown.args.type,
            title = resolveStringData(shown.args.title),
            message = resolveStringData(shown.args.message),
            onNegativeClick = { dialog.value = null },
            onDismiss = { dialog.value = null },
        )

        else -> Unit
    }

    // System back goes to the view model as OnNavigateUpClick instead of popping directly. The
    // screen only leaves once a ReviewFinished or PlaceOrderScreen comes back.
    BackHandler { viewModel.dispatchIntent(OnNavigateUpClick) }

    // Passing null for snackbarHostState means no snackbar is drawn here. The toolbar's close
    // sends OnCloseClick, which is separate from back's OnNavigateUpClick.
    renderOrderReviewContent(
        state = state,
        snackbarHostState = null,
        clickKeep = { viewModel.dispatchIntent(OnCloseClick) },
        onAction = viewModel::dispatchIntent,
    )
}

/**
 * The review form. [clickKeep] is the toolbar's close (leave without a review).
 */
@Composable
internal fun renderOrderReviewContent(
    state: OrderReviewState,
    snackbarHostState: SnackbarHostState?,
    clickKeep: () -> Unit,
    onAction: (OrderReviewAction) -> Unit,
) {
    // Sends every lifecycle change to onAction as an action.
    OnLifecycleEvent { _, event -> onAction(OnLifecycleEvent(event)) }

    // navigationBarsPadding and imePadding keep the confirm button above the system bar and above
    // the keyboard while the comment is edited.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(leadingContentIconStyle = ToolbarIcon.Close),
            onLeadingContentClick = clickKeep,
        )
        // weight(1f) gives this column all the height left after the toolbar and the button, which
        // pins the button to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            headingMediumText(state.driverName)
            Spacer(modifier = Modifier.height(8.dp))
            paragraphMediumText(state.pickupStreetNameAndNumber)
            // The destination line is left out entirely when there is none.
            state.destinationStreetNameAndNumber?.let { paragraphMediumText(it) }
            Spacer(modifier = Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.Center) {
                // A star is filled when its number is at most ratingGiven. For example, a rating
                // of 3 fills stars 1 to 3 and outlines 4 and 5, and tapping star 4 sends
                // OnRatingChanged(4.0).
                for (star in 1..5) {
                    // Each star carries its number as content description and its own test tag,
                    // from OrderReview.Star1 to OrderReview.Star5.
                    Icon(
                        imageVector = if (star <= state.ratingGiven) Icons.Filled.Star else Icons.Outlined.StarOutline,
                        contentDescription = "$star",
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier
                            .size(40.dp)
                            .testTag("OrderReview.Star$star")
                            .clickable { onAction(OnRatingChanged(star.toFloat())) },
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            labelLargeText(resolveStringData(state.ratingLabel))
            Spacer(modifier = Modifier.height(24.dp))
            // changeFocus is a no-op here, so focusing the comment triggers nothing beyond the
            // field itself.
            commentSection(
                comment = state.comment,
                onChange = { onAction(OnCommentChanged(it)) },
                changeFocus = { },
            )
        }
        // Submit sends the rating and comment from state with false as the third argument. Whether
        // the button is enabled and whether it shows loading both come from state.
        MainButton(
            text = stringResource(R.string.confirm),
            onClick = { onAction(OnSubmitClick(state.ratingGiven, state.comment, false)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = state.isSubmitButtonEnabled,
            loading = state.showLoading,
        )
        snackbarHostState?.let { Snackbar(snackbarHostState = it) }
    }
    // Emitted as a sibling after the Column, in addition to the button's own loading flag. Where
    // it appears depends on the caller's layout.
    if (state.showLoading) {
        LoadingIndicator()
    }
}

/**
 * The comment field; [changeFocus] is called when the field gains focus.
 */
@Composable
internal fun commentSection(
    comment: String,
    onChange: (String) -> Unit,
    changeFocus: () -> Unit,
) {
    // The field is fully controlled: it always shows the comment it is given, so typed text only
    // appears once onChange leads to a new comment value.
    OutlinedTextField(
        value = comment,
        onValueChange = onChange,
        label = { Text(stringResource(R.string.comment)) },
        modifier = Modifier
            .fillMaxWidth()
            .testTag("OrderReview.Comment")
            .onFocusChanged { if (it.isFocused) changeFocus() },
    )
}
