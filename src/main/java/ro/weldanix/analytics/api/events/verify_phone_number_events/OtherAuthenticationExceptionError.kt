/*
 * Error event wrapping one Throwable, overridden and also passed to ErrorEvent.
 */
package ro.weldanix.analytics.api.events.verify_phone_number_events

import ro.weldanix.analytics.api.ErrorEvent

data class OtherAuthenticationExceptionError(override val error: Throwable) : ErrorEvent(error)
