package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.Event

/**
 * The ids needed for the driver-announced SLO step were missing.
 */
object InvalidDriverAnnouncedEventParamsError : Event
