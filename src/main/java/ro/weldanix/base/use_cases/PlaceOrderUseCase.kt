/*
 * Places an order through the order repository on the injected IO context and reports the outcome
 * as a Result rather than a thrown error. Success means placeOrder returned normally, and any
 * throwable is caught and mapped to NegativeBalance or Error.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.error_handler.ApiError
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.PlaceOrderData

class PlaceOrderUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext,
) : ResultUseCase<PlaceOrderUseCase.Param, PlaceOrderUseCase.Result>() {

    data class Param(
        val placeOrderData: PlaceOrderData,
    )

    sealed class Result {
        data object Success : Result()
        data object NegativeBalance : Result()

        data class Error(
            val error: Throwable,
            val apiHumanMessage: String? = null,
        ) : Result()
    }

    override suspend fun doWork(param: Param): Result {
        return withContext(ioDispatcher) {
            try {
                orderRepository.placeOrder(
                    placeOrderData = param.placeOrderData
                )
                // Reached only when placeOrder returns without throwing.
                Result.Success
            } catch (e: Throwable) {
                // Only ApiError.Unspecified supplies a humanMessage to show; every other throwable
                // becomes an Error with apiHumanMessage left null.
                when (e) {
                    is ApiError.NegativeBalance -> Result.NegativeBalance
                    is ApiError.Unspecified -> Result.Error(e, e.humanMessage)
                    else -> Result.Error(e)
                }
            }
        }
    }
}
