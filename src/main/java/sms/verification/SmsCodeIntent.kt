/*
 * Lifecycle events reach the view model as intents, next to the user's taps. SmsCodeSubmitted
 * carries the entered code as a plain string, with no checks here.
 */
package sms.verification

import androidx.lifecycle.Lifecycle

/**
 * User and lifecycle actions sent to [SmsCodeViewModel.handleIntent].
 */
sealed class SmsCodeIntent {
    data class LifecycleEventAction(val event: Lifecycle.Event) : SmsCodeIntent()

    data object ResendCodeRequest : SmsCodeIntent()

    data object EditNumberRequest : SmsCodeIntent()

    data object CountdownTapped : SmsCodeIntent()

    data object ResendTapped : SmsCodeIntent()

    data class SmsCodeSubmitted(val code: String) : SmsCodeIntent()
}
