/*
 * Inputs come from three sources: taps on the options screen, the Facebook SDK's login callback,
 * and the screen's lifecycle. Because they are values, they can be matched exhaustively in one
 * when.
 */
package app.authentication

import androidx.lifecycle.Lifecycle
import com.facebook.login.LoginResult

/**
 * User, Facebook and lifecycle actions sent to [AuthenticationOptionsViewModel.dispatchIntent].
 */
sealed class AuthenticationOptionsIntent {
    data object DefaultRegistrationClicked : AuthenticationOptionsIntent()

    data object EmailSignUpClicked : AuthenticationOptionsIntent()

    data object RetryFacebookClicked : AuthenticationOptionsIntent()

    data object TermsClicked : AuthenticationOptionsIntent()

    data object PrivacyPolicyClicked : AuthenticationOptionsIntent()

    data class LifecycleIntent(val event: Lifecycle.Event) : AuthenticationOptionsIntent()

    data object CancelLoading : AuthenticationOptionsIntent()

    /**
     * A failed Facebook login, with the error the SDK reported.
     */
    data class FacebookErrorIntent(val error: Throwable) : AuthenticationOptionsIntent()

    /**
     * A completed Facebook login, with the SDK's LoginResult.
     */
    data class FacebookLoginResultIntent(val result: LoginResult) : AuthenticationOptionsIntent()

    data object ClearFacebookDataClicked : AuthenticationOptionsIntent()

    data object VerifyLocalUserIntent : AuthenticationOptionsIntent()

    data object FacebookSignUpClicked : AuthenticationOptionsIntent()
}
