/*
 * Error event that overrides error and hands that same Throwable to ErrorEvent.
 */
package ro.weldanix.analytics.api.events.splash_events

import ro.weldanix.analytics.api.ErrorEvent

data class GetRemoteUserError(override val error: Throwable) : ErrorEvent(error)
