/*
 * Shows the app-language picker and sends user and lifecycle events back to a view model as
 * intents. LanguageScreen collects the view model's state and listens for one-time effects that
 * either pop the back stack or report a language change. It then hands the state and the intent
 * callback to LanguageScreenContent. That composable draws a toolbar, then crossfades between
 * placeholder rows while loading and the language list, where the row equal to the selected
 * language is marked.
 */
package app.languagepicker

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.listitems.Divider
import app.ui.listitems.LoadState
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import ro.weldanix.R
import ro.weldanix.ui.language_picker.LanguageState
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens

@Composable
fun LanguageScreen(
    viewModel: LanguageViewModel,
    navController: NavController,
    onLanguageChanged: () -> Unit,
) {
    // Collection follows the lifecycle, so updates pause while the screen is not at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, the effect collector starts once when the screen enters composition, survives
    // recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                LanguageNavigateBack -> navController.popBackStack()
                LanguageChanged -> onLanguageChanged()
            }
        }
    }

    // The content receives only state and an intent callback, so it has no direct dependency on
    // the view model.
    LanguageScreenContent(state, viewModel::consumeIntent)
}

@Composable
internal fun LanguageScreenContent(
    state: LanguageState,
    consumeIntent: (LanguageIntent) -> Unit,
) {
    // Every host lifecycle event is forwarded, and the view model decides which events matter.
    OnLifecycleEvent { _, event ->
        consumeIntent(LanguageLifecycleIntent(event))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A back tap only sends an intent, and the screen pops only after the view model emits
        // LanguageNavigateBack.
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(),
            onLeadingContentClick = { consumeIntent(LanguageBackIntent) },
            centerContent = { Text(text = stringResource(R.string.label_app_language)) },
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Load states other than Loading and Content render nothing inside the crossfade.
            Crossfade(
                targetState = state.contentState,
                label = "",
            ) { contentState ->
                when (contentState) {
                    LoadState.Loading -> LazyColumn {
                        // Placeholder rows while the languages load
                        repeat(15) {
                            item { LoadingListItem() }
                        }
                    }

                    LoadState.Content -> LazyColumn {
                        // If selectedLanguage equals no entry, no row is shown as selected.
                        items(state.languages) { language ->
                            val isSelected = language == state.selectedLanguage
                            // A tap only reports the choice, and onLanguageChanged runs later when
                            // the view model emits LanguageChanged.
                            ListItem(
                                selected = isSelected,
                                language = language,
                                onClick = {
                                    consumeIntent(LanguageSelected(language))
                                },
                            )
                            // A divider follows every row, including the last one.
                            Divider(
                                modifier = Modifier.padding(
                                    start = IconSizeDefaults.padding(),
                                    end = SpacingTokens.padding()
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
