/*
 * Checks FetchAggregateSearchResultsUseCase, built by hand from the container's addressRepository,
 * against ApiStandIn with a logged-in user. The use case combines recommended places and recent
 * addresses. The result must hold recommended places only, must leave out one given place id, and
 * must contain nothing that AddressesProximityHelper judges near the point passed in.
 */
package ro.weldanix.base.use_cases

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchResult
import ro.weldanix.base.helpers.AddressesProximityHelper
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.transformers.AggregateSearchResultsTransformer
import ro.weldanix.base.transformers.SearchTypeTransformer
import ro.weldanix.base.transformers.UiAddressTransformer
import standin.ApiStandIn

/** Search suggestions gathered from the places API and the user's recent addresses, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchAggregateSearchResultsUseCaseTest {
    private lateinit var api: ApiStandIn
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
    }

    @After fun stopApi() = api.stop()

    @Test
    fun `suggestions leave out the places near the pickup`() = runBlocking {
        val users = container.userRepository
        // The outcome is discarded, so login runs whether registration succeeded or threw.
        runCatching {
            users.registerUser(RegisterUserData("dana@example.com", "secret1", "Dana", "Pop", "RO", "+40", "722123457", RegistrationType.Default, null))
        }
        users.login("dana@example.com", "secret1")
        val addresses = container.addressRepository
        val fetchAggregate = FetchAggregateSearchResultsUseCase(
            FetchRecommendedSearchResultsUseCase(addresses, SearchTypeTransformer()),
            FetchRecentSearchResultsUseCase(addresses, UiAddressTransformer()),
            AggregateSearchResultsTransformer(AddressesProximityHelper()),
        )
        // Used for both LatLng arguments of the call below; the last assertion measures every
        // result against this same point.
        val piataVictoriei = LatLng(44.4527, 26.0860)

        val results = fetchAggregate("session-1", piataVictoriei, SearchFor.DESTINATION, piataVictoriei)

        assertFalse(results.isEmpty())
        // Only recommended places are allowed, so any result drawn from recent addresses fails the
        // test.
        assertTrue(results.all { it is SearchResult.RecommendedPlace })
        assertFalse(results.any { it.id == "pl-01" })
        // A result counts as near when the helper, called with the point and the result's
        // coordinates, returns true; no result may.
        assertTrue(results.none { AddressesProximityHelper()(piataVictoriei, LatLng(it.address.latitude, it.address.longitude)) })
    }
}
