/*
 * Wraps a Throwable for ErrorEvent, plus a subSource string that ErrorEvent's constructor does not
 * receive.
 */
package ro.weldanix.analytics.api.events.profile

import ro.weldanix.analytics.api.ErrorEvent

data class NoLocalUserError(
    override val error: Throwable,
    val subSource: String
) : ErrorEvent(error)
