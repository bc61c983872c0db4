/*
 * Declares a sealed root type with no members, restricting which subclasses may exist.
 */
package app.lifecycle

sealed class LifecycleAction
