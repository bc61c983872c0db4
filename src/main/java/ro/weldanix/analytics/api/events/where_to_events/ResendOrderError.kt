/*
 * Data class wrapping a throwable as an ErrorEvent; equality compares the throwable.
 */
package ro.weldanix.analytics.api.events.where_to_events

import ro.weldanix.analytics.api.ErrorEvent

data class ResendOrderError(override val error: Throwable) : ErrorEvent(error)
