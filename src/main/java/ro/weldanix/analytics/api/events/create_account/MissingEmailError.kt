/*
 * Error event that pairs the failure throwable with the email string it concerns.
 */
package ro.weldanix.analytics.api.events.create_account

import ro.weldanix.analytics.api.ErrorEvent

data class MissingEmailError(override val error: Throwable, val email: String): ErrorEvent(error)
