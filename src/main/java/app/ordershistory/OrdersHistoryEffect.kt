/*
 * Sealed root of the one-off effects the orders-history view model emits.
 */
package app.ordershistory

sealed class OrdersHistoryEffect
