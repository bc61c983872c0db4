package app.ui.addresssearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.theme.AppColors
import ui.theme.Typography

object AppButtons {

    @Composable
    fun starTextFieldLabel(text: String, modifier: Modifier = Modifier) {
        // Color.Unspecified sets no label color here, leaving the color to the text helper's
        // defaults.
        Typography.labelMediumText(text, modifier, Color.Unspecified)
    }

    @Composable
    fun starTextFieldPlaceholder(text: String) {
        Typography.paragraphMediumText(text, color = AppColors.placeholder())
    }

    @Composable
    fun textFieldError(error: String, modifier: Modifier = Modifier) {
        // Top-start alignment keeps a multi-line error pinned to the top-left of the row.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The error color comes from the current Material color scheme, while the placeholder
            // uses AppColors.
            Typography.paragraphSmallText(error, Modifier.fillMaxWidth(), MaterialTheme.colorScheme.error)
        }
    }

}
