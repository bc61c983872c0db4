/*
 * Draws a toolbar title in the kit's large label style.
 */
package app.reportabuse

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ui.theme.labelLargeText

/**
 * The report screen's toolbar title, centred in the toolbar's middle slot.
 */
@Composable
internal fun TitleScenter(text: String) {
    // fillMaxWidth gives the text the slot's full width; without it, TextAlign.Center would centre
    // within the text's own width and have no visible effect.
    labelLargeText(text, Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}
