/*
 * Checks, with a signed-in user on ApiStandIn, that EditEmailViewModel rejects a malformed
 * address. Once the state shows the account email, typing "ana@" and submitting must mark the
 * field Invalid with R.string.invalid_email_format and send no clients/update-user request.
 */
package ui.edit_email

import app.analytics.DialogText
import app.ui.addresssearch.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.R
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class EditEmailViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `an invalid address is flagged on the field and not sent`() {
        val vm = app.viewModel<EditEmailViewModel>()
        app.until { vm.uiState.value.existentUserEmail == "ana@example.com" }

        vm.consumeIntent(EmailChangedIntent("ana@"))
        vm.consumeIntent(SubmitEmailIntent)

        val field = vm.uiState.value.emailInputFieldState
        assertEquals(ValidationState.Invalid, field.validState)
        assertEquals(R.string.invalid_email_format, (field.errorMessage as DialogText.FormattedStringData).resId)
        assertTrue(app.api.requests("clients/update-user").isEmpty())
    }
}
