/*
 * Navigation and content events that LoginViewModel emits on its events flow.
 */
package app.login.screen

sealed class LoginEvent

object Started : LoginEvent()

object NavigateBack : LoginEvent()

object SheetContentDetails : LoginEvent()
