package ro.weldanix.analytics.api.events.place_order_events

import ro.weldanix.analytics.api.Event

/**
 * The ids needed for the place-order-start SLO step were missing.
 */
object InvalidPlaceOrderStartedEventParamsError : Event
