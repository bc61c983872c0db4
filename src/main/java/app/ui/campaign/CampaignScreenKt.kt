/*
 * Shows a campaign as a bottom sheet with a WebView whose page can call into the app through a
 * JavaScript bridge. CampaignScreen collects screen state, passes one-shot effects to the close
 * callbacks, and copies dialog events into local state that CampaignContent shows as a snackbar.
 * Back presses and lifecycle changes go back to the view model as intents. The WebView keeps its
 * own navigation on the campaign's origin and loads a page again only when the URL changes.
 */
package app.ui.campaign

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Snackbar
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.ui.campaign.CampaignState
import ui.theme.AppColors
import ui.theme.AppShapes

@Composable
fun CampaignScreen(
    viewModel: CampaignViewModel,
    onMandatoryCampaignClosed: () -> Unit,
    onOptionalCampaignClosed: () -> Unit,
) {
    // Collection pauses while the lifecycle is below started, so the screen picks up the latest
    // state when it becomes visible again.
    val state by viewModel.campaignStateFlow.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {

        // Because the key is Unit, this collection starts once when the screen enters composition
        // and is cancelled when it leaves.
        viewModel.effectsFlow.collect(
            CampaignEventCollector(
                onMandatoryCampaignClosed = onMandatoryCampaignClosed,
                onOptionalCampaignClosed = onOptionalCampaignClosed
            )
        )
    }

    // Remembered so the current dialog survives recomposition; the dialog collector writes it and
    // onDismissDialog sets it back to null.
    val uiEvent = remember { mutableStateOf<CampaignDialog?>(null) }

    LaunchedEffect(Unit) {
        viewModel.dialogEventsFlow.collect(CampaignStateCollector(uiEvent))
    }

    CampaignContent(
        state = state,
        dialog = uiEvent.value,
        onDismissDialog = { uiEvent.value = null },
        bridge = viewModel.onOrderPlacedCallback,
        onIntent = { intent -> viewModel.handleIntent(intent) },
    )
}

@Composable
private fun CampaignContent(
    state: CampaignState,
    dialog: CampaignDialog?,
    onDismissDialog: () -> Unit,
    bridge: OrderSelectedAction,
    onIntent: (CampaignIntent) -> Unit,
) {
    val actionLabel = stringResource(R.string.ok)
    val snackbarHostState = remember { SnackbarHostState() }
    val interactionSource = remember { MutableInteractionSource() }
    when (dialog) {
        is ShowSnackbar -> {
            val message = resolveStringData(dialog.message)
            // The effect starts when this branch enters composition; showSnackbar suspends until
            // the action dismisses the snackbar or the long duration runs out.
            LaunchedEffect(Unit) {
                snackbarHostState.showSnackbar(
                    message,
                    actionLabel,
                    duration = SnackbarDuration.Long
                )
                // Setting the dialog back to null takes this branch out of composition, so the
                // next ShowSnackbar event enters it again and starts a new effect.
                onDismissDialog()
            }
        }
        null -> {}
    }

    OnLifecycleEvent { _, event -> onIntent(OnLifecycleEventIntent(event)) }
    BackHandler {
        // The back press is intercepted here, and the view model receives the campaign type with
        // the intent and decides the result.
        onIntent(OnNavigateUpClick(state.campaign.campaignType))
    }

    // Empty click handler keeps taps on the backdrop from reaching what lies underneath
    Box(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.background)
        .clickable(interactionSource = interactionSource,
            indication = null,
            onClick = { }),
        contentAlignment = Alignment.BottomCenter
    )
    {
        // The sheet takes 90 percent of the screen height and sits at the bottom because of the
        // backdrop's BottomCenter alignment; clip keeps the page inside the rounded corners.
        Column(
            modifier = Modifier
                .background(shape = AppShapes.large, color = Color.White)
                .clip(shape = AppShapes.large)
                .fillMaxWidth()
                .fillMaxHeight(0.9f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) gives the web area all the sheet height that the 64 dp spacer below does
            // not use.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                WebView(state.campaign.url, bridge)

                Box(
                    modifier = Modifier
                        .padding(top = 0.dp, bottom = 34.dp, start = 24.dp, end = 24.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Because it is placed after the WebView in the same Box, the snackbar is
                    // drawn over the page near its bottom edge.
                    Snackbar(
                        snackbarHostState = snackbarHostState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                        onAction = { snackbarHostState.currentSnackbarData?.dismiss() })
                }
            }
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}

@Composable
private fun WebView(url: String, bridge: OrderSelectedAction) {
    // The WebViewClient is created once in the factory, so it reads the URL through this updated
    // state and compares origins with the current campaign URL, not the first one.
    val campaignUrl by rememberUpdatedState(url)
    AndroidView(
        factory = {
            WebView(it).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Keeps the bridge-enabled view on the campaign's origin; other pages open outside the app
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        // The bridge is exposed to every frame, so a subframe may load only the
                        // campaign's own origin; others are cancelled, not opened outside.
                        if (!request.isForMainFrame) {
                            // Returning true cancels the load: a subframe from another host is
                            // blocked, and one with the campaign's scheme, host and port loads.
                            return !isSameOrigin(request.url, Uri.parse(campaignUrl))
                        }
                        if (isSameOrigin(request.url, Uri.parse(campaignUrl))) return false
                        try {
                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's
                            // context is not an Activity.
                            view.context.startActivity(
                                Intent(Intent.ACTION_VIEW, request.url)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No application can open the link
                        }
                        // Returns true whether or not an app handled the link, so the main frame
                        // never leaves the campaign's origin.
                        return true
                    }
                }
                settings.javaScriptEnabled = true
                // Exposes the bridge to the page's JavaScript
                addJavascriptInterface(bridge, "StarClient")
                // Loads the URL the view was created with; later values come through update, which
                // reloads only when the URL changes.
                tag = url
                loadUrl(url)
            }
        },
        update = {
            if (it.tag != url) {
                // The new URL is stored before loading, so later recompositions with the same
                // value skip the reload: changing from A to B loads B once, and B again does
                // nothing.
                it.tag = url
                it.loadUrl(url)
            }
        }
    )
}

/**
 * Scheme and host must match without regard to case, and the ports must match exactly; Uri reports
 * a missing port as -1, so a URI with no port and the same URI with :443 count as different
 * origins.
 */
private fun isSameOrigin(a: Uri, b: Uri): Boolean =
    a.scheme != null && a.host != null &&
        a.scheme.equals(b.scheme, ignoreCase = true) &&
        a.host.equals(b.host, ignoreCase = true) &&
        a.port == b.port
