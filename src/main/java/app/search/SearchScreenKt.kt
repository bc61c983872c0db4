/*
 * Renders an itinerary search screen driven by a view model: SearchScreen collects the UI state,
 * one-shot navigation effects, dialog events and a location picked on the map, then passes them to
 * ScreenContent. ScreenContent shows at most one dialog or address bottom sheet at a time, and
 * lays out a top card with the stop input fields and filter bar above a bottom card of results.
 * Each user action, back press and lifecycle event becomes a SearchIntent sent to
 * viewModel.dispatchIntent. The screen itself keeps only the open dialog event and the long-press
 * drag state; everything else comes from SearchState. The results area switches between loading
 * placeholders, a results list or favourites, and an empty prompt.
 */
package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchResult
import app.choosemap.JallaTraResult
import itinerary.ItineraryState
import ro.weldanix.R
import ro.weldanix.ui.common_and_utils.Filter
import app.ui.listitems.ActionListItem
import app.ui.listitems.Divider
import app.ui.listitems.EmptyState
import app.ui.listitems.FavoriteLocationItem
import components.InfoDialog
import app.ui.listitems.LoadState
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.PresetFavoriteLocationItem
import app.ui.listitems.StarSurface
import app.ui.listitems.SearchResultItem
import app.ui.listitems.SectionCard
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import app.ui.listitems.resolveStringData
import app.ui.theme.BottomSectionShape
import app.ui.theme.LeadingInset
import app.ui.theme.TopSectionShape
import app.ui.theme.TrailingInset
import ui.favorites_locations.EditFavoriteLocationBottomSheet

/**
 * Ten fixed Address values built from two street entries, each with zero coordinates, the same
 * city and a repeating label.
 */
private val sampleAddresses = listOf(
    Address(0, "Aleea Exemplu", "1", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Gym", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Garsoniera", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "CLub", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Garsoniera", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "CLub", null, ""),
    Address(0, "Aleea Exemplu", "1", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Gym", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Garsoniera", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "CLub", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "Garsoniera", null, ""),
    Address(0, "Calea Model", "2", "", "", "Bucharest", "", "", 0.0, 0.0, true, "CLub", null, ""),
)

/**
 * Entry composable: wires the view model's flows to the UI. The navigation callbacks are reached
 * only through effects, and the map result is read from the NavController's back stack.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel2,
    navController: NavController,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            handleSearchEffect(
                effect = effect,
                onNavigateUp = onNavigateUp,
                onNavigateUpWithResult = onNavigateUpWithResult,
                navController = navController
            )
        }
    }

    // The result is read from this screen's own back stack entry, where the map screen leaves it
    // (as its previous entry) under the same key before it pops back.
    val jallaTraResultFlow =
        navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<JallaTraResult?>(
            "choose_on_map_from_search_result",
            null
        )

    // Null when there is no current back stack entry; the handling below then does nothing.
    val jallaTraResultState = jallaTraResultFlow?.collectAsStateWithLifecycle()
    val jallaTraResult = jallaTraResultState?.value

    // Re-runs each time a different result value arrives; a null result skips the block.
    LaunchedEffect(jallaTraResult) {
        jallaTraResultState?.value?.let {
            // The map result carries both the chosen address and the itinerary step it belongs to,
            // so the view model can fill that exact input.
            viewModel.dispatchIntent(
                AddressSelectedAtIndex(
                    address = it.address,
                    index = it.itineraryStepIndex
                )
            )
            // Consume the result so it is handled only once
            navController.currentBackStackEntry?.savedStateHandle
                ?.remove<JallaTraResult>("choose_on_map_from_search_result")
        }
    }

    // The dialog event currently on screen; null means no dialog or sheet is open. It is local UI
    // state, so clearing it does not notify the view model.
    var sheetState by remember { mutableStateOf<SearchDialogEvent?>(null) }

    // Each emitted event replaces whatever is open, so a new event while a sheet is showing swaps
    // its content rather than stacking a second one.
    LaunchedEffect(Unit) {
        viewModel.dialogEvents.collect { placeholder ->
            sheetState = placeholder
        }
    }

    StarSurface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface
    ) {
        // Dismissal only resets the local event to null; every other action goes to the view model
        // as an intent.
        ScreenContent(
            uiState = uiState,
            placeholder = sheetState,
            onDismissPlaceholder = { sheetState = null },
            onIntent = { intent -> viewModel.dispatchIntent(intent) }
        )
    }
}

/**
 * Stateless layout for the screen: picks the overlay from the current dialog event, forwards
 * lifecycle and back events, and stacks the input card above the results card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    uiState: SearchState,
    placeholder: SearchDialogEvent?,
    onDismissPlaceholder: () -> Unit,
    onIntent: (SearchIntent) -> Unit,
) {
    // Needed to run the suspend sheet-hide animation from click callbacks.
    val scope = rememberCoroutineScope()
    // Sheet state is remembered outside the when, so the same state object is reused each time an
    // address menu opens.
    val sheetState = rememberModalBottomSheetState()

    when (placeholder) {
        is ShowDialog -> {
            // Titles and messages arrive as string data and are resolved to text here in
            // composition.
            InfoDialog(
                title = resolveStringData(placeholder.args.title),
                message = resolveStringData(placeholder.args.message),
                onDismiss = { onDismissPlaceholder() },
            )
        }

        is ShowAddressMenu -> {
            // The drag handle is removed, so the sheet is closed through its own buttons or by
            // dismissing outside it.
            ModalBottomSheet(
                onDismissRequest = { onDismissPlaceholder() },
                sheetState = sheetState,
                containerColor = MaterialTheme.colorScheme.background,
                dragHandle = null
            ) {
                // isEditable follows the address's isFavorite flag from the event.
                EditFavoriteLocationBottomSheet(
                    address = placeholder.args.address,
                    isEditable = placeholder.args.isFavorite,
                    onCloseIconClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // The sheet slides away first and state is cleared after;
                            // invokeOnCompletion also runs if the hide is cancelled, so the event
                            // is still cleared then.
                            onDismissPlaceholder()
                        }
                    },
                    onEditClick = { address ->
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // The event is cleared before the intent is sent, so the sheet is
                            // already gone from state when the view model reacts to the edit.
                            onDismissPlaceholder()
                            onIntent(EditFavoriteClicked(address))
                        }
                    },
                    onEditLocationClick = { address ->
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            onDismissPlaceholder()
                            onIntent(UpdateFavoriteClicked(address))
                        }
                    },
                    onDeleteLocationClick = { address ->
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            onDismissPlaceholder()
                            onIntent(DeleteFavoriteClicked(address))
                        }
                    },
                )
            }
        }

        // No event: nothing is drawn over the screen.
        null -> {}
    }

    // Every lifecycle event is forwarded, leaving the view model to decide which ones matter.
    OnLifecycleEvent { _, event ->
        onIntent(LifecycleEventReceived(event))
    }

    // System back is intercepted and treated like the toolbar close, so leaving the screen goes
    // through the view model's effect and not a direct pop.
    BackHandler {
        onIntent(CloseClicked)
    }

    // Navigation-bar and keyboard insets are applied to the whole column, so the results card
    // shrinks above the keyboard while typing.
    Column(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
    ) {
        SectionCard(shape = TopSectionShape) {
            Column {
                // ItemTextChanged takes the text first and the index second, the reverse of
                // onQueryChange's parameter order.
                SearchTopContent(
                    itineraryStates = uiState.itineraryStates,
                    onAddStop = { onIntent(AddStopClicked) },
                    onSwap = { from, to -> onIntent(ItemsMoved(from, to)) },
                    onJallaTra = { onIntent(ItemClicked(it)) },
                    onClearStops = { onIntent(RemoveStopClicked) },
                    onRemoveDestination = { onIntent(RemoveDestinationClicked) },
                    onQueryChange = { index, address -> onIntent(ItemTextChanged(address, index)) },
                    onFocus = { onIntent(ItemFocused(it)) },
                    onDismiss = { onIntent(CloseClicked) }
                )

                Spacer(Modifier.height(4.dp))

                // The selected filter comes from state; a tap only sends an intent and the
                // highlight changes once state updates.
                SearchFilterBar(
                    selectedFilter = uiState.selectedSearchFilterType,
                    onFilterSelected = { onIntent(FilterSelected(it)) }
                )

                Spacer(Modifier.height(8.dp))
            }
        }

        Spacer(Modifier.height(8.dp))

        // The results card takes the rest of the column below the inputs.
        SectionCard(shape = BottomSectionShape) {
            SearchResults(
                state = uiState,
                onSearchResultClick = { onIntent(SearchResultClicked(it)) },
                onHomeClick = { address -> onIntent(HomeClicked(address)) },
                onEditHome = { address -> onIntent(HomeMenuClicked(address)) },
                onAddHome = { onIntent(AddHomeClicked) },
                onWorkClick = { address -> onIntent(WorkClicked(address)) },
                onEditWork = { address -> onIntent(WorkMenuClicked(address)) },
                onAddWork = { onIntent(AddWorkClicked) },
                onAddFavorite = { onIntent(AddFavoriteClicked) },
                onFavoriteClick = { address -> onIntent(FavoriteClicked(address)) },
                onEditFavorite = { address -> onIntent(FavoriteMenuClicked(address)) },
            )
        }
    }
}

/**
 * Toolbar above the input section; its leading arrow dismisses the screen the same way back does.
 */
@Composable
private fun SearchTopContent(
    itineraryStates: List<ItineraryState>,
    onAddStop: () -> Unit,
    onSwap: (from: Int?, to: Int?) -> Unit,
    onJallaTra: (index: Int) -> Unit,
    onClearStops: () -> Unit,
    onRemoveDestination: () -> Unit,
    onQueryChange: (index: Int, address: String) -> Unit,
    onFocus: (index: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(leadingContentIconStyle = ToolbarIcon.ArrowDown),
            onLeadingContentClick = { onDismiss() },
        )

        SearchInputFieldsSectionV2(
            itineraryStates = itineraryStates,
            onAddStop = onAddStop,
            onSwap = onSwap,
            onJallaTra = onJallaTra,
            onClearStops = onClearStops,
            onRemoveDestination = onRemoveDestination,
            onQueryChange = onQueryChange,
            onFocus = onFocus,
        )
    }
}

/**
 * Input fields and their side buttons as two parallel columns in one row, both built from the same
 * itinerary list.
 */
@Composable
private fun SearchInputFieldsSectionV2(
    modifier: Modifier = Modifier,
    itineraryStates: List<ItineraryState>,
    onAddStop: () -> Unit,
    onSwap: (from: Int?, to: Int?) -> Unit,
    onJallaTra: (index: Int) -> Unit,
    onClearStops: () -> Unit,
    onRemoveDestination: () -> Unit,
    onQueryChange: (index: Int, address: String) -> Unit,
    onFocus: (index: Int) -> Unit,
) {
    // Top alignment keeps the first input and its buttons level as the lists grow.
    Row(verticalAlignment = Alignment.Top) {
        InputFieldsContent(
            modifier = modifier,
            itineraryStates = itineraryStates,
            onQueryChange = onQueryChange,
            onFocus = onFocus,
            onSwap = onSwap,
            onJallaTra = onJallaTra,
        )

        InputFieldsAccompanyingButtonsContent(
            itineraryStates = itineraryStates,
            onAddStop = onAddStop,
            onClearStops = onClearStops,
            onRemoveDestination = onRemoveDestination,
            onSwap = onSwap,
        )
    }
}

/**
 * The RowScope receiver is needed for weight(1f), which gives the inputs all the width the button
 * column leaves free.
 */
@Composable
private fun RowScope.InputFieldsContent(
    modifier: Modifier,
    itineraryStates: List<ItineraryState>,
    onQueryChange: (index: Int, address: String) -> Unit,
    onFocus: (index: Int) -> Unit,
    onSwap: (from: Int?, to: Int?) -> Unit,
    onJallaTra: (index: Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Height of one input row in pixels, used as the step size when dragging; at a density of
    // 2.75, 42.dp gives 115.5 px.
    val itemHeightPx = with(density) { 42.dp.toPx() }

    // -1 means no row is picked for dragging.
    val pickedIndex = remember { mutableIntStateOf(-1) }
    // Pointer offset accumulated during a drag, kept across recompositions.
    val offset = remember { mutableStateOf(Offset.Zero) }

    // Adding or removing a stop changes the list height, and animateContentSize animates that
    // change.
    val listModifier = modifier
        .padding(start = 12.dp)
        .weight(1f)
        .wrapContentHeight()
        .animateContentSize()

    // The background is drawn with the large shape and the content is clipped to it, so dragged
    // rows stay inside the rounded card.
    LazyColumn(
        modifier = listModifier
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .animateContentSize()
    ) {
        // Long-press drag reorders the inputs by whole item heights; hidden rows draw nothing.
        val content = LazyItemContent(
            itineraryStates, itineraryStates, itemHeightPx, pickedIndex, offset, modifier,
            onQueryChange, onJallaTra, onFocus, onSwap, coroutineScope,
        )
        // Rows are generated by index with no stable key, so reordering relies on the index passed
        // to the content object.
        items(itineraryStates.size) { index -> content.itemContent(this, index) }
    }
}

/**
 * Per-row action buttons, such as add stop, clear stops and remove destination, kept next to the
 * inputs.
 */
@Composable
private fun InputFieldsAccompanyingButtonsContent(
    itineraryStates: List<ItineraryState>,
    onAddStop: () -> Unit,
    onClearStops: () -> Unit,
    onRemoveDestination: () -> Unit,
    onSwap: (from: Int?, to: Int?) -> Unit,
) {
    LazyColumn {
        // Each button row lines up with its input by position in the same list.
        val content = LazyItemsContent(
            itineraryStates, itineraryStates, onAddStop, onClearStops, onRemoveDestination, onSwap,
        )
        // The same itinerary list and size keep this column's rows aligned one-to-one with the
        // input rows.
        items(itineraryStates.size) { index -> with(content) { itemContent(index) } }
    }
}

/**
 * Horizontal filter chips; callers may pass their own filters, and otherwise the four default ones
 * are used.
 */
@Composable
fun SearchFilterBar(
    filters: List<Filter> = defaultSearchFilters(),
    selectedFilter: SearchFilterType,
    onFilterSelected: (SearchFilterType) -> Unit,
) {
    // The minimum height keeps the row from collapsing while chips are measured, and the
    // horizontal padding matches the input list's start inset.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 38.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each chip is rendered by index, and its selected look comes from selectedFilter.
        val content = FilterItemContent(filters, selectedFilter, onFilterSelected)
        items(filters.size) { index -> content.renderItem(this, index) }
    }
}

/** The filter row of the search: all results, recommended, recent and favourites. */
private fun defaultSearchFilters(): List<Filter> = listOf(
    Filter(SearchFilterType.ShowAll, R.string.search_filter_all),
    Filter(SearchFilterType.Recommended, R.string.search_filter_recommended),
    Filter(SearchFilterType.Recent, R.string.search_filter_recent),
    Filter(SearchFilterType.Favorites, R.string.search_filter_favorites),
)

/**
 * Results area: crossfades between load states, and within loaded content between favourites and
 * plain search results.
 */
@Composable
private fun SearchResults(
    state: SearchState,
    onSearchResultClick: (SearchResult) -> Unit,
    onHomeClick: (Address) -> Unit,
    onEditHome: (Address) -> Unit,
    onAddHome: () -> Unit,
    onWorkClick: (Address) -> Unit,
    onEditWork: (Address) -> Unit,
    onAddWork: () -> Unit,
    onAddFavorite: () -> Unit,
    onFavoriteClick: (Address) -> Unit,
    onEditFavorite: (Address) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The crossfade is keyed only on contentState, so changing the filter while loaded is
        // animated by the inner AnimatedContent instead.
        Crossfade(
            targetState = state.contentState,
            label = "",
        ) { contentState ->
            when (contentState) {
                LoadState.Loading -> {
                    LazyColumn {
                        // Fifteen placeholder rows fill the list while loading.
                        repeat(15) {
                            item { SearchResultPlaceholder() }
                        }
                    }
                }

                LoadState.Content -> {
                    AnimatedContent(
                        targetState = state.selectedSearchFilterType,
                        label = "",
                    ) { selectedFilter ->
                        if (selectedFilter == SearchFilterType.Favorites) {
                            FavoriteLocationsContent(
                                homeAddress = state.homeAddress,
                                workAddress = state.workAddress,
                                favoriteAddresses = state.otherAddresses,
                                onHomeClick = onHomeClick,
                                onEditHome = onEditHome,
                                onAddHome = onAddHome,
                                onWorkClick = onWorkClick,
                                onEditWork = onEditWork,
                                onAddWork = onAddWork,
                                onAddFavorite = onAddFavorite,
                                onFavoriteClick = onFavoriteClick,
                                onEditFavorite = onEditFavorite,
                            )
                        } else {
                            LazyColumn {
                                // Results are listed in the order held in state, with no key, so
                                // items are matched by position.
                                items(state.searchResults) { result ->
                                    SearchResultItem(
                                        searchResult = result,
                                        onClick = { onSearchResultClick(result) },
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Any other load state shows the search prompt with no action button.
                    EmptyState(
                        imageVector = Icons.Default.Search,
                        headingText = stringResource(R.string.search_your_address),
                        description = stringResource(R.string.search_for_your_address),
                        showButton = false,
                    )
                }
            }
        }
    }
}

/**
 * Saved places as a plain scrolling column, not a lazy list: home, then work, then each other
 * favourite, then an add action, with a divider after each row.
 */
@Composable
private fun FavoriteLocationsContent(
    modifier: Modifier = Modifier,
    homeAddress: Address?,
    workAddress: Address?,
    favoriteAddresses: List<Address> = emptyList(),
    onHomeClick: (Address) -> Unit,
    onEditHome: (Address) -> Unit,
    onAddHome: () -> Unit,
    onWorkClick: (Address) -> Unit,
    onEditWork: (Address) -> Unit,
    onAddWork: () -> Unit,
    onAddFavorite: () -> Unit,
    onFavoriteClick: (Address) -> Unit,
    onEditFavorite: (Address) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // Home and work rows always appear, even when their address is null, and get both the add
        // and the edit callbacks.
        PresetFavoriteLocationItem(
            type = PreSetFavoriteAddressType.HOME,
            address = homeAddress,
            onClick = onHomeClick,
            onAdd = onAddHome,
            onEdit = onEditHome,
        )
        Divider(Modifier.padding(start = LeadingInset.value, end = TrailingInset.value))

        PresetFavoriteLocationItem(
            type = PreSetFavoriteAddressType.WORK,
            address = workAddress,
            onClick = onWorkClick,
            onAdd = onAddWork,
            onEdit = onEditWork,
        )
        Divider(Modifier.padding(start = LeadingInset.value, end = TrailingInset.value))

        // An empty list leaves only the home row, the work row and the add row.
        for (address in favoriteAddresses) {
            FavoriteLocationItem(
                address = address,
                onClick = onFavoriteClick,
                onEdit = onEditFavorite,
            )
            Divider(Modifier.padding(start = LeadingInset.value, end = TrailingInset.value))
        }

        // Adds a new general favourite, separate from the home and work add actions.
        ActionListItem(
            icon = Icons.Default.Add,
            text = stringResource(R.string.add_favorite_address),
            onClick = onAddFavorite,
        )
        Divider(Modifier.padding(start = LeadingInset.value, end = TrailingInset.value))
    }
}

/** One grey row shown in place of a search result while the results load. */
@Composable
private fun SearchResultPlaceholder() {
    // Outer padding spaces the grey bars like real result rows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }
}

/**
 * Completing the itinerary returns with a result, closing returns without one; the other effects
 * navigate inside the search graph.
 */
private fun handleSearchEffect(
    effect: SearchEffect,
    onNavigateUp: () -> Unit,
    onNavigateUpWithResult: () -> Unit,
    navController: NavController,
) {
    // A new SearchEventCollector is built for each effect it handles. Only SearchSealedBase
    // effects are handled here; campaign events return with a result and pin-state events return
    // without one.
    when (effect) {
        is SearchSealedBase -> SearchEventCollector(
            onCampaignEvent = onNavigateUpWithResult,
            onPinStateEvent = onNavigateUp,
            navController = navController,
        ).handleEvent(effect)
    }
}
