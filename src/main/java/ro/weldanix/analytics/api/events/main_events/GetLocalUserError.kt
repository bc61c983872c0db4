package ro.weldanix.analytics.api.events.main_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception was thrown while getting the local user.
 *
 * @property error The thrown exception.
 */
public data class GetLocalUserError(
    override val error: Throwable
) : ErrorEvent(error)
