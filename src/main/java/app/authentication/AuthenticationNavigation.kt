/*
 * Every variant except the Facebook retry carries DialogArgs for the screen to build a dialog
 * from.
 */
package app.authentication

import app.ui.listitems.DialogArgs

/**
 * What the authentication options screen presents: the Facebook login flow (again) or a dialog.
 */
sealed class AuthenticationNavigation {
    data object RetryFacebookNavigation : AuthenticationNavigation()

    data class ShowDialogNavigation(val args: DialogArgs) : AuthenticationNavigation()

    data class SmsVerificationNavigation(val args: DialogArgs) : AuthenticationNavigation()

    data class UserNotFoundNavigation(val args: DialogArgs) : AuthenticationNavigation()
}
