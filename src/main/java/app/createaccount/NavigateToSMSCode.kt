/*
 * Navigation event carrying a phone number in three parts plus a new-user flag.
 */
package app.createaccount

data class NavigateToSMSCode(
    val phoneCountryCode: String,
    val phoneAreaCode: String,
    val phoneNumber: String,
    val isNewUser: Boolean
) : NavigationEvent()
