/*
 * Draws the search sheet body. When the selected filter is Favorites, it passes the state's home,
 * work and other addresses, plus the favorite callbacks, to showFavoriteLocations. Otherwise it
 * lists state.searchResults in a LazyColumn, and a tapped row sends its SearchResult to
 * onResultClick. Callbacks are fixed at construction, while the filter type is supplied on each
 * call.
 */
package app.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.SearchResult
import app.ui.listitems.Divider
import app.ui.listitems.SearchResultItem
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens

/**
 * Handles the search results and favorite locations content
 */
class SearchResultsContent(
    private val state: SearchState,
    private val onFavoriteClick: (Address) -> Unit,
    private val onFavoriteLongClick: (Address) -> Unit,
    private val onEmptyFavoriteClick: () -> Unit,
    private val onOtherClick: (Address) -> Unit,
    private val onOtherLongClick: (Address) -> Unit,
    private val onEmptyHomeClick: () -> Unit,
    private val onEmptyWorkClick: () -> Unit,
    private val onHomeLongClick: (Address) -> Unit,
    private val onWorkLongClick: (Address) -> Unit,
    private val onResultClick: (SearchResult) -> Unit
) {

    /**
     * Renders the content based on selected filter type.
     */
    @Composable
    fun AnimatedContentScope.renderContent(
        selectedSearchFilterTypeState: SearchFilterType
    ) {
        // Every filter type other than Favorites shows the same result list; only Favorites
        // switches to the saved-location view.
        if (selectedSearchFilterTypeState != SearchFilterType.Favorites) {
            LazyColumn {
                buildResultList(this)
            }
        } else {
            showFavoriteLocations(
                state.homeAddress,
                state.workAddress,
                state.otherAddresses,
                onFavoriteClick,
                onFavoriteLongClick,
                onEmptyFavoriteClick,
                onOtherClick,
                onOtherLongClick,
                onEmptyHomeClick,
                onEmptyWorkClick,
                onHomeLongClick,
                onWorkLongClick
            )
        }
    }


    /**
     * Receives the LazyColumn's scope so the rows are added to that list; state.searchResults is
     * read once per call.
     */
    private fun buildResultList(scope: LazyListScope) {
        val items = state.searchResults
        // With key null, rows are identified by position. contentType runs each index through
        // NoOpResultCallback, which gives null for every row, so all rows share one content type.
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemMapper(NoOpResultCallback, items),
            itemContent = { index ->
                val searchResult = items[index]
                SearchResultItem(
                    searchResult = searchResult,
                    onClick = { onResultClick(searchResult) }
                )
                Divider(
                    modifier = Modifier.padding(
                        start = IconSizeDefaults.size,
                        end = SpacingTokens.spacing
                    )
                )
            }
        )
    }
}
