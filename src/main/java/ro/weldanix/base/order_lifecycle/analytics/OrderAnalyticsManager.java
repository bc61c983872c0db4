package ro.weldanix.base.order_lifecycle.analytics;

import ro.weldanix.analytics.api.events.slo_events.OrderEndReason;

/**
 * Logs analytics events along an order's lifecycle.
 */
public interface OrderAnalyticsManager {

    /**
     * Attempt is a primitive int while both ids are boxed Integer, so only the ids may be null.
     */
    void logDriverAnnounced(Integer userId, Integer orderId, int attempt);

    void logDriverAccepted(Integer userId, Integer orderId, int attempt);

    void logClientPickedUp(Integer orderId, Integer active, Integer finalActive);

    void logOrderPlaced(Integer orderId, Integer finalActive);

    /**
     * The order-lookup and driver-lookup variants take the same arguments; the method name alone
     * records which lookup ended the order.
     */
    void logOrderEndFromOrderLookup(Integer orderId, Integer userId, Integer driverId, OrderEndReason endReason);

    void logOrderEndFromSyraRel(Integer orderId, Integer userId, Integer driverId, OrderEndReason endReason);
}
