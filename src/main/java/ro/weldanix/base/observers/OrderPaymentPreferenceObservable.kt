/*
 * Invoking returns the order repository's order payment preference observation unchanged.
 */
package ro.weldanix.base.observers

import ro.weldanix.base.repository.order.OrderRepository

class OrderPaymentPreferenceObservable(private val orderRepository: OrderRepository) {
    operator fun invoke() = orderRepository.observeOrderPaymentPreference()
}
