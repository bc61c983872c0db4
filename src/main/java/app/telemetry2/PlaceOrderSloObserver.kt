/*
 * Turns order-lifecycle events from the event bus into SLO log entries for the
 * place-order-to-order-lookup objective. register subscribes one handler per event type, and each
 * handler receives the event together with a TelemetryContext and logs an SLOEvent through that
 * context. The start event opens the objective with START, the announced, accepted and picked-up
 * events attach extra parameters with ADD_PARAMETERS, and the order end closes it with END. Every
 * entry carries the user and order ids, and the class holds no state besides the bus reference.
 */
package app.telemetry2

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.slo_events.ClientPickedUpEvent
import ro.weldanix.analytics.api.events.slo_events.DriverAcceptedEvent
import ro.weldanix.analytics.api.events.slo_events.DriverAnnouncedEvent
import ro.weldanix.analytics.api.events.slo_events.OrderEndEvent
import ro.weldanix.analytics.api.events.slo_events.PlaceOrderStartEvent
import ro.weldanix.analytics.api.events.slo_events.SLOEvent
import ro.weldanix.analytics.api.events.slo_events.SLOState
import ro.weldanix.analytics.api.events.slo_events.WeldaNixSLO

class PlaceOrderSloObserver(
     telemetryContextEventObserver: EventBus,
) : ErrorHandler {

     private val observer: EventBus =  telemetryContextEventObserver

     /**
      * Nothing is subscribed until register is called, and each call registers all five handlers
      * on the bus.
      */
     override fun register()  {
          registerPlaceOrderStartHandler()
          registerDriverAnnouncedHandler()
          registerDriverAcceptedHandler()
          registerClientPickedUpHandler()
          registerOrderEndHandler()
     }

     private fun registerPlaceOrderStartHandler() {
          // The lambda gets the published event and a TelemetryContext from the bus, and the
          // handler only forwards both to the matching log function.
          observer.register(PlaceOrderStartEvent::class.java) { event, tc ->
               tc.logPlaceOrderStart(event)
          }
     }

     private fun registerDriverAnnouncedHandler() {
          observer.register(DriverAnnouncedEvent::class.java) { event, tc ->
               tc.logDriverAnnounced(event)
          }
     }

     private fun registerDriverAcceptedHandler() {
          observer.register(DriverAcceptedEvent::class.java) { event, tc ->
               tc.logDriverAccepted(event)
          }
     }

     private fun registerClientPickedUpHandler() {
          observer.register(ClientPickedUpEvent::class.java) { event, tc ->
               tc.logClientPickedUp(event)
          }
     }

     private fun registerOrderEndHandler() {
          observer.register(OrderEndEvent::class.java) { event, tc ->
               tc.logOrderEnd(event)
          }
     }

     /**
      * Opens the objective; is_place_order_start is a constant true flag on this entry.
      */
     private fun TelemetryContext.logPlaceOrderStart(event: PlaceOrderStartEvent) {
          this.logSLOEventFromContext(
               sloEvent = SLOEvent(
                    slo = WeldaNixSLO.PLACE_ORDER_TO_ORDER_LOOKUP,
                    state = SLOState.START,
                    parameters = mapOf(
                         "user_id" to event.userId,
                         "order_id" to event.orderId,
                         "is_place_order_start" to true,
                    ),
               )
          )
     }

     /**
      * Adds the announced driver's id under announced_driver_id, a key separate from the one the
      * accepted driver uses.
      */
     private fun TelemetryContext.logDriverAnnounced(event: DriverAnnouncedEvent) {
          this.logSLOEventFromContext(
               sloEvent = SLOEvent(
                    slo = WeldaNixSLO.PLACE_ORDER_TO_ORDER_LOOKUP,
                    state = SLOState.ADD_PARAMETERS,
                    parameters = mapOf(
                         "user_id" to event.userId,
                         "order_id" to event.orderId,
                         "announced_driver_id" to event.driverId,
                    ),
               )
          )
     }

     /**
      * The accepted and picked-up entries use the same keys; client_picked_up is false here and
      * true in logClientPickedUp, so that flag alone tells the two apart.
      */
     private fun TelemetryContext.logDriverAccepted(event: DriverAcceptedEvent) {
          this.logSLOEventFromContext(
               sloEvent = SLOEvent(
                    slo = WeldaNixSLO.PLACE_ORDER_TO_ORDER_LOOKUP,
                    state = SLOState.ADD_PARAMETERS,
                    parameters = mapOf(
                         "user_id" to event.userId,
                         "order_id" to event.orderId,
                         "accepted_driver_id" to event.driverId,
                         "client_picked_up" to false,
                    ),
               )
          )
     }

     private fun TelemetryContext.logClientPickedUp(event: ClientPickedUpEvent) {
          this.logSLOEventFromContext(
               sloEvent = SLOEvent(
                    slo = WeldaNixSLO.PLACE_ORDER_TO_ORDER_LOOKUP,
                    state = SLOState.ADD_PARAMETERS,
                    parameters = mapOf(
                         "user_id" to event.userId,
                         "order_id" to event.orderId,
                         "accepted_driver_id" to event.driverId,
                         "client_picked_up" to true,
                    ),
               )
          )
     }

     /**
      * Closes the objective; the end reason enum is logged as its constant name string rather than
      * as the enum object.
      */
     private fun TelemetryContext.logOrderEnd(event: OrderEndEvent) {
          this.logSLOEventFromContext(
               sloEvent = SLOEvent(
                    slo = WeldaNixSLO.PLACE_ORDER_TO_ORDER_LOOKUP,
                    state = SLOState.END,
                    parameters = mapOf(
                         "user_id" to event.userId,
                         "order_id" to event.orderId,
                         "accepted_driver_id" to event.driverId,
                         "order_end_reason" to event.orderEndReason.name,
                    ),
               )
          )
     }


}
