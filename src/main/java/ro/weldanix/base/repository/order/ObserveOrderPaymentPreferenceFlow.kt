/*
 * Presents an order flow as a flow of payment preferences; each collect call collects the upstream
 * and maps every order through ObserveOrderPaymentPreferenceCollector, without filtering repeated
 * values.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.PaymentPreference

internal class ObserveOrderPaymentPreferenceFlow(
    private val upstream: Flow<Order>
) : Flow<PaymentPreference?> {
    override suspend fun collect(collector: FlowCollector<PaymentPreference?>) {
        upstream.collect(
            collector = ObserveOrderPaymentPreferenceCollector(
                collector = collector
            )
        )
    }
}
