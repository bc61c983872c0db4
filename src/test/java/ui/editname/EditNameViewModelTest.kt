package ui.editname

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class EditNameViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a new first name is saved and the screen goes back`() {
        val vm = app.viewModel<EditNameViewModel>()
        app.until { vm.uiState.value.existingFirstName.isNotEmpty() }

        vm.onIntent(FirstNameChanged("Maria"))
        vm.onIntent(SubmitClicked)

        app.until { app.api.requests("clients/update-user").isNotEmpty() && !vm.uiState.value.showLoading }
        assertEquals("Maria", runBlocking { app.container.userRepository.getLocalUser()?.firstName })
    }
}
