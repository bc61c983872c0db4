package app.address.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.search.SearchQueryChannel
import app.ui.listitems.LoadState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.GetCompleteAddressError
import ro.weldanix.analytics.api.events.favorite_location_events.QuerySearchError
import ro.weldanix.base.domain.mapper.AddressMapper
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.helpers.FavoriteAddressInfoUpdatedHelper
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.SearchTypeTransformer
import ro.weldanix.base.transformers.UiAddressTransformer

/**
 * Search screen state holder built through the assisted Factory: the optional starting address and
 * preset type come from the caller, and everything else is injected.
 */
class AddressSearchViewModel
    @AssistedInject
    constructor(
        @Assisted private val address: Address?,
        @Assisted val presetType: PreSetFavoriteAddressType?,
        private val queryDispatcher: SearchQueryChannel,
        private val addressRepository: AddressRepository,
        private val addressTransformer: UiAddressTransformer,
        private val searchTypeTransformer: SearchTypeTransformer,
        private val favoriteAddressUpdater: FavoriteAddressInfoUpdatedHelper,
        private val addressMapper: AddressMapper,
        private val analyticsGateway: AnalyticsGateway,
    ) : BaseViewModel<SearchFavoriteLocationState>(
            initialState =
                SearchFavoriteLocationState(
                    address = address,
                    preSetFavoriteAddressType = presetType,
                ),
        ) {
        // Shared by the search and place-details requests of this screen
        private val sessionId = UUID.randomUUID().toString()
        // Last query seen by the query pipeline; it is kept only so that the error reported in
        // observeQueries can name the query that was being searched when the failure happened.
        private var searchQuery: String? = null

        val state = createState()

        // With no replay, an effect emitted while nobody collects is not kept; the single extra
        // buffer slot lets tryEmit in emitEffect hand one event to a slow collector without
        // suspending.
        private val effects = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
        val effectsFlow = effects.asSharedFlow()

        // Starts listening for queries as soon as the view model is built, so queries submitted
        // before onStart are still searched.
        init {
            observeQueries()
        }

        fun handleIntent(intent: ViewEvent) {
            when (intent) {
                is OnLifecycleEvent -> onLifecycleEvent(intent.event)
                BackClickIntent -> emitEffect(NavigateBackEffect)
                is QueryChangedIntent -> submitQuery(intent.query)
                JallaTraClickIntent -> emitEffect(NavigateToJallaTra(address, presetType))
                // Only clears the text and results locally; nothing is sent to queryDispatcher, so
                // no search runs for the cleared text.
                CurrentLocationClickIntent -> setState(clearSearch())
                is PlaceSelectedIntent -> selectPlace(intent.place)
            }
        }

        override fun onLifecycleEvent(event: Lifecycle.Event) {
            handleLifecycleEvent(event)
        }

        override fun onStart() {
            prefillFromAddress()
        }

        // Text typed by the user goes to the dispatcher, whose flow drives searchPlaces, while the
        // input field mirrors it at once.
        private fun submitQuery(query: String) {
            queryDispatcher.submitQuery(query)
            setState(currentState().copy(searchInputFieldText = query))
        }

        // Used by prefillFromAddress to run a search and fill the field with the starting address
        // text.
        private fun requestSearch(query: String) {
            queryDispatcher.submitQuery(query)
            setState(currentState().copy(searchInputFieldText = query))
        }

        private fun emitEffect(event: NavigationEvent) {
            effects.tryEmit(event)
        }

        // Falls back to a default state whenever state.value is not a SearchFavoriteLocationState.
        private fun currentState(): SearchFavoriteLocationState = state.value as? SearchFavoriteLocationState ?: SearchFavoriteLocationState()

        private fun clearSearch(): SearchFavoriteLocationState =
            currentState().copy(
                searchInputFieldText = "",
                searchResults = emptyList(),
            )

        // Each emitted query is first saved by setSearchQuery, then searched by PlaceSearchFlow,
        // one at a time in arrival order. An exception from searchPlaces reaches retryWhen, which
        // always returns true, so the pipeline subscribes to queryFlow again instead of ending.
        private fun observeQueries() {
            queryDispatcher
                .queryFlow()
                .onEach { query -> setSearchQuery(query) }
                .let { query -> PlaceSearchFlow(query, viewModel = this) }
                .retryWhen { error, _ ->
                    // Report the failure, show the empty state and keep listening for queries
                    analyticsGateway.post(QuerySearchError(error, searchQuery))
                    // The Empty state is used here, while an empty query in searchPlaces shows
                    // Loading instead.
                    setState(currentState().copy(contentState = LoadState.Empty, searchResults = emptyList()))
                    true
                }.launchIn(viewModelScope)
        }

        // Each onStart call with a non-null address submits street name and number joined by a
        // space, for example "Main" and "5" give "Main 5".
        private fun prefillFromAddress() {
            address
                ?.also { startingAddress ->
                    requestSearch(startingAddress.streetName + " " + startingAddress.streetNumber)
                }
        }

        // A result that already has non-zero coordinates goes straight to navigation. Any other
        // result first needs a place details request, shown with a loading indicator. If that
        // request fails, the error is reported, loading is hidden and no navigation happens.
        private fun selectPlace(place: SearchResult.SearchPlace) {
            this.launchCoroutine {
                if (hasCoordinates(place.address)) {
                    val updatedAddress = resolveFavoriteAddress(place.address)
                    runOnMain {
                        emitEffect(NavigateToJallaTra(address = updatedAddress, preSetFavoriteAddressType = presetType))
                    }
                    return@launchCoroutine
                }

                // Results built by searchPlaces from a place without coordinates carry 0.0 for
                // both, so they always take this path.
                runOnMain { setState(currentState().copy(showLoading = true)) }

                try {
                    val searchPlaceAddress = fetchPlaceDetails(place.placeId)
                    val updatedAddress = resolveFavoriteAddress(searchPlaceAddress)

                    runOnMain {
                        setState(currentState().copy(showLoading = false))
                        emitEffect(NavigateToJallaTra(address = updatedAddress, preSetFavoriteAddressType = presetType))
                    }
                    return@launchCoroutine
                } catch (error: Throwable) {
                    analyticsGateway.post(GetCompleteAddressError(error))
                }

                // Only reached after the catch, because the success branch returns early.
                runOnMain { setState(currentState().copy(showLoading = false)) }
            }
        }

        // Results are replaced on every call, so the latest finished search wins. Search is biased
        // around the starting address, or around 0.0, 0.0 when there is none.
        private suspend fun searchPlaces(query: String) {
            // An empty query clears the results without calling the repository.
            if (query.isEmpty()) {
                setState(
                    currentState().copy(
                        contentState = LoadState.Loading,
                        searchResults = emptyList(),
                    ),
                )
                return
            }

            // The search type is always derived from PICKUP, whatever the preset type.
            val locationType = searchTypeTransformer(SearchFor.PICKUP)
            val places =
                addressRepository.fetchSearchPlaces(
                    sessionToken = sessionId,
                    searchType = locationType,
                    latitude = address?.latitude ?: 0.0,
                    longitude = address?.longitude ?: 0.0,
                    query = query,
                )

            // Every result gets rank 1, and missing fields become empty strings or 0.0 so that
            // each field of Address is filled.
            val searchResults =
                places.map { place ->
                    SearchResult.SearchPlace(
                        rank = 1,
                        placeId = place.id ?: "",
                        name = place.name ?: "",
                        addressText = place.formatPlaceName(),
                        address =
                            Address(
                                streetName = place.streetName ?: "",
                                streetNumber = place.streetNumber ?: "",
                                apartmentBuilding = place.apartmentBuilding ?: "",
                                apartmentBuildingNumber = place.apartmentBuildingNumber ?: "",
                                city = place.city ?: "",
                                country = place.country ?: "",
                                latitude = place.latitude ?: 0.0,
                                longitude = place.longitude ?: 0.0,
                            ),
                    )
                }

            setState(
                currentState().copy(
                    contentState = LoadState.Content,
                    searchResults = searchResults,
                ),
            )
        }

        // A place counts as located only when both values are non-zero; latitude 0.0 with
        // longitude 25.0 still triggers a details request.
        private fun hasCoordinates(address: Address): Boolean = address.latitude != 0.0 && address.longitude != 0.0

        // Reuses the session id of the search requests, so search and details share one session.
        private suspend fun fetchPlaceDetails(placeId: String): Address =
            addressMapper.mapToDomain(addressRepository.getSearchPlaceDetails(placeId = placeId, sessionToken = sessionId))

        // Combines the screen's starting address, read through this.address because the parameter
        // hides it, with the chosen one.
        private fun resolveFavoriteAddress(address: Address): Address = favoriteAddressUpdater(this.address, address)

        private fun setSearchQuery(query: String) {
            searchQuery = query
        }

        // Builds the list text as street part, then ", " and city when a city is present. An empty
        // street part gives "" even when a city exists; street "Main", number "5" and city "Cluj"
        // give the transformer's street text followed by ", Cluj".
        private fun SearchPlace.formatPlaceName(): String {
            val streetLocationName =
                addressTransformer(
                    streetName = streetName,
                    streetNumber = streetNumber,
                )
            if (streetLocationName.isEmpty()) {
                return ""
            }

            val cityLocationName = city.orEmpty()
            if (cityLocationName.isEmpty()) {
                return streetLocationName
            }

            return streetLocationName + ", " + cityLocationName
        }

        // Used to supply the caller's address and preset type at creation time.
        @AssistedFactory
        interface Factory {
            fun create(
                address: Address?,
                presetType: PreSetFavoriteAddressType?,
            ): AddressSearchViewModel
        }

        // Searches run inside collect, so the next query is not taken until the current search has
        // finished.
        private class PlaceSearchFlow(
            private val source: Flow<String>,
            private val viewModel: AddressSearchViewModel,
        ) : Flow<Unit> {
            override suspend fun collect(collector: FlowCollector<Unit>) {
                source.collect(PlaceSearchCollector(collector, viewModel))
            }
        }

        private class PlaceSearchCollector(
            private val collector: FlowCollector<Unit>,
            private val viewModel: AddressSearchViewModel,
        ) : FlowCollector<String> {
            /**
             * The search is awaited before Unit is passed on; an exception from searchPlaces skips
             * the emit and travels up to retryWhen.
             */
            override suspend fun emit(value: String) {
                viewModel.searchPlaces(value)
                collector.emit(Unit)
            }
        }
    }
