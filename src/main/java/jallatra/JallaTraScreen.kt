/*
 * Binds the view model to the map content: state flows down, callbacks return as intents, and
 * events become navigation.
 */
package jallatra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import dorlelor.JallaTraContent

@Composable
fun JallaTraScreen(
    viewModel: FavoriteAddressViewModel,
    navController: NavController
) {

    // Collects only while the lifecycle is at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once on entering composition and stops on leaving.
    LaunchedEffect(Unit) {
        viewModel.events.collect(NavigationEventCollector(navController)::emit)
    }

    // The confirm button stays disabled while a confirmation is in progress.
    JallaTraContent(
        mapUiState = state.mapUiState,
        pinState = state.pinState,
        addressStreetNameAndNumber = state.addressStreetNameAndNumber,
        isButtonEnabled = !state.addressConfirmationInProgress,
        showHint = true,

        onLifecycleEvent = { event -> viewModel.handleIntent(OnLifecycleEvent(event)) },
        onCameraMoveStarted = { viewModel.handleIntent(BackClickEvent) },
        onCameraMoveIdle = { target, zoom -> viewModel.handleIntent(OnCameraMoveIdle(target, zoom)) },
        onConfirmLocationClick = { viewModel.handleIntent(ConfirmClickEvent) },
        onMyLocationClick = { viewModel.handleIntent(LocateMeEvent) },
    )
}
