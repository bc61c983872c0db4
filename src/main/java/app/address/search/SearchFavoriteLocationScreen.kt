/*
 * Renders a screen for picking the location of a favorite address. The view model's state flow
 * drives the toolbar title, a search field with current-location and choose-on-map actions, and a
 * list of results. Every user action and lifecycle event goes back to handleIntent as a ViewEvent.
 * One-off effects from effectsFlow are collected separately and turned into navigation: either
 * going up, or opening the JallaTra route with the address and its preset type. Loading is drawn
 * as an overlay on top of the content rather than replacing it.
 */
package app.address.search

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.addresssearch.AddressSearchInputField
import app.ui.buttons.IconButton
import app.ui.listitems.ActionListItem
import app.ui.listitems.StarSurface
import app.ui.listitems.Divider
import app.ui.listitems.EmptyState
import app.ui.listitems.LoadState
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.SearchResultItem
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import ro.weldanix.R
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.navigation.JallaTraRoute
import ui.theme.ButtonBorderSpec
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.Typography

@Composable
fun SearchFavoriteLocationScreen(
	viewModel: AddressSearchViewModel,
	navController: NavController
) {
	// collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
	// updates are not consumed in the background.
	val state by viewModel.state.collectAsStateWithLifecycle()
	// Keyed on Unit, this collector starts once when the screen enters composition and is
	// cancelled when it leaves; recomposition does not restart it.
	LaunchedEffect(Unit) {
		viewModel.effectsFlow.collect { effect ->
			when (effect) {
				NavigateBackEffect -> {
					navController.navigateUp()
				}
				is NavigateToJallaTra -> {
					// The route carries both the address and the preset type from the effect, so
					// the next screen gets the same context this one had.
					navController.navigate(
						JallaTraRoute(
							address = effect.address,
							preSetFavoriteAddressType = effect.preSetFavoriteAddressType
						)
					)
				}
			}
		}
	}
	StarSurface(color = MaterialTheme.colorScheme.background) {
		// Passing the method reference keeps the content stateless: it only reads viewState and
		// reports ViewEvents.
		SearchFavoriteLocationContent(viewState = state, onEvent = viewModel::handleIntent)
	}
}
@Composable
private fun SearchFavoriteLocationContent(
	viewState: SearchFavoriteLocationState,
	onEvent: (ViewEvent) -> Unit,
) {
	// An existing address wins: its own preset type picks home or work, otherwise its
	// favoriteLabel, falling back to the other-location string when that label is null. With no
	// address, the state's preset type decides, e.g. WORK gives the work string and null gives
	// other location.
	val title = if (viewState.address != null) {
		when (viewState.address.preSetFavoriteAddressType) {
			PreSetFavoriteAddressType.HOME -> stringResource(id = R.string.home)
			PreSetFavoriteAddressType.WORK -> stringResource(id = R.string.work)
			else -> viewState.address.favoriteLabel ?: stringResource(id = R.string.other_location)
		}
	} else {
		when (viewState.preSetFavoriteAddressType) {
			PreSetFavoriteAddressType.HOME -> stringResource(id = R.string.home)
			PreSetFavoriteAddressType.WORK -> stringResource(id = R.string.work)
			else -> stringResource(id = R.string.other_location)
		}
	}
	// The fully qualified name is needed because the imported OnLifecycleEvent composable shares
	// its simple name with this package's event class; every lifecycle event is forwarded as it
	// arrives.
	OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
		onEvent(app.address.search.OnLifecycleEvent(event = event))
	}
	// Navigation bar and IME padding keep the field and list above the system bar and the
	// on-screen keyboard.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.navigationBarsPadding()
			.imePadding(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Toolbar(
			appearance = ToolbarDefaults.primaryAppearance(
				leadingContentIconStyle = ToolbarIcon.Close,
			),
			onLeadingContentClick = { onEvent(BackClickIntent) },
			centerContent = { Typography.labelLargeText(text = title) },
		)
		// The Box lets the loading indicator be drawn centered over the column instead of taking a
		// place in it.
		Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			Column(
				modifier = Modifier
					.fillMaxSize()
					.navigationBarsPadding()
					.imePadding(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// Resolves to the private overload in this file because of the searchText and
				// jallaTra parameters; the current-location button is always requested here.
				AddressSearchInputField(
					modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
					searchText = viewState.searchInputFieldText,
					onQueryChanged = { query -> onEvent(QueryChangedIntent(query = query)) },
					onCurrentLocationClick = { onEvent(CurrentLocationClickIntent) },
					onJallaTraClick = { onEvent(JallaTraClickIntent) },
					showCurrentLocationButton = true,
					jallaTraText = R.string.choose_on_map,
				)
				Divider(
					modifier = Modifier.fillMaxWidth(),
					thickness = ButtonBorderSpec.width(),
				)
				SearchResults(
					list = viewState.searchResults,
					state = viewState.contentState,
					onPlaceSelected = { searchResult: SearchResult.SearchPlace ->
						onEvent(PlaceSelectedIntent(searchResult))
					},
				)
			}
			// showLoading is separate from contentState, so the spinner can appear over results
			// already shown.
			if (viewState.showLoading) LoadingIndicator()
		}
	}
}
@Composable
private fun SearchResults(
	list: List<SearchResult.SearchPlace>,
	state: LoadState,
	onPlaceSelected: (SearchResult.SearchPlace) -> Unit,
) {
	Box(
		modifier = Modifier.fillMaxSize(),
		contentAlignment = Alignment.TopStart,
	) {
		// Loading draws nothing here because the spinner comes from showLoading; Content lists the
		// results, and every other LoadState value shows the no-results placeholder.
		Crossfade(targetState = state, label = "") { loadState ->
			when (loadState) {
				LoadState.Loading -> Unit
				LoadState.Content -> {
					LazyColumn {
						// Each row is followed by a divider inset at the start by the icon size
						// and at the end by the standard spacing.
						items(items = list) { item ->
							SearchResultItem(searchResult = item, onClick = { onPlaceSelected(item) })
							Divider(
								modifier = Modifier.padding(
									start = IconSizeDefaults.iconSize(),
									end = SpacingTokens.spacing()
								)
							)
						}
					}
				}
				else -> EmptyState(
					imageVector = Icons.Default.Search,
					headingText = stringResource(id = R.string.no_results_found),
					description = stringResource(id = R.string.different_search_text),
					showButton = false,
				)
			}
		}
	}
}

// Stand-in: the kit's AddressSearchInputField has no current-location and choose-on-map actions,
// which this screen passes; this overload puts the kit's field (its clear button sends an empty
// query), with the current-location button at its end, above a choose-on-map row.
@Composable
private fun AddressSearchInputField(
	modifier: Modifier = Modifier,
	searchText: String,
	onQueryChanged: (String) -> Unit,
	onCurrentLocationClick: () -> Unit,
	onJallaTraClick: () -> Unit,
	showCurrentLocationButton: Boolean,
	@StringRes jallaTraText: Int,
) {
	// The Column stacks the search row above the choose-on-map action; the caller's modifier goes
	// on the row, not on the Column.
	Column {
		Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
			// This call matches the kit field through its value, onValueChange and onClear
			// parameters; weight(1f) gives it all the width left after the optional icon button.
			AddressSearchInputField(
				modifier = Modifier.weight(1f),
				value = searchText,
				onValueChange = onQueryChanged,
				onClear = { onQueryChanged("") },
			)
			if (showCurrentLocationButton) {
				IconButton(imageVector = Icons.Default.MyLocation, onClick = onCurrentLocationClick)
			}
		}
		// The label is resolved from the passed string resource, and clicks go straight to
		// onJallaTraClick.
		ActionListItem(
			icon = Icons.Default.Map,
			text = stringResource(id = jallaTraText),
			onClick = onJallaTraClick,
		)
	}
}
