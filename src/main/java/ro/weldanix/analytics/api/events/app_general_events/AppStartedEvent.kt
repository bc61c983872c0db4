/*
 * Event raised when the app starts; its params map is keyed by the build-type and app-version
 * constants below.
 */
package ro.weldanix.analytics.api.events.app_general_events

import ro.weldanix.analytics.api.Event

data class AppStartedEvent(val params: Map<String, String>): Event {
    companion object {
        const val BUILD_TYPE_KEY = "buildType"
        const val APP_VERSION_KEY = "appVersion"
    }
}
