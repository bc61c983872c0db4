/*
 * Holds one page of orders together with the number of that page.
 */
package ro.weldanix.base.domain.model

data class OrdersHistory(
    val currentPage: Int,
    val orders: List<Order>
)
