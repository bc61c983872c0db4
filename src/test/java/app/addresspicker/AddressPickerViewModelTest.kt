package app.addresspicker

import com.google.android.gms.maps.model.LatLng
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
import standin.ApiStandIn

/** Choosing a search row's address on the map: the camera settles, the pin gets the reverse-geocoded address, confirm returns it. */
@RunWith(RobolectricTestRunner::class)
class AddressPickerViewModelTest {
    private lateinit var api: ApiStandIn

    @Before fun start() { api = startSignedIn() }

    @After fun stop() = api.stop()

    @Test
    fun `the address under the settled camera goes back to the search row`() {
        val vm = factory<AddressPickerViewModel.AddressPickerFactory>(AddressPickerViewModel::class.java).create(null, 2)
        val (effects, job) = record(vm.eventFlow)

        vm.handleIntent(OnCameraMoveIdle(LatLng(44.4269, 26.1024), 17f))
        assertTrue(waitFor { vm.state.value.addressText.startsWith("Piața Unirii") })

        vm.handleIntent(ConfirmIntent)
        assertTrue(waitFor { effects.isNotEmpty() })
        val result = effects.single() as NavigateBackWithResult
        assertEquals("Piața Unirii", result.address.streetName)
        assertEquals(2, result.itineraryStepIndex)
        job.cancel()
    }
}
