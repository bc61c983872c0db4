/*
 * Draws the prompt-to-update screen and wires it both ways to PromptToUpdateViewModel. Taps and
 * screen lifecycle events go up as signals through consumeIntent. The view model's events stream
 * comes back down through PromptToUpdateEventCollector, which turns each action into a navigation
 * callback. The content layer only sees the consumer lambda, so it holds no reference to the view
 * model or to the navigation callbacks.
 */
package app.lifecycle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.MainButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import ro.weldanix.R
import ui.theme.Typography

@Composable
fun PromptToUpdateScreen(
    viewModel: PromptToUpdateViewModel,
    navigateToGooglePlay: () -> Unit,
    navigateUp: () -> Unit,
) {

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so the collector keeps the
    // navigation lambdas captured at that first launch.
    LaunchedEffect(Unit) {
        viewModel.events.collect(
            PromptToUpdateEventCollector(
                navigateToGooglePlay = navigateToGooglePlay,
                navigateUp = navigateUp,
            )
        )
    }

    // The method reference hands consumeIntent down, so every signal the content produces goes
    // straight to the view model.
    PromptToUpdateContent(viewModel::consumeIntent)
}

/**
 * This layout holds no state of its own; every tap and lifecycle event leaves only through
 * consumer, each as a LifecycleSignal value.
 */
@Composable
private fun PromptToUpdateContent(
    consumer: (LifecycleSignal) -> Unit,
) {
    // forwards lifecycle events of the screen to the view model
    OnLifecycleEvent { _, event ->
        consumer(app.lifecycle.OnLifecycleEvent(event))
    }

    // Navigation-bar and IME padding keep the buttons above the system bar and the keyboard. The
    // status-bar inset is handled by the spacer below rather than by padding here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer height is the status bar's top inset in pixels, converted to dp with the
        // current density. For example, 63 px at density 2.625 gives 24 dp, which keeps the
        // toolbar below the status bar.
        val density = LocalDensity.current
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { WindowInsets.statusBars.getTop(density).toDp() })
        )
        // The close icon on the leading side sends ConfirmAction through the same consumer that
        // the buttons use.
        Toolbar(
            appearance = ToolbarDefaults.primaryAppearance(leadingContentIconStyle = ToolbarIcon.Close),
            onLeadingContentClick = {
                consumer(ConfirmAction)
            }
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            // The Box centres the star and the text on each other. The text column is then shifted
            // 80 dp down over the lower part of the 180 dp star. Offset moves only placement, not
            // measured size, so the box keeps its unshifted size.
            Box(contentAlignment = Alignment.Center) {
                StarLogo()
                Column(
                    modifier = Modifier.offset(y = 80.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Typography.headingLargeText(
                        stringResource(R.string.prompt_to_update_heading),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Typography.paragraphMediumText(
                        stringResource(R.string.prompt_to_update_paragraph),
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // spacer
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // The weighted spacer above takes all remaining height, which pushes both buttons to
            // the bottom of the padded column. This primary button sends OrderSelectedAction.
            MainButton(
                stringResource(R.string.prompt_to_update_cta),
                onClick = {
                    consumer(OrderSelectedAction)
                },
                modifier = Modifier.fillMaxWidth()
            )
            // spacer small
            Spacer(modifier = Modifier.height(12.dp))
            // The skip button uses the tertiary appearance with no leading icon and sends
            // BalanceTransformer to the view model.
            MainButton(
                stringResource(R.string.tooltip_skip),
                onClick = {
                    consumer(BalanceTransformer)
                },
                modifier = Modifier.fillMaxWidth(),
                appearance = ButtonDefaults.tertiaryAppearance(),
                leadingIcon = null,
            )
            // Leaves a 16 dp gap between the skip button and the bottom inset padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Draws the star drawable as a fixed 180 dp square. The caller's modifier is applied before the
 * size, so a size it sets comes first in the chain.
 */
@Composable
private fun StarLogo(
    modifier: Modifier = Modifier,
) = Image(
    painter = painterResource(id = R.drawable.kb_ic_logo_star),
    contentDescription = "Contoso Logo",
    modifier = modifier.size(180.dp),
)
