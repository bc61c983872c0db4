/*
 * Declares the sealed root for one-shot navigation effects the view model emits.
 */
package app.orderhistorydetails

sealed class NavigationEffect
