/*
 * Runs `SearchViewModel2` against a proxy address repository that answers only the recent and
 * recommended lookups. Any other call throws, so the test fails if the empty query needs more than
 * those two lists. The pickup and the screen arguments go through the container's builder and
 * pending result store, where the view model reads them. The aggregate use case then orders
 * recommended results before recent ones and drops the one at the pickup. The filters are checked
 * right after dispatch, with no wait, so they are applied to results that are already held.
 */
package app.search

import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.AddressTestSupport.container
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.domain.model.SearchScreenArgs
import ro.weldanix.base.domain.model.SearchSource
import ro.weldanix.base.helpers.AddressesProximityHelper
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.transformers.AggregateSearchResultsTransformer
import ro.weldanix.base.transformers.SearchTypeTransformer
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.base.use_cases.FetchAggregateSearchResultsUseCase
import ro.weldanix.base.use_cases.FetchRecentSearchResultsUseCase
import ro.weldanix.base.use_cases.FetchRecommendedSearchResultsUseCase
import ro.weldanix.base.use_cases.GetSearchPlaceDetailsUseCase
import ro.weldanix.base.use_cases.GetSearchPlacesResultsUseCase

/** The empty query's results: recommended places, then recent addresses, none at the pickup; the filters pick one kind. */
@RunWith(RobolectricTestRunner::class)
class SearchAggregateResultsTest {
    /**
     * Same coordinates as the first recommended place, which is therefore expected to be left out
     * of the results.
     */
    private val pickup = address("Piața Victoriei", 44.4527, 26.0860)

    /**
     * Any method other than the two lookups throws `UnsupportedOperationException` with its name,
     * which shows what the view model tried to call.
     */
    private val addresses = Proxy.newProxyInstance(
        AddressRepository::class.java.classLoader, arrayOf(AddressRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "fetchRecentAddresses" -> listOf(address("Strada Benjamin Franklin", 44.4413, 26.0973))
            "fetchRecommendedAddresses" -> listOf(place("pl-01", "Piața Victoriei", 44.4527, 26.0860), place("pl-03", "Piața Unirii", 44.4268, 26.1025))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AddressRepository

    @Test
    fun `an empty query shows recommended then recent places, without the pickup`() {
        // The pickup must be set before the view model is built, so that the aggregation can leave
        // it out.
        container.placeOrderDataModelBuilder.setPickupAddress(pickup)
        // The arguments are stored under the key the view model reads them from: a destination
        // search started from the order sheet.
        container.pendingResultStore.store("SEARCH_SCREEN_NAVIGATION_ARG_KEY", SearchScreenArgs(SearchSource.PLACE_ORDER, SearchFor.DESTINATION))
        val vm = SearchViewModel2(
            addresses, container.placeOrderDataModelBuilder,
            FetchAggregateSearchResultsUseCase(
                FetchRecommendedSearchResultsUseCase(addresses, SearchTypeTransformer()),
                FetchRecentSearchResultsUseCase(addresses, UiAddressTransformer()),
                AggregateSearchResultsTransformer(AddressesProximityHelper()),
            ),
            GetSearchPlacesResultsUseCase(addresses, UiAddressTransformer(), SearchTypeTransformer()),
            GetSearchPlaceDetailsUseCase(addresses), UiAddressTransformer(), container.pendingResultStore,
            SearchQueryChannel(), container.analyticsGateway,
        )

        // The results arrive from the use cases in the background, hence the wait before they are
        // read.
        assertTrue(waitFor { vm.uiState.value.searchResults.isNotEmpty() })
        val results = vm.uiState.value.searchResults
        // Two recommended places minus the one at the pickup, then the single recent address, in
        // that order.
        assertEquals(listOf("Piața Unirii", "Strada Benjamin Franklin"), results.map { it.address.streetName })
        assertTrue(results[0] is SearchResult.RecommendedPlace && results[1] is SearchResult.Recent)

        // Only the recent address is left under the Recent filter.
        vm.dispatchIntent(FilterSelected(SearchFilterType.Recent))
        assertEquals(listOf("Strada Benjamin Franklin"), vm.uiState.value.searchResults.map { it.address.streetName })
        vm.dispatchIntent(FilterSelected(SearchFilterType.ShowAll))
        // Show all brings back both results.
        assertEquals(2, vm.uiState.value.searchResults.size)
    }

    /**
     * Omits the fields that `Address` gives defaults to.
     */
    private fun address(street: String, lat: Double, lon: Double) =
        Address(streetName = street, streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "",
            city = "București", country = "România", latitude = lat, longitude = lon)

    /**
     * The street name is passed twice, as the place's name and as its street.
     */
    private fun place(id: String, street: String, lat: Double, lon: Double) =
        SearchPlace(id, street, "București", street, "1", null, null, "București", "România", lat, lon)
}
