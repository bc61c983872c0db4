/*
 * Holds composable lambdas for the legal screen: one renders LegalContent with its intents
 * discarded, a private one wraps that content in a surface, and one draws the title text.
 */
package app.legal

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ui.theme.labelLargeText

object LegalComposables {

    /**
     * Passes a no-op intent handler, so every action inside LegalContent is dropped here.
     */
    val buttonLambda: @Composable () -> Unit = {
        LegalContent(
            onIntent = { },
        )
    }

    /**
     * Places buttonLambda inside a StarSurface filled with the current theme's background colour.
     */
    private val surfaceLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = buttonLambda,
        )
    }
    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(id = R.string.legal_title))
    }

}
