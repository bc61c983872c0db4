/*
 * Declares how the banner's content and background colours are chosen from whether it is filled
 * and its banner type; the background also depends on showBackground.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colors of the system banner by banner type; DefaultSystemBannerAppearance is the implementation.
 * Colors come back as State, so readers recompose when a color changes.
 */
interface SystemBannerAppearance {
    @Composable
    fun contentColor(filled: Boolean, systemBannerType: BannerType): State<Color>

    @Composable
    fun backgroundColor(filled: Boolean, systemBannerType: BannerType, showBackground: Boolean): State<Color>
}
