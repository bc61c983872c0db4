/*
 * Checks the sign-up field transformers and EmailInputValidator directly, without the screen. Text
 * changes go through onTextChanged while focused and focus loss through onFocusChanged. Each
 * returns a field state whose validState and errorMessage are compared, and left chains the two to
 * act out typing and then leaving a field. The phone transformer is built with libphonenumber and
 * the app's string resources, so it needs Robolectric's context.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import app.core.PhoneNumberValidator
import app.core.ResourceStringProvider
import app.core.StringFormatter
import androidx.test.core.app.ApplicationProvider
import app.createaccount.validation.EmailInputValidator
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.R

/** The sign-up fields' checks: valid while typing, flagged only when focus leaves. */
@RunWith(RobolectricTestRunner::class)
class TextTransformersTest {
    private val focused = InputFieldState(isFocused = true)

    /**
     * Types text while focused, then reports focus lost with the state that typing produced, as a
     * field being left does.
     */
    private fun FieldTextTransformer.left(text: String) = onFocusChanged(text, false, onTextChanged(text, focused))

    @Test
    fun `email addresses`() {
        val validator = EmailInputValidator()
        // Spaces around the address are ignored.
        assertTrue(validator.isValid(" ana@example.com "))
        listOf("", "   ", "ana@", "ana.example.com").forEach { assertFalse(it, validator.isValid(it)) }
        val email = EmailTextTransformer()
        // An unfinished address gets no verdict while it is being typed.
        assertEquals(ValidationState.Undetermined, email.onTextChanged("ana@", focused).validState)
        // The error message carries the typed text as its format argument.
        assertEquals(DialogText.FormattedStringData(R.string.invalid_email_format, listOf("ana@")), email.left("ana@").errorMessage)
        assertEquals(ValidationState.Valid, email.left("ana@example.com").validState)
        // An empty field left behind gets no error.
        assertEquals(ValidationState.Undetermined, email.left("").validState)
    }

    @Test
    fun `names are required and passwords need six characters`() {
        listOf(FirstNameTextTransformer(), LastNameTextTransformer()).forEach { name ->
            assertEquals(ValidationState.Valid, name.onTextChanged("Ana", focused).validState)
            assertEquals(DialogText.ResourceText(R.string.register_error_fnlength), name.left("").errorMessage)
            // Blanks alone count as no name.
            assertEquals(ValidationState.Invalid, name.left("  ").validState)
            // The first focus report of a field never used is no leaving.
            assertEquals(ValidationState.Undetermined, name.onFocusChanged("", false, InputFieldState()).validState)
        }
        val password = PasswordTextTransformer()
        // Five characters are one short of the minimum; six characters pass.
        assertEquals(ValidationState.Invalid, password.left("12345").validState)
        assertEquals(DialogText.ResourceText(R.string.password_too_short), password.left("12345").errorMessage)
        assertEquals(ValidationState.Valid, password.onTextChanged("123456", focused).validState)
        // An empty password left behind is not flagged.
        assertEquals(ValidationState.Undetermined, password.left("").validState)
    }

    @Test
    fun `phone numbers follow their country`() {
        // Built on the shared PhoneNumberUtil and the app's resources, so country rules and
        // messages are the app's own.
        val phone = PhoneNumberTextTransformer(PhoneNumberValidator(PhoneNumberUtil.getInstance()), StringFormatter(ResourceStringProvider(ApplicationProvider.getApplicationContext())))
        // Spaces inside the number are accepted.
        assertEquals(ValidationState.Valid, phone.onPhoneNumberChanged("0722 123 456", "RO").validState)
        assertEquals(ValidationState.Undetermined, phone.onPhoneNumberChanged("7", "RO").validState)
        // A single digit and a 17-digit number both get no verdict from onPhoneNumberChanged.
        assertEquals(ValidationState.Undetermined, phone.onPhoneNumberChanged("07221234567890123", "RO").validState)
    }
}
