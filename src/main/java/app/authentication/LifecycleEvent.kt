/*
 * Declares the sealed root type for lifecycle events passed to the authentication screen.
 */
package app.authentication

sealed class LifecycleEvent
