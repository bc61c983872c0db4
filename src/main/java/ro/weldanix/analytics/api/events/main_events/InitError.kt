package ro.weldanix.analytics.api.events.main_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception occurred during initialization.
 *
 * @property error The thrown exception.
 */
public data class InitError(
    override val error: Throwable
) : ErrorEvent(error)
