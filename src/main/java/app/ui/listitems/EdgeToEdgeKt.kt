/*
 * Enables edge-to-edge drawing with a fully transparent status bar.
 */
package app.ui.listitems

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

fun ComponentActivity.enableEdgeToEdge() {
    // The same transparent scrim is used for both the light and dark themes.
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
    )
}
