/*
 * Sealed root for signals; OnLifecycleEvent is one subclass.
 */
package app.lifecycle

sealed class LifecycleSignal
