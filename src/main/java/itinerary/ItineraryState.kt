package itinerary

/**
 * Two-way equality across all four fields, so changing only focus or visibility yields an unequal
 * state.
 */
data class ItineraryState(
    val itineraryStep: FavoriteViewEvent,
    val address: String,
    val shouldRequestFocus: Boolean,
    val isVisible: Boolean,
)
