/*
 * Renders one FilterChip per lazy-list index, marking it selected when its filter type equals
 * selectedType.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ro.weldanix.ui.common_and_utils.Filter
import app.ui.listitems.FilterChip

class FilterItemContent(
    private val filters: List<Filter>,
    private val selectedType: SearchFilterType,
    private val onSelect: (SearchFilterType) -> Unit
) {

    /**
     * Renders the filter item content.
     */
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val filter = filters[index]
        val isSelected = filter.filterType == selectedType
        // The handler is keyed on onSelect and filter, so the same instance is reused across
        // recompositions until either changes.
        val callback = remember(onSelect, filter) {
            FilterTypeSelectHandler(onSelect, filter)
        }

        FilterChip(filter, isSelected, callback)
    }
}
