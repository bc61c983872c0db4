/*
 * Error event carrying the Throwable that led to a Facebook authentication retry.
 */
package ro.weldanix.analytics.api.events.authentication_options_events

import ro.weldanix.analytics.api.ErrorEvent

data class FacebookAuthRetryAttempt(override val error: Throwable): ErrorEvent(error)
