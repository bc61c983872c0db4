/*
 * Error event holding just a Throwable, forwarded to the ErrorEvent constructor.
 */
package ro.weldanix.analytics.api.events.splash_events

import ro.weldanix.analytics.api.ErrorEvent

data class SyncUserDataError(override val error: Throwable) : ErrorEvent(error)
