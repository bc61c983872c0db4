/*
 * Looks up the current order id and, when one exists, fetches the drivers for that order on the
 * injected IO context.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.repository.order.OrderRepository
import kotlin.coroutines.CoroutineContext

class FetchDriversForOrderUseCase(
    private val driverRepository: DriverRepository,
    private val orderRepository: OrderRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) {
    suspend operator fun invoke() = withContext(ioDispatcher) {
        // A null order id ends the call early with null, so the result is nullable and the driver
        // repository is never queried.
        val orderId = orderRepository.getOrderId() ?: return@withContext null
        driverRepository.fetchDriversForOrder(orderId)
    }
}
