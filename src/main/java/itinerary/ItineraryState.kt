/*
 * Immutable UI state for an itinerary step, holding its address, focus request and visibility.
 */
package itinerary

data class ItineraryState(
    val step: ItineraryStep,
    val address: String,
    val shouldRequestFocus: Boolean,
    val isVisible: Boolean,
)
