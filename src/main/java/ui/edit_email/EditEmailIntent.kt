/*
 * Errors have their own sealed type, apart from navigation effects, so the view model sends them
 * on a separate flow. Lifecycle events reach the view model as an intent, alongside the field's
 * text, focus, clear and submit actions.
 */
package ui.edit_email

import androidx.lifecycle.Lifecycle
import app.ui.listitems.DialogArgs

/**
 * What the edit-email screen asks of its view model.
 */
sealed class EditEmailIntent

data class LifecycleEventIntent(val event: Lifecycle.Event) : EditEmailIntent()

data object NavigateBackIntent : EditEmailIntent()

data class EmailChangedIntent(val email: String) : EditEmailIntent()

data class EmailFocusChangedIntent(val focused: Boolean) : EditEmailIntent()

data object ClearEmailIntent : EditEmailIntent()

data object SubmitEmailIntent : EditEmailIntent()

/**
 * One-off navigation asked by the edit-email view model.
 */
sealed class EditEmailEffect

data object NavigateBackEffect : EditEmailEffect()

/**
 * An error the edit-email screen shows in a dialog.
 */
sealed class EditEmailErrorEffect

data class UnitError(val data: DialogArgs) : EditEmailErrorEffect()
