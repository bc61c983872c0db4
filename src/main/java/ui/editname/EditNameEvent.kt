/*
 * Two closed hierarchies carry the edit-name view model's output: NavigationEvent, with back as
 * its only case, and EditNameMessage, with one error dialog.
 */
package ui.editname

import app.ui.listitems.DialogArgs

/**
 * Navigation the edit-name view model asks for.
 */
sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()
}

/**
 * A message the edit-name screen shows in a dialog.
 */
sealed class EditNameMessage

data class ErrorMessage(val dialogData: DialogArgs) : EditNameMessage()
