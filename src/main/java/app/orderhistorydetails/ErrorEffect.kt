/*
 * Declares the sealed root for one-shot error effects the view model emits.
 */
package app.orderhistorydetails

sealed class ErrorEffect
