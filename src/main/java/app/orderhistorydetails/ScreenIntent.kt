/*
 * Declares the sealed root for every input that handleIntent dispatches on.
 */
package app.orderhistorydetails

sealed class ScreenIntent
