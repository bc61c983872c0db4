/*
 * Sealed root of the actions the orders-history view model handles.
 */
package app.ordershistory

sealed class OrdersHistoryIntent
