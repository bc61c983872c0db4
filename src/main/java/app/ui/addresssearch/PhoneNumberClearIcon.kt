/*
 * Draws a medium-sized clear button for the trailing slot and passes the click handler through as
 * it is.
 */
package app.ui.addresssearch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.runtime.Composable
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize

internal class PhoneNumberClearIcon(private val inputState: InputFieldState, private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The button shows only while the field has text and focus; an empty or unfocused field
        // leaves the slot blank.
        if (inputState.text.isNotEmpty() && inputState.isFocused) {
            IconButton(
                imageVector = Icons.Outlined.Cancel,
                onClick = onClick,
                size = IconButtonSize.MEDIUM
            )
        }
    }
}
