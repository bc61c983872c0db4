/*
 * Navigation event carrying the phone number split into parts and a new-user flag.
 */
package app.authentication

data class NavigateToSMSCode(
    val phoneCountryCode: String,
    val phoneAreaCode: String,
    val phoneNumber: String,
    val isNewUser: Boolean,
) : NavigationEvent()
