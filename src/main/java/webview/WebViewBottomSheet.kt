/*
 * Shows a url in a plain WebView, hosted through AndroidView inside a modal bottom sheet that
 * skips the half-open state.
 */
package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the page at [url] (terms, privacy policy) in a WebView inside a modal bottom sheet;
 * closing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewBottomSheet(url: String, onDismiss: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The test tag lets UI tests find the view. loadUrl runs only in the factory, so
        // recomposing with another url keeps the old page.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .testTag("WebViewBottomSheet.WebView"),
            factory = { context ->
                WebView(context).apply {
                    // Setting a WebViewClient keeps links the page follows inside this view
                    // instead of handing them to another app.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
        )
    }
}
