package jallatra

import androidx.lifecycle.Lifecycle
import app.core.DensityProvider
import app.map.state.MapInteractor
import com.google.android.gms.maps.model.LatLng
import map.GeocodeResult
import map.MapIdle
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
import ro.weldanix.AddressTestSupport.waitFor
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.transformers.UiAddressTransformer
import ro.weldanix.ui.map.presentation.MapMarkerType
import standin.ApiStandIn

/** Adjusting the pickup on the map in place: the map settles elsewhere, confirm puts that address in the order. */
@RunWith(RobolectricTestRunner::class)
class JallaTraInPlaceViewModelTest {
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    @Test
    fun `the pickup moves to the address where the map settles`() {
        val gara = Address(streetName = "Piața Gării de Nord", streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "",
            city = "București", country = "România", latitude = 44.4467, longitude = 26.0743)
        val map = MapInteractor()
        val vm = JallaTraInPlaceViewModel(
            gara, MapMarkerType.PICKUP, map, container.addressRepository, container.locationRepository,
            container.placeOrderDataModelBuilder, UiAddressTransformer(), DensityProvider(container.application),
        )
        val (effects, job) = record(vm.effects)
        vm.handleIntent(JallaTraInPlaceIntent.LifecycleEvent(Lifecycle.Event.ON_START))

        map.emitMapState(GeocodeResult(LatLng(44.4470, 26.0740), 17f, MapIdle.MapIdleSecond))
        assertTrue(waitFor { vm.state.value.pinState == app.map2.PinState.Loading })
        map.emitMapState(GeocodeResult(LatLng(44.4413, 26.0972), 17f, MapIdle.MapIdleFirst))
        assertTrue(waitFor { vm.state.value.addressStreetNameAndNumber.startsWith("Strada Benjamin Franklin") })

        vm.handleIntent(JallaTraInPlaceIntent.Confirm)
        assertEquals("Strada Benjamin Franklin", container.placeOrderDataModelBuilder.pickupAddress?.streetName)
        assertTrue(waitFor { NavigateBack in effects })
        job.cancel()
    }
}
