/*
 * Error event carrying the Throwable raised when no local user is found.
 */
package ro.weldanix.analytics.api.events.authentication_options_events

import ro.weldanix.analytics.api.ErrorEvent

data class NoLocalUserError(override val error: Throwable): ErrorEvent(error)
