/*
 * Collects three things from the view model. Its state is drawn, its navigation events become
 * NavController calls, and its error events are kept in local state as a dialog. User actions go
 * back only as ScreenIntent values through handleIntent, and lifecycle events are forwarded the
 * same way. While state.showLoading is true, only a loading indicator appears below the toolbar.
 */
package app.orderhistorydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent as OnScreenLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.navigation.OrderReviewRoute
import ro.weldanix.ui.order_history_details.OrdersHistoryDetailsState

/**
 * One past ride: its pickup and destination, what was paid, and its driver, whom the user can mark
 * as favourite or block; the ride can also be rated. Written for the route that calls it.
 */
@Composable
fun OrdersHistoryDetailsScreen(
    viewModel: OrderHistoryDetailsViewModel,
    navController: NavController,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // recomposes on each new state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Held with remember, so an open dialog survives recomposition but not a configuration change.
    // A null value means no dialog is shown.
    var error by remember { mutableStateOf<ErrorEffect?>(null) }

    // Keyed on Unit, each collector starts once when the screen enters composition and is
    // cancelled when it leaves. collect suspends for as long as its flow runs, so each flow needs
    // its own effect.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { effect ->
            when (effect) {
                NavigateBackEffect -> navController.popBackStack()
                OpenOrderReviewEffect -> navController.navigate(OrderReviewRoute.INSTANCE)
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.errorEvents.collect { error = it }
    }

    // The import alias keeps the name OnLifecycleEvent free for the intent built here, which wraps
    // each event the composable reports.
    OnScreenLifecycleEvent { _, event -> viewModel.handleIntent(OnLifecycleEvent(event)) }

    // Binding error to a local val lets the branch smart-cast it, which a delegated var does not
    // allow.
    when (val shown = error) {
        is ShowErrorEffect -> StarDialog(
            type = shown.dialogArgs.type,
            title = resolveStringData(shown.dialogArgs.title),
            message = resolveStringData(shown.dialogArgs.message),
            onNegativeClick = { error = null },
            onDismiss = { error = null },
        )
        null -> Unit
    }

    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Toolbar(
            onLeadingContentClick = { viewModel.handleIntent(BackIntent) },
            centerContent = { Text(stringResource(R.string.order_details_title)) },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            if (state.showLoading) {
                LoadingIndicator()
            } else {
                OrderDetailsContent(state, viewModel::handleIntent)
            }
        }
    }
}

@Composable
private fun OrderDetailsContent(
    state: OrdersHistoryDetailsState,
    onIntent: (ScreenIntent) -> Unit,
) {
    // verticalScroll comes before padding, so the 16 dp padding belongs to the scrolled content
    // and the whole column scrolls when taller than the screen.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The pickup row is always shown; the destination and paid amount appear only when they
        // are non-null.
        DetailRow(stringResource(R.string.order_details_pickup), state.pickupStreetNameAndNumber)
        state.destinationStreetNameAndNumber?.let {
            DetailRow(stringResource(R.string.order_details_destination), it)
        }
        state.paidAmount?.let { DetailRow(stringResource(R.string.order_details_paid), it) }
        HorizontalDivider()
        // With no driver, the name row, both toggles and the divider after them are all left out.
        state.driver?.let { driver ->
            DetailRow(stringResource(R.string.order_details_driver), "${driver.firstName} ${driver.lastName}")
            // The switch shows state.isDriverFavorite, so it moves only once the view model
            // updates that state; a tap just sends the requested value.
            ToggleRow(stringResource(R.string.order_details_favorite_driver), state.isDriverFavorite) {
                onIntent(FavoriteToggledIntent(it))
            }
            ToggleRow(stringResource(R.string.order_details_block_driver), state.isDriverBlocked) {
                onIntent(BlockToggledIntent(it))
            }
            HorizontalDivider()
        }
        // The rate button appears whatever the ride's details are.
        TextButton(onClick = { onIntent(OpenOrderReviewIntent) }) {
            Text(stringResource(R.string.order_details_rate))
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * weight(1f) lets the label take all the width except the switch's, which keeps the switch at the
 * row's end.
 */
@Composable
private fun ToggleRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
