/*
 * Holds composable lambdas that render parts of the order-review UI with fixed inputs and
 * do-nothing callbacks. The surface lambdas put either the full review content or the comment
 * column inside a StarSurface on the theme background colour, reusing the public lambdas as their
 * content.
 */
package orderreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ui.theme.labelLargeText

object OrderReviewComposables {

    /**
     * Renders the whole review content with a rating of 3 and no snackbar host, and every callback
     * is a no-op.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        renderOrderReviewContent(
            state = OrderReviewState(ratingGiven = 3f),
            snackbarHostState = null,
            clickKeep = ::noOpAction,
            onAction = ::ignoreEvent
        )
    }

    private val surfaceLambda: @Composable () -> Unit = {
        StarSurface(color = MaterialTheme.colorScheme.background, content = scaffoldLambda)
    }

    val textLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.comment))
    }

    val columnLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Starts from an empty comment, and the text and focus callbacks discard whatever they
            // receive.
            commentSection(comment = "", onChange = ::noOpTextChange, changeFocus = ::noOpAction)
        }
    }

    private val surfaceBackgroundLambda: @Composable () -> Unit = {
        StarSurface(color = MaterialTheme.colorScheme.background, content = columnLambda)
    }

    // No-op callbacks for the sample content above
    private fun noOpAction() {}

    private fun noOpTextChange(text: String) {}

    private fun ignoreEvent(it: OrderReviewAction) {}
}
