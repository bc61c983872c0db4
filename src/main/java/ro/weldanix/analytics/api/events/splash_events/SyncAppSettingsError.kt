/*
 * Error event whose data-class equality and copy cover only its Throwable.
 */
package ro.weldanix.analytics.api.events.splash_events

import ro.weldanix.analytics.api.ErrorEvent

data class SyncAppSettingsError(override val error: Throwable) : ErrorEvent(error)
