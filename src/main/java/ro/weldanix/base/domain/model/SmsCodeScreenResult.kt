/*
 * Plain value holder pairing a verified phone number with its area code.
 */
package ro.weldanix.base.domain.model

data class SmsCodeScreenResult(
    val verifiedPhoneNumber: String,
    val phoneAreaCode: String
)
