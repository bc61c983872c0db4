/*
 * Shows a legal page full screen: a toolbar titled from a string resource, a WebView showing the
 * URL, and bottom space that clears the navigation bar. The toolbar button and system back both
 * call the same onBack, which the public screen maps to popping the back stack. The WebView is
 * created once and reloads only when the url argument changes, using the view's tag to remember
 * the loaded URL.
 */
package ui.web_view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import androidx.activity.compose.BackHandler
import app.ui.listitems.Toolbar
import androidx.compose.material3.Text

@Composable
private fun LegalWebViewContent(
    titleRes: Int,
    url: String,
    onBack: () -> Unit
) {
    val density = LocalDensity.current
    // Bottom spacing: navigation bar height plus a fixed margin
    val navBarPadding = density.run {
        // getBottom returns pixels and toDp converts them with this density. For example, 48px at
        // density 2 gives 24dp, plus 24dp makes 48dp.
        WindowInsets.navigationBars.getBottom(this).toDp()
    } + 24.dp

    // System back is intercepted so it behaves exactly like the toolbar button.
    BackHandler { onBack() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Toolbar(onLeadingContentClick = { onBack() }, centerContent = {
            Text(stringResource(titleRes))
        })

        // weight(1f) gives the WebView all height left after the toolbar and spacer.
        webView(url = url, modifier = Modifier.weight(1f))

        Spacer(Modifier.height(navBarPadding))
    }
}

@Composable
fun LegalWebViewScreen(
    titleRes: Int,
    url: String,
    navController: NavController
) = LegalWebViewContent(titleRes, url) { navController.popBackStack() }

@Composable
private fun webView(
    url: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context -> createWebView(url, context) },
        modifier = modifier,
        update = { webView ->
            if (webView.tag != url) {
                webView.tag = url
                loadUrlInto(url, webView)
            }
        }
    )
}

internal fun createWebView(url: String, context: Context): WebView = WebView(context).apply {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // A plain WebViewClient keeps link navigation inside this WebView.
    webViewClient = WebViewClient()
    settings.javaScriptEnabled = true
    // The tag holds the loaded URL, so update reloads only when the URL changes.
    tag = url
    loadUrl(url)
}

private fun loadUrlInto(url: String, webView: WebView) = webView.loadUrl(url)
