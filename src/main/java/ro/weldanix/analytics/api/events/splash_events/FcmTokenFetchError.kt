/*
 * Error event carrying the thrown error plus an error type string, both compared by equality.
 */
package ro.weldanix.analytics.api.events.splash_events

import ro.weldanix.analytics.api.ErrorEvent

data class FcmTokenFetchError(override val error: Throwable, val errorType: String) : ErrorEvent(error)
