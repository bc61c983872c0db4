/*
 * Previews an empty, full-width AddressSearchInputField. Its change callback discards every typed
 * value, so the value passed in stays an empty string.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.addresssearch.AddressSearchInputField

@Composable
@ShowSystemUi
@ShowBackground
internal fun TextFieldPreview() {
	BaseTheme {
		Column {
			AddressSearchInputField(
				value = "",
				modifier = Modifier.fillMaxWidth(),
				onChange = ::ignoreChange
			)
		}
	}
}

/**
 * Takes each text change from the field and drops it, so the preview's value never changes.
 */
private fun ignoreChange(it: String) {
    // ignore
}
