/*
 * Invoking returns the order repository's driver Eta observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class OrderDriverEtaObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.observeDriverEta()
}
