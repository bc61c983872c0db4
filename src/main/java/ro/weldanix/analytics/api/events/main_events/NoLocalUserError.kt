package ro.weldanix.analytics.api.events.main_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * No local user was found.
 *
 * @property error The thrown exception.
 */
public data class NoLocalUserError(
    override val error: Throwable
) : ErrorEvent(error)
