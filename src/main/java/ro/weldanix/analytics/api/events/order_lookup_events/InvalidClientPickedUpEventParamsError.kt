package ro.weldanix.analytics.api.events.order_lookup_events

import ro.weldanix.analytics.api.Event

/**
 * The ids needed for the client-picked-up SLO step were missing.
 */
object InvalidClientPickedUpEventParamsError : Event
