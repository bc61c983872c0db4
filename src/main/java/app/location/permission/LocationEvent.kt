/*
 * Closed set of location event types; LifecycleEventAction adds lifecycle events to it.
 */
package app.location.permission

sealed class LocationEvent

data object RequestApproximateEvent : LocationEvent()

data object RequestPreciseEvent : LocationEvent()

data object RequestOptInManualEvent : LocationEvent()

data object RationaleRequestEvent : LocationEvent()
