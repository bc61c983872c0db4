/*
 * Intent carrying a lifecycle event that the orders-history view model forwards to its lifecycle
 * handling.
 */
package app.ordershistory

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event
) : OrdersHistoryIntent()
