/*
 * Holds the search screen's whole state as one immutable value. By default it has three empty,
 * unfocused itinerary fields, the ShowAll filter, loading content, no results and no saved
 * addresses.
 */
package app.search

import app.ui.listitems.LoadState
import itinerary.ItineraryStep
import itinerary.ItineraryState
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchResult
import app.ui.listitems.UiState

/**
 * The middle stop is present but hidden by default, so the default list has three entries in
 * pickup, intermediary, destination order. Home and work are kept apart from otherAddresses and
 * default to null.
 */
data class SearchState(
    val itineraryStates: List<ItineraryState> = listOf(
        ItineraryState(
            step = ItineraryStep.PICKUP,
            address = "",
            shouldRequestFocus = false,
            isVisible = true,
        ),
        ItineraryState(
            step = ItineraryStep.INTERMEDIARY_DESTINATION,
            address = "",
            shouldRequestFocus = false,
            isVisible = false,
        ),
        ItineraryState(
            step = ItineraryStep.DESTINATION,
            address = "",
            shouldRequestFocus = false,
            isVisible = true,
        )
    ),
    val selectedSearchFilterType: SearchFilterType = SearchFilterType.ShowAll,
    val contentState: LoadState = LoadState.Loading,
    val searchResults: List<SearchResult> = emptyList(),
    val homeAddress: Address? = null,
    val workAddress: Address? = null,
    val otherAddresses: List<Address> = emptyList(),
): UiState
