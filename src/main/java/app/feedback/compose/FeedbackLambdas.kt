/*
 * Holds ready-made composable lambdas that render parts of the feedback UI with fixed inputs and
 * callbacks that do nothing. Two of them wrap their content in a StarSurface coloured with the
 * theme background, and one shows the dialog comment label from string resources.
 */
package app.feedback.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.feedback.FeedbackState
import ui.theme.labelLargeText

object FeedbackLambdas {
    val feedbackState: @Composable () -> Unit = @Composable {
        StarSurface(color = MaterialTheme.colorScheme.background) {
            // Not wrapped in remember, so a new state with rating 3.0f is built each time this
            // lambda recomposes.
            val feedbackState = FeedbackState(rating = 3.0f)

            // Dismissing and sending events have no effect, because both callbacks are empty
            // lambdas.
            FeedbackContent(
                state = feedbackState,
                null,
                onDismissDialog = { },
                onEvent = { }
            )
        }
    }

    val text: @Composable () -> Unit = @Composable {
        labelLargeText(stringResource(R.string.label_text_dialog_comment))
    }

    val textField: @Composable () -> Unit = @Composable {
        StarSurface(color = MaterialTheme.colorScheme.background) {
            AddCommentContent(
                feedback = "",
                onFeedbackChange = { },
                onSubmitFeedback = { }
            )
        }
    }
}
