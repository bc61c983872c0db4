/*
 * Wraps one Android lifecycle event as a PlaceOrderEvent value.
 */
package app.placeorder

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : PlaceOrderEvent()
