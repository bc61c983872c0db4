/*
 * Holds composable lambdas as fields of a single object, so each lambda is built once and the same
 * instance is reused. They are a favorites title read from a string resource, a list-item header
 * followed by an inset divider, a sample favorites screen, and a private wrapper that draws that
 * sample inside StarSurface.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.listitems.Divider
import app.ui.listitems.FavoriteLocationComponents
import app.ui.listitems.LoadState
import app.ui.listitems.StarSurface
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.Typography

object SearchComposableSingletons {
    val titleLambda: @Composable () -> Unit = @Composable {
        Typography.labelLargeText(
            text = stringResource(id = R.string.favorite_locations_collection_title),
        )
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed directly as a lazy list item's
     * content.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = @Composable {
        FavoriteLocationComponents.header()
        Divider(
            modifier = Modifier.padding(
                start = IconSizeDefaults.value(),
                end = SpacingTokens.value(),
            ),
        )
    }

    val stateLambda: @Composable () -> Unit = @Composable {
        // The sample uses the Favorites filter with finished content, and its handlers do nothing,
        // so interacting with it changes nothing.
        renderScreenContentPublic(
            state = SearchState(
                selectedSearchFilterType = SearchFilterType.Favorites,
                contentState = LoadState.Content,
                otherAddresses = sampleAddresses,
            ),
            null,
            itineraryEventHandler = {},
            onAddress = {},
        )
    }

    /**
     * Reuses stateLambda as its content, so the wrapper and the sample always show the same
     * screen.
     */
    private val previewLambda: @Composable () -> Unit = @Composable { StarSurface(
        content = stateLambda
    ) }
}
