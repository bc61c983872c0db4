/*
 * Stores whether an order is in the foreground by passing the flag to the order repository. The
 * write runs on the injected default coroutine context.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.CompletableUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository

class SetOrderInForegroundUseCase(
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext
) : CompletableUseCase<SetOrderInForegroundUseCase.Param>() {

    data class Param(val isOrderInForeground: Boolean)

    override suspend fun doWork(param: Param) {
        /**
         * The repository call switches to the default context, whatever dispatcher the caller
         * used, and the use case resumes after it finishes.
         */
        withContext(defaultDispatcher) {
            orderRepository.setOrderInForeground(param.isOrderInForeground)
        }
    }
}
