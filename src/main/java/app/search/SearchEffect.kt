package app.search

/**
 * One-off outputs of SearchViewModel2: navigation, and the end of the search.
 */
sealed class SearchEffect

/** Pickup and destination are chosen: the search can return its result. */
data object ItineraryCompleted : SearchSealedBase()

/** The search closes without completing the itinerary. */
data object CloseSearch : SearchSealedBase()
