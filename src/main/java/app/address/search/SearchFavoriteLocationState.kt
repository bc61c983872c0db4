/*
 * Holds one immutable screen state, replaced as a whole on each change, with defaults describing
 * empty input and no results.
 */
package app.address.search

import app.ui.listitems.UiState
import app.ui.listitems.LoadState
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchResult

/**
 * Defaults set showLoading to false while contentState starts as Loading, so the two values are
 * independent.
 */
data class SearchFavoriteLocationState(
    val showLoading: Boolean = false,
    val contentState: LoadState = LoadState.Loading,
    val searchInputFieldText: String = "",
    val address: Address? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
    val searchResults: List<SearchResult.SearchPlace> = listOf()
) : UiState
