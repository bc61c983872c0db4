/*
 * Runs the itinerary search screen, keeping an address for each of the pickup, stop and
 * destination steps and turning typed text into place searches whose results, favorites and row
 * text are published into SearchState. UI intents enter through dispatchIntent, which routes each
 * one to a handler. Handlers update the local addresses map, copy it into
 * placeOrderDataModelBuilder, and send one-shot effects or dialog events through buffered shared
 * flows. On creation, loadArguments reads the screen arguments and the builder's current
 * addresses, then loads favorites and first suggestions together, while observeSearchQueries turns
 * each submitted query into a places lookup. The searchFor field picks the step that a search or
 * selection applies to, so handlers set it before they start a search or submit a query.
 */
package app.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.LatLng
import app.core.launchCoroutine
import itinerary.ItineraryStep
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import app.viewmodel2.BaseViewModel
import app.navigation.PendingResultStore
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.DeleteAddressError
import ro.weldanix.analytics.api.events.search_events.GetSearchPlaceDetailsError
import ro.weldanix.analytics.api.events.slo_events.FavoriteLocationInteractionEvent
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.domain.model.SearchScreenArgs
import ro.weldanix.base.domain.model.SearchSource
import ro.weldanix.base.domain.model_extensions.toLatLng
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.base.use_cases.FetchAggregateSearchResultsUseCase
import ro.weldanix.base.use_cases.GetSearchPlaceDetailsUseCase
import ro.weldanix.base.use_cases.GetSearchPlacesResultsUseCase
import app.analytics.DialogText
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.ui.listitems.LoadState as ContentState
import java.util.UUID

/**
 * Holds mutable fields that are read and written from coroutines and handlers, with several UI
 * updates wrapped in runOnMain so list and state changes land together.
 */
@StabilityInferred(parameters = 0)
class SearchViewModel2(
    private val addressRepository: AddressRepository,
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val fetchAggregateSearchResults: FetchAggregateSearchResultsUseCase,
    private val getSearchPlacesResults: GetSearchPlacesResultsUseCase,
    private val getSearchPlaceDetails: GetSearchPlaceDetailsUseCase,
    private val transformAddress: UiAddressTransformer,
    private val navigationDataHandler: PendingResultStore,
    private val searchQueryDispatcher: SearchQueryChannel,
    private val analyticsGateway: AnalyticsGateway
) : BaseViewModel<SearchState>(SearchState()) {

    // Pickup received with the screen arguments; restored when the search is closed without a pickup.
    private var initialPickupAddress: Address? = null
    /**
     * Latest query text seen by the query flow, recorded before each lookup runs.
     */
    private var searchQuery: String? = null
    /**
     * Aggregate search started by startSearch; it is cancelled before a new one starts and when
     * the user types, so an older result set cannot publish after a newer one.
     */
    private var searchJob: Job? = null
    /**
     * Favorites refresh in flight; it is cancelled when a new refresh starts and in onCleared.
     */
    private var favoritesJob: Job? = null

    /**
     * Full, unfiltered list from the last publishResults; applyFilter filters this list, so
     * switching filters never refetches.
     */
    private val allResults: MutableList<SearchResult> = mutableListOf()

    /**
     * One random id per view model instance, passed to every places, aggregate and details call so
     * they share one search session.
     */
    private val sessionToken: String = UUID.randomUUID().toString()

    /**
     * All three steps are keys from the start, so null means "not set", and clearAllAddresses can
     * null every entry by walking the keys.
     */
    private val addresses: MutableMap<ItineraryStep, Address?> = mutableMapOf(
        ItineraryStep.PICKUP to null,
        ItineraryStep.INTERMEDIARY_DESTINATION to null,
        ItineraryStep.DESTINATION to null
    )

    /**
     * Stays PICKUP until loadArguments reads the screen arguments.
     */
    private var searchFor: SearchFor = SearchFor.PICKUP
    /**
     * With the default WHERE_TO, choosing a pickup in applyAddress completes the itinerary at
     * once.
     */
    private var searchSource: SearchSource = SearchSource.WHERE_TO

    /**
     * Read through currentState, which falls back to a fresh SearchState when the value is of
     * another type.
     */
    var uiState = observeState()
        private set
    /**
     * With one extra buffer slot, tryEmit from non-suspending handlers succeeds while at most one
     * effect waits for a slow collector; a further pending effect makes tryEmit return false and
     * is not delivered. With no collector at all the effect is dropped, since there is no replay.
     */
    private val _effects = MutableSharedFlow<SearchEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<SearchEffect> = _effects.asSharedFlow()
    /**
     * Dialog events follow the same buffering and dropping rules as effects.
     */
    private val _dialogEvents = MutableSharedFlow<SearchDialogEvent>(extraBufferCapacity = 1)
    val dialogEvents: SharedFlow<SearchDialogEvent> = _dialogEvents.asSharedFlow()

    /**
     * Both calls launch coroutines, so init returns before arguments or queries are handled.
     */
    init {
        loadArguments()
        observeSearchQueries()
    }

    private fun observeSearchQueries() {
        launchCoroutine {
            searchQueryDispatcher.queryFlow()
                .onEach { query ->
                    searchQuery = query
                }
                .map { query -> getSearchPlacesResults(sessionToken = sessionToken, searchFor = searchFor, location = searchLatLng(), query = query) }
                .retryWhen { _, _ ->
                    emit(emptyList())
                    true
                }
                .collect { searchResults -> publishResults(searchResults) }
        }
    }

    /**
     * Replaces allResults and the shown results in one main-thread step. The list is shown in full
     * whatever filter is selected; an empty list sets ContentState.Empty, and any other list sets
     * ContentState.Content.
     */
    private suspend fun publishResults(list: List<SearchResult>) {
        runOnMain {
            allResults.clear()
            allResults.addAll(list)
            updateState(
                currentState().copy(
                    contentState = if (list.isEmpty()) ContentState.Empty else ContentState.Content,
                    searchResults = list
                )
            )
        }
    }

    /**
     * A place whose latitude or longitude is exactly 0.0 counts as lacking coordinates and is
     * resolved by its place id first; for example latitude 44.4 with longitude 0.0 still goes
     * through resolvePlaceId. Every other result kind is selected as is.
     */
    private fun onSearchResultClicked(searchResult: SearchResult) {
        when (searchResult) {
            is SearchResult.SearchPlace -> {
                if (searchResult.address.latitude == 0.0 || searchResult.address.longitude == 0.0) {
                    resolvePlaceId(searchResult.placeId)
                } else {
                    selectAddress(searchResult.address)
                }
            }
            else -> selectAddress(searchResult.address)
        }
    }

    /**
     * Any Throwable yields a default empty model, so loadArguments can still publish search
     * results when favorites fail.
     */
    private suspend fun fetchFavorites(): FavoriteAddressesModel {
        return try {
            addressRepository.fetchFavoriteAddressesWithPreSets()
        } catch (th: Throwable) {
            FavoriteAddressesModel()
        }
    }

    /**
     * Analytics is posted before the check. When otherAddresses holds exactly 10 entries the error
     * dialog is shown; otherwise the effect opens the favorite editor with no address and no
     * preset type.
     */
    private fun offerAddEvent() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        if (currentState().otherAddresses.size == 10) {
            showMaxItemsError()
        } else {
            emitEffect(NavigateToSearchFavoriteLocation(null, null))
        }
    }

    // Shown when the list of other favorite addresses is full.
    private fun showMaxItemsError() {
        emitDialog(
            ShowDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.ResourceText(2131821560),
                    message = DialogText.ResourceText(2131821559)
                )
            )
        )
    }

    /**
     * The target step is read inside the coroutine, so it is whichever step searchFor names when
     * the coroutine runs.
     */
    private fun selectAddress(address: Address) {
        launchCoroutine {
            applyAddress(stepFor(searchFor), address)
        }
    }

    /**
     * Decides which row gets focus when loadArguments fills the rows.
     */
    private fun isSearchingFor(slot: ItineraryStep): Boolean = typeFor(slot) == searchFor

    /**
     * typeFor and stepFor are inverse one-to-one mappings; as exhaustive when expressions over
     * enums, a new enum value will not compile until both are extended.
     */
    private fun typeFor(slot: ItineraryStep): SearchFor {
        return when (slot) {
            ItineraryStep.PICKUP -> SearchFor.PICKUP
            ItineraryStep.INTERMEDIARY_DESTINATION -> SearchFor.INTERMEDIARY_DESTINATION
            ItineraryStep.DESTINATION -> SearchFor.DESTINATION
        }
    }

    private fun stepFor(type: SearchFor): ItineraryStep {
        return when (type) {
            SearchFor.PICKUP -> ItineraryStep.PICKUP
            SearchFor.INTERMEDIARY_DESTINATION -> ItineraryStep.INTERMEDIARY_DESTINATION
            SearchFor.DESTINATION -> ItineraryStep.DESTINATION
        }
    }

    /**
     * isFavorite is true only from onAddressMenuRequested; the other menu handlers use the default
     * false.
     */
    private fun showAddressOptions(address: Address, isFavorite: Boolean = false) {
        emitDialog(ShowAddressMenu(AddressMenuArgs(isFavorite, address)))
    }

    /**
     * Details are fetched with the session token and then selected for the current step. A failure
     * is only posted to analytics, so nothing is selected and the UI does not change.
     */
    private fun resolvePlaceId(str: String) {
        launchCoroutine {
            try {
                selectAddress(getSearchPlaceDetails(token = sessionToken, placeId = str).address)
            } catch (th: Throwable) {
                analyticsGateway.post(GetSearchPlaceDetailsError(th))
            }
        }
    }

    private fun addressAt(slot: ItineraryStep): Address? = addresses[slot]

    /**
     * Returns (0,0) when the searched step has no stored address.
     */
    private fun searchLatLng(): LatLng = addressAt(stepFor(searchFor))?.toLatLng() ?: LatLng(0.0, 0.0)

    /**
     * Changes only the local map; syncOrderAddress copies a step into the builder.
     */
    private fun setAddress(slot: ItineraryStep, address: Address?) {
        addresses[slot] = address
    }

    /**
     * Rewrites the matching row's text, focus and visibility. With clearOthers true every other
     * row loses focus, and with it false the other rows stay as they are. Because visible defaults
     * to true, calling this for a hidden stop row shows it again.
     */
    private fun updateSlot(
        slot: ItineraryStep,
        str: String,
        shouldRequestFocus: Boolean = true,
        visible: Boolean = true,
        clearOthers: Boolean = true
    ) {
        val items = currentState().itineraryStates.map { item ->
            when {
                item.step == slot -> item.copy(
                    address = str,
                    shouldRequestFocus = shouldRequestFocus,
                    isVisible = visible
                )
                clearOthers -> item.copy(shouldRequestFocus = false)
                else -> item
            }
        }
        updateState(currentState().copy(itineraryStates = items))
    }

    private fun applyAddressUpdate(
        slot: ItineraryStep,
        address: Address?,
        shouldRequestFocus: Boolean = true,
        clearOthers: Boolean = true
    ) {
        // A null address gives empty row text; otherwise the text is built from the street name
        // and number.
        val text = address?.let { transformAddress(it.streetName, it.streetNumber) } ?: ""
        updateSlot(slot, text, shouldRequestFocus = shouldRequestFocus, clearOthers = clearOthers)
    }

    /**
     * Out-of-range indices are ignored. Empty text clears that row's step instead of searching;
     * for example an empty value at the stop row calls clearIntermediaryDestination.
     */
    private fun onItemQueryChanged(value: String, index: Int) {
        val list = currentState().itineraryStates.toMutableList()
        if (index < 0 || index >= list.size) return
        // Typing is newer than the search that focusing the row started, which must not publish over the query's results.
        searchJob?.cancel()
        when (list[index].step) {
            ItineraryStep.PICKUP -> {
                if (value.isNotEmpty()) onPickupQueryChanged(value) else clearAddressFavorite2()
            }
            ItineraryStep.INTERMEDIARY_DESTINATION -> {
                if (value.isNotEmpty()) onIntermediaryQueryChanged(value) else clearIntermediaryDestination()
            }
            ItineraryStep.DESTINATION -> {
                if (value.isNotEmpty()) onDestinationQueryChanged(value) else clearDestination()
            }
        }
    }

    /**
     * searchFor is set before the query is submitted, because the query flow reads it when the
     * query arrives to pick the lookup type and location.
     */
    private fun onDestinationQueryChanged(value: String) {
        searchFor = SearchFor.DESTINATION
        updateSlot(ItineraryStep.DESTINATION, value)
        searchQueryDispatcher.submitQuery(value)
    }

    /**
     * The row list is copied before startSearch, which may change the filter in state; the final
     * update copies currentState again, so that filter change is kept. Only the tapped row ends up
     * with shouldRequestFocus true.
     */
    private fun onSearchItemSelected(index: Int) {
        val list = currentState().itineraryStates.toMutableList()
        if (index < 0 || index >= list.size) return
        searchFor = typeFor(list[index].step)
        startSearch(searchLatLng())
        list.forEachIndexed { idx, state ->
            list[idx] = state.copy(shouldRequestFocus = idx == index)
        }
        updateState(currentState().copy(itineraryStates = list))
    }

    /**
     * Same order as the destination case: set searchFor, show the text, then submit the query.
     */
    private fun onIntermediaryQueryChanged(value: String) {
        searchFor = SearchFor.INTERMEDIARY_DESTINATION
        updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, value)
        searchQueryDispatcher.submitQuery(value)
    }

    /**
     * The stored address may be null when the row has only typed text or is empty.
     */
    private fun onItemClicked(index: Int) {
        val list = currentState().itineraryStates
        if (index < 0 || index >= list.size) return
        val slot = list[index].step
        emitEffect(NavigateToJallaTraFromSearch(addressAt(slot), index))
    }

    /**
     * Swaps the map entries, then copies both steps to the builder; a step whose new address is
     * null is not written there.
     */
    private fun swapAddresses(a1: ItineraryStep, a2: ItineraryStep) {
        val a1Addr = addressAt(a1)
        val a2Addr = addressAt(a2)
        setAddress(a1, a2Addr)
        setAddress(a2, a1Addr)
        listOf(a1, a2).forEach { syncOrderAddress(it) }
    }

    /**
     * Only non-null addresses reach the builder; clearing is done by the explicit clear calls.
     */
    private fun syncOrderAddress(slot: ItineraryStep) {
        val address = addressAt(slot)
        when (slot) {
            ItineraryStep.PICKUP -> if (address != null) placeOrderDataModelBuilder.setPickupAddress(address)
            ItineraryStep.INTERMEDIARY_DESTINATION -> if (address != null) placeOrderDataModelBuilder.setIntermediaryDestinationAddress(address)
            ItineraryStep.DESTINATION -> if (address != null) placeOrderDataModelBuilder.setDestinationAddress(address)
        }
    }

    /**
     * Null or out-of-range indices are ignored. Stored addresses are swapped by step and row texts
     * by index, and focus moves to the target row; for example moving 0 to 2 swaps pickup and
     * destination and focuses row 2.
     */
    private fun onItemsReordered(index: Int?, toIndex: Int?) {
        if (index == null || toIndex == null) return
        val list = currentState().itineraryStates.toMutableList()
        if (index < 0 || index >= list.size || toIndex < 0 || toIndex >= list.size) return
        swapAddresses(list[index].step, list[toIndex].step)
        val textA = list[index].address
        val textB = list[toIndex].address
        list[index] = list[index].copy(address = textB, shouldRequestFocus = false)
        list[toIndex] = list[toIndex].copy(address = textA, shouldRequestFocus = true)
        updateState(currentState().copy(itineraryStates = list))
    }

    /**
     * Out-of-range indices are ignored; the address goes to that row's step whatever searchFor is.
     */
    private fun onAddressAtIndexSelected(address: Address, index: Int) {
        val list = currentState().itineraryStates
        if (index < 0 || index >= list.size) return
        applyAddress(list[index].step, address)
    }

    /**
     * Order: the map, then the row text without focus, then the builder, then the completion
     * check. The check reads rows 0 and 2 as the pickup and destination text.
     */
    private fun applyAddress(slot: ItineraryStep, address: Address) {
        setAddress(slot, address)
        applyAddressUpdate(slot, address, shouldRequestFocus = false)
        syncOrderAddress(slot)
        when (slot) {
            // Outside WHERE_TO, a pickup with an empty destination row moves focus to the
            // destination row and returns before ItineraryCompleted is sent; every other pickup
            // completes.
            ItineraryStep.PICKUP -> {
                if (searchSource != SearchSource.WHERE_TO) {
                    if (currentState().itineraryStates[2].address.isEmpty()) {
                        applyAddressUpdate(ItineraryStep.DESTINATION, null)
                        return
                    }
                }
                emitEffect(ItineraryCompleted)
            }
            // A stop completes only when both the pickup and destination rows already have text.
            ItineraryStep.INTERMEDIARY_DESTINATION -> {
                if (currentState().itineraryStates[0].address.isNotEmpty()) {
                    if (currentState().itineraryStates[2].address.isNotEmpty()) {
                        emitEffect(ItineraryCompleted)
                    }
                }
            }
            // A destination completes when the pickup row has text.
            ItineraryStep.DESTINATION -> {
                if (currentState().itineraryStates[0].address.isNotEmpty()) {
                    emitEffect(ItineraryCompleted)
                }
            }
        }
    }

    /**
     * With no pickup, all local addresses and the builder's stop data are cleared, and the pickup
     * found at load is put back into the builder if there was one. With a pickup but no
     * destination, only the stop is dropped. CloseSearch is sent in every case.
     */
    private fun onConfirmClicked() {
        if (isPickupEmpty(addresses)) {
            clearAllAddresses()
            placeOrderDataModelBuilder.clearIntermediaryPlaceOrderData()
            initialPickupAddress?.let { placeOrderDataModelBuilder.setPickupAddress(it) }
        } else if (isDestinationEmpty(addresses)) {
            clearItem(ItineraryStep.INTERMEDIARY_DESTINATION)
            placeOrderDataModelBuilder.clearIntermediaryDestinationAddress()
        }
        emitEffect(CloseSearch)
    }

    /**
     * Both checks test only the stored addresses, not the row text.
     */
    private fun isPickupEmpty(map: Map<ItineraryStep, Address?>): Boolean = map[ItineraryStep.PICKUP] == null

    private fun isDestinationEmpty(map: Map<ItineraryStep, Address?>): Boolean = map[ItineraryStep.DESTINATION] == null

    /**
     * Keys are kept and every value set to null; row texts and the builder are not touched.
     */
    private fun clearAllAddresses() {
        for (key in addresses.keys) {
            addresses[key] = null
        }
    }

    /**
     * Handles an emptied pickup row. Unlike the stop and destination cases, the stored pickup and
     * the builder value are kept, so the new search is centered on the previous pickup.
     */
    private fun clearAddressFavorite2() {
        searchFor = SearchFor.PICKUP
        updateSlot(ItineraryStep.PICKUP, "")
        startSearch(searchLatLng())
    }

    private fun onPickupQueryChanged(value: String) {
        searchFor = SearchFor.PICKUP
        updateSlot(ItineraryStep.PICKUP, value)
        searchQueryDispatcher.submitQuery(value)
    }

    /**
     * Posts analytics and opens the menu marked as a favorite.
     */
    private fun onAddressMenuRequested(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        showAddressOptions(address, true)
    }

    /**
     * Changes only the local map, not the builder or the row.
     */
    private fun clearItem(slot: ItineraryStep) {
        addresses[slot] = null
    }

    /**
     * The list is refreshed only after a successful removal. Removal failures are posted to
     * analytics, and refresh failures are handled inside refreshFavorites.
     */
    private fun onRemoveFavoriteMenu(address: Address) {
        launchCoroutine {
            try {
                addressRepository.removeAddressFromFavorites(address.addressId)
                refreshFavorites()
            } catch (th: Throwable) {
                analyticsGateway.post(DeleteAddressError(th, "SUB_SOURCE_SEARCH_VIEW_MODEL"))
            }
        }
    }

    private fun onFavoriteSelectedBody(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        showAddressOptions(address)
    }

    /**
     * Clears the stop in the map, the builder and the row. A new aggregate search starts only when
     * searching switches to the stop; clearing again while already on the stop does not refetch.
     */
    private fun clearIntermediaryDestination() {
        clearItem(ItineraryStep.INTERMEDIARY_DESTINATION)
        placeOrderDataModelBuilder.clearIntermediaryDestinationAddress()
        updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, "")
        if (searchFor != SearchFor.INTERMEDIARY_DESTINATION) {
            searchFor = SearchFor.INTERMEDIARY_DESTINATION
            startSearch(searchLatLng())
        }
    }

    /**
     * Opens the favorite editor preset as WORK, with no address.
     */
    private fun onWorkFavoriteRequested() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        emitEffect(NavigateToSearchFavoriteLocation(null, PreSetFavoriteAddressType.WORK))
    }

    /**
     * Same steps as clearIntermediaryDestination, applied to the destination.
     */
    private fun clearDestination() {
        clearItem(ItineraryStep.DESTINATION)
        placeOrderDataModelBuilder.clearDestinationAddress()
        updateSlot(ItineraryStep.DESTINATION, "")
        if (searchFor != SearchFor.DESTINATION) {
            searchFor = SearchFor.DESTINATION
            startSearch(searchLatLng())
        }
    }

    private fun onHomeFavoriteRequested() {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        emitEffect(NavigateToSearchFavoriteLocation(null, PreSetFavoriteAddressType.HOME))
    }

    /**
     * Hides and empties the stop row and clears the builder's stop; the stop entry in addresses is
     * left as is. The itinerary completes when the pickup and destination rows both have text.
     */
    private fun resetIntermediary() {
        placeOrderDataModelBuilder.clearIntermediaryDestinationAddress()
        updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, "", shouldRequestFocus = false, visible = false, clearOthers = true)
        if (currentState().itineraryStates[0].address.isNotEmpty()) {
            if (currentState().itineraryStates[2].address.isNotEmpty()) {
                emitEffect(ItineraryCompleted)
            }
        }
    }

    private fun onSavedAddressSelected(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        showAddressOptions(address)
    }

    /**
     * With an empty stop row, the destination is cleared and focused and the stop row is hidden.
     * Otherwise a stored stop S with destination D is promoted: the swap writes D to the builder's
     * stop and S to its destination, then the stop is cleared, and the destination row shows S
     * with focus. A stop row with typed text but no stored address changes nothing.
     */
    private fun clearOrPromoteDestination() {
        if (currentState().itineraryStates[1].address.isEmpty()) {
            clearItem(ItineraryStep.DESTINATION)
            placeOrderDataModelBuilder.clearDestinationAddress()
            updateSlot(ItineraryStep.DESTINATION, "", shouldRequestFocus = true)
            clearItem(ItineraryStep.INTERMEDIARY_DESTINATION)
            placeOrderDataModelBuilder.clearIntermediaryDestinationAddress()
            updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, "", shouldRequestFocus = false, visible = false, clearOthers = false)
        } else {
            val addressAt = addressAt(ItineraryStep.INTERMEDIARY_DESTINATION)
            if (addressAt != null) {
                swapAddresses(ItineraryStep.INTERMEDIARY_DESTINATION, ItineraryStep.DESTINATION)
                clearItem(ItineraryStep.INTERMEDIARY_DESTINATION)
                placeOrderDataModelBuilder.clearIntermediaryDestinationAddress()
                updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, "", shouldRequestFocus = false, visible = false, clearOthers = false)
                setAddress(ItineraryStep.DESTINATION, addressAt)
                applyAddressUpdate(ItineraryStep.DESTINATION, addressAt)
                if (currentState().itineraryStates[0].address.isNotEmpty()) {
                    emitEffect(ItineraryCompleted)
                }
            }
        }
    }

    /**
     * The flag is true when the address has no preset type.
     */
    private fun onFavoriteEditRequested(address: Address) {
        emitEffect(EditFavoriteLocationState(address.preSetFavoriteAddressType == null, address))
    }

    /**
     * Shows the stop row empty and focused; all other rows lose focus.
     */
    private fun offerIntermediaryEvent() {
        updateSlot(ItineraryStep.INTERMEDIARY_DESTINATION, "", true, true, true)
    }

    /**
     * Opens the favorite editor prefilled with the address and its preset type, if any.
     */
    private fun onRecentAddressAdded(address: Address) {
        emitEffect(NavigateToSearchFavoriteLocation(address, address.preSetFavoriteAddressType))
    }

    /**
     * This handler and the next two post the same analytics and then select the address for the
     * current searchFor step.
     */
    private fun onFavoriteSelected(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        selectAddress(address)
    }

    private fun onSourceFavoriteRequested(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        selectAddress(address)
    }

    private fun onOtherFavoriteSelected(address: Address) {
        analyticsGateway.post(FavoriteLocationInteractionEvent("SEARCH"))
        selectAddress(address)
    }

    /**
     * Does nothing while the Favorites filter is selected. Otherwise it resets the filter to
     * ShowAll, cancels the previous search, and fetches using the stored pickup location, the
     * searched step and the given location.
     */
    private fun startSearch(latLng: LatLng) {
        if (currentState().selectedSearchFilterType == SearchFilterType.Favorites) {
            return
        }
        updateState(currentState().copy(selectedSearchFilterType = SearchFilterType.ShowAll))
        searchJob?.cancel()
        searchJob = launchCoroutine {
            val results = fetchAggregateSearchResults(
                sessionToken,
                addressAt(ItineraryStep.PICKUP).toLatLng(),
                searchFor,
                latLng
            )
            publishResults(results)
        }
    }

    /**
     * Filters the full stored list, so one filter can follow another without losing results;
     * ShowAll and any other type keep every result.
     */
    private fun applyFilter(searchFilterType: SearchFilterType) {
        val filterList = allResults.toList().filter { result ->
            when (searchFilterType) {
                is SearchFilterType.Favorites -> result is SearchResult.Favorite
                is SearchFilterType.Recent -> result is SearchResult.Recent
                is SearchFilterType.Recommended -> result is SearchResult.RecommendedPlace
                else -> true
            }
        }
        updateState(currentState().copy(selectedSearchFilterType = searchFilterType, searchResults = filterList))
    }

    /**
     * The newest refresh wins. A failure yields null home and work and an empty list, which clears
     * the favorites shown.
     */
    private fun refreshFavorites() {
        favoritesJob?.cancel()
        favoritesJob = launchCoroutine {
            val model = try {
                addressRepository.fetchFavoriteAddressesWithPreSets()
            } catch (th: Throwable) {
                FavoriteAddressesModel(null, null, emptyList())
            }
            runOnMain {
                updateState(
                    currentState().copy(
                        homeAddress = model.homeAddress,
                        workAddress = model.workAddress,
                        otherAddresses = model.otherAddresses
                    )
                )
            }
        }
    }

    /**
     * A missing key or an argument of another type returns at once and leaves the state at its
     * defaults. Otherwise state shows Loading, and rows are filled from the builder's addresses,
     * focusing the row for searchFor without clearing focus on other rows.
     */
    fun loadArguments() {
        launchCoroutine {
            val args = navigationDataHandler.take("SEARCH_SCREEN_NAVIGATION_ARG_KEY") as? SearchScreenArgs
                ?: return@launchCoroutine
            runOnMain {
                updateState(currentState().copy(contentState = ContentState.Loading))
            }
            searchFor = args.searchFor
            searchSource = args.searchSource
            val pickupAddress = placeOrderDataModelBuilder.pickupAddress
            if (pickupAddress != null) {
                // initialPickupAddress is set only here; it drives pickupLatLng and the restore in
                // onConfirmClicked.
                initialPickupAddress = pickupAddress
                setAddress(ItineraryStep.PICKUP, pickupAddress)
                runOnMain {
                    applyAddressUpdate(
                        ItineraryStep.PICKUP,
                        pickupAddress,
                        isSearchingFor(ItineraryStep.PICKUP),
                        false
                    )
                }
            }
            val intermediaryDestinationAddress = placeOrderDataModelBuilder.intermediaryDestinationAddress
            if (intermediaryDestinationAddress != null) {
                setAddress(ItineraryStep.INTERMEDIARY_DESTINATION, intermediaryDestinationAddress)
                runOnMain {
                    applyAddressUpdate(
                        ItineraryStep.INTERMEDIARY_DESTINATION,
                        intermediaryDestinationAddress,
                        isSearchingFor(ItineraryStep.INTERMEDIARY_DESTINATION),
                        false
                    )
                }
            }
            val destinationAddress = placeOrderDataModelBuilder.destinationAddress
            if (destinationAddress != null) {
                setAddress(ItineraryStep.DESTINATION, destinationAddress)
                runOnMain {
                    applyAddressUpdate(
                        ItineraryStep.DESTINATION,
                        destinationAddress,
                        isSearchingFor(ItineraryStep.DESTINATION),
                        false
                    )
                }
            } else if (searchFor == SearchFor.DESTINATION) {
                runOnMain {
                    updateSlot(ItineraryStep.DESTINATION, "")
                }
            }
            // Favorites and the initial destination suggestions are loaded in parallel.
            coroutineScope {
                val favorites = async { fetchFavorites() }
                val results = async {
                    // The suggestions always use SearchFor.DESTINATION, while searchLatLng follows
                    // the step named by the arguments.
                    fetchAggregateSearchResults(sessionToken, pickupLatLng(), SearchFor.DESTINATION, searchLatLng())
                }
                // Favorites are published before the suggestions are awaited, so they appear while
                // the suggestions are still loading.
                val model = favorites.await()
                runOnMain {
                    updateState(
                        currentState().copy(
                            homeAddress = model.homeAddress,
                            workAddress = model.workAddress,
                            otherAddresses = model.otherAddresses
                        )
                    )
                }
                publishResults(results.await())
            }
        }
    }

    /**
     * Favorites are reloaded on resume only while the Favorites filter is selected.
     */
    override fun onResume() {
        if (currentState().selectedSearchFilterType == SearchFilterType.Favorites) {
            refreshFavorites()
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * Stops any favorites refresh still running.
     */
    override fun onCleared() {
        super.onCleared()
        favoritesJob?.cancel()
    }

    /**
     * Both emit helpers return the tryEmit result, which no caller here checks.
     */
    private fun emitEffect(effect: SearchEffect): Boolean {
        return this._effects.tryEmit(effect)
    }

    private fun emitDialog(event: SearchDialogEvent): Boolean {
        return this._dialogEvents.tryEmit(event)
    }

    /**
     * Uses the pickup found at load, not the current one; returns (0,0) when there was none.
     */
    private fun pickupLatLng(): LatLng {
        return this.initialPickupAddress?.toLatLng() ?: LatLng(0.0, 0.0)
    }

    /**
     * The fallback gives a fresh default state rather than throwing when the value has another
     * type.
     */
    private fun currentState(): SearchState = uiState.value as? SearchState ?: SearchState()

    /**
     * The single public entry for UI intents; object intents are matched by identity, and the
     * others by type.
     */
    fun dispatchIntent(intent: SearchIntent) {
        when (intent) {
            is ItemClicked -> onItemClicked(intent.index)
            is LifecycleEventReceived -> onLifecycleEvent(event = intent.event)
            is ItemsMoved -> onItemsReordered(intent.fromIndex, intent.toIndex)
            is ItemFocused -> onSearchItemSelected(intent.index)
            is ItemTextChanged -> onItemQueryChanged(intent.text, intent.index)
            CloseClicked -> onConfirmClicked()
            AddFavoriteClicked -> offerAddEvent()
            RemoveStopClicked -> resetIntermediary()
            RemoveDestinationClicked -> clearOrPromoteDestination()
            is AddStopClicked -> offerIntermediaryEvent()
            is FavoriteClicked -> onOtherFavoriteSelected(intent.address)
            is FavoriteMenuClicked -> onAddressMenuRequested(intent.address)
            is WorkMenuClicked -> onSavedAddressSelected(intent.address)
            AddHomeClicked -> onHomeFavoriteRequested()
            AddWorkClicked -> onWorkFavoriteRequested()
            is SearchResultClicked -> onSearchResultClicked(intent.result)
            is FilterSelected -> applyFilter(intent.filterType)
            is HomeClicked -> onFavoriteSelected(intent.address)
            is WorkClicked -> onSourceFavoriteRequested(intent.address)
            is UpdateFavoriteClicked -> onRecentAddressAdded(intent.address)
            is HomeMenuClicked -> onFavoriteSelectedBody(intent.address)
            is AddressSelectedAtIndex -> onAddressAtIndexSelected(intent.address, intent.index)
            is EditFavoriteClicked -> onFavoriteEditRequested(intent.address)
            is DeleteFavoriteClicked -> onRemoveFavoriteMenu(intent.address)
        }
    }

}
