/*
 * Lists four search filters as singleton data objects, which compare by identity and print their
 * own names.
 */
package app.search

import app.ui.listitems.UiState

sealed class SearchFilterType : UiState {
    data object ShowAll : SearchFilterType()
    data object Recommended : SearchFilterType()
    data object Recent : SearchFilterType()
    data object Favorites : SearchFilterType()
}
