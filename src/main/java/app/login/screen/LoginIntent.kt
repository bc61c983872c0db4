/*
 * Actions the login screen sends to LoginViewModel.handleIntent: button presses, focus and text
 * changes for the email, password and recovery email fields, clearing those fields, and lifecycle
 * events through OnLifecycleEvent.
 */
package app.login.screen

sealed class LoginIntent

object Start : LoginIntent()

object LoginClicked : LoginIntent()

object NavigateBackClicked : LoginIntent()

object CreateAccountClicked : LoginIntent()

data class EmailFocusChanged(val focused: Boolean) : LoginIntent()

data class EmailChanged(val text: String) : LoginIntent()

object ClearEmailField : LoginIntent()

data class PasswordFocusChanged(val focused: Boolean) : LoginIntent()

data class PasswordChanged(val text: String) : LoginIntent()

object ClearPasswordField : LoginIntent()

/**
 * Fills the recovery email field from the login email field.
 */
object CopyEmailToRecover : LoginIntent()

data class RecoverEmailFocusChanged(val focused: Boolean) : LoginIntent()

data class RecoverEmailChanged(val text: String) : LoginIntent()

object ClearRecoverEmailField : LoginIntent()

object RecoverPassword : LoginIntent()
