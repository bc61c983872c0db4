/*
 * Binds the Hilt-provided view model to PromptToUpdateScreen and maps its two callbacks onto the
 * activity: updating opens the store through the companion, navigating up finishes the activity.
 */
package ro.weldanix.ui.prompt_to_update

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.PromptToUpdateViewModel
import app.lifecycle.PromptToUpdateScreen

class UpdatePromptContentLambda(
    private val activity: PromptToUpdateActivity
) {
    @Composable
    fun Content() {
        // Resolved from the nearest ViewModelStoreOwner, here the activity, so recomposition
        // reuses the same instance.
        val vm = hiltViewModel<PromptToUpdateViewModel>()
        PromptToUpdateScreen(
            viewModel = vm,
            navigateToGooglePlay = { onUpdateClicked(activity) },
            navigateUp = { onDismiss(activity) },
        )
    }

    private fun onUpdateClicked(
        activity: PromptToUpdateActivity
    ) {
        PromptToUpdateActivity.openStore(activity)
    }

    private fun onDismiss(
        activity: PromptToUpdateActivity
    ) {
        activity.finish()
    }
}
