/*
 * Sealed base for drivers-screen events, such as OnLifecycleEvent.
 */
package drivers

sealed class DriversEvent
