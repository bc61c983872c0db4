/*
 * One-off UI effects from LoginViewModel: a copy notice, three dialogs built from DialogArgs, and
 * ShowSnackbar.
 */
package app.login.screen

import app.ui.listitems.DialogArgs

sealed class LoginEffect

object EmailCopied : LoginEffect()

data class ShowTimestampDialog(val args: DialogArgs) : LoginEffect()

data class ShowUserNotFoundDialog(val args: DialogArgs) : LoginEffect()

data class ShowErrorDialog(val args: DialogArgs) : LoginEffect()
