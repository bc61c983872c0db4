/*
 * Passes its Throwable straight to ErrorEvent and adds no fields of its own.
 */
package ro.weldanix.analytics.api.events.profile

import ro.weldanix.analytics.api.ErrorEvent

data class EditPhoneNumberError(override val error: Throwable) : ErrorEvent(error)
