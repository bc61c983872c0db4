/*
 * Invoking returns the order repository's driver LatLng observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class OrderDriverLatLngObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.observeOrderDriverLatLng()
}
