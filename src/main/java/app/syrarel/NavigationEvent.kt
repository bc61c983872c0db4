/*
 * Sealed root of navigation requests handled by NavigationEventCollector.
 */
package app.syrarel

sealed class NavigationEvent
