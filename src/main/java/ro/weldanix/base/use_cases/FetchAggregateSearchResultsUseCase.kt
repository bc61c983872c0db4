/*
 * Combines recommended and recent search results into one list and passes it to the aggregate
 * transformer. Both sources are fetched at the same time inside a supervisorScope, and a failure
 * from either is caught when it is awaited. The joined list has recommended results first, then
 * recent ones, and goes to the transformer with the current location as the pickup point.
 */
package ro.weldanix.base.use_cases

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.transformers.AggregateSearchResultsTransformer

class FetchAggregateSearchResultsUseCase internal constructor(
    private val fetchRecommendedSearchResults: FetchRecommendedSearchResultsUseCase,
    private val fetchRecentSearchResults: FetchRecentSearchResultsUseCase,
    private val transformAggregates: AggregateSearchResultsTransformer
) {
    suspend operator fun invoke(
        sessionId: String,
        currentLocation: LatLng,
        searchFor: SearchFor,
        searchFocus: LatLng
    ): List<SearchResult> {
        return transformAggregates(
            pickupLatLng = currentLocation,
            searchResults = supervisorScope {
                // Both async calls start before either is awaited, so the two fetches overlap.
                // supervisorScope stops one child's failure from cancelling the other child or the
                // scope, and await then rethrows that failure here, where it is caught.
                val recommended = async { fetchRecommendedSearchResults(sessionId, searchFor, searchFocus) }
                val recent = async { fetchRecentSearchResults() }

                // A failing source contributes an empty list instead of failing the whole search
                val recommendationsResult = try {
                    recommended.await()
                } catch (_: Exception) {
                    emptyList<SearchResult.RecommendedPlace>()
                }
                val recentResult = try {
                    recent.await()
                } catch (_: Exception) {
                    emptyList<SearchResult.Recent>()
                }

                recommendationsResult + recentResult
            }
        )
    }
}
