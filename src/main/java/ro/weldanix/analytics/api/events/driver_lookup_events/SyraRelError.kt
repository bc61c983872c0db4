/*
 * SyraRelError holds only the throwable, which it passes up to ErrorEvent's constructor.
 */
package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.ErrorEvent

data class SyraRelError(override val error: Throwable): ErrorEvent(error)
