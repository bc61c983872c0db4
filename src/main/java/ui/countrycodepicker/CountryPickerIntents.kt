package ui.countrycodepicker

import ro.weldanix.base.domain.model.Country

/** The user picked [country] from the list. */
data class SelectCountry(val country: Country) : Intent()

/** The search text changed to [query]. */
data class QueryChanged(val query: String) : Intent()

/** The toolbar's close button: leaves the picker without a result. */
data object ClearSearchIntent : Intent()

/** Leave the picker. */
data object NavigateBackEffect : Effect()
