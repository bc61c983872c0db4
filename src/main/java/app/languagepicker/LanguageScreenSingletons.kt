/*
 * Keeps composable lambdas for the language screen as values held by one object, so every call
 * site reuses the same instance instead of building a new lambda. They supply a localized title, a
 * loading row with a divider, and a full screen filled with fixed sample state, which the
 * background wrapper draws on a themed surface.
 */
package app.languagepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.ui.listitems.Divider
import app.ui.listitems.LoadState
import app.ui.listitems.StarSurface

import ro.weldanix.R
import ro.weldanix.base.domain.model.Language
import ro.weldanix.base.domain.model.Languages
import ro.weldanix.ui.language_picker.LanguageState

import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.labelLargeText

internal object LanguageScreenSingletons {

    internal val titleLambda: @Composable () -> Unit = {
        val title = stringResource(id = R.string.language_title)
        labelLargeText(text = title)
    }

    /**
     * Draws one placeholder row: a loading item, then a divider padded by IconSizeDefaults.start()
     * at the start and SpacingTokens.end() at the end.
     */
    internal val itemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingListItem()
        Divider(
            modifier = Modifier.padding(
                start = IconSizeDefaults.start(),
                end = SpacingTokens.end()
            )
        )
    }

    /**
     * screenLambda is read only when this lambda runs, so its later declaration in the object does
     * not leave content null.
     */
    private val backgroundLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = screenLambda
        )
    }

    /**
     * Fixed state: content loaded, all supported languages listed, Romanian selected; any intent
     * passed to consumeIntent is ignored.
     */
    internal val screenLambda: @Composable () -> Unit = {
        LanguageScreenContent(
            state = LanguageState(
                contentState = LoadState.Content,
                languages = Languages.INSTANCE.supported,
                selectedLanguage = Language(
                    flag = R.drawable.flag_romania,
                    name = R.string.language_romanian_name,
                    languageCode = "ro"
                )
            ),
            consumeIntent = {
            }
        )
    }
}
