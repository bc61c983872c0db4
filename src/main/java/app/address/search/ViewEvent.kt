/*
 * Closed root of view events; its subclasses must stay in this package.
 */
package app.address.search

sealed class ViewEvent
