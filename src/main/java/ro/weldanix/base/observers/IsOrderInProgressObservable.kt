/*
 * Invoking returns the order repository's isOrderInProgress result unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class IsOrderInProgressObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.isOrderInProgress()
}
