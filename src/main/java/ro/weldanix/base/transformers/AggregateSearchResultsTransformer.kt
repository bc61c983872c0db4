/*
 * Filters place search results against a pickup point and orders what is left by rank. A result is
 * dropped if the proximity helper judges its coordinates near the pickup or if its id contains the
 * favourite marker. The survivors then get a stable ascending sort by rank.
 */
package ro.weldanix.base.transformers

import androidx.core.util.Predicate
import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.helpers.AddressesProximityHelper

internal class AggregateSearchResultsTransformer(
    private val areLocationsNearby: AddressesProximityHelper
) {

    /**
     * Works on a copy, so the receiver list is left unchanged, and each matching element removes
     * one equal entry from that copy.
     */
    private fun <T> List<T>.removeIf(predicate: Predicate<T>): MutableList<T> {
        val list = this.toMutableList()
        for (el in this) {
            if (predicate.test(el))
                list.remove(el)
        }
        return list
    }

    operator fun invoke(pickupLatLng: LatLng, searchResults: List<SearchResult>): List<SearchResult> {
        // remove results near the pickup and favourites from list
        val withoutPickup = searchResults.removeIf {
            areLocationsNearby(pickupLatLng,
                LatLng(it.address.latitude, it.address.longitude)) || it.id.contains("star-fav")
        }

        val aggregated = mutableListOf<SearchResult>().apply {
            addAll(withoutPickup)
        }

        // Lower rank values come first, and equal ranks keep their filtered order.
        return aggregated.sortedBy { it.rank }
    }
}
