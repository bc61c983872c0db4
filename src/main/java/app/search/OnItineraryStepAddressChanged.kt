/*
 * Search action carrying the new address text for the itinerary step at index.
 */
package app.search

data class OnItineraryStepAddressChanged(val index: Int, val address: String) : SearchActionMarker()
