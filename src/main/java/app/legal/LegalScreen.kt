/*
 * Shows a legal menu made of a toolbar and three tappable rows, and turns taps and lifecycle
 * events into intent objects for the view model. LegalScreen passes viewModel::handleIntent down
 * to LegalContent, which holds no state and only emits intents. Navigation runs the other way:
 * LegalScreen collects the view model's effects flow and either pops the back stack or opens a web
 * view route built from the effect's title resource and URL.
 */
package app.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.LiveHelp
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.listitems.StarSurface
import app.ui.listitems.Divider
import app.ui.listitems.ListItem
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import ro.weldanix.R
import ro.weldanix.navigation.WebViewScreenRoute
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens

/**
 * Every user action and lifecycle event leaves this composable only through onIntent, so it can be
 * rendered with any lambda and no view model.
 */
@Composable
internal fun LegalContent(
    onIntent: (LegalScreenSupport) -> Unit,
) {
    // Forward lifecycle events to the view model
    OnLifecycleEvent { _, event -> onIntent(OnLifecycleEvent(event)) }

    // navigationBarsPadding keeps the last row clear of the system navigation bar while the column
    // fills the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The leading toolbar click only sends BackAction, and the screen is popped only when a
        // NavigateBackEffect comes back through LegalScreen.
        Toolbar(
            centerContent = { Text(text = stringResource(R.string.legal_title)) },
            onLeadingContentClick = { onIntent(BackAction) },
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each item pairs a row with a divider whose start inset equals the large icon size,
            // so the line begins past the icon column.
            item {
                ListItem(
                    icon = Icons.Outlined.Description,
                    text = stringResource(2131821589),
                    iconSize = IconSizeDefaults.Item.size,
                    onClick = { onIntent(TermsAction) },
                )
                Divider(
                    modifier = Modifier.padding(
                        start = IconSizeDefaults.large,
                        end = SpacingTokens.compact,
                    ),
                )
            }
            item {
                ListItem(
                    icon = Icons.Outlined.Policy,
                    text = stringResource(2131821591),
                    iconSize = IconSizeDefaults.Item.size,
                    onClick = { onIntent(PrivacyPolicyAction) },
                )
                Divider(
                    modifier = Modifier.padding(
                        start = IconSizeDefaults.large,
                        end = SpacingTokens.compact,
                    ),
                )
            }
            // This last row also gets a divider, so a line is drawn under the final entry too.
            item {
                ListItem(
                    icon = Icons.AutoMirrored.Outlined.LiveHelp,
                    text = stringResource(2131821554),
                    iconSize = IconSizeDefaults.Item.size,
                    onClick = { onIntent(FaqAction) },
                )
                Divider(
                    modifier = Modifier.padding(
                        start = IconSizeDefaults.large,
                        end = SpacingTokens.compact,
                    ),
                )
            }
        }
    }
}

@Composable
fun LegalScreen(
    viewModel: LegalViewModel,
    navController: NavController,
) {
    // Keyed on Unit, so collection starts once when the screen enters composition, is not
    // restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { value ->
            when (value) {
                // The Boolean that popBackStack returns is ignored, so nothing else happens when
                // the back stack has nothing to pop.
                NavigateBackEffect -> navController.popBackStack()
                is NavigateToLegalWebView -> navController.navigate(
                    WebViewScreenRoute(
                        screenTitleRes = value.screenTitleRes,
                        url = value.url,
                    ),
                )
            }
        }
    }
    StarSurface(
        color = MaterialTheme.colorScheme.background,
    ) {
        // The method reference hands over only the handler, so LegalContent never touches the view
        // model itself.
        LegalContent(
            onIntent = viewModel::handleIntent,
        )
    }
}
