/*
 * Tests SearchViewModel2 on its own, with no screen. startSignedIn brings up an ApiStandIn for
 * each test, and each test seeds the container's order builder. It then stores SearchScreenArgs
 * under the navigation key and obtains the view model, which reads those args when it is created.
 * Intents go in through dispatchIntent. Results are read back both from uiState's itineraryStates
 * and from the builder, which the view model keeps in step. Rows are indexed 0 pickup, 1 stop and
 * 2 destination; the stop row is always present but stays hidden until a stop is added.
 */
package app.search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.AddressTestSupport.container
import ro.weldanix.AddressTestSupport.startSignedIn
import ro.weldanix.AddressTestSupport.viewModel
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchFor
import ro.weldanix.base.domain.model.SearchScreenArgs
import ro.weldanix.base.domain.model.SearchSource
import standin.ApiStandIn

/** The itinerary's rules: swapping two rows, and the one stop it holds. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModel2Test {
    /**
     * Set in start and stopped in stop, so each test has its own instance.
     */
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    private fun openSearch(source: SearchSource, searchFor: SearchFor): SearchViewModel2 {
        // Must run before viewModel(): the view model takes its source and its target row from
        // this stored entry.
        container.pendingResultStore.store("SEARCH_SCREEN_NAVIGATION_ARG_KEY", SearchScreenArgs(source, searchFor))
        // Waits until content leaves Loading, so each test starts on a loaded itinerary; the
        // assert fails if waitFor gives up.
        return viewModel(SearchViewModel2::class.java).also { vm ->
            assertTrue(waitFor { vm.uiState.value.contentState != app.ui.listitems.LoadState.Loading })
        }
    }

    /** Types into a row and picks the place of that name from the results. */
    private fun SearchViewModel2.pick(text: String, row: Int, name: String) {
        dispatchIntent(ItemTextChanged(text, row))
        // Results arrive asynchronously after the text change, so this waits for one whose first
        // line equals name.
        assertTrue(waitFor { uiState.value.searchResults.any { it.textLine1 == name } })
        // Clicks the first result with that exact first line; first throws if none exists, but the
        // wait above has ensured one does.
        dispatchIntent(SearchResultClicked(uiState.value.searchResults.first { it.textLine1 == name }))
    }

    /**
     * A snapshot of the current rows; it is called again after each intent to see the new state.
     */
    private fun rows(vm: SearchViewModel2) = vm.uiState.value.itineraryStates

    @Test
    fun `moving the destination row onto the pickup row swaps the two addresses`() {
        val builder = container.placeOrderDataModelBuilder
        builder.setPickupAddress(place("Piața Victoriei", 44.4527, 26.0860))
        builder.setDestinationAddress(place("Piața Unirii", 44.4268, 26.1025))
        val vm = openSearch(SearchSource.PLACE_ORDER, SearchFor.DESTINATION)

        // Dragging row 2 onto row 0 swaps destination and pickup, in both the builder and the
        // rows, while the stop row between them is untouched.
        vm.dispatchIntent(ItemsMoved(2, 0))

        assertEquals("Piața Unirii", builder.pickupAddress?.streetName)
        assertEquals("Piața Victoriei", builder.destinationAddress?.streetName)
        assertTrue(rows(vm)[0].address.startsWith("Piața Unirii"))
        assertTrue(rows(vm)[2].address.startsWith("Piața Victoriei"))
    }

    @Test
    fun `the itinerary holds one stop, and removing the destination promotes the stop`() {
        val builder = container.placeOrderDataModelBuilder
        builder.setPickupAddress(place("Piața Victoriei", 44.4527, 26.0860))
        builder.setDestinationAddress(place("Piața Unirii", 44.4268, 26.1025))
        val vm = openSearch(SearchSource.PLACE_ORDER, SearchFor.DESTINATION)
        // With no stop, row 1 exists but is hidden.
        assertFalse(rows(vm)[1].isVisible)

        vm.dispatchIntent(AddStopClicked)
        // A second AddStopClicked changes nothing: there are still three rows and a single stop.
        vm.dispatchIntent(AddStopClicked)
        assertEquals(3, rows(vm).size)
        assertTrue(rows(vm)[1].isVisible)

        vm.pick("Ateneu", 1, "Ateneul Român")
        // The builder's stop is written asynchronously, so this waits for it; the stop holds the
        // picked place's street rather than its name.
        assertTrue(waitFor { builder.intermediaryDestinationAddress?.streetName == "Strada Benjamin Franklin" })

        // Removing the destination moves the stop into the destination, clears the intermediary
        // and hides row 1.
        vm.dispatchIntent(RemoveDestinationClicked)
        assertEquals("Strada Benjamin Franklin", builder.destinationAddress?.streetName)
        assertNull(builder.intermediaryDestinationAddress)
        assertFalse(rows(vm)[1].isVisible)
    }

    /**
     * Builds a minimal Address with street number "1" and empty building fields.
     */
    private fun place(street: String, lat: Double, lon: Double) =
        Address(streetName = street, streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "",
            city = "București", country = "România", latitude = lat, longitude = lon)
}
