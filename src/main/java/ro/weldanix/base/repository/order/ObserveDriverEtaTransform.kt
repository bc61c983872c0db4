/*
 * Wraps a Long ETA flow without itself being a Flow; collectInto suspends while collecting
 * upstream, emitting minute ETAs through ObserveDriverEtaCollector.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveDriverEtaTransform(
    private val upstream: Flow<Long>,
    private val orderRepository: OrderRepositoryImpl
) {
    suspend fun collectInto(collector: FlowCollector<Int?>) {
        upstream.collect(
            collector = ObserveDriverEtaCollector(
                collector = collector,
                orderRepository = orderRepository
            )
        )
    }
}
