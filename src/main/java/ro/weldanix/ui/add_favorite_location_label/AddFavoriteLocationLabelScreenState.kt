package ro.weldanix.ui.add_favorite_location_label

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

/**
 * The label form: the label shown when the screen opens, and whether the save is running.
 */
@Stable
data class AddFavoriteLocationLabelScreenState(
    val label: String = "",
    val isLoading: Boolean = false,
) : UiState
