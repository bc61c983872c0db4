/*
 * Asks OrderRepository, through isDriverNotShow, for a Boolean driver-no-show flag and returns it,
 * running the call on the injected default coroutine context.
 */
package ro.weldanix.base.use_cases

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.order.OrderRepository

class IsDriverNotShowUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, Boolean>() {

    /**
     * The return type is inferred from the repository call and must stay Boolean to match
     * ResultUseCase<Unit, Boolean>.
     */
    override suspend fun doWork(params: Unit) = withContext(defaultDispatcher) {
        return@withContext orderRepository.isDriverNotShow()
    }
}
