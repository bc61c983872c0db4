/*
 * Cancels the order through the repository on the injected IO context and then, by default, clears
 * it with the CLEAR_ALL strategy.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class CancelOrderUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : UseCase<CancelOrderUseCase.Param?>() {

    /**
     * Defaults to true, so Param() cancels and clears, while Param(false) only cancels.
     */
    data class Param(val shouldClearOrder: Boolean = true)

    override suspend fun doWork(param: Param?) = withContext(ioDispatcher) {
        orderRepository.cancelOrder()
        /**
         * Clearing starts only after cancelOrder returns, so if cancelling throws, nothing is
         * cleared; the if has no else, so doWork yields Unit.
         */
        if (param!!.shouldClearOrder) orderRepository.clearOrder(ClearOrderStrategy.CLEAR_ALL)
    }

}
