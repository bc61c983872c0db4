/*
 * Fetches the order history from the order repository on the injected IO context, as a
 * ResultUseCase that takes no input.
 */
package ro.weldanix.base.use_cases

import b7.OrdersHistory
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class FetchOrdersHistoryUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : ResultUseCase<Unit, b7.OrdersHistory>() {

    /**
     * Repository exceptions are not caught here and propagate out of doWork.
     */
    override suspend fun doWork(params: Unit): OrdersHistory = withContext(ioDispatcher) {
        orderRepository.fetchOrdersHistory()
    }

}
