/*
 * Supplies FieldTextTransformer with a non-blank check, a fixed message and the required flag.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import ro.weldanix.R

/**
 * Validates the last name field like its siblings: valid once it holds a non-blank name, invalid (with
 * its error) only when focus leaves a field that is empty or holds only blanks.
 */
class LastNameTextTransformer : FieldTextTransformer() {

    override fun isValid(text: String): Boolean = text.isNotBlank()

    /**
     * Uses the same message resource as the first name field.
     */
    override fun errorFor(text: String): DialogText = DialogText.ResourceText(R.string.register_error_fnlength)

    override val required: Boolean = true
}
