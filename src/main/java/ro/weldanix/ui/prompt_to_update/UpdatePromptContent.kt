/*
 * Wraps the update prompt in a full-size StarSurface painted with the theme background, then hands
 * the screen and its button handling to UpdatePromptContentLambda along with the same activity.
 */
package ro.weldanix.ui.prompt_to_update

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.listitems.StarSurface

internal class UpdatePromptContent(
    private val activity: PromptToUpdateActivity
) {
    @Composable
    internal fun Content() {
        StarSurface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            UpdatePromptContentLambda(
                activity
            ).Content()
        }
    }
}
