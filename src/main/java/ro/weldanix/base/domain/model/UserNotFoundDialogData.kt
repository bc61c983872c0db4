/*
 * Carries a user's name, email, phone parts and Facebook token and user id together as one value.
 */
package ro.weldanix.base.domain.model

data class UserNotFoundDialogData(
    val email: String,
    val firstName: String,
    val lastName: String,
    val countryCode: String,
    val phoneAreaCode: String,
    val phoneNumber: String,
    val facebookToken: String,
    val facebookUserId: String
)
