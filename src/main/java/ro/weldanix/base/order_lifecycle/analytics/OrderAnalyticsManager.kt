/*
 * Logs an order's steps from placement through driver announce and accept to pickup and end.
 */
package ro.weldanix.base.order_lifecycle.analytics

import ro.weldanix.analytics.api.events.slo_events.OrderEndReason

/**
 * Logs analytics events along an order's lifecycle.
 */
interface OrderAnalyticsManager {

    /**
     * The driver id is a plain Int while both other ids are nullable, so only those may be null.
     */
    fun logDriverAnnounced(userId: Int?, orderId: Int?, driverId: Int)

    /**
     * Same shape as logDriverAnnounced: driverId must be present, userId and orderId may be null.
     */
    fun logDriverAccepted(userId: Int?, orderId: Int?, driverId: Int)

    /**
     * Here driverId is nullable too, unlike the announce and accept calls.
     */
    fun logClientPickedUp(userId: Int?, orderId: Int?, driverId: Int?)

    /**
     * Takes no driver id.
     */
    fun logOrderPlaced(userId: Int?, orderId: Int?)

    /**
     * The order-lookup and driver-lookup variants take the same arguments; the method name alone
     * records which lookup ended the order.
     */
    fun logOrderEndFromOrderLookup(userId: Int?, orderId: Int?, driverId: Int?, reason: OrderEndReason)

    /**
     * reason is one of the four OrderEndReason values.
     */
    fun logOrderEndFromSyraRel(userId: Int?, orderId: Int?, driverId: Int?, reason: OrderEndReason)
}
