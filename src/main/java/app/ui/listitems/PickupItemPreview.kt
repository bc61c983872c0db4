/*
 * Previews a pickup StopItem with a label and its helper text set to null, in dark-mode and theme
 * variants.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
@DarkModePreviews
@ThemePreviews
internal fun PickupItemPreview() {
	BaseTheme {
		Column {
			StopItem(
				text = "Label",
				helperText = null,
				stopType = StopType.Pickup,
				onClick = { },
			)
		}
	}
}
