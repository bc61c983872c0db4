/*
 * Shows a form for entering a label for a favorite location and turns user actions into intents
 * for the view model. The public composable collects UI state in a lifecycle-aware way and routes
 * one-off events to NavigationEffectCollector. It then hands the state and an intent callback to
 * the private content. The content keeps the typed text locally and sends lifecycle, dismiss and
 * submit intents. It shows a loading indicator over the form while the state reports loading.
 */
package favoritelabel

import app.ui.addresssearch.AppButtons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.MainButton
import app.ui.listitems.StarSurface
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import ro.weldanix.R
import ro.weldanix.ui.add_favorite_location_label.AddFavoriteLocationLabelScreenState

/**
 * Receives [FavoriteLabelViewModel].
 *
 * @param viewModel the view model.
 */
@Composable
fun AddFavoriteLocationLabelScreen(
    viewModel: FavoriteLabelViewModel,
    navController: NavController,
) {
    val screenState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect(NavigationEffectCollector(navController))
    }

    StarSurface(
        color = MaterialTheme.colorScheme.background
    ) {
        AddFavoriteLocationLabelContent(
            state = screenState,
            intentConsumer = { intent -> viewModel.onIntent(intent) }
        )
    }
}

@Composable
private fun AddFavoriteLocationLabelContent(
    state: AddFavoriteLocationLabelScreenState,
    intentConsumer: (ScreenIntent) -> Unit
) {
    // The text lives only in local state, seeded once from state.label; with no remember key,
    // later changes to state.label do not reach the field.
    var labelValue by remember {
        mutableStateOf(TextFieldValue(text = state.label))
    }

    OnLifecycleEvent(
        onEvent = { _, event ->
            intentConsumer.invoke(favoritelabel.OnLifecycleEvent(event))
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(
                leadingContentIconStyle = ToolbarIcon.Close,
            ),
            onLeadingContentClick = { intentConsumer.invoke(DismissIntent) },
            centerContent = {}
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                LabelInputField(
                    value = labelValue,
                    intentConsumer = { value ->
                        labelValue = value
                    }
                )

                // The weighted spacer takes the leftover height, which pushes the button towards
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                MainButton(
                    text = stringResource(R.string.label_submit),
                    onClick = { intentConsumer.invoke(SubmitLabelIntent(labelValue.text)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = labelValue.text.length > 2
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // The indicator is drawn after the column inside the centered Box, so it sits on top
            // of the form, which stays usable meanwhile.
            if (state.isLoading) {
                LoadingIndicator()
            }
        }
    }
}

@Composable
private fun LabelInputField(
    value: TextFieldValue, intentConsumer: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier
) {

    // Remembered so the same requester survives recomposition and stays attached to the field.
    val focusRequester = remember { FocusRequester() }


    AppButtons.StarOutlinedTextField(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        value = value,
        onValueChange = { newValue ->
            intentConsumer.invoke(newValue)
        },
        isError = false,
        placeholder = {}
    )

    // Runs once after the first composition, when the focusRequester modifier is already attached,
    // so the field takes focus as the screen opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
