/*
 * Wraps a Throwable for ErrorEvent, giving the same value to its constructor and its overridden
 * error.
 */
package ro.weldanix.analytics.api.events.profile

import ro.weldanix.analytics.api.ErrorEvent

data class EditNameError(override val error: Throwable) : ErrorEvent(error)
