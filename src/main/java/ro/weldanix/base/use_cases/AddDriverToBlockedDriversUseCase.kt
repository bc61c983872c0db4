/*
 * Passes a driver id to the order repository's addDriverToBlockedDrivers, running the call on the
 * injected IO coroutine context and returning its result.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class AddDriverToBlockedDriversUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : UseCase<AddDriverToBlockedDriversUseCase.Param?>() {

    /**
     * The id may be null and is passed on unchanged; only the Param itself must be non-null.
     */
    data class Param(val driverId: Int?)

    override suspend fun doWork(param: Param?) = withContext(ioDispatcher) {
        orderRepository.addDriverToBlockedDrivers(param!!.driverId)
    }

}
