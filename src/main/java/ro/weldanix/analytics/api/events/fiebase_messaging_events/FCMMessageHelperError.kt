package ro.weldanix.analytics.api.events.fiebase_messaging_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * Exception while trying to process the push message.
 *
 * @property error The thrown exception.
 */
public data class FCMMessageHelperError(
    override val error: Throwable
) : ErrorEvent(error)
