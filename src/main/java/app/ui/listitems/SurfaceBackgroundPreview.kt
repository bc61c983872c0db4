/*
 * Previews a Surface filled with the theme background color, with content from
 * ListItemsLambdas.surfaceBackgroundContent.
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
@DarkModePreviews
@ThemePreviews
internal fun SurfaceBackgroundPreview() {
	BaseTheme {
		Surface(
			color = MaterialTheme.colorScheme.background,
			content = ListItemsLambdas.surfaceBackgroundContent()
		)
	}
}
