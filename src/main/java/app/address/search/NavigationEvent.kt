/*
 * Closed root of navigation events; its subclasses must stay in this package.
 */
package app.address.search

sealed class NavigationEvent
