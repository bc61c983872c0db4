/*
 * Marks order messages as read through OrderMessagesRepository on the injected default coroutine
 * context; as a CompletableUseCase it completes without producing a value.
 */
package ro.weldanix.base.use_cases

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.CompletableUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.OrderMessagesRepository

class MarkMessagesAsReadUseCase @Inject constructor(
    private val orderMessagesRepository: OrderMessagesRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : CompletableUseCase<Unit>() {
    /**
     * doWork suspends until markMessagesAsRead returns, and any exception it throws propagates out
     * of doWork.
     */
    override suspend fun doWork(params: Unit) {
        withContext(defaultDispatcher) {
            orderMessagesRepository.markMessagesAsRead()
        }
    }
}
