package app.ui.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics.DialogText
import app.analytics.EmptyStringData
import app.analytics.FormattedStringData
import app.analytics.LiteralStringData
import app.analytics.ResourceText

/**
 * Turns any DialogText into display text; composable because resource lookups read the current
 * configuration.
 */
@Composable
fun resolveStringData(stringData: DialogText): String = when (stringData) {
    EmptyStringData -> ""
    is LiteralStringData -> stringData.text
    is ResourceText -> stringResource(stringData.resId)
    is FormattedStringData -> stringResource(stringData.resId, *stringData.args.toTypedArray())
}
