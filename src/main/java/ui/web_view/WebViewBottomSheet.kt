/*
 * Hosts a web page in a modal bottom sheet that opens fully expanded. The web view is an
 * AndroidView that createWebView builds from the url and the context.
 */
package ui.web_view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A page (terms, privacy policy, adding a card, the balance) shown in a web view inside a bottom
 * sheet; dismissing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewBottomSheet(
    url: String,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The factory runs only when the view is first created, so a later url value does not
        // reload the page. The view takes 90% of the height the sheet offers.
        AndroidView(
            factory = { context -> createWebView(url, context) },
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f),
        )
    }
}
