/*
 * Turns a flow of optional orders into a flow of optional resend data; each collect call collects
 * the upstream and maps every value through ResendOrderDataCollector.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.Order

internal class ResendOrderDataFlow(
    private val upstream: Flow<Order?>
) : Flow<PlaceOrderData?> {
    override suspend fun collect(collector: FlowCollector<PlaceOrderData?>) {
        upstream.collect(
            collector = ResendOrderDataCollector(
                collector = collector
            )
        )
    }
}
