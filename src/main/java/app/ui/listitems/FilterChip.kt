/*
 * Wraps the Material 3 FilterChip, taking its label string resource and optional icon from the
 * Filter.
 */
package app.ui.listitems

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ro.weldanix.ui.common_and_utils.Filter

// The kit's filter chip (not in the tree), with the parameters its caller passes (the search
// screen's filter row): the filter, whether it is selected, and the click, which reports the
// filter's type.
@Composable
fun FilterChip(
    filter: Filter,
    selected: Boolean,
    onClick: (UiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fully qualified because this function has the same name. The click reports
    // filter.filterType, not the Filter itself, and a null imageVector leaves the chip without a
    // leading icon.
    androidx.compose.material3.FilterChip(
        selected = selected,
        onClick = { onClick(filter.filterType) },
        label = { Text(stringResource(filter.text)) },
        modifier = modifier,
        leadingIcon = filter.imageVector?.let { icon -> { Icon(icon, contentDescription = null) } },
    )
}
