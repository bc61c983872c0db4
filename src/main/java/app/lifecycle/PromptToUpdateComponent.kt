/*
 * The activity passes itself to inject to have its dependencies filled in.
 */
package app.lifecycle

import ro.weldanix.ui.prompt_to_update.PromptToUpdateActivity

/**
 * Injects the prompt-to-update activity; the app container implements it.
 */
interface PromptToUpdateComponent {
    fun inject(activity: PromptToUpdateActivity)
}
