package ro.weldanix.analytics.api.events.login_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception was thrown while performing login.
 *
 * @param error The thrown exception.
 */
public data class LoginError(
    override val error: Throwable
) : ErrorEvent(error)
