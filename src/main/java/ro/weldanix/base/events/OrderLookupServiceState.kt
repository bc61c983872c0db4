/*
 * Marks an order lookup as either started or stopped.
 */
package ro.weldanix.base.events

sealed class OrderLookupServiceState {
    object Started : OrderLookupServiceState()
    object Stopped: OrderLookupServiceState()
}
