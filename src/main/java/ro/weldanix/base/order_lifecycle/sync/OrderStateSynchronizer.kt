package ro.weldanix.base.order_lifecycle.sync

import ro.weldanix.base.domain.model.Campaign
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.PastOrderData

/**
 * Interface for order state synchronization.
 *
 * Handles server sync and restoration of determined remote state.
 */
interface OrderStateSynchronizer {

    /**
     * Result of remote state sync.
     */
    sealed interface SyncResult {
        /**
         * Returned both when the server reports no order and when an assigned driver's accept time
         * has run out.
         */
        data object ToWhereTo : SyncResult
        /**
         * The failure raised while determining remote state, passed on as is.
         */
        data class Error(val error: Throwable) : SyncResult
        data class ToOrderLookup(val order: Order) : SyncResult
        /**
         * acceptDriverRemainingTime is passed on unchanged from the init result and may be null
         * when no driver is assigned.
         */
        data class ToSyraRel(
            val order: Order,
            val hasDriver: Boolean,
            val acceptDriverRemainingTime: Int?,
        ) : SyncResult

        data class ToCampaign(val campaign: Campaign) : SyncResult
        data class ToOrderReview(val pastOrderData: PastOrderData) : SyncResult
        data class ToReportAbuse(val driver: Driver, val orderId: Int) : SyncResult
    }

    /**
     * Syncs order state with server.
     */
    suspend fun syncRemoteState(): SyncResult
}
