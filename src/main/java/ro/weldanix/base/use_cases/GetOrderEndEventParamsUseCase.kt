/*
 * Gathers the user id, order id and order driver id and packs them as strings into one parameter
 * object, or returns null. The lookups run inside withContext on the injected default context.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository
import kotlin.coroutines.CoroutineContext

class GetOrderEndEventParamsUseCase(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, GetOrderEndEventParamsUseCase.OrderEndEventParams?>() {

    override suspend fun doWork(params: Unit): OrderEndEventParams? {
        return withContext(defaultDispatcher) {

            val userId = userRepository.getUserId()
            val orderId = orderRepository.getOrderId()
            // The driver id is read every time, although it takes no part in the null check below.
            val driverId = orderRepository.getOrderDriverId()

            when {
                // Only the user and order ids decide whether a result is built, so if either is
                // null, the whole result is null.
                userId != null && orderId != null -> {
                    OrderEndEventParams(
                        userId.toString(),
                        orderId.toString(),
                        driverId.toString()
                    )
                }
                else -> {
                    null
                }
            }

        }
    }

    data class OrderEndEventParams(val userId: String, val orderId: String, val driverId: String)
}
