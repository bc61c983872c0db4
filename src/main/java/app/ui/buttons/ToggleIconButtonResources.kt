/*
 * Holds the unchecked and checked icons and a flag passed to the tint lookup.
 */
package app.ui.buttons

import androidx.compose.ui.graphics.vector.ImageVector

data class ToggleIconButtonResources(
    val unCheckedImageVector: ImageVector,
    val checkedImageVector: ImageVector,
    val overrideIconsTint: Boolean = false
)
