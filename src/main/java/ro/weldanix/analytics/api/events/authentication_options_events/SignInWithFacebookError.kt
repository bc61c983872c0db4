/*
 * Error event carrying the Throwable raised by a failed Facebook sign-in.
 */
package ro.weldanix.analytics.api.events.authentication_options_events

import ro.weldanix.analytics.api.ErrorEvent

data class SignInWithFacebookError(override val error: Throwable): ErrorEvent(error)
