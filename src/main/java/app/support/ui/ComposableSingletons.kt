/*
 * Keeps composable lambdas as fixed values: a support label, support content with a default state,
 * and a background-coloured surface wrapping that content.
 */
package app.support.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.contact.SupportState
import ui.theme.labelLargeText

object ComposableSingletons {
    val CampaignIntent: @Composable (() -> Unit) = {
        labelLargeText(stringResource(R.string.support))
    }

    /**
     * Passes a default SupportState, null and empty callbacks, so the content shows initial values
     * and reacts to nothing.
     */
    val serialKeytab: @Composable (() -> Unit) = {
        SupportContent(SupportState(), null, {}) { _ -> }
    }

    private val bottomBarLambda: @Composable (() -> Unit) = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = serialKeytab
        )
    }
}
