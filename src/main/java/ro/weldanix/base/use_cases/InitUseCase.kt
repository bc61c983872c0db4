/*
 * Loads the startup data from the init repository on the IO context and turns it into a single
 * Result that tells the caller where to go next. Checks run in a fixed priority: an active order
 * wins over a campaign, which wins over past order data, and with none of these the result is
 * ToWhereTo. Any exception from the repository or from the mapping, including an unknown order
 * status, is returned as Result.Error rather than thrown.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.Init
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.base.repository.init.InitRepository
import ro.weldanix.base.transformers.AcceptDriverRemainingTimeTransformer
import ro.weldanix.base.transformers.OrderRemainingTimeTransformer
import kotlin.coroutines.CoroutineContext

class InitUseCase(
    private val initRepository: InitRepository,
    private val orderRemainingTimeTransformer: OrderRemainingTimeTransformer,
    private val acceptDriverRemainingTimeTransformer: AcceptDriverRemainingTimeTransformer,
    @param:IOCoroutineContext private val ioDispatcher: CoroutineContext,
) {
    suspend operator fun invoke(): Result = withContext(ioDispatcher) {
        try {
            mapInit(initRepository.init())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The branches are tried top to bottom, so an Init holding both a campaign and pastOrderData
     * yields ToCampaign.
     */
    private fun mapInit(init: Init): Result = when {
        init.activeOrderData != null -> getActiveOrderState(init.activeOrderData.orderStatus, init.activeOrderData.order)
        init.campaign != null -> Result.ToCampaign(init.campaign)
        // This inner when needs no else: Completed goes to the review, and any Uncompleted goes to
        // the abuse report with the past order's driver and id.
        init.pastOrderData != null -> when (val orderStatus: OrderStatus.Active.Finished = init.pastOrderData.orderStatus) {
            OrderStatus.Active.Finished.Completed -> Result.ToOrderReview(init.pastOrderData)
            is OrderStatus.Active.Finished.Uncompleted -> Result.ToReportAbuse(init.pastOrderData.driver, init.pastOrderData.orderId)
        }
        else -> Result.ToWhereTo
    }

    // A status of 0 is treated the same as the driver lookup status.
    private fun getActiveOrderState(orderStatus: Int, order: Order): Result = when (orderStatus) {
        // When the order has no driver, the safe call passes null as the accept elapsed time to
        // the transformer.
        0, DRIVER_LOOKUP_ORDER_STATUS -> {
            val orderRemainingTime = orderRemainingTimeTransformer.transform(order.orderElapsedTime)
            val acceptDriverRemainingTime = acceptDriverRemainingTimeTransformer.transform(order.driver?.acceptDriverElapsedTime)
            Result.ToSyraRel(order, orderRemainingTime, acceptDriverRemainingTime)
        }
        // The accepted, picking-up and picked-up states go to the same order lookup screen.
        ACTIVE_ORDER_ACCEPTED_STATUS, ACTIVE_ORDER_PICKING_UP_CLIENT_STATUS, ACTIVE_ORDER_CLIENT_PICKED_UP_STATUS -> Result.ToOrderLookup(order)
        else -> throw IllegalStateException("Unknown order status. Order status: $orderStatus")
    }

    /**
     * There is one case per destination; only Error carries a failure, and only ToSyraRel carries
     * the nullable remaining times.
     */
    sealed class Result {
        data object ToWhereTo : Result()
        data class ToOrderLookup(val order: Order) : Result()
        data class ToSyraRel(val order: Order, val orderRemainingTime: Int?, val acceptDriverRemainingTime: Int?) : Result()
        data class ToOrderReview(val pastOrderData: PastOrderData) : Result()
        data class ToCampaign(val campaign: Campaign) : Result()
        data class ToReportAbuse(val driver: Driver, val orderId: Int) : Result()
        data class Error(val error: Throwable) : Result()
    }

    /**
     * These are raw activeOrderData.orderStatus codes; any code outside 0 to 4 throws in
     * getActiveOrderState, so invoke returns Error.
     */
    companion object {
        private const val DRIVER_LOOKUP_ORDER_STATUS = 1
        private const val ACTIVE_ORDER_ACCEPTED_STATUS = 2
        private const val ACTIVE_ORDER_PICKING_UP_CLIENT_STATUS = 3
        private const val ACTIVE_ORDER_CLIENT_PICKED_UP_STATUS = 4
    }

}
