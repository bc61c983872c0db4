/*
 * Builds the report-abuse screen arguments from the driver and order id held by OrderRepository,
 * read on the default coroutine context, and returns null if either is missing or a read throws.
 */
package ro.weldanix.base.use_cases

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.domain.model.ReportAbuseScreenArgs
import ro.weldanix.base.repository.order.OrderRepository

class GetReportAbuseScreenArgsUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, ReportAbuseScreenArgs?>() {
    override suspend fun doWork(params: Unit): ReportAbuseScreenArgs? = withContext(defaultDispatcher) {
        // Any failure, including a missing driver or order id, yields null
        runCatching {
            // Both values are read before either is checked, and each must be non-null for the
            // args to be built.
            val driver = orderRepository.getOrderDriver()
            val orderId = orderRepository.getOrderId()
            // checkNotNull throws IllegalStateException carrying its message, which runCatching
            // catches and getOrNull turns into null, so the message never reaches the caller.
            ReportAbuseScreenArgs(
                checkNotNull(driver) {
                    "Driver was null while trying to report abuse"
                },
                checkNotNull(orderId) {
                    "orderId was null while trying to report abuse"
                },
            )
        }.getOrNull()
    }
}
