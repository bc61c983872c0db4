/*
 * Collects the user id, the order id and the order's driver id from the repositories and packs
 * them as strings into one parameter object. It returns null unless all three are present. The
 * lookups run inside withContext on the injected default context, so the caller suspends until
 * they finish.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository
import kotlin.coroutines.CoroutineContext

class GetDriverAcceptedEventParamsUseCase(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, GetDriverAcceptedEventParamsUseCase.DriverAcceptedEventParams?>() {

    override suspend fun doWork(params: Unit): DriverAcceptedEventParams? {
        return withContext(defaultDispatcher) {

            val userId = userRepository.getUserId()
            val orderId = orderRepository.getOrderId()
            val driverId = orderRepository.getOrderDriverId()

            when {
                // All three ids must be non-null, so a single missing one, such as an unset driver
                // id, makes the whole result null.
                userId != null && orderId != null && driverId != null -> {
                    DriverAcceptedEventParams(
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

    data class DriverAcceptedEventParams(val userId: String, val orderId: String, val driverId: String)
}
