/*
 * Turns screen intents into Facebook sign-in, local-user checks, legal links and navigation for
 * the authentication options screen. dispatchIntent routes each intent to a private handler. Work
 * that calls the repository, the Facebook helper or the URL provider runs in launchCoroutine and
 * hands its results back through runOnMain. Results leave by two shared flows: events carries
 * plain navigation, and navigation carries dialogs and Facebook retries. Loading visibility lives
 * in the state. handleFacebookError and resetFacebookRetry share retryAttempted, which allows one
 * automatic Facebook retry until the user asks to retry again.
 */
package app.authentication

import app.analytics.DialogText
import app.core.launchCoroutine
import app.provider.LegalUrlKey
import app.provider.UrlProvider
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import androidx.lifecycle.Lifecycle
import app.viewmodel2.BaseViewModel
import com.facebook.FacebookAuthorizationException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.authentication_options_events.FacebookAuthRetryAttempt
import ro.weldanix.analytics.api.events.authentication_options_events.NoLocalUserError
import ro.weldanix.analytics.api.events.authentication_options_events.SignInWithFacebookError
import ro.weldanix.base.helpers.FacebookSignInHelper
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType
import ro.weldanix.error_handling.AppError
import ro.weldanix.R
import ro.weldanix.ui.authentication_options.AuthenticationOptionsState

class AuthenticationOptionsViewModel(
    private val urlProvider: UrlProvider,
    private val facebookSignInHelper: FacebookSignInHelper,
    private val userRepository: UserRepository,
    private val analyticsGateway: AnalyticsGateway,
    private val loginManager: LoginManager,
) : BaseViewModel<AuthenticationOptionsState>(AuthenticationOptionsState()) {

    /**
     * Set by the first authorization failure. While it is true, the next
     * FacebookAuthorizationException shows the error dialog instead of retrying. Only
     * resetFacebookRetry clears it.
     */
    private var retryAttempted: Boolean = false

    val state = createState()

    /**
     * With an extra buffer of one, tryEmit never suspends while one value waits for a collector.
     * The result of tryEmit is ignored, so a value that does not fit in the buffer, or that is
     * emitted with no collector, is not delivered.
     */
    private val mutableEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<AuthenticationNavigation>(extraBufferCapacity = 1)
    val navigation = mutableNavigation.asSharedFlow()

    private fun emitEvent(event: NavigationEvent) {
        mutableEvents.tryEmit(event)
    }

    private fun emitNavigation(navigation: AuthenticationNavigation) {
        mutableNavigation.tryEmit(navigation)
    }

    /**
     * Falls back to a default state when state.value is not an AuthenticationOptionsState, so
     * loading updates then start from the defaults.
     */
    private fun currentState(): AuthenticationOptionsState =
        state.value as? AuthenticationOptionsState ?: AuthenticationOptionsState()

    private fun handleFacebookError(error: Throwable) {
        when {
            // The first authorization failure logs out and retries once before showing an error.
            error is FacebookAuthorizationException && retryAttempted.not() -> {
                analyticsGateway.post(FacebookAuthRetryAttempt(error))
                // Trace: the first authorization failure sets this flag and retries. If the retry
                // fails the same way, the flag is already true and the else branch shows the
                // dialog.
                retryAttempted = true
                loginManager.logOut()
                // Unlike the else branch, this path does not hide loading, so the current loading
                // state carries over into the retry.
                emitNavigation(AuthenticationNavigation.RetryFacebookNavigation)
            }
            else -> {
                analyticsGateway.post(SignInWithFacebookError(error))
                hideLoading()
                emitNavigation(
                    AuthenticationNavigation.ShowDialogNavigation(
                        DialogArgs(
                            ActionResult.Error,
                            message = DialogText.ResourceText(R.string.dialog_error_facebook_login),
                        )
                    )
                )
            }
        }
    }

    private fun loginWithFacebook(result: LoginResult) {
        launchCoroutine {
            runCatching {
                // The helper turns the login result into a token and an id for the repository. A
                // throw from either call, or from the success block, lands in onFailure.
                val response = facebookSignInHelper(result)
                userRepository.signInWithFacebook(response.token, response.id)
                runOnMain {
                    hideLoading()
                    emitEvent(LoginSucceeded)
                }
            }
                .onFailure { error ->
                    runOnMain {
                        // SMS verification and a missing account each get their own dialog. Every
                        // other error goes through the retry logic, including a
                        // FacebookAuthorizationException thrown during repository sign-in.
                        when (error) {
                            is AppError.SmsCodeVerificationRequired -> showSmsVerification()
                            is AppError.UserNotFound -> showUserNotFound()
                            else -> handleFacebookError(error)
                        }
                    }
                }
        }
    }

    private fun verifyLocalUser() {
        launchCoroutine {
            val user = userRepository.getLocalUser()

            if (user != null) {
                val countryIsoCode = user.countryIsoCode
                val phoneCountryPrefix = user.phoneCountryPrefix
                val phoneNumber = user.phoneNumber

                runOnMain {
                    // The stored user's phone data fills the SMS screen arguments, and isNewUser
                    // is always true on this path.
                    emitEvent(
                        NavigateToSMSCode(
                            phoneCountryCode = countryIsoCode,
                            phoneAreaCode = phoneCountryPrefix,
                            phoneNumber = phoneNumber,
                            isNewUser = true,
                        )
                    )
                }
            } else {
                // With no local user, the failure is posted to analytics with a newly built
                // exception and an error dialog is shown. Loading state is left unchanged.
                analyticsGateway.post(NoLocalUserError(IllegalStateException("Local user not found.")))
                runOnMain {
                    emitNavigation(
                        AuthenticationNavigation.ShowDialogNavigation(
                            DialogArgs(
                                ActionResult.Error,
                                message = DialogText.ResourceText(R.string.dialog_error_invalid_sms_manual_verification),
                            )
                        )
                    )
                }
            }
        }
    }

    private fun clearFacebookData() {
        launchCoroutine {
            // Nothing is emitted after this call, so the screen gets no signal when clearing
            // finishes.
            userRepository.clearFacebookUserStoredData()
        }
    }

    private fun resetFacebookRetry() {
        // Clearing the flag gives the next authorization failure one automatic retry again.
        // Loading is shown before the retry navigation is emitted.
        retryAttempted = false
        showLoading()
        emitNavigation(AuthenticationNavigation.RetryFacebookNavigation)
    }

    private fun showSmsVerification() {
        hideLoading()
        emitNavigation(
            AuthenticationNavigation.SmsVerificationNavigation(
                DialogArgs(
                    ActionResult.ProceedWithAction,
                    message = DialogText.ResourceText(R.string.dialog_info_sms_verification),
                )
            )
        )
    }

    private fun showUserNotFound() {
        hideLoading()
        emitNavigation(
            AuthenticationNavigation.UserNotFoundNavigation(
                DialogArgs(
                    ActionResult.ProceedWithAction,
                    message = DialogText.ResourceText(R.string.dialog_info_account_not_exists),
                )
            )
        )
    }

    private fun hideLoading() {
        val state = currentState()
        // copy keeps every other state field and changes only showLoading.
        setState(state.copy(showLoading = false))
    }

    private fun showLoading() {
        val state = currentState()
        setState(state.copy(showLoading = true))
    }

    private fun openPrivacyPolicy() {
        launchCoroutine {
            // The URL is resolved inside the coroutine and emitted only once it is ready.
            // openTermsAndConditions works the same way with TermsUrlEvent.
            val url = urlProvider(LegalUrlKey.PrivacyPolicy)
            runOnMain {
                emitEvent(PrivacyPolicyUrlEvent(url))
            }
        }
    }

    private fun openTermsAndConditions() {
        launchCoroutine {
            val url = urlProvider(LegalUrlKey.TermsAndConditions)
            runOnMain {
                emitEvent(TermsUrlEvent(url))
            }
        }
    }

    /**
     * The when is the function's value, so it must cover every intent, and a new intent type fails
     * to compile until it gets a branch.
     */
    fun dispatchIntent(intent: AuthenticationOptionsIntent) =
        when (intent) {
            AuthenticationOptionsIntent.DefaultRegistrationClicked ->
                emitEvent(NavigateToCreateAccount(RegistrationType.Default))
            AuthenticationOptionsIntent.EmailSignUpClicked ->
                emitEvent(EmailSignUpEvent)
            AuthenticationOptionsIntent.RetryFacebookClicked -> resetFacebookRetry()
            AuthenticationOptionsIntent.TermsClicked -> openTermsAndConditions()
            AuthenticationOptionsIntent.PrivacyPolicyClicked -> openPrivacyPolicy()
            is AuthenticationOptionsIntent.LifecycleIntent -> onLifecycleEvent(intent.event)
            AuthenticationOptionsIntent.CancelLoading -> hideLoading()
            is AuthenticationOptionsIntent.FacebookErrorIntent -> handleFacebookError(intent.error)
            is AuthenticationOptionsIntent.FacebookLoginResultIntent -> loginWithFacebook(intent.result)
            AuthenticationOptionsIntent.ClearFacebookDataClicked -> clearFacebookData()
            AuthenticationOptionsIntent.VerifyLocalUserIntent -> verifyLocalUser()
            // Facebook sign-up opens account creation with the social-media registration type; it
            // does not start a Facebook login here.
            AuthenticationOptionsIntent.FacebookSignUpClicked -> emitEvent(
                NavigateToCreateAccount(
                    RegistrationType.SocialMedia,
                    SocialMediaType.Facebook,
                )
            )
        }

    /**
     * LifecycleIntent from dispatchIntent and direct calls to this override both take the same
     * path into handleLifecycleEvent.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }
}
