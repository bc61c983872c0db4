/*
 * Drives the SMS code screen: at construction it either schedules the "SMS sent" message after a
 * delay (activation) or starts phone verification and stores the returned uuid first. User intents
 * from handleIntent then resend the code, reset flags or submit a code. A submitted code is
 * checked against the stored uuid and then either activates or updates the user. Screen state
 * changes go through setState on a copy of currentState(), while one-shot effects and dialog or
 * navigation messages go out on two separate shared flows.
 */
package sms.verification

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.core.DateUtils
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.HttpException
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.verify_phone_number_events.ActivateUserError
import ro.weldanix.analytics.api.events.verify_phone_number_events.UpdateUserError
import ro.weldanix.base.repository.PhoneVerificationRepository
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.sms_code.SmsCodeState
import app.viewmodel2.BaseViewModel
import ro.weldanix.R

internal class SmsCodeViewModel(
    internal val countryCode: String,
    private val areaCode: String,
    internal val phoneNumber: String,
    internal val isActivation: Boolean,
    private val userRepository: UserRepository,
    private val phoneVerificationRepository: PhoneVerificationRepository,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<SmsCodeState>(
        initialState = SmsCodeState(
            phoneAreaCode = areaCode,
            phoneNumber = phoneNumber,
        ),
    ) {
    internal val state: StateFlow<SmsCodeState> = createStateFlow()

    /**
     * With no replay and one extra buffer slot, a value emitted with no collector is lost, and a
     * second value is dropped while a slow collector still holds the first; tryEmit's result is
     * ignored.
     */
    private val mutableEffects = MutableSharedFlow<SmsCodeEffect>(extraBufferCapacity = 1)
    internal val effects: SharedFlow<SmsCodeEffect> = mutableEffects.asSharedFlow()

    private val mutableNavigation = MutableSharedFlow<SmsCodeMessage>(extraBufferCapacity = 1)
    internal val navigation: SharedFlow<SmsCodeMessage> = mutableNavigation.asSharedFlow()

    /**
     * Takes only the phone values and the activation flag; the repositories and analytics gateway
     * are not parameters here.
     */
    interface Factory {
        fun create(
            countryCode: String,
            areaCode: String,
            phoneNumber: String,
            isActivation: Boolean,
        ): SmsCodeViewModel
    }

    /**
     * Runs at construction, so the SMS flow starts as soon as the view model exists and before any
     * intent arrives.
     */
    init {
        start()
    }

    /**
     * ResendCodeRequest only emits Back and sends nothing; EditNumberRequest clears the
     * invalid-code flag; CountdownTapped switches the screen to the resend state.
     */
    internal fun handleIntent(intent: SmsCodeIntent) {
        when (intent) {
            is SmsCodeIntent.LifecycleEventAction -> onLifecycleEvent(intent.event)
            SmsCodeIntent.ResendCodeRequest -> emitEffect(SmsCodeEffect.Back)
            SmsCodeIntent.EditNumberRequest -> setState(idleState())
            SmsCodeIntent.CountdownTapped -> setState(resendState())
            SmsCodeIntent.ResendTapped -> resendCode()
            is SmsCodeIntent.SmsCodeSubmitted -> verifyCode(intent.code)
        }
    }

    private fun start() {
        if (isActivation) {
            activateAfterDelay()
        } else {
            startPhoneVerification()
        }
    }

    /**
     * Loading is shown before the coroutine starts, and every path below clears it again.
     */
    private fun verifyCode(code: String) {
        setState(
            currentState().copy(showLoading = true),
        )

        launchCoroutine {
            // Without a stored uuid no request is made; the screen falls back to the resend state
            // with the request-error dialog.
            val authUuid = phoneVerificationRepository.getSMSAuthUuid() ?: run {
                showRequestErrorSuspend()
                return@launchCoroutine
            }

            // activateUserSuspend and updateUserSuspend catch their own failures, so this
            // onFailure sees errors from verifyPhoneNumber.
            runCatching {
                val phoneNumber = phoneVerificationRepository.verifyPhoneNumber(
                    authUuid,
                    code,
                )
                if (isActivation) {
                    activateUserSuspend(phoneNumber)
                } else {
                    updateUserSuspend(phoneNumber)
                }
            }.onFailure { error ->
                if (error is HttpException && error.code() == 403) {
                    runOnMain {
                        setState(
                            showLoading(),
                        )
                    }
                } else {
                    // Any other error is logged as ActivateUserError in both modes, and the
                    // not-sent dialog is shown.
                    analyticsGateway.post(ActivateUserError(error))
                    runOnMain {
                        showResendFailure()
                    }
                }
            }
        }
    }

    /**
     * The uuid is stored before the success message is scheduled; if initialisation throws,
     * the request error is shown and loading is cleared.
     */
    private fun startPhoneVerification() {
        launchCoroutine {
            runCatching {
                val response = phoneVerificationRepository.initPhoneNumberVerification(
                    phoneNumber,
                    countryCode,
                )
                phoneVerificationRepository.setSMSAuthUuid(response)
            }.onSuccess {
                activateAfterDelay()
            }.onFailure {
                showRequestErrorSuspend()
            }
        }
    }

    private fun resendCode() {
        launchCoroutine {
            // When DateUtils.isWithinHours reports the stored resend time within 4 hours, only the
            // too-many-codes alert is shown and no code is sent.
            if (DateUtils.isWithinHours(phoneVerificationRepository.getSmsResendTimestampMillis(), 4)) {
                emitNavigation(
                    SmsCodeAlertMessage(
                        args = DialogArgs(
                            type = ActionResult.Error,
                            message = DialogText.ResourceText(R.string.EX_TooManyCodes),
                        ),
                    ),
                )
                return@launchCoroutine
            }

            // Bumping the counter, e.g. from 2 to 3, gives each resend a new state value even when
            // the other fields are unchanged.
            setState(
                currentState().copy(
                    verificationTrigger = currentState().verificationTrigger + 1,
                    verificationState = SmsVerificationState.CountingDown,
                    isSmsCodeInvalid = false,
                ),
            )

            // A missing uuid ends the resend here, leaving the countdown state set but sending
            // nothing and showing no "sent" message.
            val authUuid = phoneVerificationRepository.getSMSAuthUuid() ?: return@launchCoroutine

            phoneVerificationRepository.resendCode(authUuid)
            // The timestamp is stored only after resendCode returns, so the 4-hour check measures
            // from the last completed resend.
            phoneVerificationRepository.setSmsResendTimestamp(System.currentTimeMillis())
            activateAfterDelay()
        }
    }

    /**
     * On success, loading is cleared and Verified is emitted; on failure, the error is logged and
     * the not-sent dialog is shown.
     */
    private suspend fun activateUserSuspend(phoneNumber: String) {
        runCatching {
            userRepository.activateUser(phoneNumber)
            runOnMain {
                setState(currentState().copy(showLoading = false))
                emitEffect(SmsCodeEffect.Verified)
            }
        }
            .onFailure { error ->
                analyticsGateway.post(ActivateUserError(error))
                runOnMain {
                    showResendFailure()
                }
            }
    }

    /**
     * Both outcomes clear loading and emit UpdateResult, so the screen proceeds either way;
     * failure only adds the UpdateUserError event.
     */
    private suspend fun updateUserSuspend(phoneNumber: String) {
        runCatching {
            userRepository.activateUser(phoneNumber)
            runOnMain {
                setState(currentState().copy(showLoading = false))
                emitEffect(SmsCodeEffect.UpdateResult)
            }
        }
            .onFailure { error ->
                analyticsGateway.post(UpdateUserError(error))
                runOnMain {
                    setState(currentState().copy(showLoading = false))
                    emitEffect(SmsCodeEffect.UpdateResult)
                }
            }
    }

    private fun activateAfterDelay() {
        launchCoroutine {
            // Waits 2 seconds before clearing loading and showing the SMS_Sent message, whether
            // called from start, after initialisation, or after a resend.
            delay(2_000)
            runOnMain {
                setState(
                    currentState().copy(
                        showLoading = false,
                    ),
                )
                emitNavigation(
                    SmsCodeSuccessMessage(
                        message = DialogText.ResourceText(R.string.SMS_Sent),
                    ),
                )
            }
        }
    }

    private suspend fun showRequestErrorSuspend() {
        runOnMain {
            showRequestErrorState()
        }
    }

    /**
     * Same state change as showResendFailure; only the dialog differs, here a message-only
     * RequestError.
     */
    private fun showRequestErrorState() {
        setState(
            currentState().copy(
                showLoading = false,
                verificationState = SmsVerificationState.ResendCode,
            ),
        )

        emitNavigation(
            SmsCodeDialogMessage(
                args = DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(R.string.RequestError),
                ),
            ),
        )
    }

    private fun showResendFailure() {
        setState(
            currentState().copy(
                showLoading = false,
                verificationState = SmsVerificationState.ResendCode,
            ),
        )

        emitNavigation(
            SmsCodeDialogMessage(
                args = DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.ResourceText(R.string.SMS_NotSent),
                    message = DialogText.ResourceText(R.string.SMS_NotSentDescription),
                ),
            ),
        )
    }

    /**
     * Falls back to a default-constructed SmsCodeState when the flow value is not an SmsCodeState.
     */
    private fun currentState(): SmsCodeState = state.value as? SmsCodeState ?: SmsCodeState()

    private fun emitEffect(effect: SmsCodeEffect) {
        mutableEffects.tryEmit(effect)
    }

    private fun emitNavigation(message: SmsCodeMessage) {
        mutableNavigation.tryEmit(message)
    }

    internal fun idleState(): SmsCodeState =
        currentState().copy(
            isSmsCodeInvalid = false,
        )

    internal fun resendState(): SmsCodeState =
        currentState().copy(
            verificationState = SmsVerificationState.ResendCode,
        )

    /**
     * Clears loading and flags the code as invalid; it is used for the 403 case in verifyCode.
     */
    private fun showLoading(): SmsCodeState =
        currentState().copy(
            showLoading = false,
            isSmsCodeInvalid = true,
        )

    /**
     * Lifecycle events from the intent are handed on to the base class's handleLifecycleEvent.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }
}
