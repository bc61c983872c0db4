/*
 * Asks the order repository to accept the driver whose id is given in Param, running that call on
 * the injected IO coroutine context and returning its result.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class AcceptDriverUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : UseCase<AcceptDriverUseCase.Param?>() {

    data class Param(val driverId: Int)

    /**
     * A null param throws NullPointerException at !! before the repository is reached.
     */
    override suspend fun doWork(param: Param?) = withContext(ioDispatcher) {
        orderRepository.acceptDriver(param!!.driverId)
    }


}
