/*
 * Holds the immutable UI state for the SMS code screen; the defaults describe an empty number, no
 * loading and a countdown in progress.
 */
package ro.weldanix.ui.sms_code

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState
import sms.verification.SmsVerificationState

@Stable
data class SmsCodeState(
    val showLoading: Boolean = false,
    val phoneAreaCode: String = "",
    val phoneNumber: String = "",
    val verificationTrigger: Int = 0,
    val verificationState: SmsVerificationState = SmsVerificationState.CountingDown,
    val isSmsCodeInvalid: Boolean = false,
) : UiState
