/*
 * Builds the Compose screen for reporting a driver. ReportAbuseScreen collects the view model's
 * state with lifecycle awareness and listens for its one-shot effects, then passes the state and
 * an intent callback to ReportAbuseScreenContent. The content keeps the typed report text locally.
 * It forwards lifecycle events, back presses, the toolbar close and submit to the view model as
 * intents. It renders a heading pill, the driver card, a free-form field and a send button, and
 * lays a loading indicator over them while state.showLoading is true.
 */
package app.reportabuse

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.addresssearch.AppButtons.FreeFormTextField
import app.ui.buttons.MainButton
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import app.ui.listitems.Toolbar
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.DriverItemContentV3
import app.ui.listitems.StarSurface
import app.ui.listitems.LoadingIndicator
import ro.weldanix.R
import ro.weldanix.ui.report_abuse.ReportAbuseState
import ui.theme.AppColors
import ui.theme.SpacingTokens
import ui.theme.Typography

/**
 * Pill-shaped label: the surface colour at 40% alpha behind 18dp rounded corners, at a fixed 44dp
 * height, with the title capped at one ellipsized line so it never wraps inside the pill.
 */
@Composable
private fun ReportAbuseHeadingRow(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(MaterialTheme.colorScheme.surface.copy(0.4f), RoundedCornerShape(18.dp))
            .padding(vertical = 0.dp, horizontal = 16.dp)
            .height(44.dp),
        horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint Color.Unspecified draws the drawable in its own colours instead of tinting it with
        // the current content colour.
        Icon(
            painter = painterResource(R.drawable.ic_report_ride),
            contentDescription = "",
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        Typography.headingXSmallText(
            stringResource(R.string.report_abuse_short),
            color = AppColors.textColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ReportAbuseScreen(
    viewModel: ReportAbuseViewModel,
    onNavigateUp: () -> Unit
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted by recompositions when uiState changes. It is cancelled when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // NavigateBackEffect is the only effect handled here. It is the one path that
                // actually calls onNavigateUp.
                NavigateBackEffect -> onNavigateUp()
            }
        }
    }

    ReportAbuseScreenContent(
        uiState,
        { intent -> viewModel.handleIntent(intent) }
    )
}

/**
 * Takes everything it shows from state and sends every user action out through onIntent. The only
 * exception is the draft report text, which is held locally.
 */
@Composable
internal fun ReportAbuseScreenContent(
    state: ReportAbuseState,
    onIntent: (ReportAbuseEvent) -> Unit
) {
    // Plain remember holds the draft only while this composable stays in composition. The view
    // model never sees the text until it arrives in SubmitAbuseIntent.
    var report by remember {
        mutableStateOf(
            TextFieldValue(
            text = "",
        ),
        )
    }

    // Every lifecycle event of the host is forwarded, wrapped in an intent, so the view model can
    // react to start, stop and similar events.
    OnLifecycleEvent { _, event ->
        onIntent(OnLifecycleEvent(event))
    }

    // The system back gesture and the toolbar close button both send NavigateBackIntent rather
    // than navigating directly. Leaving the screen waits for the view model to emit
    // NavigateBackEffect.
    BackHandler {
        onIntent(NavigateBackIntent)
    }

    StarSurface(
        color = MaterialTheme.colorScheme.background,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Toolbar(
                centerContent = { TitleScenter(stringResource(R.string.report_abuse_short)) },
                appearance = ToolbarDefaults.primaryAppearance(
                    leadingContentIconStyle = ToolbarIcon.Close
                ),
                onLeadingContentClick = {
                    onIntent(NavigateBackIntent)
                }
            )
            // The Box stacks its children, so LoadingIndicator, composed after the form, is drawn
            // centred on top of it.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize()
                        .verticalScroll(rememberScrollState(0)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    ReportAbuseHeadingRow()
                    Spacer(modifier = Modifier.height(18.dp))

                    // While state.driver is null, name, picture URL and rating all fall back to
                    // empty strings, so the card renders with blank fields instead of failing. A
                    // non-null rating is shown via toString().
                    DriverItemContentV3(
                        driverName = state.driver?.firstName ?: "",
                        driverPictureUrl = state.driver?.profilePictureUrl ?: "",
                        driverRating = (state.driver?.rating?.toString() ?: ""),
                        modifier = Modifier.padding(horizontal = SpacingTokens.horizontalPadding())
                    )
                    Spacer(modifier = Modifier.height(60.dp))
                    Typography.labelXSmallText(
                        stringResource(R.string.report_driver_description),
                        color = AppColors.textColor()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    FreeFormTextField(
                        value = report, onValueChange = { report = it }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.height(16.dp))
                    // Enabled as soon as the text is non-empty. A report of a single space still
                    // enables the button and is submitted as " ".
                    MainButton(
                        text = stringResource(R.string.send_report),
                        onClick = { onIntent(SubmitAbuseIntent(report.text)) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = report.text.isNotEmpty(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Only overlays the indicator; the form underneath stays composed and its draft
                // text is kept while loading is shown.
                if (state.showLoading) {
                    LoadingIndicator()
                }
            }
        }
    }
}
