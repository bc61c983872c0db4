package ui.countrycodepicker

import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.base.domain.model.Country

/**
 * Forwards a country only when its display name contains [query], ignoring case.
 */
class NameFilterCollector(
    private val collector: FlowCollector<Country>,
    private val viewModel: CountryCodePickerViewModel,
    private val query: String
) : FlowCollector<Country> {

    /**
     * An empty query matches every country, since every string contains the empty string.
     */
    override suspend fun emit(value: Country) {
        // The name is resolved through the view model's string provider, so matching uses the
        // displayed text.
        if (viewModel.stringProvider.getString2(value.name).contains(query, true)) {
            collector.emit(value)
        }
    }
}
