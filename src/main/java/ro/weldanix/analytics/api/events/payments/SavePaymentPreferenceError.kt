/*
 * Wraps a single Throwable, and that same value becomes ErrorEvent's constructor argument.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.ErrorEvent

data class SavePaymentPreferenceError(override val error: Throwable): ErrorEvent(error)
