/*
 * Supplies the e-mail check and its message to FieldTextTransformer; the field is not required, so
 * an empty e-mail is never flagged.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import app.createaccount.validation.EmailInputValidator
import ro.weldanix.R

/**
 * Email field: valid as soon as the text is an address; an invalid address is only flagged (with
 * its message) when the field loses focus, so the user is not warned while typing.
 */
class EmailTextTransformer(
    private val emailInputValidator: EmailInputValidator = EmailInputValidator(),
) : FieldTextTransformer() {

    override fun isValid(text: String): Boolean = emailInputValidator.isValid(text)

    /**
     * The typed text is the message's format argument.
     */
    override fun errorFor(text: String): DialogText = DialogText.FormattedStringData(R.string.invalid_email_format, listOf(text))
}
