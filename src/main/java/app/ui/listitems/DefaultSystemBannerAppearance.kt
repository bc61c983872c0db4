/*
 * Maps a banner's filled flag and type to a content color and a background color. Each is returned
 * as Compose State, so a reader of that State sees the latest color after recomposition. Filled
 * banners use per-type theme colors. Unfilled ones are transparent, except that the background can
 * fall back to the theme background.
 */
package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import ui.theme.AppColors

internal data class DefaultSystemBannerAppearance(
    private val systemBannerModel: SystemBannerModel
): SystemBannerAppearance {

    @Composable
    override fun contentColor(
        filled: Boolean,
        systemBannerType: BannerType
    ): State<Color> {
        // Idle gives Color.Unspecified, leaving the color to whatever default the caller applies.
        // Warning and Informative share one content color, and Negative and Positive share
        // another.
        val color = if (filled) {
            when (systemBannerType) {
                BannerType.Warning -> AppColors.noticeContentColor()
                BannerType.Negative -> AppColors.statusContentColor()
                BannerType.Positive -> AppColors.statusContentColor()
                BannerType.Informative -> AppColors.noticeContentColor()
                BannerType.Idle -> Color.Unspecified
            }
        } else {
            Color.Transparent
        }

        // rememberUpdatedState keeps one State per call site and overwrites its value on every
        // recomposition, so the returned object stays the same while its color tracks the inputs.
        return rememberUpdatedState(color)
    }

    @Composable
    override fun backgroundColor(
        filled: Boolean,
        systemBannerType: BannerType,
        showBackground: Boolean
    ): State<Color> {
        val color = if (filled) {
            when (systemBannerType) {
                BannerType.Warning -> AppColors.warningBackgroundColor()
                BannerType.Negative -> AppColors.negativeBackgroundColor()
                BannerType.Positive -> AppColors.positiveBackgroundColor()
                BannerType.Informative -> AppColors.informativeBackgroundColor()
                BannerType.Idle -> Color.Unspecified
            }
        } else {
            // showBackground is only consulted when the banner is not filled. For example,
            // filled=false with showBackground=true gives the theme background, while filled=true
            // ignores it.
            if (showBackground) {
                MaterialTheme.colorScheme.background
            } else {
                Color.Transparent
            }
        }

        return rememberUpdatedState(color)
    }
}
