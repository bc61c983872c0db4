/*
 * Error event whose data-class equality and copy cover only its Throwable.
 */
package ro.weldanix.analytics.api.events.verify_phone_number_events

import ro.weldanix.analytics.api.ErrorEvent

data class SmsCodeStateError(override val error: Throwable) : ErrorEvent(error)
