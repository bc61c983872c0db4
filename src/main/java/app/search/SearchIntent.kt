/*
 * Declares one type per user action on the search screen. Actions without data are data objects;
 * the rest are data classes carrying the address, text, index, filter or result involved. Because
 * data classes compare by value, two intents with equal fields are equal.
 */
package app.search

import androidx.lifecycle.Lifecycle
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchResult

/**
 * The user's actions on the search screen, handled by SearchViewModel2.dispatchIntent. Indexes
 * are positions in SearchState.itineraryStates.
 */
sealed class SearchIntent

data class ItemClicked(val index: Int) : SearchIntent()

/**
 * Carries a raw Lifecycle.Event from the screen to the view model.
 */
data class LifecycleEventReceived(val event: Lifecycle.Event) : SearchIntent()

/**
 * Both indexes are nullable, so a handler must cope with a move whose source or target is unknown.
 */
data class ItemsMoved(val fromIndex: Int?, val toIndex: Int?) : SearchIntent()

data class ItemFocused(val index: Int) : SearchIntent()

/**
 * The text comes first, then the index of the field that changed.
 */
data class ItemTextChanged(val text: String, val index: Int) : SearchIntent()

data object CloseClicked : SearchIntent()

data object AddFavoriteClicked : SearchIntent()

data object RemoveStopClicked : SearchIntent()

data object RemoveDestinationClicked : SearchIntent()

data object AddStopClicked : SearchIntent()

data class FavoriteClicked(val address: Address) : SearchIntent()

data class FavoriteMenuClicked(val address: Address) : SearchIntent()

data class WorkMenuClicked(val address: Address) : SearchIntent()

data object AddHomeClicked : SearchIntent()

data object AddWorkClicked : SearchIntent()

data class SearchResultClicked(val result: SearchResult) : SearchIntent()

data class FilterSelected(val filterType: SearchFilterType) : SearchIntent()

data class HomeClicked(val address: Address) : SearchIntent()

data class WorkClicked(val address: Address) : SearchIntent()

data class UpdateFavoriteClicked(val address: Address) : SearchIntent()

data class HomeMenuClicked(val address: Address) : SearchIntent()

/**
 * Pairs an address with the itinerary position it is meant to fill.
 */
data class AddressSelectedAtIndex(val address: Address, val index: Int) : SearchIntent()

data class EditFavoriteClicked(val address: Address) : SearchIntent()

data class DeleteFavoriteClicked(val address: Address) : SearchIntent()
