/*
 * Fetches driver info for the order from the repository on the injected IO coroutine context and
 * returns whatever the repository gives back.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class FetchDriverInfoForOrderUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) {

    /**
     * Takes no parameters and is called directly as a function through operator invoke.
     */
    suspend operator fun invoke() = withContext(ioDispatcher) {
        orderRepository.fetchDriverInfoForOrder()
    }

}
