/*
 * Maps each outcome of InitUseCase to the matching SyncResult for the caller. The two active-order
 * outcomes first restore the order through RestoreOrderUseCase, while campaign, review and
 * abuse-report outcomes pass their data through unchanged. An error also resets the repository's
 * remote-state-determined flag. Each step is logged to the analytics gateway under one debug tag.
 */
package ro.weldanix.base.order_lifecycle.sync

import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.use_cases.InitUseCase
import ro.weldanix.base.use_cases.RestoreOrderUseCase

/**
 * Implementation of OrderStateSynchronizer.
 *
 * Delegates to InitUseCase for determining the remote state.
 * Handles restoration of determined remote state and expiration checks.
 */
class OrderStateSynchronizerImpl(
    private val initUseCase: InitUseCase,
    private val restoreOrderUseCase: RestoreOrderUseCase,
    private val orderRepository: OrderRepository,
    private val analyticsGateway: AnalyticsGateway,
) : OrderStateSynchronizer {

    private companion object {
        const val PREFIX = "🔄 Synchronizer"
    }

    /**
     * The four log helpers differ only in the marker placed after the shared prefix: none, ▶, ✓ or
     * ✗.
     */
    private fun log(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ $message")
    }

    private fun logAction(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ▶ $message")
    }

    private fun logSuccess(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ✓ $message")
    }

    private fun logError(message: String) {
        analyticsGateway.logDebugTag("ORDER_STATE_MACHINE", "$PREFIX │ ✗ $message")
    }

    override suspend fun syncRemoteState(): OrderStateSynchronizer.SyncResult {
        logAction("syncRemoteState")

        // This when is used as an expression, so the compiler requires every InitUseCase.Result
        // case to be handled, and each branch's last expression becomes the return value.
        return when (val result = initUseCase.invoke()) {
            is InitUseCase.Result.ToWhereTo -> {
                logSuccess("sync → WhereTo (no order)")
                OrderStateSynchronizer.SyncResult.ToWhereTo
            }

            is InitUseCase.Result.ToOrderLookup -> {
                logSuccess("sync → OrderLookup (orderId=${result.order.orderId})")
                // Restore the order
                restoreOrderUseCase.invoke(
                    order = result.order,
                    remainingTime = null,
                    acceptDriverRemainingTime = null,
                )
                // The order is restored with both remaining times null before the result is
                // returned, so callers receive an order that is already restored.
                OrderStateSynchronizer.SyncResult.ToOrderLookup(result.order)
            }

            is InitUseCase.Result.ToSyraRel -> {
                val hasDriver = result.order.driver != null
                // A null remaining time counts as expired, so a driver-assigned order with null
                // accept time still leads to WhereTo.
                val expired = isExpired(result.acceptDriverRemainingTime)
                logSuccess("sync → SyraRel (orderId=${result.order.orderId}, driver=$hasDriver, expired=$expired)")
                // If driver assigned but accept time expired → go to WhereTo
                if (hasDriver && expired) {
                    log("  ↳ accept time expired → WhereTo")
                    // This path returns without restoring the order. For example, hasDriver true
                    // and acceptDriverRemainingTime 0 gives WhereTo, but hasDriver false with 0
                    // still restores and returns SyraRel.
                    OrderStateSynchronizer.SyncResult.ToWhereTo
                } else {
                    // Restore the order
                    restoreOrderUseCase.invoke(
                        order = result.order,
                        remainingTime = result.orderRemainingTime,
                        acceptDriverRemainingTime = result.acceptDriverRemainingTime,
                    )
                    OrderStateSynchronizer.SyncResult.ToSyraRel(
                        order = result.order,
                        hasDriver = hasDriver,
                        acceptDriverRemainingTime = result.acceptDriverRemainingTime,
                    )
                }
            }

            is InitUseCase.Result.ToCampaign -> {
                logSuccess("sync → Campaign")
                // Campaign, review and abuse-report results skip restoration and only carry the
                // InitUseCase data forward.
                OrderStateSynchronizer.SyncResult.ToCampaign(result.campaign)
            }

            is InitUseCase.Result.ToOrderReview -> {
                logSuccess("sync → OrderReview (orderId=${result.pastOrderData.orderId})")
                OrderStateSynchronizer.SyncResult.ToOrderReview(result.pastOrderData)
            }

            is InitUseCase.Result.ToReportAbuse -> {
                logSuccess("sync → ReportAbuse (orderId=${result.orderId})")
                OrderStateSynchronizer.SyncResult.ToReportAbuse(result.driver, result.orderId)
            }

            is InitUseCase.Result.Error -> {
                logError("sync → ${result.error.javaClass.simpleName}")
                // Mark remote app state as not determined
                orderRepository.setRemoteAppStateDetermined(false)
                // The flag is cleared before the error is returned, so the repository no longer
                // treats the remote state as determined.
                OrderStateSynchronizer.SyncResult.Error(result.error)
            }
        }
    }

    /**
     * True for null or any non-positive value, for example 0 or -3, and false for 5.
     */
    private fun isExpired(remainingTime: Int?): Boolean {
        return remainingTime == null || remainingTime <= 0
    }
}
