/*
 * Maps each nullable order status to a Boolean telling whether it is the in-progress state; a null
 * status yields false.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.OrderStatus

internal class IsOrderInProgressCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<OrderStatus?> {
    override suspend fun emit(value: OrderStatus?) {
        collector.emit(
            value is OrderStatus.Active.OnGoing.InProgress
        )
    }
}
