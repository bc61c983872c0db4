/*
 * Submits an abuse report for an order and its driver through the order repository, running the
 * call on the injected IO context. doWork returns nothing and does not catch repository errors
 * itself.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository

class ReportAbuseUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext,
) : UseCase<ReportAbuseUseCase.Param>() {
    override suspend fun doWork(param: Param) {
        withContext(ioDispatcher) {
            // The free-text feedback from Param is sent as the reason argument.
            orderRepository.submitOrderAbuse(
                reason = param.feedback,
                driverId = param.driverId,
                orderId = param.orderId
            )
        }
    }

    data class Param(
        val feedback: String,
        val driverId: Int,
        val orderId: Int,
    )
}
