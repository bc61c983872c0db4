/*
 * Invoking returns the order repository's order driver observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class OrderDriverObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.observeOrderDriver()
}
