/*
 * Marks driver 501 as a favourite through the repository, then checks that DriversViewModel lists
 * that driver and that clicking the driver removes it. The app rule supplies the signed-in
 * container, builds the view model and polls its state with until.
 */
package drivers

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class DriversViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a favourite driver is listed and removed from the list`() {
        // runBlocking stores the favourite before the view model is built, so the first load
        // already includes it.
        runBlocking { app.container.driverRepository.addDriverToFavoriteDrivers(501) }
        val vm = app.viewModel<DriversViewModel>()
        app.until { vm.stateFlow.value.favoriteDrivers.isNotEmpty() }
        assertEquals(listOf(501), vm.stateFlow.value.favoriteDrivers.map { it.driverId })

        // Clicking a listed favourite driver removes it from the favourites.
        vm.onIntent(FavoriteDriverClicked(501))

        app.until { vm.stateFlow.value.favoriteDrivers.isEmpty() }
    }
}
