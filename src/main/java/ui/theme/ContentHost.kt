/*
 * Wraps a screen's composable content in MaterialTheme with the app's light colour scheme. Only
 * colours are set, so typography and shapes stay at Material's defaults.
 */
package ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Roles left out keep lightColorScheme's defaults. These literals repeat values from AppColors
 * instead of referring to them, so a change there does not reach this scheme.
 */
private val AppColorScheme = lightColorScheme(
    // Dark amber: the dark onPrimary text reads on it, and it reads as link text on white.
    primary = Color(0xFFC77800),
    onPrimary = Color(0xFF1B1B1F),
    secondary = Color(0xFF1B1B1F),
    onSecondary = Color.White,
    background = Color.White,
    onBackground = Color(0xFF1B1B1F),
    surface = Color(0xFFF1F3F4),
    onSurface = Color(0xFF1B1B1F),
    error = Color(0xFFD93025),
)

/**
 * The app's theme around a screen's content. Callers put their offline banner (SystemBanner) at
 * the top of the content they pass.
 */
@Composable
fun ContentHost(contentBuilder: @Composable () -> Unit) {
    // Composables inside read these colours through MaterialTheme.colorScheme, as the z6 ding
    // modifier does with secondary.
    MaterialTheme(colorScheme = AppColorScheme, content = contentBuilder)
}
