/*
 * Adapts a chip's UiState callback into a filter-type selection; the UiState itself is ignored.
 */
package app.search

import ro.weldanix.ui.common_and_utils.Filter
import app.ui.listitems.UiState

class FilterTypeSelectHandler(
    private val onSelect: (SearchFilterType) -> Unit,
    private val filter: Filter
) : (UiState) -> Unit {

    override fun invoke(uiState: UiState) {
        selectFilterType(uiState)
    }


    fun selectFilterType(uiState: UiState) {
        // The cast throws ClassCastException when the filter's type is not a SearchFilterType.
        val type = filter.filterType as SearchFilterType
        onSelect(type)
    }
}
