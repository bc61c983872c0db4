/*
 * Error event holding just a Throwable, forwarded to the ErrorEvent constructor.
 */
package ro.weldanix.analytics.api.events.verify_phone_number_events

import ro.weldanix.analytics.api.ErrorEvent

data class UpdateUserError(override val error: Throwable) : ErrorEvent(error)
