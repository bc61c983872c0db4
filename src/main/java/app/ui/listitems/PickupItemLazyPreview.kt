/*
 * Previews a pickup StopItem flagged as the first stop; as a LazyItemScope extension, it can only
 * be called inside a lazy list item.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
@DarkModePreviews
@ThemePreviews
internal fun LazyItemScope.PickupItemLazyPreview() {
	BaseTheme {
		Column {
			StopItem(
				text = "Label",
				stopType = StopType.Pickup,
				isFirst = true,
				onClick = { },
			)
		}
	}
}
