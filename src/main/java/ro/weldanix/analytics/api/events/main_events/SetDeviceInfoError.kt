package ro.weldanix.analytics.api.events.main_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception was thrown while setting the user device info.
 *
 * @property error The thrown exception.
 */
public data class SetDeviceInfoError(
    override val error: Throwable
) : ErrorEvent(error)
