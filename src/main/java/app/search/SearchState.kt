package app.search

import app.ui.listitems.LoadState
import itinerary.AddressSlot
import itinerary.ItineraryState
import ro.weldanix.base.domain.model.Address
import state.ViewState

/**
 * Holds one itinerary row per slot, in order: pickup, intermediary, destination.
 */
data class SearchState(
    val itineraryStates: List<ItineraryState> = listOf(
        ItineraryState(
            slot = AddressSlot.PICKUP,
            query = "",
            showAddressList = false,
            showItineraryCurrentPositionButton = true,
        ),
        ItineraryState(
            slot = AddressSlot.INTERMEDIARY_DESTINATION,
            query = "",
            showAddressList = false,
            showItineraryCurrentPositionButton = false,
        ),
        ItineraryState(
            slot = AddressSlot.DESTINATION,
            query = "",
            showAddressList = false,
            showItineraryCurrentPositionButton = true,
        )
    ),
    val selectedSearchFilterType: SearchFilterType = SearchFilterType.ShowAll,
    val contentState: LoadState = LoadState.Loading,
    val searchResults: List<Address> = emptyList(),
    val homeAddress: Address? = null,
    val workAddress: Address? = null,
    val otherAddresses: List<Address> = emptyList(),
): ViewState
