/*
 * Takes the payment preference from each order and forwards it, possibly null, to the wrapped
 * collector unchanged.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.PaymentPreference

internal class ObserveOrderPaymentPreferenceCollector(
    private val collector: FlowCollector<PaymentPreference?>
) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        collector.emit(value.paymentPreference)
    }
}
