/*
 * Checks that ProfileViewModel refuses an eleventh other favourite address. Ten favourites are
 * stored first through the repository, then the view model is started. After the add click,
 * exactly one output must arrive across its effect and sheet flows together, and it must be an
 * ErrorDialogSheet.
 */
package profile

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.Address

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `an eleventh other favourite is refused with an error`() {
        runBlocking {
            repeat(10) {
                app.container.addressRepository.addAddressToFavorites(
                    Address(streetName = "Strada $it", streetNumber = "1", apartmentBuilding = "", apartmentBuildingNumber = "",
                        city = "Bucuresti", country = "Romania", latitude = 44.43, longitude = 26.10, favoriteLabel = "Place $it")
                )
            }
        }
        // The view model loads addresses only once it sees ON_START, so the list stays empty until
        // then.
        val vm = app.viewModel<ProfileViewModel>()
        vm.dispatchIntent(OnLifecycleEvent(Lifecycle.Event.ON_START))
        app.until { vm.stateFlow.value.otherAddresses.size == 10 }
        val seen = mutableListOf<Any>()
        // Unconfined starts both collectors at once on this thread, so nothing emitted afterwards
        // is missed. Both flows feed one list, so an unexpected extra effect would also show in
        // the count.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            launch { vm.effectsFlow.collect { seen += it } }
            vm.sheetsFlow.collect { seen += it }
        }

        vm.dispatchIntent(AddFavoriteOtherClickedIntent)

        collecting.cancel()
        assertEquals(1, seen.size)
        assertTrue(seen.single() is ErrorDialogSheet)
    }
}
