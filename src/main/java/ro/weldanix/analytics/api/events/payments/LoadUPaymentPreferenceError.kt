/*
 * Overrides ErrorEvent's error with the Throwable given at construction and hands it to the
 * superclass.
 */
package ro.weldanix.analytics.api.events.payments

import ro.weldanix.analytics.api.ErrorEvent

data class LoadUPaymentPreferenceError(override val error: Throwable): ErrorEvent(error)
