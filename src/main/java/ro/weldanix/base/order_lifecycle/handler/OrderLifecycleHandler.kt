/*
 * Declares the contract for moving an order through its lifecycle: placing or resending it,
 * running order lookup and SyraRel, accepting a driver, cancelling and clearing. State is exposed
 * both as a Flow and as a current snapshot. syncRemoteState reports where the caller should go
 * next as a SyncResult instead of throwing.
 */
package ro.weldanix.base.order_lifecycle.handler

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.base.order_lifecycle.state.OrderLifecycleState
import ro.weldanix.base.repository.order.ClearOrderStrategy
import ro.weldanix.base.repository.order.PlaceOrderData

interface OrderLifecycleHandler {

    /**
     * Each subclass names one destination for syncRemoteState, and some carry the data that
     * destination needs. Error wraps the failure as a value, so sync errors are returned rather
     * than thrown.
     */
    sealed class SyncResult {

        data object ToWhereTo : SyncResult()

        data object ToOrderLookup : SyncResult()

        data object ToSyraRel : SyncResult()

        data class ToOrderReview(val pastOrderData: PastOrderData) : SyncResult()

        data class ToReportAbuse(
            val driver: Driver,
            val orderId: Int
        ) : SyncResult()

        data class ToCampaign(val campaign: Campaign) : SyncResult()

        data class Error(val error: Throwable) : SyncResult()

    }

    /**
     * The outcome of cancelOrder is returned rather than thrown. OrderNotExists is kept apart from
     * RecoverableError, which wraps the underlying cause.
     */
    sealed interface CancelResult {

        data object Success : CancelResult

        data object OrderNotExists : CancelResult

        data class RecoverableError(val error: Throwable) : CancelResult

    }

    suspend fun syncRemoteState(): SyncResult

    /**
     * Emissions are nullable, as is currentState, so callers must handle null separately from
     * NoOrder.
     */
    fun observeState(): Flow<OrderLifecycleState?>

    val currentState: OrderLifecycleState?

    @Throws(IOException::class)
    suspend fun placeOrder(orderData: PlaceOrderData)

    @Throws(IOException::class)
    suspend fun resendOrder(orderData: PlaceOrderData)

    fun stopOrderLookup()

    fun stopSyraRel()

    suspend fun startOrderLookup()

    suspend fun startSyraRel()

    suspend fun cancelOrder(): CancelResult

    @Throws(IOException::class)
    suspend fun acceptDriver(driverId: Int)

    suspend fun clear(strategy: ClearOrderStrategy)

}
