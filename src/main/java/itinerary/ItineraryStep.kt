/*
 * Enum of the itinerary's address slots, also used under the alias AddressSlot.
 */
package itinerary

/**
 * The three address slots of an itinerary, in the order the search rows show them.
 */
enum class ItineraryStep {
    PICKUP,
    INTERMEDIARY_DESTINATION,
    DESTINATION,
}

/** The input fields name the same slots AddressSlot. */
typealias AddressSlot = ItineraryStep
