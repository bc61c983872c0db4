/*
 * Error event that overrides error and hands that same Throwable to ErrorEvent.
 */
package ro.weldanix.analytics.api.events.verify_phone_number_events

import ro.weldanix.analytics.api.ErrorEvent

data class ActivateUserError(override val error: Throwable) : ErrorEvent(error)
