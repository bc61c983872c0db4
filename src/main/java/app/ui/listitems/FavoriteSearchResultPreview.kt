/*
 * Previews a favorite search result item built from a fixed SearchResult.Favorite, in dark-mode
 * and theme variants, with a click handler that does nothing.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchResult

@Composable
@DarkModePreviews
@ThemePreviews
internal fun FavoriteSearchResultPreview() {
	BaseTheme() {
		Column {
			// The Address arguments are positional, so they must stay in the order of the Address
			// constructor's parameters; most fields are empty strings or zero coordinates.
			FavoriteSearchResultItem(
				favorite = SearchResult.Favorite(
					id = 1,
					title = "Strada Exemplului 12",
					subtitle = "Sample Place",
					address = Address(
						0,
						"Strada Exemplului",
						"12",
						"",
						"",
						"",
						"",
						"",
						0.0,
						0.0,
						true,
						"Sample Place",
						null,
						"",
					)
				),
				onClick = { },
			)
		}
	}
}
