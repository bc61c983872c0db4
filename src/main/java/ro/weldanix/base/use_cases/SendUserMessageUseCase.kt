/*
 * Sends a text message to the driver through the order repository, switching to the IO context for
 * the call. The message string is passed unchanged, and nothing is returned or caught here.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository

class SendUserMessageUseCase(
    private val orderRepository: OrderRepository,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext
) : UseCase<SendUserMessageUseCase.Param>() {

    override suspend fun doWork(param: Param) {
        withContext(ioDispatcher) {
            this@SendUserMessageUseCase.orderRepository.sendMessageToDriver(message = param.message)
        }
    }

    data class Param(val message: String)
}
