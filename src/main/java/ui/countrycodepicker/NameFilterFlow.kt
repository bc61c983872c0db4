package ui.countrycodepicker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.base.domain.model.Country

/**
 * Flow that passes on only the countries whose name matches [query].
 */
class NameFilterFlow(
    private val flow: Flow<Country>,
    private val viewModel: CountryCodePickerViewModel,
    private val query: String
) : Flow<Country> {

    /**
     * Filtering happens per collection, so each collect re-reads the source flow and applies the
     * current query.
     */
    override suspend fun collect(collector: FlowCollector<Country>) {
        flow.collect(NameFilterCollector(collector, viewModel, query))
    }
}
