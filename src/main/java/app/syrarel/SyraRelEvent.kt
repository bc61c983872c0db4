/*
 * Sealed root for screen events, such as lifecycle events and user intents.
 */
package app.syrarel

sealed class SyraRelEvent
