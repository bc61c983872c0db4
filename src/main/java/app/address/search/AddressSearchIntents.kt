/*
 * Actions on the search screen extend ViewEvent and the single leave-the-search output extends
 * NavigationEvent; the data classes carry the typed query and the chosen place.
 */
package app.address.search

import ro.weldanix.base.domain.model.SearchResult

/** The user's actions on the favourite-location search screen. */
data object BackClickIntent : ViewEvent()

data class QueryChangedIntent(val query: String) : ViewEvent()

/** Choose the favourite's location on the map instead of by text. */
data object JallaTraClickIntent : ViewEvent()

data object CurrentLocationClickIntent : ViewEvent()

data class PlaceSelectedIntent(val place: SearchResult.SearchPlace) : ViewEvent()

/** Leaves the search. */
data object NavigateBackEffect : NavigationEvent()
