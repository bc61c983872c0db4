/*
 * Gathers the user, order and driver identifiers for a client-picked-up event from the user and
 * order repositories, on the default coroutine context. The result is all or nothing: the three
 * IDs come back as strings only when every lookup is non-null, otherwise the whole result is null.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.user.UserRepository

class GetClientPickedUpEventParamsUseCase(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext
) :
    ResultUseCase<Unit, GetClientPickedUpEventParamsUseCase.ClientPickedUpEventParams?>() {

    data class ClientPickedUpEventParams(val userId: String, val orderId: String, val driverId: String)

    override suspend fun doWork(param: Unit): ClientPickedUpEventParams? {
        return withContext(defaultDispatcher) {
            val userId = userRepository.getUserId()
            val orderId = orderRepository.getOrderId()
            val driverId = orderRepository.getOrderDriverId()
            // Example: if userId and orderId are present but getOrderDriverId returns null, the
            // result is null, so callers must handle null and never receive partial params.
            if (userId != null && orderId != null && driverId != null) {
                ClientPickedUpEventParams(
                    userId = userId.toString(),
                    orderId = orderId.toString(),
                    driverId = driverId.toString()
                )
            } else {
                null
            }
        }
    }
}
