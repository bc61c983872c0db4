package ro.weldanix.analytics.api.events.order_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

/**
 * An exception was thrown while fetching payment preferences.
 *
 * @param error The thrown exception.
 */
public data class FetchPaymentPreferenceError(
    override val error: Throwable
) : ErrorEvent(error)
