/*
 * Clears the repository's order on the injected default coroutine context, and lets the caller
 * choose between clearing everything and keeping the place-order data.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.CompletableUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class ClearLocalOrderUseCase(
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext
) : CompletableUseCase<ClearLocalOrderUseCase.Param?>() {

    /**
     * Defaults to true, so Param() maps to CLEAR_ALL and Param(false) maps to
     * PRESERVE_PLACE_ORDER_DATA.
     */
    data class Param(val shouldClearPlaceOrderDataModel: Boolean = true)

    /**
     * Runs on the default context, not IO, and a null param throws at !! before any clearing.
     */
    override suspend fun doWork(param: Param?) = withContext(defaultDispatcher) {
        orderRepository.clearOrder(
            if (param!!.shouldClearPlaceOrderDataModel) ClearOrderStrategy.CLEAR_ALL
            else ClearOrderStrategy.PRESERVE_PLACE_ORDER_DATA
        )
    }

}
