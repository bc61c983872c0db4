/*
 * Turns each DialogText variant into display text during composition, reading string resources
 * through stringResource.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics.DialogText
import app.analytics.DialogText.EmptyStringData
import app.analytics.DialogText.FormattedStringData
import app.analytics.DialogText.LiteralStringData
import app.analytics.DialogText.ResourceText

@Composable
fun resolveStringData(stringData: DialogText): String = when (stringData) {
    // EmptyStringData and Default both resolve to an empty string. FormattedStringData spreads its
    // args list, in order, into the resource's format arguments.
    EmptyStringData -> ""
    is LiteralStringData -> stringData.text
    is ResourceText -> stringResource(stringData.resId)
    is DialogText.StringResource -> stringResource(stringData.resId)
    is DialogText.Resource -> stringResource(stringData.resId)
    DialogText.Default -> ""
    is FormattedStringData -> stringResource(stringData.resId, *stringData.args.toTypedArray())
}
