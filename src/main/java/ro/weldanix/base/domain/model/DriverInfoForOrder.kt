/*
 * Immutable snapshot of a driver's position, distance, order status, ETA and messages for one
 * order.
 */
package ro.weldanix.base.domain.model

data class DriverInfoForOrder(
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
    val orderStatus: Int,
    val eta: Int,
    val messages: List<OrderMessage>
)
