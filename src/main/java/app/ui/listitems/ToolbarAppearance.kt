/*
 * Describes a toolbar's look as a set of getters: background colour, top spacing, leading icon and
 * style, middle alignment, the system bar spacer colour and a visibility flag.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * Getters that are composable must be called during composition, while isVisible can be read
 * anywhere. DefaultToolbarAppearance is the implementation.
 */
interface ToolbarAppearance {
    @Composable
    fun backgroundColor(): Color

    @Composable
    fun topSpacerHeight(): Dp

    @Composable
    fun leadingContentIcon(): ImageVector

    @Composable
    fun leadingContentStyle(): ToolbarStyle

    /**
     * Returns State so a border color change triggers recomposition.
     */
    @Composable
    fun systemBarSpacerBackground(withBannerType: Boolean, bannerType: BannerType?, defaultColor: Color): State<Color>

    @Composable
    fun middleContentAlign(): Alignment

    val isVisible: Boolean

    /**
     * An overload of leadingContentIcon that takes the current route, which may be null, and
     * returns the icon as State so readers follow changes to it.
     */
    @Composable
    fun leadingContentIcon(route: String?): State<ImageVector>
}
