/*
 * Binds the picker's view model to JallaTraContent: state flows in; camera moves, the location
 * button and confirm go out as intents; and effects come back as navigation. A camera move start
 * sends LoadingIntent, and the idle camera sends OnCameraMoveIdle with its target and zoom.
 */
package app.addresspicker

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.choosemap.JallaTraResult
import app.map2.PinState
import dorlelor.JallaTraContent

/**
 * Choose on the map from the search: the pin and the address under it; confirming leaves the
 * address, with the itinerary row it is for, in the search's back stack entry and returns there.
 */
@Composable
internal fun JallaTraFromSearchScreen(
    viewModel: AddressPickerViewModel,
    navController: NavController,
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effects are collected once for the life of this composition.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { effect ->
            when (effect) {
                DismissEffect -> navController.popBackStack()
                is NavigateBackWithResult -> {
                    // The search screen reads the result from its own entry under this key.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "choose_on_map_from_search_result",
                        JallaTraResult(effect.address, effect.itineraryStepIndex),
                    )
                    // The pop comes after the set, so the search entry already holds the result
                    // when it is back on top; with no previous entry, only the pop happens.
                    navController.popBackStack()
                }
            }
        }
    }

    // System back does not pop here; it goes to the view model as DismissIntent, and this screen
    // leaves only when an effect arrives.
    BackHandler { viewModel.handleIntent(DismissIntent) }

    // Confirming is possible only once an address is shown under the pin.
    JallaTraContent(
        mapUiState = state.mapState,
        pinState = state.pinState,
        addressStreetNameAndNumber = state.addressText,
        isButtonEnabled = state.pinState == PinState.Location,
        showHint = true,
        onLifecycleEvent = { event -> viewModel.handleIntent(OnLifecycleEvent(event)) },
        onCameraMoveStarted = { viewModel.handleIntent(LoadingIntent) },
        onCameraMoveIdle = { target, zoom -> viewModel.handleIntent(OnCameraMoveIdle(target, zoom)) },
        onMyLocationClick = { viewModel.handleIntent(LocatePermissionIntent) },
        onConfirmLocationClick = { viewModel.handleIntent(ConfirmIntent) },
    )
}
