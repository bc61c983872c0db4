/*
 * Unlike the other fields, this does not extend FieldTextTransformer: it builds states itself,
 * keeps the field focused while typing, and yields only Valid or Undetermined, never Invalid. A
 * country change rechecks the same text against the new region.
 */
package app.createaccount.transformers

import app.analytics.DialogText
import app.core.PhoneNumberValidator
import app.core.StringFormatter
import app.ui.addresssearch.InputFieldState
import app.ui.addresssearch.ValidationState
import phoneinput.PhoneNumberInputFieldState
import ro.weldanix.base.domain.model.Country
import ro.weldanix.base.extensions.filterIsDigit

/**
 * Validates the phone number field against the number plan of its country (its upper-case ISO
 * code, e.g. "RO"): valid when the number is a possible one there.
 */
class PhoneNumberTextTransformer(
    private val phoneNumberValidator: PhoneNumberValidator,
    private val stringFormatter: StringFormatter,
) {

    fun emptyState(): InputFieldState = InputFieldState(isFocused = true)

    /**
     * Builds a new state instead of copying, so other fields of the previous state return to their
     * defaults; areaCode reaches the validator unchanged, as the region.
     */
    fun onPhoneNumberChanged(text: String, areaCode: String): InputFieldState =
        InputFieldState(
            text = text,
            validState = validity(text, areaCode),
            isFocused = true,
            errorMessage = DialogText.EmptyStringData,
        )

    fun onCountryChanged(country: Country, input: PhoneNumberInputFieldState): InputFieldState =
        input.inputFieldState.copy(
            validState = validity(input.inputFieldState.text, stringFormatter.getUpperCase(country.countryCode)),
            errorMessage = DialogText.EmptyStringData,
        )

    /**
     * A text that filters to one character or none is Undetermined without asking the validator.
     */
    private fun validity(text: String, region: String): ValidationState =
        if (text.filterIsDigit().length > 1 && phoneNumberValidator.isPossibleNumber(text.filterIsDigit(), region)) {
            ValidationState.Valid
        } else {
            ValidationState.Undetermined
        }
}
