/*
 * Seeds the order builder with a pickup, then builds PelbeVioViewModel, which takes its street
 * from that pickup, and records its events. A single OrderSelectedAction carries a label, the
 * entrance, notes and options among its values. The test waits for the BalanceTransformer event,
 * then checks the pelbeVio details in the builder and the favourites in the address repository.
 */
package pelbevio

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.AddressTestSupport.container
import ro.weldanix.AddressTestSupport.record
import ro.weldanix.AddressTestSupport.startSignedIn
import ro.weldanix.AddressTestSupport.viewModel
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.OrderOption
import standin.ApiStandIn

/** Pickup details: entrance, notes and options go into the order; a label saves the pickup as a favourite. */
@RunWith(RobolectricTestRunner::class)
class PelbeVioViewModelTest {
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    @Test
    fun `entrance and notes go into the order and the labelled pickup becomes a favourite`() {
        container.placeOrderDataModelBuilder.setPickupAddress(
            Address(streetName = "Piața Romană", streetNumber = "6", apartmentBuilding = "", apartmentBuildingNumber = "",
                city = "București", country = "România", latitude = 44.4471, longitude = 26.0973)
        )
        val vm = viewModel(PelbeVioViewModel::class.java)
        // The view model reads the pickup from the builder when it is created.
        assertEquals("Piața Romană", vm.state.value.streetName)
        // record collects events into effects until job is cancelled at the end.
        val (effects, job) = record(vm.events)

        vm.consumeIntent(OrderSelectedAction("Gym", "6", "B2", "3", "Ring twice", listOf(OrderOption.AC)))

        // BalanceTransformer among the events marks the action as handled; the builder and
        // favourites are checked only after it.
        assertTrue(waitFor { BalanceTransformer in effects })
        val details = container.placeOrderDataModelBuilder.pelbeVio!!
        assertEquals("3", details.entranceNumber)
        assertEquals("Ring twice", details.notesForDriver)
        assertEquals(listOf(OrderOption.AC), details.orderOptions)
        val favorites = runBlocking { container.addressRepository.fetchFavoriteAddresses() }
        // Exactly one favourite exists, and it carries the label given in the action.
        assertEquals(listOf("Gym"), favorites.map { it.favoriteLabel })
        job.cancel()
    }
}
