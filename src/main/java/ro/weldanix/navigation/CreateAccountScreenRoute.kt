/*
 * Serializable route holding the registration type and an optional social media type, null unless
 * supplied.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType

@Serializable
data class CreateAccountScreenRoute(
    val registrationType: RegistrationType,
    val socialMediaType: SocialMediaType? = null
)
