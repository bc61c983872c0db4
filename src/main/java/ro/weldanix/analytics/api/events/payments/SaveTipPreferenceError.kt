/*
 * A one-field data class whose Throwable both overrides error and initialises ErrorEvent.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.ErrorEvent

data class SaveTipPreferenceError(override val error: Throwable): ErrorEvent(error)
