/*
 * Renders a location screen where a non-interactive map pin sits above a bottom card showing the
 * street address and a confirm button, with a back button above the card. The public composable
 * collects the view model's state in a lifecycle-aware way and passes each snapshot to a private
 * content composable. User taps, lifecycle events and the card's measured height go back to the
 * view model as intents through handleIntent. One-shot effects from the view model drive
 * navigation, and NavigateBack pops the back stack.
 */
package u6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.map2.MapLocationPicker
import jallatra.JallaTraInPlaceIntent
import jallatra.JallaTraInPlaceViewModel
import jallatra.NavigateBack
import ro.weldanix.R
import ro.weldanix.ui.choose_on_map_in_place.JallaTraInPlaceState
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarSurface
import ui.theme.AppShapes
import ui.theme.ComponentSizes
import ui.theme.SpacingTokens
import androidx.compose.material3.Text
import app.ui.buttons.MainButton

@Composable
fun JallaTraInPlaceScreen(
    viewModel: JallaTraInPlaceViewModel,
    navController: NavController
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background do not cause recomposition.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so each effect is consumed at most once here.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { event ->
            when (event) {
                NavigateBack -> navController.popBackStack()
            }
        }
    }

    // Reading state.value here subscribes this composable to state changes, so every new snapshot
    // recomposes the content.
    with(state.value) {
        JallaTraInPlaceContent(
            state = this,
            onIntent = viewModel::handleIntent
        )
    }
}

@Composable
private fun JallaTraInPlaceContent(
    state: JallaTraInPlaceState,
    onIntent: (JallaTraInPlaceIntent) -> Unit
) {
    val density = LocalDensity.current

    // Bottom navigation bar inset in pixels, captured so it can be added back to the card height
    // measured below.
    val navigationBarsInsetsPadding =
        WindowInsets.navigationBars.run {
            getBottom(density)
        }

    // Every lifecycle event is forwarded as an intent, and the owner argument is ignored.
    OnLifecycleEvent { _, event ->
        onIntent(JallaTraInPlaceIntent.LifecycleEvent(event))
    }

    // The column is placed at the bottom by this alignment, while the picker overrides it to sit
    // centered. Its bottom padding converts the state's pixel value to dp and adds 48 dp, so the
    // pin is pushed up above the card. For example, 348 px at density 2 gives 174 dp + 48 dp = 222
    // dp. The picker is disabled and shows no label, so it only displays the pin.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

        // Map Location Picker
        MapLocationPicker(
            pinState = state.pinState,
            location = "",
            enabled = false,
            showLabel = false,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = with(density) { state.mapLocationPickerState.bottomPadding.toDp() } + 48.dp)
        )

        // Stacks the back button row directly above the card, and the row's end padding of 8 dp
        // keeps the FAB off the screen edge.
        Column {
            // Back Button
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        end = 8.dp,
                        bottom = 16.dp
                    ),
                contentAlignment = Alignment.CenterEnd
            ) {
                // FAB
                FloatingActionButton(
                    modifier = Modifier
                        .size(ComponentSizes.fabSize),
                    onClick = {
                        onIntent(JallaTraInPlaceIntent.Back)
                    },
                    shape = AppShapes.fabShape(),
                    containerColor = MaterialTheme.colorScheme.background,
                ) {
                    Icon(
                        modifier = Modifier
                            .size(ComponentSizes.iconSize),
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }

            // The surface is clipped to the same card shape it receives as its shape argument.
            StarSurface(
                Modifier
                    .clip(AppShapes.cardShape())
                    .wrapContentSize(),
                MaterialTheme.colorScheme.background,
                AppShapes.cardShape(),
                1.dp
            ) {
                // Because onGloballyPositioned comes after navigationBarsPadding, the measured
                // height excludes the inset, so the inset is added back. For example, 300 px of
                // content plus a 48 px inset reports 348. The callback runs after each placement,
                // so the value can be sent again whenever the address text changes height.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = SpacingTokens.horizontalPadding
                        )
                        .navigationBarsPadding()
                        .onGloballyPositioned { coordinates ->
                            onIntent(
                                JallaTraInPlaceIntent.ZoomChanged(
                                    zoom = coordinates.size.height + navigationBarsInsetsPadding
                                )
                            )
                        }
                ) {

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = state.addressStreetNameAndNumber
                    )

                    // The confirm button sends Confirm and shows its loading state from
                    // isConfirmButtonLoading.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Confirm Button
                    MainButton(
                        text = stringResource(R.string.confirm),
                        onClick = {
                            onIntent(
                                JallaTraInPlaceIntent.Confirm
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        loading = state.isConfirmButtonLoading,
                    )

                    // This final 16 dp spacer sits inside the navigation bar padding and is part
                    // of the measured height.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
