/*
 * Carries one Throwable, passed to ErrorEvent's constructor and overriding its error property.
 */
package ro.weldanix.analytics.api.events.profile

import ro.weldanix.analytics.api.ErrorEvent

data class EditEmailError(override val error: Throwable) : ErrorEvent(error)
