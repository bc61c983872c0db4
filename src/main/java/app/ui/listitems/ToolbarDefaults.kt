package app.ui.listitems

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The Kotlin form of the decompiled ToolbarDefaults.java (which stays out of the build): the two
// presets of the toolbar's appearance with the defaults that the Java reads from its $default bits.
object ToolbarDefaults {

    /** The map toolbar never draws a bottom divider. */
    @Composable
    fun mapAppearance(
        backgroundColor: Color = Color.Transparent,
        leadingContentStyle: ToolbarStyle = ToolbarStyle.Floating,
        leadingContentIconStyle: ToolbarIcon = ToolbarIcon.Default,
        middleContentAlign: ToolbarAlignment = ToolbarAlignment.Center,
        topSpacerHeight: Dp = 16.dp,
    ): ToolbarAppearance = DefaultToolbarAppearance(
        backgroundColor, leadingContentStyle, leadingContentIconStyle, middleContentAlign, topSpacerHeight, false
    )

    /** The default background comes from the theme; the default top spacer is 0 dp. */
    @Composable
    fun primaryAppearance(
        backgroundColor: Color = MaterialTheme.colorScheme.background,
        leadingContentStyle: ToolbarStyle = ToolbarStyle.Flat,
        leadingContentIconStyle: ToolbarIcon = ToolbarIcon.ArrowBack,
        middleContentAlign: ToolbarAlignment = ToolbarAlignment.Start,
        topSpacerHeight: Dp = 0.dp,
        showBottomDivider: Boolean = false,
    ): ToolbarAppearance = DefaultToolbarAppearance(
        backgroundColor, leadingContentStyle, leadingContentIconStyle, middleContentAlign, topSpacerHeight, showBottomDivider
    )
}
