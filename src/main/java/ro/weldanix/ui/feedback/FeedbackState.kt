/*
 * Immutable feedback screen state whose defaults start with no rating, an empty comment, submit
 * disabled and no dialog shown.
 */
package ro.weldanix.ui.feedback

import app.ui.listitems.UiState
import androidx.compose.runtime.Stable

@Stable
data class FeedbackState(
    val showLoading: Boolean = false,
    val rating: Float = 0f,
    val comment: String = "",
    val isSubmitButtonEnabled: Boolean = false,
    val lowRatingDialogShown: Boolean = false
) : UiState
