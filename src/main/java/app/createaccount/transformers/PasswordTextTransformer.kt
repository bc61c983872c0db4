/*
 * Gives FieldTextTransformer a length check and a fixed message; the field is not required, so an
 * empty password is never flagged.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import ro.weldanix.R

/**
 * Password field: valid from [MIN_LENGTH] characters on (the length the older client's sign-up
 * form required); a shorter password is flagged when the field loses focus.
 */
class PasswordTextTransformer : FieldTextTransformer() {

    /**
     * For example, five characters fail and six pass, with spaces counted.
     */
    override fun isValid(text: String): Boolean = text.length >= MIN_LENGTH

    override fun errorFor(text: String): DialogText = DialogText.ResourceText(R.string.password_too_short)

    companion object {
        const val MIN_LENGTH = 6
    }
}
