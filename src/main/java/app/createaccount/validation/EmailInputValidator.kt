package app.createaccount.validation

import android.util.Patterns

/**
 * Checks an e-mail address against the platform's address pattern; blank text is not valid.
 */
class EmailInputValidator {

    fun isValid(email: String): Boolean =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
