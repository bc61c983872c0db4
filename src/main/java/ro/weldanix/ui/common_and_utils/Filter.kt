/*
 * Describes one selectable filter by its type, the string resource id of its label and an optional
 * icon.
 */
package ro.weldanix.ui.common_and_utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.listitems.UiState as FilterType

/**
 * As a plain class rather than a data class, two Filters compare equal only when they are the same
 * instance.
 */
@Stable
class Filter(
    val filterType: FilterType,
    @param:StringRes val text: Int,
    val imageVector: ImageVector? = null
)
