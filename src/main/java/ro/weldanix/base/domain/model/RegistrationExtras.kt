/*
 * Pairs a registration type with an optional social media type, which is null when omitted.
 */
package ro.weldanix.base.domain.model

import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType

data class RegistrationExtras(
    val registrationType: RegistrationType,
    val socialMediaType: SocialMediaType? = null,
)
