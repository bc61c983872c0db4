package app.ui.editpassword

import app.analytics.DialogText
import app.ui.addresssearch.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.ui.edit_password.EditPasswordState

@RunWith(RobolectricTestRunner::class)
class EditPasswordViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a too short password is flagged when the field loses focus`() {
        val vm = app.viewModel<EditPasswordViewModel>()

        vm.handleIntent(PasswordChanged("abc"))
        vm.handleIntent(TogglePasswordVisibility(false))

        val field = (vm.viewState.value as EditPasswordState).passwordInputFieldState
        assertEquals(ValidationState.Invalid, field.validState)
        assertEquals(R.string.invalid_password_format, (field.errorMessage as DialogText.ResourceText).resId)
    }
}
