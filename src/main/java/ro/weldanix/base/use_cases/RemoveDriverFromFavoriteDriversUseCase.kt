/*
 * Removes a driver from the favorite drivers through the order repository, running the call on the
 * injected IO context. doWork returns nothing and does not catch repository errors itself.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository

class RemoveDriverFromFavoriteDriversUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext,
) : UseCase<RemoveDriverFromFavoriteDriversUseCase.Param>() {
    /**
     * driverId may be null and is passed on unchanged, with no check here.
     */
    data class Param(val driverId: Int?)

    override suspend fun doWork(param: Param) {
        withContext(ioDispatcher) {
            orderRepository.removeDriverFromFavoriteDrivers(
                driverId = param.driverId,
            )
        }
    }
}
