/*
 * Error event wrapping one Throwable, overridden and also passed to ErrorEvent.
 */
package ro.weldanix.analytics.api.events.splash_events

import ro.weldanix.analytics.api.ErrorEvent

data class MigrateFavoriteAddressesError(override val error: Throwable) : ErrorEvent(error)
