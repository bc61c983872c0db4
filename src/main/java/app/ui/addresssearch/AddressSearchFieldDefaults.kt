/*
 * Supplies the address search field's defaults: colours, border, padding and shape. colors and
 * shape read the Material theme and must be called from composition; contentPadding returns a
 * precomputed value and can be called anywhere. colors wraps its arguments in a
 * DefaultAddressSearchInputFieldAppearance, which the field then queries for each enabled state.
 */
package app.ui.addresssearch

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.ButtonBorderSpec

/**
 * Defaults of the address search field: the Kotlin form of InputFieldDefaults.java (its compiled
 * copy, which stays out of the build).
 */
object AddressSearchFieldDefaults {
    // 4 dp on the start and end sides, 0 dp on top and bottom.
    private val contentPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)

    /**
     * Each call builds a new appearance. All three disabled colours default to the theme's surface
     * colour, so a disabled field's background, border and content match unless overridden.
     */
    @Composable
    fun colors(
        backgroundColor: Color = Color.White,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        borderColor: Color = MaterialTheme.colorScheme.secondary,
        disabledBackgroundColor: Color = MaterialTheme.colorScheme.surface,
        disabledContentColor: Color = MaterialTheme.colorScheme.surface,
        disabledBorderColor: Color = MaterialTheme.colorScheme.surface,
    ): InputFieldAppearance = DefaultAddressSearchInputFieldAppearance(
        backgroundColor,
        contentColor,
        borderColor,
        disabledBackgroundColor,
        disabledBorderColor,
        disabledContentColor,
    )

    /** An unspecified colour yields no border at all rather than a stroke. */
    @Composable
    fun borderStroke(color: Color): BorderStroke? =
        if (color == Color.Unspecified) null else BorderStroke(ButtonBorderSpec.width, color)

    /**
     * Returns the one shared PaddingValues instance built above, not a new one per call.
     */
    fun contentPadding(): PaddingValues = contentPadding

    /** Follows the theme's large shape, so it changes with the theme. */
    @Composable
    fun shape(): CornerBasedShape = MaterialTheme.shapes.large
}
