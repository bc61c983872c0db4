/*
 * Signals that PromptToUpdateViewModel.consumeIntent switches on; close and skip lead to the same
 * dismissal.
 */
package app.lifecycle

/**
 * The prompt's buttons: update now (OrderSelectedAction), the toolbar's close (ConfirmAction) and
 * skip (BalanceTransformer).
 */
object OrderSelectedAction : LifecycleSignal()

object ConfirmAction : LifecycleSignal()

object BalanceTransformer : LifecycleSignal()
