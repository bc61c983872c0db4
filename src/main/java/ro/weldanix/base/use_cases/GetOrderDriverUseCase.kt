/*
 * Fetches the driver attached to the current order from the order repository, switching to the
 * injected default context for the call and returning its result, null included, without change.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class GetOrderDriverUseCase(
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, Driver?>() {

    override suspend fun doWork(params: Unit): Driver? {
        return withContext(defaultDispatcher) {
            orderRepository.getOrderDriver()
        }
    }
}
