/*
 * Wraps a failure throwable as an ErrorEvent; the data class gives value equality.
 */
package ro.weldanix.analytics.api.events.create_account

import ro.weldanix.analytics.api.ErrorEvent

data class CreateAccountError(override val error: Throwable): ErrorEvent(error)
