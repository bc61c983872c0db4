/*
 * Colours come back as State, so a field that reads them recomposes when an implementation changes
 * the value.
 */
package app.ui.addresssearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Colors of the address search field by enabled flag; DefaultAddressSearchInputFieldAppearance is the implementation. */
interface InputFieldAppearance {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun borderColor(enabled: Boolean): State<Color>
}
