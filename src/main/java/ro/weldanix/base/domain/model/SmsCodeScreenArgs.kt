/*
 * Plain value holder for a phone area code, number and new-user flag.
 */
package ro.weldanix.base.domain.model

data class SmsCodeScreenArgs(
    val phoneAreaCode: String,
    val phoneNumber: String,
    val isNewUser: Boolean
)
