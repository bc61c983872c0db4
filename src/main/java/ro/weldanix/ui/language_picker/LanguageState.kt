/*
 * Immutable language screen state whose defaults are the Loading content state, an empty language
 * list and no selected language.
 */
package ro.weldanix.ui.language_picker

import app.ui.listitems.LoadState
import app.ui.listitems.UiState
import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.Language

@Stable
data class LanguageState(
    val contentState: LoadState = LoadState.Loading,
    val languages: List<Language> = emptyList(),
    val selectedLanguage: Language? = null
) : UiState
