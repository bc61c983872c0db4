package app.favoritelocations

import androidx.lifecycle.Lifecycle
import favoritelabel.AddedEffect
import favoritelabel.FavoriteLabelViewModel
import favoritelabel.SubmitLabelIntent
import jallatra.ConfirmClickEvent
import jallatra.FavoriteAddressViewModel
import jallatra.ReturnEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.AddressTestSupport.factory
import ro.weldanix.AddressTestSupport.record
import ro.weldanix.AddressTestSupport.startSignedIn
import ro.weldanix.AddressTestSupport.viewModel
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import standin.ApiStandIn

/** Favourite locations: add one as home from the map, add another with a label, rename it, delete it. */
@RunWith(RobolectricTestRunner::class)
class FavoriteLocationsViewModelTest {
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    private val gara = Address(streetName = "Piața Gării de Nord", streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "",
        city = "București", country = "România", latitude = 44.4467, longitude = 26.0743)
    private val ateneu = gara.copy(streetName = "Strada Benjamin Franklin", streetNumber = "1-3", latitude = 44.4413, longitude = 26.0973)

    private fun list(): FavoriteLocationsViewModel = viewModel(FavoriteLocationsViewModel::class.java).also {
        it.dispatchIntent(OnLifecycleEvent(Lifecycle.Event.ON_START))
    }

    private fun label(address: Address, text: String) {
        val vm = factory<FavoriteLabelViewModel.Factory>(FavoriteLabelViewModel::class.java).create(address)
        val (effects, job) = record(vm.events)
        vm.onIntent(SubmitLabelIntent(text))
        assertTrue(waitFor { AddedEffect in effects })
        job.cancel()
    }

    @Test
    fun `a favourite is added as home, another is labelled, renamed and deleted`() {
        val onMap = factory<FavoriteAddressViewModel.Factory>(FavoriteAddressViewModel::class.java)
            .create(gara, PreSetFavoriteAddressType.HOME)
        val (mapEffects, mapJob) = record(onMap.events)
        onMap.handleIntent(jallatra.OnLifecycleEvent(Lifecycle.Event.ON_START))
        assertTrue(waitFor { onMap.state.value.addressStreetNameAndNumber.isNotEmpty() })
        onMap.handleIntent(ConfirmClickEvent)
        assertTrue(waitFor { ReturnEvent in mapEffects })
        mapJob.cancel()

        var favorites = list()
        assertTrue(waitFor { favorites.uiState.value.homeAddress != null })
        assertEquals("Piața Gării de Nord", favorites.uiState.value.homeAddress?.streetName)

        label(ateneu, "Concerts")
        favorites = list()
        assertTrue(waitFor { favorites.uiState.value.otherAddresses.map { it.favoriteLabel } == listOf("Concerts") })

        label(favorites.uiState.value.otherAddresses.single(), "Ateneu")
        favorites = list()
        assertTrue(waitFor { favorites.uiState.value.otherAddresses.map { it.favoriteLabel } == listOf("Ateneu") })

        favorites.dispatchIntent(FavoriteLocationsIntent.AddressDeleted(favorites.uiState.value.otherAddresses.single()))
        assertTrue(waitFor { favorites.uiState.value.otherAddresses.isEmpty() })
        assertEquals("Piața Gării de Nord", favorites.uiState.value.homeAddress?.streetName)
        assertNull(favorites.uiState.value.workAddress)
    }
}
