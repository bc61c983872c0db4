/*
 * Bundles composable lambdas for the favorite-label screen. The private surface lambda places the
 * screen lambda inside a themed surface painted with the theme background color, so both render
 * the same content.
 */
package favoritelabel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ro.weldanix.R
import ro.weldanix.ui.add_favorite_location_label.AddFavoriteLocationLabelScreenState
import app.ui.listitems.themedSurface
import ui.theme.labelLargeText
import app.ui.addresssearch.ButtonText

object FavoriteLabelComposables {

    val titleLambda: @Composable () -> Unit =
        @Composable {
            // The title slot shows the cancel text, not an add-to-favorites heading.
            labelLargeText(stringResource(R.string.text_cancel))
        }

    val buttonLambda: @Composable () -> Unit =
        @Composable {
            ButtonText(stringResource(R.string.text_add_to_favorites))
        }

    /**
     * Each call builds a fresh default state, so only the initial screen is drawn, and the empty
     * trailing lambda reacts to nothing.
     */
    val screenLambda =
        @Composable { ShowLabelContent(AddFavoriteLocationLabelScreenState()) { } }

    private val surfaceLambda = @Composable { themedSurface(
        color = MaterialTheme.colorScheme.background,
        content = screenLambda
    )}
}
