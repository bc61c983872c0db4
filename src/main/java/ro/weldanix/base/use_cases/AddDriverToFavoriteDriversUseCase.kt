/*
 * Passes a driver id to the order repository's addDriverToFavoriteDrivers, running the call on the
 * injected IO coroutine context and returning its result.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class AddDriverToFavoriteDriversUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : UseCase<AddDriverToFavoriteDriversUseCase.Param?>() {

    data class Param(val driverId: Int?)

    /**
     * A null Param throws at !!, but a null driverId reaches the repository as is.
     */
    override suspend fun doWork(param: Param?) = withContext(ioDispatcher) {
        orderRepository.addDriverToFavoriteDrivers(param!!.driverId)
    }

}
