/*
 * Packs the user id and order id, converted to strings, into one parameter object, or returns null
 * when either is absent. Both lookups run inside withContext on the injected default context, and
 * no driver id is read.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository
import kotlin.coroutines.CoroutineContext

class GetDriverAnnouncedEventParamsUseCase(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, GetDriverAnnouncedEventParamsUseCase.DriverAnnouncedEventParams?>() {

    override suspend fun doWork(params: Unit): DriverAnnouncedEventParams? {
        return withContext(defaultDispatcher) {

            val userId = userRepository.getUserId()
            val orderId = orderRepository.getOrderId()

            when {
                // Both ids must be non-null, so a present user id with no order id still yields
                // null.
                userId != null && orderId != null -> {
                    DriverAnnouncedEventParams(userId.toString(), orderId.toString())
                }
                else -> {
                    null
                }
            }
        }
    }

    data class DriverAnnouncedEventParams(val userId: String, val orderId: String)
}
