/*
 * Header state whose defaults show a string-resource progress text, a loading indicator and a
 * cancel icon button.
 */
package ro.weldanix.ui.driver_lookup

import androidx.compose.runtime.Stable
import ro.weldanix.R
import app.analytics.DialogText

@Stable
data class SyraRelContentHeaderState(
    val headerText: DialogText = DialogText.ResourceText(R.string.finding_your_driver_progress),
    val showLoadingIndicator: Boolean = true,
    val showCancelIconButton: Boolean = true,
)
