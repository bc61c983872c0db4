/*
 * The four ways an order can end, passed to OrderAnalyticsManager's order-end calls.
 */
package ro.weldanix.analytics.api.events.slo_events

enum class OrderEndReason {
    CANCELED_BY_USER,
    DRIVER_ACCEPTING_TIME_ENDED,
    ORDER_COMPLETED,
    ORDER_MAX_LIFETIME_ENDED,
}
