/*
 * Previews a single ListDivider inside a Column, in dark-mode and theme variants.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
@DarkModePreviews
@ThemePreviews
internal fun DividerPreview() {
	BaseTheme {
		Column {
			ListDivider()
		}
	}
}
