/*
 * Events PromptToUpdateViewModel emits for its screen to act on.
 */
package app.lifecycle

/**
 * Navigation back from the view model: open the store listing, or close the prompt.
 */
object OpenStore : LifecycleAction()

object FavoriteViewEvent : LifecycleAction()
