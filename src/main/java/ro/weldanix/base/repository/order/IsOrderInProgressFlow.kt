/*
 * Exposes an order-status flow as a Boolean flow: each collect call collects the upstream and
 * converts every status through IsOrderInProgressCollector.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.OrderStatus

internal class IsOrderInProgressFlow(
    private val upstream: Flow<OrderStatus?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            collector = IsOrderInProgressCollector(
                collector = collector
            )
        )
    }
}
