/*
 * Keeps report abuse composables as object-held lambda values, so each is built once: a title from
 * a string resource, a preview of the screen content from a fixed sample state with loading off,
 * and a themed background surface wrapping that preview.
 */
package app.reportabuse

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ro.weldanix.R
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.ui.report_abuse.ReportAbuseState

import ui.theme.labelLargeText

import app.ui.listitems.StarSurface

/** Composable lambdas shared by the report abuse screen and its preview. */
object ComposableSingletons {
    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.reportabuse_page_title))
    }

    /**
     * The trailing lambda is empty, so events raised in the preview do nothing.
     */
    val previewLambda: @Composable () -> Unit = {
        ReportAbuseScreenContent(
            ReportAbuseState(
                showLoading = false,
                driver = Driver(
                    1,
                    "0700000000",
                    "Jon",
                    "Doe",
                    "",
                    "",
                    "1.95",
                    0.0,
                    0.0,
                    "Black Cab 1",
                    "",
                    4.5f,
                    4.5,
                    212,
                    "Bugatti",
                    true,
                    false,
                    "B20STA",
                    "2",
                    2.0,
                    3,
                    2L,
                    0,
                    null
                )
            )
        ) { }
    }

    /**
     * Passes previewLambda as content, so the sample state shown here follows any change made to
     * it.
     */
    private val backgroundLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = previewLambda
        )
    }
}
