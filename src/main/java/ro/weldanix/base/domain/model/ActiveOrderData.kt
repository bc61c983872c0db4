/*
 * Pairs an order with an integer status code for that order.
 */
package ro.weldanix.base.domain.model

data class ActiveOrderData(
    val orderStatus: Int,
    val order: Order
)
