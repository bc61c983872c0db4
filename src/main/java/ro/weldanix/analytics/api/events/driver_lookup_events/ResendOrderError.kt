/*
 * Holds only the throwable, which it hands up to the ErrorEvent constructor.
 */
package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

data class ResendOrderError(override val error: Throwable): ErrorEvent(error)
