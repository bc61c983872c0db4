/*
 * Declares the edit password screen's messages. Field changes, focus flags, clear actions, back
 * and submit are EditPasswordIntent values. NavigateBack is an effect, and the dialog request is
 * an EditPasswordEvent that carries its DialogArgs.
 */
package app.ui.editpassword

import app.ui.listitems.DialogArgs

data class PasswordChanged(val value: String) : EditPasswordIntent()

/** The password field gained (true) or lost (false) focus. */
data class TogglePasswordVisibility(val visible: Boolean) : EditPasswordIntent()

data object ResetPassword : EditPasswordIntent()

data class ConfirmPasswordChanged(val value: String) : EditPasswordIntent()

/** The confirmation field gained (true) or lost (false) focus. */
data class ToggleConfirmPasswordVisibility(val visible: Boolean) : EditPasswordIntent()

data object ResetConfirmedPassword : EditPasswordIntent()

data object BackClicked : EditPasswordIntent()

data object SubmitPassword : EditPasswordIntent()

data object NavigateBack : EditPasswordEffect()

data class ShowDialog(val dialogArgs: DialogArgs) : EditPasswordEvent()
