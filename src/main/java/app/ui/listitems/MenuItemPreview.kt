/*
 * Previews a destination StopItem with a label, helper text and a menu icon for that helper text.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

/**
 * Declared as a LazyItemScope extension, so it can only be called from inside a lazy list item
 * scope.
 */
@Composable
@DarkModePreviews
@ThemePreviews
internal fun LazyItemScope.MenuItemPreview() {
	BaseTheme {
		Column {
			StopItem(
				text = "Label",
				helperText = "Paragraph",
				stopType = StopType.Destination,
				onClick = { },
				helperTextIcon = Icons.Default.Menu
			)
		}
	}
}
