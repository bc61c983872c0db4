/*
 * Holds the country list for the picker, defaulting to CountryRegistry.countries so no-argument
 * construction needs nothing else.
 */
package ro.weldanix.ui.country_code_picker

import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import app.core.CountryRegistry
import ro.weldanix.base.domain.model.Country

@Stable
data class CountryAreaCodesState(
        val countries: List<Country> = CountryRegistry.countries,
) : UiState
