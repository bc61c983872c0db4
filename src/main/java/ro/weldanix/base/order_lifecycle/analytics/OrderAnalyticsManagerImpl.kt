/*
 * Turns order lifecycle milestones into analytics events posted through the gateway, and writes a
 * debug log line for each under the ORDER_STATE_MACHINE tag. Each method passes its nullable ids
 * to nullZipThen. When that returns a result, the success event is posted with the ids as strings.
 * When it returns null, the elvis branch logs and posts a matching error event instead. The two
 * order-end methods post their error events only when the build config reports a debug build, and
 * otherwise do nothing on missing ids.
 */
package ro.weldanix.base.order_lifecycle.analytics

import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidDriverAcceptedEventParamsError
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidDriverAnnouncedEventParamsError
import ro.weldanix.analytics.api.events.driver_lookup_events.InvalidOrderEndEventParamsError
import ro.weldanix.analytics.api.events.order_lookup_events.InvalidClientPickedUpEventParamsError
import ro.weldanix.analytics.api.events.place_order_events.InvalidPlaceOrderStartedEventParamsError
import ro.weldanix.analytics.api.events.slo_events.ClientPickedUpEvent
import ro.weldanix.analytics.api.events.slo_events.DriverAcceptedEvent
import ro.weldanix.analytics.api.events.slo_events.DriverAnnouncedEvent
import ro.weldanix.analytics.api.events.slo_events.OrderEndEvent
import ro.weldanix.analytics.api.events.slo_events.OrderEndReason
import ro.weldanix.analytics.api.events.slo_events.PlaceOrderStartEvent
import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider

/**
 * Posts order lifecycle analytics events, or an error event when the required ids are missing.
 */
class OrderAnalyticsManagerImpl(
    private val analyticsGateway: AnalyticsGateway,
    private val baseBuildConfigDataProvider: BaseBuildConfigDataProvider,
) : OrderAnalyticsManager {

    private companion object {
        /**
         * Prepended to every debug message by log, so this class's lines can be picked out under
         * the shared tag.
         */
        const val PREFIX = "📊 Analytics"
    }

    /**
     * Every message uses the fixed tag ORDER_STATE_MACHINE, with the text laid out as PREFIX, a
     * box-drawing separator, then the message.
     */
    private fun log(message: String) = analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ $message")

    /**
     * All three ids go through nullZipThen, and a null result posts the error below. Ids are sent
     * as decimal text, so userId 42 becomes "42".
     */
    override fun logClientPickedUp(userId: Int?, orderId: Int?, driverId: Int?) = nullZipThen(userId, orderId, driverId) { userId, orderId, driverId ->
        log("ClientPickedUpEvent(userId=$userId, orderId=$orderId, driverId=$driverId)")
        analyticsGateway.post(ClientPickedUpEvent(userId.toString(), orderId.toString(), driverId.toString()))
    } ?: run {
        log("InvalidClientPickedUpEventParamsError(userId=$userId, orderId=$orderId, driverId=$driverId)")
        analyticsGateway.post(InvalidClientPickedUpEventParamsError)
    }

    /**
     * driverId is a non-null Int, so only userId and orderId are passed to nullZipThen, and the
     * error log leaves driverId out.
     */
    override fun logDriverAccepted(userId: Int?, orderId: Int?, driverId: Int) = nullZipThen(userId, orderId) { userId, orderId ->
        log("DriverAcceptedEvent(userId=$userId, orderId=$orderId, driverId=$driverId)")
        analyticsGateway.post(DriverAcceptedEvent(userId.toString(), orderId.toString(), driverId.toString()))
    } ?: run {
        log("InvalidDriverAcceptedEventParamsError(userId=$userId, orderId=$orderId)")
        analyticsGateway.post(InvalidDriverAcceptedEventParamsError)
    }

    override fun logDriverAnnounced(userId: Int?, orderId: Int?, driverId: Int) = nullZipThen(userId, orderId) { userId, orderId ->
        log("DriverAnnouncedEvent(userId=$userId, orderId=$orderId, driverId=$driverId)")
        analyticsGateway.post(DriverAnnouncedEvent(userId.toString(), orderId.toString(), driverId.toString()))
    } ?: run {
        log("InvalidDriverAnnouncedEventParamsError(userId=$userId, orderId=$orderId)")
        analyticsGateway.post(InvalidDriverAnnouncedEventParamsError)
    }

    /**
     * driverId is not passed to nullZipThen, so it can still be null. Kotlin's toString on a null
     * value gives the text "null", which the event then carries.
     */
    override fun logOrderEndFromSyraRel(
        userId: Int?,
        orderId: Int?,
        driverId: Int?,
        orderEndReason: OrderEndReason,
    ) = nullZipThen(userId, orderId) { userId, orderId ->
        log("OrderEndEvent(userId=$userId, orderId=$orderId, driverId=$driverId, reason=$orderEndReason)")
        analyticsGateway.post(OrderEndEvent(userId.toString(), orderId.toString(), driverId.toString(), orderEndReason))
    } ?: run {
        // Sends error only in debug builds
        if (baseBuildConfigDataProvider.isDebug) {
            log("SyraRelInvalidOrderEndEventParamsError(userId=$userId, orderId=$orderId, driverId=$driverId, reason=$orderEndReason)")
            analyticsGateway.post(InvalidOrderEndEventParamsError(orderEndReason))
        }
    }

    /**
     * Unlike the SyraRel variant, this one requires driverId along with userId and orderId before
     * the event is posted.
     */
    override fun logOrderEndFromOrderLookup(
        userId: Int?,
        orderId: Int?,
        driverId: Int?,
        orderEndReason: OrderEndReason,
    ) = nullZipThen(userId, orderId, driverId) { userId, orderId, driverId ->
        log("OrderEndEvent(userId=$userId, orderId=$orderId, driverId=$driverId, reason=$orderEndReason)")
        analyticsGateway.post(OrderEndEvent(userId.toString(), orderId.toString(), driverId.toString(), orderEndReason))
    } ?: run {
        // Sends error only in debug builds
        if (baseBuildConfigDataProvider.isDebug) {
            log("OrderLookupInvalidOrderEndEventParamsError(userId=$userId, orderId=$orderId, driverId=$driverId, reason=$orderEndReason)")
            // The full package is needed because the imported InvalidOrderEndEventParamsError is
            // the driver_lookup_events class. This posts the order_lookup_events class of the same
            // name.
            analyticsGateway.post(ro.weldanix.analytics.api.events.order_lookup_events.InvalidOrderEndEventParamsError(orderEndReason))
        }
    }

    /**
     * Only userId and orderId are checked and sent, because this event takes no driver id.
     */
    override fun logOrderPlaced(userId: Int?, orderId: Int?) = nullZipThen(userId, orderId) { userId, orderId ->
        log("PlaceOrderStartEvent(userId=$userId, orderId=$orderId)")
        analyticsGateway.post(PlaceOrderStartEvent(userId.toString(), orderId.toString()))
    } ?: run {
        log("InvalidPlaceOrderStartedEventParamsError(userId=$userId, orderId=$orderId)")
        analyticsGateway.post(InvalidPlaceOrderStartedEventParamsError)
    }

}
