package ro.weldanix.analytics.api.events.driver_lookup_events

import ro.weldanix.analytics.api.Event

/**
 * The ids needed for the driver-accepted SLO step were missing.
 */
object InvalidDriverAcceptedEventParamsError : Event
