/*
 * Event asking to open account creation with a registration type; socialMediaType defaults to
 * null.
 */
package app.login.screen

import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType

data class NavigateToCreateAccount(
    val registrationType: RegistrationType,
    val socialMediaType: SocialMediaType? = null,
) : LoginEvent()
