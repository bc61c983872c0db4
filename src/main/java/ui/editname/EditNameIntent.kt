/*
 * Declares every input of the edit-name screen as one sealed hierarchy, so an exhaustive when over
 * EditNameIntent must handle each case, for the first and the last name alike.
 */
package ui.editname

import androidx.lifecycle.Lifecycle

/**
 * What the edit-name screen asks of its view model: field edits, focus, clearing, submit and back.
 */
sealed class EditNameIntent

data object BackClicked : EditNameIntent()

/**
 * Carries the screen's Lifecycle.Event, such as ON_RESUME, as it arrives.
 */
data class LifecycleChanged(val event: Lifecycle.Event) : EditNameIntent()

data class FirstNameChanged(val text: String) : EditNameIntent()

data class FirstNameFocusChanged(val focused: Boolean) : EditNameIntent()

/**
 * This is a separate case from FirstNameChanged(""), so a handler can treat clearing apart from
 * typing.
 */
data object ClearFirstNameClicked : EditNameIntent()

data class LastNameChanged(val text: String) : EditNameIntent()

data class LastNameFocusChanged(val focused: Boolean) : EditNameIntent()

data object ClearLastNameClicked : EditNameIntent()

data object SubmitClicked : EditNameIntent()
