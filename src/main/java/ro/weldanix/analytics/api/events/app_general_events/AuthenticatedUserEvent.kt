/*
 * Event for a signed-in user; the user's identifier goes into params under the USER_ID key.
 */
package ro.weldanix.analytics.api.events.app_general_events

import ro.weldanix.analytics.api.Event

data class AuthenticatedUserEvent(val params: Map<String, String>): Event {
    companion object {
        const val USER_ID = "user_id"
    }
}
