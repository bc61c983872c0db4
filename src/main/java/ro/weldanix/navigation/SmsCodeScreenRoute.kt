/*
 * Route carrying a phone number in three string parts plus a new-user flag.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SmsCodeScreenRoute(
    val phoneCountryCode: String,
    val phoneAreaCode: String,
    val phoneNumber: String,
    val isNewUser: Boolean
)
