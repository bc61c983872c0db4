package app.address.search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.AddressTestSupport.factory
import ro.weldanix.AddressTestSupport.record
import ro.weldanix.AddressTestSupport.startSignedIn
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import standin.ApiStandIn

/** A new favourite's address is searched by text among the stand-in's places, then placed on the map. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchViewModelTest {
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    @Test
    fun `a place found by text opens the map with its address`() {
        val vm = factory<AddressSearchViewModel.Factory>(AddressSearchViewModel::class.java).create(null, PreSetFavoriteAddressType.WORK)
        val (effects, job) = record(vm.effectsFlow)

        assertTrue(waitFor {
            vm.handleIntent(QueryChangedIntent("Romana"))
            vm.state.value.searchResults.isNotEmpty()
        })
        val place = vm.state.value.searchResults.first()
        assertEquals("Piața Romană", place.name)

        vm.handleIntent(PlaceSelectedIntent(place))
        assertTrue(waitFor { effects.isNotEmpty() })
        val next = effects.single() as NavigateToJallaTra
        assertEquals("Piața Romană", next.address?.streetName)
        assertEquals(PreSetFavoriteAddressType.WORK, next.preSetFavoriteAddressType)
        job.cancel()
    }
}
