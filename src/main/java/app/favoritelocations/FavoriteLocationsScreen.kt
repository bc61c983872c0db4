/*
 * Builds the favorite-locations screen: a home/work card above a scrollable list of other
 * addresses, with each tap sent back to the view model as a FavoriteLocationsIntent. Two effects,
 * started once per composition, collect the view model's navigation and dialog flows. Navigation
 * events go straight to the NavController, while dialog values land in a shared sheetContent
 * state. FavoriteLocationsContent reads that state to show either a StarDialog or an edit bottom
 * sheet, and clears it through onDismiss. Sheet actions hide the sheet first and only then clear
 * it and dispatch their intent.
 */
package app.favoritelocations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.ButtonDefaults
import app.ui.listitems.Divider
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.StarCardSurface
import app.ui.listitems.StarSurface
import app.ui.listitems.resolveStringData
import app.ui.listitems.ActionListItem
import app.ui.listitems.FavoriteLocationItem
import app.ui.listitems.PresetFavoriteLocationItem
import app.favoritelocations.FavoriteLocationsIntent.AddClicked
import app.favoritelocations.FavoriteLocationsIntent.AddressDeleted
import app.favoritelocations.FavoriteLocationsIntent.AddressEdited
import app.favoritelocations.FavoriteLocationsIntent.AddressPicked
import app.favoritelocations.FavoriteLocationsIntent.Back
import app.favoritelocations.FavoriteLocationsIntent.EditHomeClicked
import app.favoritelocations.FavoriteLocationsIntent.EditWorkClicked
import app.favoritelocations.FavoriteLocationsIntent.HomeAddressClicked
import app.favoritelocations.FavoriteLocationsIntent.OtherAddressClicked
import app.favoritelocations.FavoriteLocationsIntent.SearchMessage
import kotlinx.coroutines.launch
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.ui.favorite_locations.FavoriteLocationsState
import ui.favorites_locations.EditFavoriteLocationBottomSheet
import ui.theme.AppShapes
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens

@Composable
fun FavoriteLocationsScreen(
    viewModel: FavoriteLocationsViewModel, navController: NavController
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED by
    // default, so the state only updates while the screen is at least started.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Navigation
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once when the screen enters composition, is not restarted on
        // recomposition, and is cancelled when the screen leaves.
        viewModel.navigationFlow.collect(FavoriteLocationsNavigationCollector(navController))
    }

    // Dialog / BottomSheet
    val sheetContent = remember {
        // Holds the dialog or sheet now shown, where null means none. The dialog-flow collector
        // writes it and onDismiss clears it, both on this same state object.
        mutableStateOf<OrderSelectedAction?>(null)
    }

    LaunchedEffect(Unit) {
        // Each emission replaces whatever is showing, so a later emission overrides an open dialog
        // or sheet.
        viewModel.dialogFlow.collect(FavoriteLocationsStateCollector(sheetContent))
    }

    // Both states are read inside the content lambda, so changes recompose this content.
    StarSurface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
        content = {
            FavoriteLocationsContent(
                state = uiState.value,
                sheetContent = sheetContent.value,
                onDismiss = { sheetContent.value = null },
                onIntent = viewModel::dispatchIntent
            )
        }
    )
}

/**
 * Draws only from its parameters and reports everything through onIntent and onDismiss. Any dialog
 * or sheet is emitted before the main column in the same composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FavoriteLocationsContent(
    state: FavoriteLocationsState,
    sheetContent: OrderSelectedAction?,
    onDismiss: () -> Unit,
    onIntent: (FavoriteLocationsIntent) -> Unit
) {
    // Scope tied to this composition; it runs the suspending sheet-hide animation from the click
    // callbacks, which are not coroutines.
    val scope = rememberCoroutineScope()
    // Kept outside the when so the same sheet state survives recompositions while the sheet is
    // open.
    val sheetState = rememberModalBottomSheetState()

    // The null branch draws nothing, so only the main column shows.
    when (sheetContent) {
        is SheetContentDetails -> {
            with(sheetContent.details) {
                // Both the negative button and a dismiss request only clear sheetContent; neither
                // sends an intent.
                StarDialog(
                    type = type,
                    title = resolveStringData(title),
                    message = resolveStringData(message),
                    positiveButtonAppearance = ButtonDefaults.destructiveAppearance(),
                    onNegativeClick = { onDismiss() },
                    onDismiss = { onDismiss() }
                )
            }
        }

        is ShowEditFavoriteLocationBottomSheet -> {

            // A swipe down or a tap outside clears sheetContent, which removes the sheet on the
            // next composition.
            ModalBottomSheet(
                onDismissRequest = {
                    onDismiss()
                },
                sheetState = sheetState,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                EditFavoriteLocationBottomSheet(
                    address = sheetContent.address,
                    isEditable = sheetContent.shouldShowEditLabel,
                    onCloseIconClick = {
                        scope.launch {
                            // hide() suspends until the slide-out animation ends, and
                            // invokeOnCompletion then clears the state, so the sheet leaves
                            // composition only after it has slid away. invokeOnCompletion also
                            // runs if the coroutine is cancelled.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onDismiss()
                        }
                    },
                    onEditClick = { address ->
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onDismiss()
                            // Edit, pick and delete follow the same order: hide, clear the sheet,
                            // then dispatch an intent carrying the address the sheet handed back.
                            onIntent(AddressEdited(address))
                        }
                    },
                    onEditLocationClick = { address ->
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onDismiss()
                            // The edit-location action is reported as AddressPicked.
                            onIntent(AddressPicked(address))
                        }
                    },
                    onDeleteLocationClick = { address ->
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onDismiss()
                            onIntent(AddressDeleted(address))
                        }
                    }
                )
            }
        }

        // No sheet content: nothing extra is drawn.
        null -> {}
    }


    // Every lifecycle event goes to the view model, wrapped in the package's own OnLifecycleEvent
    // intent. The full name is needed because the imported OnLifecycleEvent composable has the
    // same simple name.
    OnLifecycleEvent { _, event ->
        onIntent(app.favoritelocations.OnLifecycleEvent(event))
    }

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        // The back arrow only dispatches Back; any real navigation has to come back through
        // navigationFlow.
        Toolbar(
            onLeadingContentClick = {
                onIntent(Back)
            },
            centerContent = {
                Text(text = stringResource(R.string.favorite_address_toolbar_center_txt))
            }
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The edit callbacks send fixed intents with no address, because each one already
            // belongs to a single slot, home or work.
            StarCardSurface(
                content = {
                    PreSetFavoriteLocationsSectionContent(
                        homeAddress = state.homeAddress,
                        workAddress = state.workAddress,
                        onHomeClick = { address -> onIntent(HomeAddressClicked(address)) },
                        onHomeEdit = { onIntent(EditHomeClicked) },
                        onWorkClick = { address -> onIntent(SearchMessage(address)) },
                        onWorkEdit = { onIntent(EditWorkClicked) },
                    )
                },
                shape = AppShapes.cardShape
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Other addresses use the list shape rather than the card shape.
            StarCardSurface(
                content = {
                    OtherFavoriteLocationsSectionContent(
                        data = state.otherAddresses,
                        onAddressClick = { address -> onIntent(OtherAddressClicked(address)) },
                        onAddClick = { onIntent(AddClicked) },
                    )
                },
                shape = AppShapes.listShape

            )
        }
    }
}

@Composable
private fun OtherFavoriteLocationsSectionContent(
    data: List<Address>,
    onAddressClick: (address: Address) -> Unit,
    onAddClick: () -> Unit,
) {
    // fillMaxSize plus verticalScroll lets the list scroll within the height left below the preset
    // card. The add row and the trailing divider scroll along with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row taps and edit taps both go to onAddressClick, so both dispatch the same
        // OtherAddressClicked. With an empty list, only the add row and its divider appear.
        data.forEach { address ->
            FavoriteLocationItem(
                address = address,
                onClick = onAddressClick,
                onEdit = onAddressClick
            )

            // Inset by the medium icon size at the start so the divider lines up after the row's
            // icon.
            Divider(
                modifier = Modifier.padding(
                    start = IconSizeDefaults.medium,
                    end = SpacingTokens.medium
                )
            )
        }

        // The add row is always shown after the addresses, even when there are none.
        ActionListItem(
            icon = Icons.Default.Add,
            text = stringResource(R.string.favorite_locations_add_favorite_button),
            onClick = onAddClick
        )

        Divider(
            modifier = Modifier.padding(
                start = IconSizeDefaults.medium,
                end = SpacingTokens.medium
            )
        )
    }
}

/**
 * Always shows both the home and work rows; a null address is passed through to PresetFavoriteLocationItem,
 * which decides how an unset slot looks.
 */
@Composable
private fun PreSetFavoriteLocationsSectionContent(
    modifier: Modifier = Modifier,
    homeAddress: Address?,
    workAddress: Address?,
    onHomeClick: (address: Address) -> Unit,
    onHomeEdit: () -> Unit,
    onWorkClick: (address: Address) -> Unit,
    onWorkEdit: () -> Unit,
) {

    // wrapContentHeight keeps the card only as tall as its two rows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the row and tapping edit both call onHomeClick; onAdd instead calls the edit
        // callback, which takes no address.
        PresetFavoriteLocationItem(
            type = PreSetFavoriteAddressType.HOME,
            address = homeAddress,
            onClick = onHomeClick,
            onAdd = onHomeEdit,
            onEdit = onHomeClick
        )

        Divider(
            modifier = Modifier.padding(
                start = IconSizeDefaults.medium,
                end = SpacingTokens.medium
            )
        )

        PresetFavoriteLocationItem(
            type = PreSetFavoriteAddressType.WORK,
            address = workAddress,
            onClick = onWorkClick,
            onAdd = onWorkEdit,
            onEdit = onWorkClick
        )
    }
}

/**
 * Three fixed Address values, each with a zero id, zero coordinates and a true flag. The last two
 * share street and number and differ only in one string argument.
 */
val presetAddresses = listOf(
    Address(
        0,
        "Aleea Exemplu",
        "12",
        "",
        "",
        "Bucharest",
        "",
        "",
        0.0,
        0.0,
        true,
        "Gym",
        null,
        ""
    ),
    Address(
        0,
        "Calea Demo",
        "7",
        "",
        "",
        "Bucharest",
        "",
        "",
        0.0,
        0.0,
        true,
        "Garsoniera",
        null,
        ""
    ),
    Address(
        0,
        "Calea Demo",
        "7",
        "",
        "",
        "Bucharest",
        "",
        "",
        0.0,
        0.0,
        true,
        "CLub",
        null,
        ""
    )
)
