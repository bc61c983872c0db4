/*
 * Converts each Long ETA value into whole minutes through the repository and emits the result
 * downstream.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.ceil

internal class ObserveDriverEtaCollector(
    private val collector: FlowCollector<Int?>,
    private val orderRepository: OrderRepositoryImpl
) : FlowCollector<Long> {
    /**
     * Example: if the repository returns 90 seconds, 90 / 60 = 1.5 and ceil gives 2 minutes.
     */
    override suspend fun emit(value: Long) {
        // Seconds to whole minutes, rounded up; non-positive values become 0
        val etaMins = orderRepository.realDriverEtaInSeconds(etaInMillis = value).div(60).let { etaSecs ->
            if (etaSecs > 0F) ceil(etaSecs).toInt() else 0
        }
        if (etaMins >= 0) {
            collector.emit(etaMins)
        }
    }
}
