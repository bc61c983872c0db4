/*
 * Declares the order history messages. Selecting an order, deleting one by id, retry and back go
 * in as intents. Back navigation and opening an order's details come out as effects.
 */
package app.ordershistory

import ro.weldanix.base.domain.model.Order

data class OrderSelectedAction(val order: Order) : OrdersHistoryIntent()

data class DeleteOrderIntent(val orderId: Int) : OrdersHistoryIntent()

data object RetryClicked : OrdersHistoryIntent()

data object BackClicked : OrdersHistoryIntent()

data object NavigateBackEffect : OrdersHistoryEffect()

data class OpenOrderDetailsEffect(val order: Order) : OrdersHistoryEffect()
