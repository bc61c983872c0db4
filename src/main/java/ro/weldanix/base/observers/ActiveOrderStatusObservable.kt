/*
 * Invoking returns the order repository's active order status observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class ActiveOrderStatusObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.observeActiveOrderStatus()
}
