/*
 * Navigation event for account creation: a registration type, plus an optional social media type
 * that defaults to null.
 */
package app.authentication

import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType

data class NavigateToCreateAccount(
    val registrationType: RegistrationType,
    val socialMediaType: SocialMediaType? = null,
) : NavigationEvent()
