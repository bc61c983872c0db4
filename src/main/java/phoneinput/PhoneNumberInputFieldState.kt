/*
 * Pairs a phone field's input state with its country. By default they are a new InputFieldState
 * and CountryRegistry's default country.
 */
package phoneinput

import androidx.compose.runtime.Stable
import app.core.CountryRegistry
import app.ui.addresssearch.InputFieldState
import ro.weldanix.base.domain.model.Country

/**
 * A phone number field: its input state and the country whose calling code goes before it.
 */
@Stable
data class PhoneNumberInputFieldState(
    val inputFieldState: InputFieldState = InputFieldState(),
    val country: Country = CountryRegistry.getDefaultCountry(),
) {
    /**
     * Replaces both parts in a single copy, so a country change and its matching input arrive as
     * one new state.
     */
    fun withCountryAndInput(country: Country, inputFieldState: InputFieldState): PhoneNumberInputFieldState =
        copy(country = country, inputFieldState = inputFieldState)
}
