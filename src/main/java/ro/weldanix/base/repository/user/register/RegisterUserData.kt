/*
 * Carries registration input as one immutable value; the registration type is always given, while
 * the social media type may be null.
 */
package ro.weldanix.base.repository.user.register

data class RegisterUserData(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val phoneCountryCode: String,
    val phoneAreaCode: String,
    val phoneNumber: String,
    val registrationType: RegistrationType,
    val socialMediaType: SocialMediaType?
)
